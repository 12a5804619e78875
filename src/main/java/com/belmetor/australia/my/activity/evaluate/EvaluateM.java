/*
 * Sends the review parameters as a POST to /comment and reports the outcome through
 * onEvaluateResult. Network failure and a null parsed reply both arrive as null, so the caller
 * sees either an EvaluateEntity carrying its status or null.
 */
package com.belmetor.australia.my.activity.evaluate;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IEvaluate;
import com.belmetor.australia.my.entity.EvaluateEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class EvaluateM implements IEvaluate.IEvaluateM {

    @Override
    public void myEvaluate(IParams iParams, IEvaluate.onEvaluateResult result) {
        HttpUtil.doPost("/comment", iParams, new EvaluateEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity iEntity, int id) {
                // HttpUtil hands back the parsed reply as an IEntity. It is treated as the
                // EvaluateEntity type that was supplied to doPost.
                EvaluateEntity evaluateEntity = (EvaluateEntity) iEntity;
                if (evaluateEntity != null) {
                    result.onResult(evaluateEntity);
                }else {
                    result.onResult(null);
                }
            }
        });
    }
}
