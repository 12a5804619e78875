/*
 * Reply holding a tourist profile with a name, a portrait, a first image, a summary and tags, read
 * through getters only. It has the guide profile's shape without the guide-only language, living
 * time, hometown and voice fields.
 */
package com.belmetor.australia.my.entity;

import com.belmetor.australia.common.BaseEntitiy;

import java.util.List;

/**
 * A tourist's own profile (/getuserprofile).
 */
public class TouristInfoEntity extends BaseEntitiy {

    private UserProfileBean userProfile;

    public UserProfileBean getUserProfile() {
        return userProfile;
    }

    public static class UserProfileBean {
        private String user_name;
        private String portrait;
        private String first_img;
        private String summary;
        /**
         * Uses InfoTagsEntity, the same tag type as the guide profile's tags.
         */
        private List<InfoTagsEntity> tags;

        public String getUser_name() {
            return user_name;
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

        public List<InfoTagsEntity> getTags() {
            return tags;
        }
    }
}
