/*
 * Plain data holder carrying one string, ifneed, through a getter and setter, with no checks or
 * conversion.
 */
package com.belmetor.australia.entity;

import com.belmetor.australia.common.BaseEntitiy;

public class NeedTypeEntity  extends BaseEntitiy {

    private String ifneed;

    public String getIfneed() {
        return ifneed;
    }

    public void setIfneed(String ifneed) {
        this.ifneed = ifneed;
    }
}
