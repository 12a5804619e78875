/*
 * Posts the parameters to /recommendrecord and hands the outcome to the callback, turning a
 * request failure into a null result.
 */
package com.belmetor.australia.my.activity.recommend.record;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IRecommendRecord;
import com.belmetor.australia.my.entity.RecordListEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

/**
 * The users who joined through this user's share; a failed request is reported as null.
 */
public class RecordListM implements IRecommendRecord.IRecommendRecordM {

    @Override
    public void getData(IParams iParams, final IRecommendRecord.onRecommendRecordResult result) {
        HttpUtil.doPost("/recommendrecord", iParams, new RecordListEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                // The cast expects the response to be the RecordListEntity passed to doPost; any
                // other IEntity would throw ClassCastException here.
                result.onResult((RecordListEntity) response);
            }
        });
    }
}
