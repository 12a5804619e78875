/*
 * Presenter that owns its own OrderDetailM and forwards each order-detail request to it. Whatever
 * entity comes back, including null after a failed request, goes straight to the view.
 */
package com.belmetor.australia.my.activity.orderdetail;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IOrderDetail;
import com.belmetor.australia.my.entity.OrderDetailEntity;

/**
 * 订单详情
 */

public class OrderDetailP implements IOrderDetail.IOrderDetailP {
    IOrderDetail.IOrderDetailM model;
    IOrderDetail.IOrderDetailV view;

    public OrderDetailP(IOrderDetail.IOrderDetailV v) {
        this.view = v;
        model = new OrderDetailM();
    }

    @Override
    public void orderdetail(IParams params) {
        model.orderdetail(params, new IOrderDetail.onOrderDetailResult() {
            @Override
            public void onResult(OrderDetailEntity result) {
                // No filtering happens here: a null result reaches the view unchanged.
                view.orderdetail(result);
            }
        });
    }
}
