/*
 * Links the detail screen to the model: demandvisit forwards the params to GuideRequireM and
 * passes whatever result arrives, null on failure included, straight to the view.
 */
package com.belmetor.australia.require.activity.detail.guiderequiredetail;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IGuideRequireDetail;

public class GuideRequireP implements IGuideRequireDetail.IGuideRequireDetailP {
    IGuideRequireDetail.IGuideRequireDetailV view;
    IGuideRequireDetail.IGuideRequireDetailM model;
    public GuideRequireP(IGuideRequireDetail.IGuideRequireDetailV v){
        view=v;
        // Each presenter builds and owns its own model instance.
        model=new GuideRequireM();
    }
    @Override
    public void demandvisit(IParams params) {
        model.demandvisit(params, new IGuideRequireDetail.onGuideRequireDetailResult() {
            @Override
            public void onResult(BaseEntitiy data) {
                // The reply is passed on unchanged, with no null check here.
                view.demandvisit(data);
            }
        });
    }
}
