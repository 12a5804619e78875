/*
 * Posts the request parameters to "/allline" through HttpUtil and passes the parsed AllLinesEntity
 * to the result callback. On failure the callback gets null, which setlist treats as "no data" and
 * leaves the page counter unchanged.
 */
package com.belmetor.australia.home.activity.allline;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.AllLinesEntity;
import com.belmetor.australia.interfaces.home.IAllLines;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

/**
 * 全部线路
 */

public class AllLinesM implements IAllLines.ILineListM {


    @Override
    public void getlist(IParams params, final IAllLines.onLineListResult result) {
        HttpUtil.doPost("/allline", params, new AllLinesEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity entity, int id) {
                AllLinesEntity ret = (AllLinesEntity) entity;
                result.onResult(ret);
            }
        });
    }
}
