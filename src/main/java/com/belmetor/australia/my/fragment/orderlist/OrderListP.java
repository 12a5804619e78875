/*
 * Links the order list screen to OrderListM: each method passes the caller's params to the model
 * method of the same name and forwards the model's result to the view unchanged, including null.
 * It checks nothing and keeps no state apart from the two references set in the constructor.
 */
package com.belmetor.australia.my.fragment.orderlist;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IOrderList;
import com.belmetor.australia.my.entity.OrderListEntity;

/**
 * 订单列表P
 */
public class OrderListP implements IOrderList.IOrderListP {

    IOrderList.IOrderListV view;
    IOrderList.IOrderListM model;

    public OrderListP(IOrderList.IOrderListV view) {
        this.view = view;
        // The model is created here rather than passed in, so every presenter talks to its own
        // OrderListM.
        this.model = new OrderListM();
    }

    @Override
    public void List(IParams params) {
        model.List(params, new IOrderList.onOrderListResult() {
            @Override
            public void onResult(OrderListEntity response) {
                view.setlList(response);
            }
        });
    }

    @Override
    public void delOrder(IParams params) {
        model.delOrder(params, new IOrderList.onDelOrderResult() {
            @Override
            public void onResult(BaseEntitiy response) {
                view.delOrder(response);
            }
        });
    }

    @Override
    public void agreeRebund(IParams params) {
        model.agreeRebund(params, new IOrderList.onRebundOrderResult() {
            @Override
            public void onResult(BaseEntitiy response) {
                view.agreeRebund(response);
            }
        });
    }

    @Override
    public void completeOrder(IParams params) {
        model.completeOrder(params, new IOrderList.onCompleteOrderResult() {
            @Override
            public void onResult(BaseEntitiy response) {
                // The completion result goes to the view method named orderComplete, not
                // completeOrder.
                view.orderComplete(response);
            }
        });

    }
}
