/*
 * Plain data holder for a temporary Aliyun STS credential: access key id, access key secret,
 * expiration and security token, each a String with a getter and setter. No field is validated or
 * parsed here, so Expiration stays in whatever text form it was set.
 */
package com.belmetor.australia.aliyun;

import com.belmetor.australia.common.BaseEntitiy;

public class AliyunSTS extends BaseEntitiy {
    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    private String SecurityToken;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }
}
