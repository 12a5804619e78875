/*
 * Presenter that passes each request from the list screen to a GuideListM model and returns the
 * model's asynchronous answer to the view through the matching setter. It builds its own model in
 * the constructor, so only the view is supplied from outside.
 */
package com.belmetor.australia.guide.list;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.guide.entity.GuidListEntity;
import com.belmetor.australia.interfaces.guide.IGuideList;

public class GuidListP implements IGuideList.IGuideListP {


    private IGuideList.IGuideListM model;


    private IGuideList.IGuideListV view;

    public GuidListP(IGuideList.IGuideListV view) {
        this.view = view;
        this.model = new GuideListM();

    }

    @Override
    public void list(IParams IParams) {
        // The anonymous callback holds the view, so the result, or null when the request failed,
        // reaches setList whenever the model calls back.
        model.list(IParams, new IGuideList.onGuideListResult() {
            @Override
            public void onResult(GuidListEntity entitiy) {
                view.setList(entitiy);
            }
        });
    }

    @Override
    public void serviceOff(IParams IParams) {
        // Same relay as list, but the answer goes to setServiceoff; the view then decides from the
        // status code whether to update a row.
        model.serviceOff(IParams, new IGuideList.onOffResult() {
            @Override
            public void onResult(BaseEntitiy entitiy) {
                view.setServiceoff(entitiy);
            }
        });
    }
}
