/*
 * Reply holding one guide profile as a nested bean of text fields, image and voice urls and a tag
 * list. The bean has getters only and no setters, so its fields change only when the reply is
 * parsed into it.
 */
package com.belmetor.australia.my.entity;

import com.belmetor.australia.common.BaseEntitiy;

import java.util.List;

/**
 * A guide's own profile (/getguideprofile).
 */
public class GuideInfoEntity extends BaseEntitiy {

    /**
     * Stays null unless parsing fills it, so check it before reading the profile.
     */
    private GuideProfileBean guideProfile;

    public GuideProfileBean getGuideProfile() {
        return guideProfile;
    }

    public static class GuideProfileBean {
        private String true_name;
        private String portrait;
        private String first_img;
        private String summary;
        /** Languages, comma-joined. */
        private String language;
        /** Years lived in the country. */
        private String live_time;
        /** "province,city,district". */
        private String hometown;
        /** The voice note's url. */
        private String voice;
        /**
         * Uses InfoTagsEntity, the same tag type as the tourist profile's tags.
         */
        private List<InfoTagsEntity> tags;

        public String getTrue_name() {
            return true_name;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getFirst_img() {
            return first_img;
        }

        public String getSummary() {
            return summary;
        }

        public String getLanguage() {
            return language;
        }

        public String getLive_time() {
            return live_time;
        }

        /**
         * Returns the joined string as it is; nothing here splits it into its three parts.
         */
        public String getHometown() {
            return hometown;
        }

        public String getVoice() {
            return voice;
        }

        public List<InfoTagsEntity> getTags() {
            return tags;
        }
    }
}
