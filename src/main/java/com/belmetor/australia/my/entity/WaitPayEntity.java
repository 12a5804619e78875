/*
 * Reply for paying a waiting order that carries two payment routes side by side: orderStr feeds
 * one, and the remaining seven fields form the other's request.
 */
package com.belmetor.australia.my.entity;

import com.belmetor.australia.common.BaseEntitiy;

/**
 * What pays a waiting order (/waitpay): the Alipay order string, and the WeChat pay request.
 */
public class WaitPayEntity extends BaseEntitiy {

    private String orderStr;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named packageValue because package is a Java keyword and can't be a field name.
     */
    private String packageValue;
    private String noncestr;
    private String timestamp;
    /**
     * Signature over the other request fields; pass them on unchanged, or it no longer matches.
     */
    private String sign;

    public String getOrderStr() {
        return orderStr;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
