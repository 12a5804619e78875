/*
 * Presenter between FindActivity and FindM: it builds its own FindM and, for setFind and send,
 * passes the parameters to the model and relays the resulting entity, null on failure, to getFind
 * or getSend on the view. It adds no thread switch, so the view runs on whatever thread calls the
 * model's callback.
 */
package com.belmetor.australia.login.activity.find;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.IFind;

public class FindP implements IFind.IFindP {
    IFind.IFindV view;
    IFind.IFindM model;

    public FindP(IFind.IFindV v) {
        view = v;
        model = new FindM();
    }

    @Override
    public void setFind(IParams params) {
        model.setFind(params, new IFind.onFindResult() {
            @Override
            public void onResult(BaseEntitiy entitiy) {
                view.getFind(entitiy);
            }
        });
    }

    @Override
    public void send(IParams params) {
        model.send(params, new IFind.onSendResult() {
            @Override
            public void onResult(BaseEntitiy entitiy) {
                view.getSend(entitiy);
            }
        });
    }
}
