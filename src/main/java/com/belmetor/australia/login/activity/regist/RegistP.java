/*
 * A presenter that passes each view request to RegistM and hands each model result back to the
 * view unchanged, including null on failure. It creates the model itself and holds the view for
 * its own lifetime.
 */
package com.belmetor.australia.login.activity.regist;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.login.IRegist;
import com.belmetor.australia.login.entity.RegistEntity;

public class RegistP implements IRegist.IRegistP {
    IRegist.IRegistV view;
    IRegist.IRegistM model;

    public RegistP(IRegist.IRegistV view) {
        this.view = view;
        model = new RegistM();
    }

    @Override
    public void send(IParams params) {
        model.send(params, new IRegist.onSendResult() {
            @Override
            public void onResult(BaseEntitiy entity) {
                // There is no thread switch here, so the view callback runs on whatever thread the
                // model's callback uses.
                view.getSend(entity);
            }
        });
    }

    @Override
    public void regist(IParams params) {
        model.regist(params, new IRegist.onRegistResult() {
            @Override
            public void onResult(RegistEntity entity) {
                view.getRegist(entity);
            }
        });
    }
}
