/*
 * Fetches one order's details by posting the given params to the /orderdetail endpoint. It hands
 * the parsed OrderDetailEntity, or null on any failure, to the supplied result callback.
 */
package com.belmetor.australia.my.activity.orderdetail;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IOrderDetail;
import com.belmetor.australia.my.entity.OrderDetailEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

/**
 * 订单详情M
 */

public class OrderDetailM implements IOrderDetail.IOrderDetailM {
    @Override
    public void orderdetail(IParams params, final IOrderDetail.onOrderDetailResult result) {
        HttpUtil.doPost("/orderdetail", params, new OrderDetailEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                // Failures are reported as a null entity, so callers must null-check before
                // reading fields.
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                // The cast throws ClassCastException if the response is any other IEntity type.
                OrderDetailEntity orderDetail = (OrderDetailEntity) response;
                result.onResult(orderDetail);
            }
        });
    }
}
