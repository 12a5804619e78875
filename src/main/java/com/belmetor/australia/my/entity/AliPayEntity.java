/*
 * Holds the order string from a pay reply, read through its only getter.
 */
package com.belmetor.australia.my.entity;

import com.belmetor.australia.common.BaseEntitiy;

/**
 * An Alipay order string.
 */
public class AliPayEntity extends BaseEntitiy {

    private String orderStr;

    public String getOrderStr() {
        return orderStr;
    }
}
