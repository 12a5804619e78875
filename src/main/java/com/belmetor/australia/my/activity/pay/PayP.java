/*
 * Presenter linking PayActivity and PayM. Each call forwards params to the model with a callback
 * that hands the parsed result, possibly null, straight to the matching view method.
 */
package com.belmetor.australia.my.activity.pay;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IPay;
import com.belmetor.australia.my.entity.AliPayEntity;
import com.belmetor.australia.my.entity.PayEntity;
import com.belmetor.australia.my.entity.WaitPayEntity;

public class PayP implements IPay.IPayP {
    IPay.IPayV view;
    IPay.IPayM model;

    public PayP(IPay.IPayV view) {
        this.view = view;
        // The model is created here, so every presenter talks to the real network model.
        model = new PayM();
    }

    @Override
    public void myPay(IParams params) {
        model.myPay(params, new IPay.onPayResult() {
            @Override
            public void onResult(PayEntity bean) {
                view.getPay(bean);
            }
        });
    }

    @Override
    public void waitPay(IParams params) {
        model.waitPay(params, new IPay.onWaitPayResult() {
            @Override
            public void onResult(WaitPayEntity bean) {
                view.waitPay(bean);
            }
        });
    }

    @Override
    public void aliPay(IParams params) {
        model.aliPay(params, new IPay.onAliPayResult() {
            @Override
            public void onResult(AliPayEntity bean) {
                view.aliPay(bean);
            }
        });
    }
}
