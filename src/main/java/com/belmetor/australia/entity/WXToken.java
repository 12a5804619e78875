package com.belmetor.australia.entity;

import com.belmetor.australia.common.BaseEntitiy;

/**
 * WeChat's answer to an authorization code: the user's openid and an access token.
 */
public class WXToken extends BaseEntitiy {

    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
