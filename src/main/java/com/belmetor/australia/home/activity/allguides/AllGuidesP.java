/*
 * Passes the view's requests to an AllGuidesM and hands each reply straight back to the view:
 * getlist answers through setlist, and myTag answers through getMyTag. The constructor creates the
 * model, so each presenter owns its own model and keeps the view it was built with.
 */
package com.belmetor.australia.home.activity.allguides;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.AllGuidesEntity;
import com.belmetor.australia.interfaces.home.IAllGuides;
import com.belmetor.australia.my.entity.TagListEntity;

public class AllGuidesP implements IAllGuides.IAllGuidesP {
    IAllGuides.IAllGuidesV view;
    IAllGuides.IAllGuidesM model;

    public AllGuidesP(IAllGuides.IAllGuidesV view) {
        this.view = view;
        model = new AllGuidesM();
    }

    @Override
    public void getlist(IParams params) {
        model.getlist(params, new IAllGuides.onAllGuidesResult() {
            @Override
            public void onResult(AllGuidesEntity result) {
                view.setlist(result);
            }
        });
    }

    @Override
    public void myTag(IParams params) {
        model.myTag(params, new IAllGuides.onMyTagResult() {
            @Override
            public void onResult(TagListEntity result) {
                view.getMyTag(result);
            }
        });
    }
}
