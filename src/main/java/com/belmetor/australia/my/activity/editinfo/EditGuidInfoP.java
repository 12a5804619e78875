/*
 * Connects a guide-info view to EditGudieInfoM. Each presenter method forwards its params to the
 * model method of the same name and, when the model's callback fires, passes the result unchanged
 * to the matching view method. The presenter holds one view and one model for its whole life and
 * adds no checks, so the view must accept null results from failed requests.
 */
package com.belmetor.australia.my.activity.editinfo;

import com.belmetor.australia.aliyun.AliyunSTS;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IEditGuideInfo;
import com.belmetor.australia.my.entity.GuideInfoEntity;
import com.belmetor.australia.my.entity.TouristInfoEntity;

public class EditGuidInfoP implements IEditGuideInfo.IGuideInfoP {
    /**
     * Assigned only in the constructor, always an EditGudieInfoM.
     */
    IEditGuideInfo.IGuideInfoM model;
    /**
     * The view supplied at construction receives every result; it is never replaced.
     */
    IEditGuideInfo.IGuideInfoV view;

    public EditGuidInfoP(IEditGuideInfo.IGuideInfoV view) {
        this.view = view;
        model = new EditGudieInfoM();

    }

    @Override
    public void guideInfo(IParams params) {


        model.guideInfo(params, new IEditGuideInfo.onGuideInfoResult() {
            @Override
            public void onResult(GuideInfoEntity entity) {

                // Runs when the request completes, not during guideInfo, so the view is called
                // later and possibly after the screen has changed.
                view.getGuideInfo(entity);
            }
        });

    }

    @Override
    public void editInfo(IParams params) {
        model.editInfo(params, new IEditGuideInfo.onEditInfoResult() {
            @Override
            public void onResult(BaseEntitiy entity) {
                view.getEditInfo(entity);
            }
        });
    }

    @Override
    public void setTag(IParams params) {
        model.setTag(params, new IEditGuideInfo.onSetTagResult() {
            @Override
            public void onResult(BaseEntitiy entity) {
                view.getSetTag(entity);
            }
        });
    }

    @Override
    public void aliyunSts(IParams params) {
        model.aliyunSts(params, new IEditGuideInfo.onAliyunStsResult() {
            @Override
            public void onResult(AliyunSTS sts) {
                view.getAliyunSts(sts);
            }
        });
    }

    @Override
    public void getTourist(IParams params) {
        model.getTourist(params, new IEditGuideInfo.onTouristResult() {
            @Override
            public void onResult(TouristInfoEntity tourist) {
                view.getTourist(tourist);
            }
        });
    }

    @Override
    public void editTourist(IParams params) {
        model.editTourist(params, new IEditGuideInfo.onEditTouristResult() {
            @Override
            public void onResult(BaseEntitiy baseEntitiy) {
                // This result goes to view.editTourist, whose name differs from the get-prefixed
                // view methods used for the other results.
                view.editTourist(baseEntitiy);
            }
        });
    }

}
