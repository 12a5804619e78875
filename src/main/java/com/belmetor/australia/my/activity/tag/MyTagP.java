/*
 * Connects the tag-list view to MyTagM: myTag passes the parameters to the model and relays
 * whatever entity (or null) comes back straight to the view's getMyTag.
 */
package com.belmetor.australia.my.activity.tag;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IMyTag;
import com.belmetor.australia.my.entity.TagListEntity;

public class MyTagP implements IMyTag.IMyTagP{

    IMyTag.IMyTagV view;
    IMyTag.IMyTagM model;

    public MyTagP(IMyTag.IMyTagV view) {
        this.view = view;
        // The model is created here rather than passed in, so each presenter owns its own MyTagM.
        this.model=new MyTagM();
    }

    /**
     * 获取我的标签
     * @param iParams
     */
    @Override
    public void myTag(IParams iParams) {
        model.myTag(iParams, new IMyTag.onMyTagResult() {
            @Override
            public void onResult(TagListEntity myTagEntity) {
                // No thread switch happens here, so the view is called on whichever thread runs
                // the model's callback.
                view.getMyTag(myTagEntity);
            }
        });
    }
}
