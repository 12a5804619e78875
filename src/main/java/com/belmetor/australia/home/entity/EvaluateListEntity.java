/*
 * Each CommentListBean carries its author's id, name and portrait together with the comment's
 * time, text and its own integer score; the outer class and the bean have getters and no setters.
 */
package com.belmetor.australia.home.entity;

import com.belmetor.australia.common.BaseEntitiy;

import java.util.List;

/**
 * The answer to /commentlist: how many comments, the average score and a page of them.
 */
public class EvaluateListEntity extends BaseEntitiy {

    private int commentNum;
    /**
     * Held as an int, so it carries no fractional part, unlike the String score of HomeEntity's
     * guide rows.
     */
    private int score;
    private List<CommentListBean> commentList;

    public int getCommentNum() {
        return commentNum;
    }

    public int getScore() {
        return score;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public static class CommentListBean {
        private int id;
        private int userid;
        private String userName;
        private String portrait;
        /**
         * Kept as the string the answer gives; nothing here parses it into a date.
         */
        private String create_time;
        private String content;
        private int score;

        public int getId() {
            return id;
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

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public int getScore() {
            return score;
        }
    }
}
