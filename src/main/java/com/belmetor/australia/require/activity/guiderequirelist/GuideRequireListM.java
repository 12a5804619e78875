/*
 * Posts the given parameters to the "/demandlist" endpoint through HttpUtil, parses the reply into
 * a RequireListEntity and hands it to the supplied callback; GuideRequireListP is the caller that
 * passes it on to its view.
 */
package com.belmetor.australia.require.activity.guiderequirelist;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.require.IGuideRequireList;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.require.entity.RequireListEntity;

import okhttp3.Call;

public class GuideRequireListM implements IGuideRequireList.IRequireListM {
    @Override
    public void getList(IParams params,final IGuideRequireList.onRequireListResult result) {
        HttpUtil.doPost("/demandlist", params, new RequireListEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                // A failed request is reported as a null entity rather than an exception, so every
                // receiver of onResult must check for null.
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity o, int id) {
                RequireListEntity entity = (RequireListEntity) o;
                result.onResult(entity);
            }
        });
    }
    }
