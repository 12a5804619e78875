/*
 * Declares the orderdetail operation under one shared name at all three layers; the model delivers
 * an OrderDetailEntity through onOrderDetailResult to match IOrderDetailV.orderdetail.
 */
package com.belmetor.australia.interfaces.my;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.my.entity.OrderDetailEntity;

public interface IOrderDetail {
    interface IOrderDetailV{
        void orderdetail(OrderDetailEntity orderDetailEntity);
    }

    interface IOrderDetailM{
        void orderdetail(IParams iParams,onOrderDetailResult onOrderDetailResult);
    }

    interface IOrderDetailP{
        void orderdetail(IParams iParams);
    }

    interface onOrderDetailResult{
        void onResult(OrderDetailEntity orderDetailEntity);
    }
}
