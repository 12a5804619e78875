/*
 * Fetches a line's details and its comment list by POSTing the caller's params to the "/indexline"
 * and "/commentlist" paths through HttpUtil. Each method reports exactly one outcome through the
 * callback it is given. A failed request is reported as null, so callers must check for null
 * before reading the entity.
 */
package com.belmetor.australia.home.activity.linedetail;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.EvaluateListEntity;
import com.belmetor.australia.home.entity.HomeLineDetailEntity;
import com.belmetor.australia.interfaces.home.ILineDetail;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class LineDetailM implements ILineDetail.ILineDetailM {
    @Override
    public void Detail(IParams params, final ILineDetail.onLineDetailResult result) {
        // onResponse casts the response back to HomeLineDetailEntity, so the entity type passed
        // here must match that cast.
        HttpUtil.doPost("/indexline", params, new HomeLineDetailEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                // The exception is dropped; a failure reaches the caller only as a null entity.
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                HomeLineDetailEntity entity = (HomeLineDetailEntity) response;
                result.onResult(entity);
            }
        });
    }

    @Override
    public void getCommentList(IParams params, final ILineDetail.onCommentListResult result) {
        HttpUtil.doPost("/commentlist", params, new EvaluateListEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                EvaluateListEntity entity = (EvaluateListEntity) response;
                result.onResult(entity);
            }
        });
    }
}
