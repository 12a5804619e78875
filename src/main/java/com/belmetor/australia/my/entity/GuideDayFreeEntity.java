/*
 * Plain data holder adding two string fields, dayfree_day and dayfree_set, to BaseEntitiy; each
 * accessor just reads or writes its field, and both stay null until set.
 */
package com.belmetor.australia.my.entity;

import com.belmetor.australia.common.BaseEntitiy;

public class GuideDayFreeEntity extends BaseEntitiy{

    private String dayfree_day;
    private String dayfree_set;

    public String getDayfree_day() {
        return dayfree_day;
    }

    public void setDayfree_day(String dayfree_day) {
        this.dayfree_day = dayfree_day;
    }

    public String getDayfree_set() {
        return dayfree_set;
    }

    public void setDayfree_set(String dayfree_set) {
        this.dayfree_set = dayfree_set;
    }
}
