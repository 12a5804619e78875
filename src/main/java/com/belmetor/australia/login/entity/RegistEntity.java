package com.belmetor.australia.login.entity;

import com.belmetor.australia.common.BaseEntitiy;

/**
 * The answer to /register: the new user signed in.
 */
public class RegistEntity extends BaseEntitiy {

    private String token;
    private int uid;
    private String rongyunToken;

    public String getToken() {
        return token;
    }

    public int getUid() {
        return uid;
    }

    public String getRongyunToken() {
        return rongyunToken;
    }
}
