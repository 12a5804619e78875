/*
 * Loads and saves a guide's free-day settings for the presenter. Loading goes through
 * TravelUtils.getNeedProfile, and saving posts the params to "/setdayfree" via HttpUtil.doPost.
 * Both paths turn every failure into a null result, so callers get one callback type in which null
 * means the call failed.
 */
package com.belmetor.australia.my.activity.guidedayfree;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IGuideDayFree;
import com.belmetor.australia.my.entity.GuideDayFreeEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.utilss.TravelUtils;

import okhttp3.Call;

public class GuideDayFreeM implements IGuideDayFree.IGuideDayFreeM {
    @Override
    public void dayFree(IParams params, final IGuideDayFree.onGuideDayFreeResult resultListener) {
        // Success forwards the fetched entity. The error callback drops the entity it receives and
        // reports null, so no server message from a failed fetch reaches the listener.
        TravelUtils.getNeedProfile(params, new TravelUtils.IGetDayFreeListener() {
            @Override
            public void onFreeSucess(GuideDayFreeEntity entity) {
                resultListener.onResult(entity);
            }

            @Override
            public void onFreeError(GuideDayFreeEntity entity) {
                resultListener.onResult(null);
            }
        });
    }

    @Override
    public void setDayFree(IParams params, final IGuideDayFree.onSetDayFreeResult resultListener) {
        // A new BaseEntitiy goes in with the params, and onResponse casts the response back to
        // BaseEntitiy, so any other response type would throw ClassCastException.
        HttpUtil.doPost("/setdayfree", params, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                // Network failure is reported as null, the same as a null response, so the
                // listener cannot tell the two apart.
                resultListener.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                BaseEntitiy entitiy = (BaseEntitiy) response;
                if (entitiy != null) {
                    resultListener.onResult(entitiy);
                } else {
                    resultListener.onResult(null);
                }

            }
        });
    }
}
