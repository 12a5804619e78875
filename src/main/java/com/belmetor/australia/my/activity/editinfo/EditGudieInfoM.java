/*
 * Performs the network calls behind the guide and tourist profile screens: reading and saving each
 * profile, setting tags and fetching Aliyun STS credentials. Each method posts the given params to
 * one endpoint through HttpUtil.doPost with a new entity of the expected response type, then casts
 * the response and hands it to its result callback. Every onFailed path passes null and drops the
 * exception, so the caller sees a failure only as a null result. No state is kept between calls,
 * so they may be made in any order.
 */
package com.belmetor.australia.my.activity.editinfo;

import com.belmetor.australia.aliyun.AliyunSTS;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IEditGuideInfo;
import com.belmetor.australia.my.entity.GuideInfoEntity;
import com.belmetor.australia.my.entity.TouristInfoEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class EditGudieInfoM implements IEditGuideInfo.IGuideInfoM {
    @Override
    public void guideInfo(IParams params, final IEditGuideInfo.onGuideInfoResult result) {

        // onResponse casts src to GuideInfoEntity, so the entity passed here and the cast below
        // must stay the same type.
        HttpUtil.doPost("/getguideprofile", params, new GuideInfoEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {


                // The exception and call are discarded; null is the only failure signal the
                // presenter receives.
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity src, int id) {
                GuideInfoEntity entity = (GuideInfoEntity) src;


                result.onResult(entity);
            }
        });
    }

    @Override
    public void editInfo(IParams params, final IEditGuideInfo.onEditInfoResult result) {
        // Saving a guide profile expects only a BaseEntitiy back, the same response type used by
        // setTag and editTourist.
        HttpUtil.doPost("/setguideprofile", params, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity src, int id) {
                BaseEntitiy entity = (BaseEntitiy) src;

                result.onResult(entity);
            }
        });
    }

    @Override
    public void setTag(IParams params, final IEditGuideInfo.onSetTagResult result) {
        HttpUtil.doPost("/settag", params, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity src, int id) {
                BaseEntitiy entity = (BaseEntitiy) src;
                result.onResult(entity);
            }
        });
    }

    @Override
    public void aliyunSts(IParams params, final IEditGuideInfo.onAliyunStsResult result) {
        // The AliyunSTS passed here matches the cast in onResponse.
        HttpUtil.doPost("/stsaliyun", params, new AliyunSTS(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity src, int id) {
                AliyunSTS sts = (AliyunSTS) src;
                // A null response is forwarded as null, the same value onFailed sends, so the
                // caller handles both cases alike.
                if (sts != null) {

                    result.onResult(sts);

                } else {
                    result.onResult(null);
                }
            }
        });
    }

    @Override
    public void getTourist(IParams params, final IEditGuideInfo.onTouristResult result) {
        // Tourist profiles use their own endpoints but the same post, cast and forward sequence as
        // guide profiles.
        HttpUtil.doPost("/getuserprofile", params, new TouristInfoEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity src, int id) {
                TouristInfoEntity entity = (TouristInfoEntity) src;
                result.onResult(entity);
            }
        });
    }

    @Override
    public void editTourist(IParams params, final IEditGuideInfo.onEditTouristResult result) {
        HttpUtil.doPost("/setuserprofile", params, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity src, int id) {
                BaseEntitiy entity = (BaseEntitiy) src;
                result.onResult(entity);
            }
        });
    }
}
