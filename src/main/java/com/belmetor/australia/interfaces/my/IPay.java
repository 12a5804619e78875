/*
 * Declares three payment operations, myPay, waitPay and aliPay, whose results are PayEntity,
 * WaitPayEntity and AliPayEntity respectively. A model method hands its entity to the matching
 * callback, and that callback's type equals the parameter of the corresponding IPayV method. IPayP
 * takes only IParams.
 */
package com.belmetor.australia.interfaces.my;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.my.entity.AliPayEntity;
import com.belmetor.australia.my.entity.PayEntity;
import com.belmetor.australia.my.entity.WaitPayEntity;

public interface IPay {
    //view
    interface IPayV{
        /**
         * The view method getPay pairs with myPay on the model and presenter sides, while waitPay
         * and aliPay keep the same name on all three layers.
         */
        void getPay(PayEntity payEntity);
        void waitPay(WaitPayEntity waitPayEntity);
        void aliPay(AliPayEntity aliPayEntity);
    }

    interface IPayM{
        //model
        void myPay(IParams iParams, onPayResult onPayResult);
        void waitPay(IParams iParams,onWaitPayResult onWaitPayResult);
        void aliPay(IParams iParams,onAliPayResult onAliPayResult);

    }

    interface IPayP{
        //prestener
        void myPay(IParams iParams);
        void waitPay(IParams iParams);
        void aliPay(IParams iParams);

    }

    //回调
    interface onPayResult{
        void onResult(PayEntity payEntity);
    }

    interface onWaitPayResult{
        void onResult(WaitPayEntity waitPayEntity);
    }

    interface onAliPayResult{
        void onResult(AliPayEntity aliPayEntity);
    }
}
