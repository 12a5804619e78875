/*
 * Presenter that sits between the publishing screen's view and PublishServiceM. Each public method
 * forwards the params unchanged to the model method of the same name and hands the model's result
 * to the matching view callback. The constructor creates the model itself, so the view must be
 * passed in before any call. Results pass through without checks, so every view callback must
 * accept null, which the model uses both for failures and for empty responses.
 */
package com.belmetor.australia.guide.activity.pubservice;

import com.belmetor.australia.aliyun.AliyunSTS;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.entity.PubServiceEntity;
import com.belmetor.australia.guide.entity.ServiceDetailEntity;
import com.belmetor.australia.interfaces.guide.IPubService;

public class PublishServiceP implements IPubService.IPublishP {


    IPubService.IPublishM model;
    IPubService.IPublishV view;

    public PublishServiceP(IPubService.IPublishV view) {
        this.view = view;
        // The model is always the network-backed PublishServiceM; every method below relies on it
        // being set here.
        model = new PublishServiceM();
    }

    @Override
    public void publish(IParams params) {

        model.publish(params, new IPubService.onPublishResult() {
            @Override
            public void onResult(PubServiceEntity entity) {
                view.getpublish(entity);
            }
        });


    }

    @Override
    public void detail(IParams params) {
        model.detail(params, new IPubService.onDetailResult() {
            @Override
            public void onResult(ServiceDetailEntity entity) {
                view.getDetail(entity);
            }
        });
    }

    @Override
    public void edit(IParams params) {

        model.edit(params, new IPubService.onEditResult() {
            @Override
            public void onResult(BaseEntitiy entitiy) {
                view.getEdit(entitiy);
            }
        });
    }

    @Override
    public void aliyunSts(IParams params) {

        model.aliyunSts(params, new IPubService.onAliyunStsResult() {
            @Override
            public void onResult(AliyunSTS entitiy) {
                view.getAliyunSts(entitiy);
            }
        });

    }

    @Override
    public void imgface(IParams params) {
        model.imgface(params, new IPubService.onImagFaceResult() {
            @Override
            public void onResult(BaseEntitiy entitiy) {
                // The face-image result goes to view.imgface, unlike the other results, which go
                // to get-prefixed view methods.
                view.imgface(entitiy);
            }
        });
    }
}
