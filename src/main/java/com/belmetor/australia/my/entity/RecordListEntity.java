/*
 * Reply wrapping a list of records, each holding a mobile number and a creation time as read-only
 * strings.
 */
package com.belmetor.australia.my.entity;

import com.belmetor.australia.common.BaseEntitiy;

import java.util.List;

/**
 * The users who joined through this user's share.
 */
public class RecordListEntity extends BaseEntitiy {

    /**
     * Null until parsing fills it; check it before iterating.
     */
    private List<RecommendRecordBean> recordList;

    public List<RecommendRecordBean> getRecordList() {
        return recordList;
    }

    public static class RecommendRecordBean {
        private String mobile;
        private String create_time;

        public String getMobile() {
            return mobile;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
