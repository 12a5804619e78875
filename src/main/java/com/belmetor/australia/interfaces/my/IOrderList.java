/*
 * Declares four order operations: listing, deleting, agreeRebund and completion. Each IOrderListM
 * method takes IParams and its own callback, and IOrderListP repeats those names with IParams
 * alone. Only the list result is an OrderListEntity; the other three report a plain BaseEntitiy.
 */
package com.belmetor.australia.interfaces.my;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.my.entity.OrderListEntity;

public interface IOrderList {
    interface IOrderListV{
        void setlList(OrderListEntity orderListEntity);
        void delOrder(BaseEntitiy baseEntitiy);
        void agreeRebund(BaseEntitiy baseEntitiy);
        void orderComplete(BaseEntitiy baseEntitiy);
    }

    interface IOrderListM{
        void List(IParams iParams,onOrderListResult onOrderListResult);
        void delOrder(IParams iParams,onDelOrderResult onDelOrderResult);
        void agreeRebund(IParams iParams,onRebundOrderResult onRebundOrderResult);
        /**
         * This operation is called completeOrder here and in IOrderListP, but the view method that
         * receives its BaseEntitiy result is orderComplete.
         */
        void completeOrder(IParams iParams,onCompleteOrderResult onCompleteOrderResult);

    }

    interface IOrderListP{
        void List(IParams iParams);
        void delOrder(IParams iParams);
        void agreeRebund(IParams iParams);
        void completeOrder(IParams iParams);

    }

    /**
     * Each operation has its own callback type, even though three of them share the BaseEntitiy
     * shape, so a lambda's target type decides which operation it answers.
     */
    interface onOrderListResult{
        void onResult(OrderListEntity orderListEntity);
    }

    interface onDelOrderResult{
        void onResult(BaseEntitiy baseEntitiy);
    }

    interface onRebundOrderResult{
        void onResult(BaseEntitiy baseEntitiy);
    }

    interface onCompleteOrderResult{
        void onResult(BaseEntitiy baseEntitiy);
    }
}
