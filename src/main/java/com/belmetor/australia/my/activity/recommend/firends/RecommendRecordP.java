/*
 * Links the recommend screen to its model. It creates a RecommendRecordM itself and passes each
 * result straight back to the view's getData, null included.
 */
package com.belmetor.australia.my.activity.recommend.firends;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IRecommendFirends;
import com.belmetor.australia.my.entity.RecommendFirendsEntity;

public class RecommendRecordP implements IRecommendFirends.IRecommendFirendsP {

    IRecommendFirends.IRecommendFirendsV view;
    IRecommendFirends.IRecommendFirendsM model;

    public RecommendRecordP(IRecommendFirends.IRecommendFirendsV view) {
        this.view = view;
        model = new RecommendRecordM();
    }


    @Override
    public void getData(IParams params) {
        model.getData(params, new IRecommendFirends.onRecommendFirendsResult() {
            @Override
            public void onResult(RecommendFirendsEntity result) {
                // No checks happen here; the view handles null entities and status codes.
                view.getData(result);
            }
        });
    }
}
