/*
 * Holds a search answer as two lists: lineList of LineListBean rows and guideList of GuideListBean
 * rows. LineListBean has a setter for each field it shares with GuideListBean, plus flag. Code can
 * therefore copy a guide row into a line row and show both kinds in one list. Neither row class
 * implements Serializable, so neither can go into an Intent or a Bundle as a Serializable extra.
 */
package com.belmetor.australia.home.entity;

import com.belmetor.australia.common.BaseEntitiy;

import java.util.List;

/**
 * The answer to /search: the lines or the guides that match.
 */
public class SearchResultEntity extends BaseEntitiy {

    /**
     * Each list stays null until filled from outside, so callers check it before looping.
     */
    private List<LineListBean> lineList;
    private List<GuideListBean> guideList;

    public List<LineListBean> getLineList() {
        return lineList;
    }

    public List<GuideListBean> getGuideList() {
        return guideList;
    }

    /** A result row; flag 1 marks a guide copied into it. */
    public static class LineListBean {
        /**
         * flag has a setter so that a copied row can be marked. A row filled any other way keeps
         * the value it was given, or 0 if it got none.
         */
        private int flag;
        private int userid;
        private String true_name;
        private String portrait;
        private String score;
        private int orders;
        private int sid;
        private String title;
        private String first_img;
        private String location;
        /**
         * price is text here, unlike the double price in the detail entities, so moving a price
         * between them needs a conversion.
         */
        private String price;
        /**
         * favorite and comment have getters only, so a guide row copied in through the setters
         * keeps both at 0.
         */
        private int favorite;
        private int comment;

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getOrders() {
            return orders;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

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

        public int getFavorite() {
            return favorite;
        }

        public int getComment() {
            return comment;
        }
    }

    /**
     * Its ten fields match the ten setters of LineListBean other than setFlag. Copying a guide row
     * is therefore one call per field, for example setUserid with this row's getUserid, followed
     * by setFlag(1).
     */
    public static class GuideListBean {
        private int userid;
        private String true_name;
        private String portrait;
        private String score;
        private int orders;
        private int sid;
        private String title;
        private String first_img;
        private String location;
        private String price;

        public int getUserid() {
            return userid;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getScore() {
            return score;
        }

        public int getOrders() {
            return orders;
        }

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
    }
}
