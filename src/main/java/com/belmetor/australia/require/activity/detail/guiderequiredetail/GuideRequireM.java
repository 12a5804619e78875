/*
 * Sends the visit request for a demand by posting the params to "/demandvisit". The outcome goes
 * back through the result callback: a BaseEntitiy on response, or null on failure.
 */
package com.belmetor.australia.require.activity.detail.guiderequiredetail;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IGuideRequireDetail;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class GuideRequireM implements IGuideRequireDetail.IGuideRequireDetailM {
    @Override
    public void demandvisit(IParams params, final IGuideRequireDetail.onGuideRequireDetailResult result) {
        // A new BaseEntitiy is given to doPost, and onResponse casts the received IEntity back to
        // BaseEntitiy.
        HttpUtil.doPost("/demandvisit", params, new BaseEntitiy(),

                new JsonCallback() {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        // Failures arrive as null rather than an exception, so every receiver of
                        // onResult has to allow for null.
                        result.onResult(null);
                    }

                    @Override
                    public void onResponse(IEntity response, int id) {
                        BaseEntitiy entitiy = (BaseEntitiy)response;
                        result.onResult(entitiy);
                    }
                });
    }
}
