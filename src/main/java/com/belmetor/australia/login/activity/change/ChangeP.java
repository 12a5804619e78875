/*
 * Presenter for the change flow: it keeps the view it is built with and creates its own ChangeM,
 * passes setChange parameters to that model, and relays the model's result entity back to
 * view.getChange.
 */
package com.belmetor.australia.login.activity.change;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.IChange;

public class ChangeP implements IChange.IChangeP {
    IChange.IChangeV view;
    IChange.IChangeM model;

    public ChangeP(IChange.IChangeV v) {
        view = v;
        model = new ChangeM();
    }

    @Override
    public void setChange(IParams params) {
        model.setChange(params, new IChange.onChangeResult() {
            @Override
            public void onResult(BaseEntitiy entitiy) {
                view.getChange(entitiy);
            }
        });
    }
}
