/*
 * Sits between BindActivity and BindM. Each call is forwarded to the model with a callback that
 * hands the result, possibly null, to the matching view method: send goes to getSend and setBind
 * goes to getBind.
 */
package com.belmetor.australia.login.activity.bind;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.login.IBind;

public class BindP implements IBind.IBindP {
    IBind.IBindV view;
    IBind.IBindM model;

    public BindP(IBind.IBindV view) {
        this.view = view;
        // The model is always a new BindM; only the view is supplied by the caller.
        model = new BindM();
    }

    /**
     * 获取验证码
     */
    @Override
    public void send(IParams params) {
        model.send(params, new IBind.onSendResult() {
            @Override
            public void onResult(BaseEntitiy entitiy) {
                view.getSend(entitiy);
            }
        });

    }

    @Override
    public void setBind(IParams params) {
        model.setBind(params, new IBind.onBindResult() {
            @Override
            public void onResult(BaseEntitiy entity) {
                view.getBind(entity);
            }
        });
    }
}
