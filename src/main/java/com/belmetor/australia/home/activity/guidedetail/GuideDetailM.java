/*
 * Fetches guide detail data for the presenter. Each method starts an asynchronous call and reports
 * through the supplied callback. On success it passes the parsed entity, and on any failure it
 * passes null. Detail posts to "/indexman", and dayFree hands off to TravelUtils.getNeedProfile.
 */
package com.belmetor.australia.home.activity.guidedetail;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.HomeGuideDetailEntity;
import com.belmetor.australia.interfaces.home.IGuideDetail;
import com.belmetor.australia.my.entity.GuideDayFreeEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.utilss.TravelUtils;

import okhttp3.Call;

public class GuideDetailM implements IGuideDetail.IGuideDetailM {
    @Override
    public void Detail(IParams params, final IGuideDetail.onGuideDetailResult result) {
        // A new HomeGuideDetailEntity is passed so HttpUtil yields that type; onResponse relies on
        // this when it casts the response back.
        HttpUtil.doPost("/indexman", params, new HomeGuideDetailEntity(), new JsonCallback() {
            @Override
            public void onResponse(IEntity response, int id) {
                HomeGuideDetailEntity guideDetailEntity = (HomeGuideDetailEntity) response;
                result.onResult(guideDetailEntity);
            }

            @Override
            public void onFailed(Call call, Exception e, int id) {
                // The exception is dropped, so callers see only null and cannot tell a network
                // error from a parse failure.
                result.onResult(null);
            }
        });
    }

    @Override
    public void dayFree(IParams params, final IGuideDetail.onGuideDayFreeResult result) {
        TravelUtils.getNeedProfile(params, new TravelUtils.IGetDayFreeListener() {
            @Override
            public void onFreeSucess(GuideDayFreeEntity guideDayFreeEntity) {
                result.onResult(guideDayFreeEntity);
            }

            @Override
            public void onFreeError(GuideDayFreeEntity guideDayFreeEntity) {
                // The error entity is discarded in favour of null, matching how Detail signals
                // failure.
                result.onResult(null);
            }
        });
    }
}
