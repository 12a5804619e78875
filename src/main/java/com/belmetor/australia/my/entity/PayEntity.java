/*
 * Data holder on BaseEntitiy for four values, orderStr, order_id, prepay_id and pay_sign, each
 * with a plain getter and setter; order_id reads 0 until set and the three strings read null.
 */
package com.belmetor.australia.my.entity;

import com.belmetor.australia.common.BaseEntitiy;

public class PayEntity extends BaseEntitiy{


    private String orderStr;
    /**
     * An int, so an absent id is indistinguishable from 0.
     */
    private int order_id;
    private String prepay_id;
    private String pay_sign;

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getPay_sign() {
        return pay_sign;
    }

    public void setPay_sign(String pay_sign) {
        this.pay_sign = pay_sign;
    }
}
