/*
 * Presenter between the screen and the model. It creates its own GuideDayFreeM, forwards each
 * request's params to it, and hands each result, null included, straight to the matching view
 * method. It does not switch threads, so view callbacks run on whatever thread the model calls
 * back on.
 */
package com.belmetor.australia.my.activity.guidedayfree;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IGuideDayFree;
import com.belmetor.australia.my.entity.GuideDayFreeEntity;

public class GuideDayFreeP implements IGuideDayFree.IGuideDayFreeP {
    IGuideDayFree.IGuideDayFreeV view;
    IGuideDayFree.IGuideDayFreeM model;

    public GuideDayFreeP(IGuideDayFree.IGuideDayFreeV iv) {
        this.view = iv;
        // The model is created here rather than passed in.
        this.model = new GuideDayFreeM();
    }
    @Override
    public void dayFree(IParams params) {
        model.dayFree(params, new IGuideDayFree.onGuideDayFreeResult() {
            @Override
            public void onResult(GuideDayFreeEntity entity) {
                view.dayFree(entity);
            }
        });
    }

    @Override
    public void setDayFree(IParams params) {
        model.setDayFree(params, new IGuideDayFree.onSetDayFreeResult() {
            @Override
            public void onResult(BaseEntitiy entity) {
                view.setDayFree(entity);
            }
        });
    }
}
