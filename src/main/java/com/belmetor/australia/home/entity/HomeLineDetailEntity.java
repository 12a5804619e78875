/*
 * Holds one line's detail as read from a response: the outer entity wraps one LineDetailBean,
 * which carries the line's own fields, its guide's name and picture, and a list of LinesBean rows.
 * LineDetailBean has only getters, so nothing here writes it. LinesBean also has setters for the
 * fields that notes and evaluation rows use, so code can build those rows itself. The nested beans
 * implement Serializable so they can go into an Intent or a Bundle, provided every list and
 * element they hold is serializable too.
 */
package com.belmetor.australia.home.entity;

import com.belmetor.australia.common.BaseEntitiy;

import java.io.Serializable;
import java.util.List;

/**
 * The answer to /indexline: one line with its guide and its days.
 */
public class HomeLineDetailEntity extends BaseEntitiy {

    /**
     * Stays null until filled from outside, so callers check it before reading any line field.
     */
    private LineDetailBean lineDetail;

    public LineDetailBean getLineDetail() {
        return lineDetail;
    }

    public static class LineDetailBean implements Serializable {
        /**
         * The row carries both the line's sid and the guide's userid, true_name and portrait, so
         * one answer is enough to show the line together with its guide.
         */
        private int sid;
        private int userid;
        private String true_name;
        private String portrait;
        private String title;
        private String first_img;
        private String location;
        /**
         * price is a double while score is text, so score must be parsed before any arithmetic on
         * it.
         */
        private double price;
        private String score;
        private int visit;
        private int orders;
        private int people;
        /** Days to book ahead. */
        private int day;
        /** What the price includes. */
        private String service_price;
        /**
         * The days keep the order in which they were added to the list, and the list stays null
         * until filled.
         */
        private List<LinesBean> lines;

        public int getSid() {
            return sid;
        }

        public int getUserid() {
            return userid;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getPortrait() {
            return portrait;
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

        public double getPrice() {
            return price;
        }

        public String getScore() {
            return score;
        }

        public int getVisit() {
            return visit;
        }

        public int getOrders() {
            return orders;
        }

        public int getPeople() {
            return people;
        }

        public int getDay() {
            return day;
        }

        public String getService_price() {
            return service_price;
        }

        public List<LinesBean> getLines() {
            return lines;
        }

        /** A day of the line; the notes and the evaluations tabs reuse it for their rows. */
        public static class LinesBean implements Serializable {
            /**
             * location, line_content and imgs have only getters, while every field below them has
             * a setter. A notes or evaluation row built in code through the setters therefore
             * keeps null in these three day fields.
             */
            private String location;
            private String line_content;
            private List<String> imgs;
            private String notesCost;
            private String notesRule;
            private int commentNum;
            private int sumScore;
            /**
             * score, id, userid and create_time have setters but no getters, so code outside this
             * class can write them but cannot read them back through the bean.
             */
            private int score;
            private int id;
            private int userid;
            private String userName;
            /**
             * This portrait belongs to the row and is separate from LineDetailBean's portrait, so
             * a row can show a picture other than the guide's.
             */
            private String portrait;
            private String create_time;
            private String content;

            public String getLocation() {
                return location;
            }

            public String getLine_content() {
                return line_content;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public String getNotesCost() {
                return notesCost;
            }

            public void setNotesCost(String notesCost) {
                this.notesCost = notesCost;
            }

            public String getNotesRule() {
                return notesRule;
            }

            public void setNotesRule(String notesRule) {
                this.notesRule = notesRule;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public int getSumScore() {
                return sumScore;
            }

            public void setSumScore(int sumScore) {
                this.sumScore = sumScore;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setId(int id) {
                this.id = id;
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

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
