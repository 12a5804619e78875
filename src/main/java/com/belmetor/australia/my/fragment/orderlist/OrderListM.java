/*
 * Sends the order list, delete, refund-acceptance and completion requests over HttpUtil.doPost,
 * one endpoint each, and hands the parsed reply to the result callback it was given. Each call
 * passes a fresh entity of the expected type for parsing and casts the reply back to that type. A
 * network failure and a null reply both reach the callback as null, so the caller has to check for
 * null rather than handle a separate error path.
 */
package com.belmetor.australia.my.fragment.orderlist;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IOrderList;
import com.belmetor.australia.my.entity.OrderListEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class OrderListM implements IOrderList.IOrderListM {
    @Override
    public void List(IParams params, final IOrderList.onOrderListResult result) {
        // A new OrderListEntity tells the HTTP layer which type to parse the JSON into, and the
        // reply that comes back is cast to that type.
        HttpUtil.doPost("/orderlist", params, new OrderListEntity(), new JsonCallback() {


            @Override
            public void onFailed(Call call, Exception e,int id) {
                // The exception is dropped: the callback only receives null, the same as an empty
                // reply.
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response,int id) {
                // Both branches pass the same value, since a null reply is forwarded as null
                // anyway.
                OrderListEntity mOrderListEntity = (OrderListEntity) response;
                if (mOrderListEntity != null) {
                    result.onResult(mOrderListEntity);
                }else{
                    result.onResult(null);
                }
            }
        });
    }

    @Override
    public void delOrder(IParams params, final IOrderList.onDelOrderResult result) {
        HttpUtil.doPost("/orderdel", params, new BaseEntitiy(), new JsonCallback() {


            @Override
            public void onFailed(Call call, Exception e,int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response,int id) {
                BaseEntitiy baseEntitiy = (BaseEntitiy) response;
                if (baseEntitiy != null) {
                    result.onResult(baseEntitiy);
                }else{
                    result.onResult(null);
                }
            }
        });
    }

    @Override
    public void agreeRebund(IParams params, final IOrderList.onRebundOrderResult result) {
        // Same pattern as delOrder, but posted to the refund-acceptance endpoint.
        HttpUtil.doPost("/acceptrefund", params, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onResponse(IEntity response,int id) {
                BaseEntitiy baseEntitiy = (BaseEntitiy) response;
                if (baseEntitiy != null) {
                    result.onResult(baseEntitiy);
                }else{
                    result.onResult(null);
                }
            }

            @Override
            public void onFailed(Call call, Exception e,int id) {
                result.onResult(null);
            }
        });
    }

    @Override
    public void completeOrder(IParams params, final IOrderList.onCompleteOrderResult result) {
        HttpUtil.doPost("/ordercomplete", params, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onResponse(IEntity response,int id) {
                BaseEntitiy baseEntitiy = (BaseEntitiy) response;
                if (baseEntitiy != null) {
                    result.onResult(baseEntitiy);
                }else{
                    result.onResult(null);
                }
            }

            @Override
            public void onFailed(Call call, Exception e,int id) {
                result.onResult(null);
            }
        });
    }
}
