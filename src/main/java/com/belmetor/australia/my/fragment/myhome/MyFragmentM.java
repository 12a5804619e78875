/*
 * Model layer for the profile screen: each method posts the given params to one endpoint through
 * HttpUtil and hands the parsed entity, or null on failure, to the caller's result callback. It
 * holds no state.
 */
package com.belmetor.australia.my.fragment.myhome;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IHomeInfo;
import com.belmetor.australia.my.entity.GuideInfoEntity;
import com.belmetor.australia.my.entity.TouristInfoEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class MyFragmentM implements IHomeInfo.IHomeInfoM {


    /**
     * Posts to /getguideprofile with a fresh GuideInfoEntity as the parse target; the cast in
     * onResponse assumes HttpUtil returns that entity type.
     */
    @Override
    public void getData(IParams params, final IHomeInfo.onHomeInfoResult result) {
        HttpUtil.doPost("/getguideprofile", params, new GuideInfoEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int Id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int Id) {
                GuideInfoEntity data = (GuideInfoEntity) response;
                result.onResult(data);
            }
        });
    }

    /**
     * Same pattern against /getuserprofile, parsed into TouristInfoEntity; failure again reports
     * null, which makes the view show its logged-out layout.
     */
    @Override
    public void getTourist(IParams params, final IHomeInfo.onTouristResult result) {
        HttpUtil.doPost("/getuserprofile", params, new TouristInfoEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int Id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int Id) {
                TouristInfoEntity data = (TouristInfoEntity) response;
                result.onResult(data);
            }
        });
    }
}
