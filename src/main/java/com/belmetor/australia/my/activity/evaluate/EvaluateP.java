/*
 * Connects the review screen to EvaluateM. myTag passes the request parameters to the model and
 * relays whatever entity or null it returns straight to the view's getEvaluate.
 */
package com.belmetor.australia.my.activity.evaluate;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IEvaluate;
import com.belmetor.australia.my.entity.EvaluateEntity;

public class EvaluateP implements IEvaluate.IEvaluateP{
    IEvaluate.IEvaluateV view;
    IEvaluate.IEvaluateM model;
    public EvaluateP(IEvaluate.IEvaluateV view){
        this.view =view;
        // Each presenter builds its own model, and the view is held for the presenter's lifetime.
        model = new EvaluateM();
    }
    @Override
    public void myTag(IParams iParams) {
        model.myEvaluate(iParams, new IEvaluate.onEvaluateResult() {
            @Override
            public void onResult(EvaluateEntity entity) {
                view.getEvaluate(entity);
            }
        });
    }
}
