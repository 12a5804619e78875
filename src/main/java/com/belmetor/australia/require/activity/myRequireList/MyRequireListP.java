/*
 * Presenter between a list view and a MyRequireListM it creates itself. It forwards list and
 * on/off requests to the model and passes each result, null included, unchanged to the view's
 * matching method.
 */
package com.belmetor.australia.require.activity.myRequireList;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.require.IMyRequireList;
import com.belmetor.australia.require.entity.RequireListEntity;

public class MyRequireListP implements IMyRequireList.IRequireListP {
    IMyRequireList.IRequireListV view;
    IMyRequireList.IRequireListM model;

    public MyRequireListP(IMyRequireList.IRequireListV view) {
        this.view = view;
        model = new MyRequireListM();
    }

    @Override
    public void getList(IParams params) {
        model.getList(params, new IMyRequireList.onRequireListResult() {
            @Override
            public void onResult(RequireListEntity entity) {
                view.getList(entity);
            }
        });
    }

    @Override
    public void serviceOff(IParams params) {
        model.serviceOff(params, new IMyRequireList.onServerOffResult() {
            @Override
            public void onResult(BaseEntitiy entitiy) {
                // Nothing is filtered here; the view dismisses its dialog and decides whether to
                // reload.
                view.serviceOff(entitiy);
            }
        });
    }
}
