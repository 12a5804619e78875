/*
 * Reply holding a page of requirements. Each bean carries who posted it, where and when, the party
 * counts, contact details, a status, counters and its own tag list. The beans and their nested
 * tags are Serializable, so a whole requirement can go into an Intent extra, and every field is
 * read through getters only.
 */
package com.belmetor.australia.require.entity;

import com.belmetor.australia.common.BaseEntitiy;

import java.io.Serializable;
import java.util.List;

/**
 * A page of tourists' requirements (/mydemand, /demandlist).
 */
public class RequireListEntity extends BaseEntitiy {

    /**
     * Null unless the reply fills it.
     */
    private List<DemandListBean> demandList;

    public List<DemandListBean> getDemandList() {
        return demandList;
    }

    /** A requirement. d_status "1" published, "2" a draft or off. */
    public static class DemandListBean implements Serializable {
        private int demand_id;
        private int userid;
        private String userName;
        private String portrait;
        private String location;
        /**
         * man and child are separate counts; a total is their sum, so 2 and 1 give 3.
         */
        private int man;
        private int child;
        private String star_day;
        private String end_day;
        /**
         * day comes from the reply; nothing here computes it from the two dates.
         */
        private int day;
        /** Days left before it starts. */
        private int remaining_day;
        private String contact_name;
        private String contact_mobile;
        private String contact_nation;
        private String remark;
        /**
         * A String, so compare it with "1".equals(...), not ==; the d_status given to
         * SucessRequireActivity is an int.
         */
        private String d_status;
        private String create_time;
        /** How often guides opened it. */
        private int visit;
        /** "1" when a companion is welcome. */
        private String companion;
        /**
         * Tags use their own nested type rather than InfoTagsEntity; moving between the two means
         * copying tag_id and tag_name.
         */
        private List<TagsBean> tags;

        public int getDemand_id() {
            return demand_id;
        }

        public int getUserid() {
            return userid;
        }

        public String getUserName() {
            return userName;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getLocation() {
            return location;
        }

        public int getMan() {
            return man;
        }

        public int getChild() {
            return child;
        }

        public String getStar_day() {
            return star_day;
        }

        public String getEnd_day() {
            return end_day;
        }

        public int getDay() {
            return day;
        }

        public int getRemaining_day() {
            return remaining_day;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getContact_nation() {
            return contact_nation;
        }

        public String getRemark() {
            return remark;
        }

        public String getD_status() {
            return d_status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getVisit() {
            return visit;
        }

        public String getCompanion() {
            return companion;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * Also Serializable, because serializing a bean fails when an element of its list is not
         * Serializable.
         */
        public static class TagsBean implements Serializable {
            private String tag_id;
            private String tag_name;

            public String getTag_id() {
                return tag_id;
            }

            public String getTag_name() {
                return tag_name;
            }
        }
    }
}
