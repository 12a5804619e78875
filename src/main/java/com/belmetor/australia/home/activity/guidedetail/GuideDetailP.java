/*
 * Presenter that connects a view to a GuideDetailM it creates itself. Each method forwards params
 * to the model and passes the result, possibly null, straight to the view. It does no thread
 * switching, so view methods run on whatever thread the model's callback uses.
 */
package com.belmetor.australia.home.activity.guidedetail;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.HomeGuideDetailEntity;
import com.belmetor.australia.interfaces.home.IGuideDetail;
import com.belmetor.australia.my.entity.GuideDayFreeEntity;

public class GuideDetailP implements IGuideDetail.IGuideDetailP {
    IGuideDetail.IGuideDetailV view;
    IGuideDetail.IGuideDetailM model;

    public GuideDetailP(IGuideDetail.IGuideDetailV view) {
        this.view = view;
        model = new GuideDetailM();
    }

    @Override
    public void Detail(IParams params) {
        model.Detail(params, new IGuideDetail.onGuideDetailResult() {
            @Override
            public void onResult(HomeGuideDetailEntity detailEntity) {
                // detailEntity is null when the request failed, so setDetail must handle null.
                view.setDetail(detailEntity);
            }
        });

    }

    @Override
    public void dayFree(IParams params) {
        model.dayFree(params, new IGuideDetail.onGuideDayFreeResult() {
            @Override
            public void onResult(GuideDayFreeEntity guideDayFreeEntity) {
                view.dayFree(guideDayFreeEntity);
            }
        });
    }
}
