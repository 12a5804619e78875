/*
 * Sends the four create-line requests (publish, temporary storage credentials, edit and detail) as
 * POSTs through HttpUtil and passes each parsed reply to the listener the caller gave. Each call
 * hands HttpUtil a fresh, empty entity of the type it expects back, then casts the response to
 * that same type in onResponse. On failure the listener gets null and the exception is dropped, so
 * every listener must treat null as "no result". Replies arrive later through JsonCallback, so no
 * method here returns anything itself.
 */
package com.belmetor.australia.guide.activity.createline.createline;

import com.belmetor.australia.aliyun.AliyunSTS;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.guide.entity.CreateLineDetailEntity;
import com.belmetor.australia.guide.entity.CreateLineEntity;
import com.belmetor.australia.interfaces.guide.ICreateLine;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class CreateLineM implements ICreateLine.ICreateLineM {

    @Override
    public void publish(IParams params, final ICreateLine.onCreateLineResult result) {
        // The CreateLineEntity passed here must match the cast in onResponse; if HttpUtil
        // delivered some other IEntity type, the cast would throw ClassCastException.
        HttpUtil.doPost("/createline", params, new CreateLineEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                // The listener can't tell a network or parse failure from a null response, because
                // both reach it as null.
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                CreateLineEntity entity = (CreateLineEntity) response;
                result.onResult(entity);
            }
        });
    }

    @Override
    public void aliyunSts(IParams params, final ICreateLine.onAliyunStsResult result) {
        // The reply is parsed as AliyunSTS and passed on unchanged, or as null.
        HttpUtil.doPost("/stsaliyun", params, new AliyunSTS(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                AliyunSTS entity = (AliyunSTS) response;
                if (entity != null) {
                    result.onResult(entity);
                } else {
                    result.onResult(null);
                }

            }
        });
    }

    @Override
    public void edit(IParams params, final ICreateLine.onEditResult result) {
        // The edit reply is read only as the common BaseEntitiy, so the caller gets back the
        // shared reply fields and no line data.
        HttpUtil.doPost("/editline", params, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                BaseEntitiy entity = (BaseEntitiy) response;
                result.onResult(entity);
            }
        });
    }

    @Override
    public void detail(IParams params, final ICreateLine.onDetailResult result) {
        // The line detail uses its own entity type, CreateLineDetailEntity, and is passed on as
        // null when the request fails.
        HttpUtil.doPost("/linedetail", params, new CreateLineDetailEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                CreateLineDetailEntity entity = (CreateLineDetailEntity) response;
                result.onResult(entity);
            }
        });
    }

}
