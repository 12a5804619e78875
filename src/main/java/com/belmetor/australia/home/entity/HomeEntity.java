/*
 * Holds the parsed home page: the banner list, a list of GuideListBean rows, a list of
 * LineListBean rows and the status that picks between the two lists. GuideListBean gathers the
 * fields of several kinds of row in one class, and its nested TagsBean holds the row's tags. Both
 * row types implement Serializable so they can go through Java serialization, such as an Intent
 * extra. The guide and line lists can be replaced after parsing through their setters, while
 * bannerList is read only.
 */
package com.belmetor.australia.home.entity;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.entity.BannerListBean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer to /index: banners, and a page of guides and of lines.
 */
public class HomeEntity extends BaseEntitiy {

    private List<BannerListBean> bannerList;
    private List<GuideListBean> guideList;
    private List<LineListBean> lineList;
    /** 0 guides, 1 lines: which list the page shows. */
    private int status;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<GuideListBean> getGuideList() {
        return guideList;
    }

    /**
     * The guide and line lists have setters, unlike bannerList, so code can swap a page's rows
     * after the answer is parsed.
     */
    public void setGuideList(List<GuideListBean> guideList) {
        this.guideList = guideList;
    }

    public List<LineListBean> getLineList() {
        return lineList;
    }

    public void setLineList(List<LineListBean> lineList) {
        this.lineList = lineList;
    }

    /**
     * Only a setter exists, so the value can be changed but not read back through this class.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /** A row of the home list: a guide with the service offered, a line, or (for guides) a tourist's requirement. */
    public static class GuideListBean implements Serializable {
        /**
         * sid, title, first_img, location, price, visit, comment and favorite match the eight
         * fields of LineListBean in name, order and type.
         */
        private int sid;
        private String title;
        private String first_img;
        private String location;
        /**
         * A string, not a number: AllGuidesAdapter appends it to text unchanged, and nothing here
         * does arithmetic on it.
         */
        private String price;
        private int visit;
        private int comment;
        private int favorite;
        private int demand_id;
        /**
         * AllGuidesAdapter passes this id to GuideDeatisActivity.launch, which sends it as userid
         * in the detail request.
         */
        private int userid;
        private String userName;
        private String portrait;
        private int man;
        private int child;
        /**
         * star_day and end_day are strings with no date parsing here, while day and remaining_day
         * are ints.
         */
        private String star_day;
        private String end_day;
        private int day;
        private int remaining_day;
        private String contact_name;
        private String contact_mobile;
        private String contact_nation;
        private String remark;
        private String d_status;
        private String create_time;
        private String companion;
        /**
         * Can be null; AllGuidesAdapter checks it before copying each tag into the chip row.
         */
        private List<TagsBean> tags;
        /**
         * true_name, summary, score and orders have getters only, the sole fields of this bean
         * without setters, so code can read them but not set them.
         */
        private String true_name;
        private String summary;
        /**
         * A string like price, so it is shown as given, e.g. "4.8" after line_list_item_score;
         * orders is an int.
         */
        private String score;
        private int orders;

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFirst_img() {
            return first_img;
        }

        public void setFirst_img(String first_img) {
            this.first_img = first_img;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getVisit() {
            return visit;
        }

        public void setVisit(int visit) {
            this.visit = visit;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public int getFavorite() {
            return favorite;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        public int getDemand_id() {
            return demand_id;
        }

        public void setDemand_id(int demand_id) {
            this.demand_id = demand_id;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public int getMan() {
            return man;
        }

        public void setMan(int man) {
            this.man = man;
        }

        public int getChild() {
            return child;
        }

        public void setChild(int child) {
            this.child = child;
        }

        public String getStar_day() {
            return star_day;
        }

        public void setStar_day(String star_day) {
            this.star_day = star_day;
        }

        public String getEnd_day() {
            return end_day;
        }

        public void setEnd_day(String end_day) {
            this.end_day = end_day;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getRemaining_day() {
            return remaining_day;
        }

        public void setRemaining_day(int remaining_day) {
            this.remaining_day = remaining_day;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public void setContact_mobile(String contact_mobile) {
            this.contact_mobile = contact_mobile;
        }

        public String getContact_nation() {
            return contact_nation;
        }

        public void setContact_nation(String contact_nation) {
            this.contact_nation = contact_nation;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getD_status() {
            return d_status;
        }

        public void setD_status(String d_status) {
            this.d_status = d_status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCompanion() {
            return companion;
        }

        public void setCompanion(String companion) {
            this.companion = companion;
        }

        /**
         * Returns the list itself, so changes made through it reach this bean.
         */
        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getSummary() {
            return summary;
        }

        public String getScore() {
            return score;
        }

        public int getOrders() {
            return orders;
        }

        /**
         * Serializable as well, since GuideListBean keeps a list of these and Java serialization
         * throws NotSerializableException on any field value that is not serializable.
         */
        public static class TagsBean implements Serializable {
            private String tag_name;
            /**
             * Both tag fields are strings; AllGuidesAdapter copies id and name into InfoTagsEntity
             * unchanged.
             */
            private String tag_id;

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public String getTag_id() {
                return tag_id;
            }

            public void setTag_id(String tag_id) {
                this.tag_id = tag_id;
            }
        }
    }

    /** A line of the home list. */
    public static class LineListBean implements Serializable {
        /**
         * Getters only, unlike GuideListBean's matching fields, so a line can be read but not
         * edited through this class.
         */
        private int sid;
        private String title;
        private String first_img;
        private String location;
        private String price;
        private int visit;
        private int comment;
        private int favorite;

        /**
         * LineListBean has no userid, so a line row carries nothing to open a guide's page with.
         */
        public int getSid() {
            return sid;
        }

        public String getTitle() {
            return title;
        }

        public String getFirst_img() {
            return first_img;
        }

        public String getLocation() {
            return location;
        }

        public String getPrice() {
            return price;
        }

        public int getVisit() {
            return visit;
        }

        public int getComment() {
            return comment;
        }

        public int getFavorite() {
            return favorite;
        }
    }
}
