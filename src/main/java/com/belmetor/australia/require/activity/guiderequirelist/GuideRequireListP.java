/*
 * Presenter that pairs a view with a GuideRequireListM it creates itself and relays each list
 * result, null on failure, straight to the view's getList.
 */
package com.belmetor.australia.require.activity.guiderequirelist;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.require.IGuideRequireList;
import com.belmetor.australia.require.entity.RequireListEntity;

public class GuideRequireListP implements IGuideRequireList.IRequireListP {
    IGuideRequireList.IRequireListV view;
    IGuideRequireList.IRequireListM model;

    public GuideRequireListP(IGuideRequireList.IRequireListV view) {
        this.view = view;
        model = new GuideRequireListM();
    }

    @Override
    public void getList(IParams params) {
        model.getList(params, new IGuideRequireList.onRequireListResult() {
            @Override
            public void onResult(RequireListEntity entity) {
                // No status or null check happens here; the view decides how to treat a null
                // entity or an error code.
                view.getList(entity);
            }
        });
    }
}
