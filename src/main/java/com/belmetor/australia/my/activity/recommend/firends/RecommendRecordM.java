/*
 * Fetches the recommend data by posting the given parameters to /recommendimage. The outcome goes
 * to the result callback: a RecommendFirendsEntity on success and null otherwise.
 */
package com.belmetor.australia.my.activity.recommend.firends;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IRecommendFirends;
import com.belmetor.australia.my.entity.RecommendFirendsEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class RecommendRecordM implements IRecommendFirends.IRecommendFirendsM {
    @Override
    public void getData(IParams params, final IRecommendFirends.onRecommendFirendsResult result) {
        HttpUtil.doPost("/recommendimage", params, new RecommendFirendsEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                // A failed request and an empty response both end as null, so callers cannot tell
                // them apart and must handle null.
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity data, int id) {
                // The response is cast to the entity type that was handed to doPost.
                RecommendFirendsEntity recommendFirendsEntity = (RecommendFirendsEntity) data;
                if (recommendFirendsEntity != null) {
                    result.onResult(recommendFirendsEntity);
                } else {
                    result.onResult(null);
                }
            }
        });



    }
}
