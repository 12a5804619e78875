/*
 * Presenter that forwards each request from the view to MyFragmentM and passes each result,
 * including null on failure, straight back to the matching view method without changes.
 */
package com.belmetor.australia.my.fragment.myhome;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IHomeInfo;
import com.belmetor.australia.my.entity.GuideInfoEntity;
import com.belmetor.australia.my.entity.TouristInfoEntity;

public class MyFragmentP implements IHomeInfo.IHomeInfoP {

    IHomeInfo.IHomeInfoV view;
    IHomeInfo.IHomeInfoM model;

    /**
     * Builds its own MyFragmentM, so the model cannot be swapped from outside; the view reference
     * is kept for the callbacks.
     */
    public MyFragmentP(IHomeInfo.IHomeInfoV view) {
        this.view = view;
        model = new MyFragmentM();
    }

    @Override
    public void getData(IParams params) {
        model.getData(params, new IHomeInfo.onHomeInfoResult() {
            @Override
            public void onResult(GuideInfoEntity data) {
                view.getData(data);
            }
        });
    }

    @Override
    public void getTourist(IParams params) {

        model.getTourist(params, new IHomeInfo.onTouristResult() {
            @Override
            public void onResult(TouristInfoEntity data) {
                view.getTourist(data);
            }
        });
    }

}
