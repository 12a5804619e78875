package com.belmetor.australia.login.entity;

import com.belmetor.australia.common.BaseEntitiy;

/**
 * The answer to /signin. needMobile "true" asks a third-party user to bind a phone first.
 */
public class LoginEntity extends BaseEntitiy {

    private String token;
    private int uid;
    /** 1 for a guide, 0 for a tourist. */
    private int isguide;
    private String needMobile;
    private String rongyunToken;

    public String getToken() {
        return token;
    }

    public int getUid() {
        return uid;
    }

    public int getIsguide() {
        return isguide;
    }

    public String getNeedMobile() {
        return needMobile;
    }

    public String getRongyunToken() {
        return rongyunToken;
    }
}
