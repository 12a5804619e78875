/*
 * Sends demand requests over HTTP: publish posts to "/createdemand" and parses into a
 * PubRequireEntity, and edit posts to "/editdemand" and parses into a BaseEntitiy. The entity
 * instance passed to HttpUtil.doPost sets the response type, which is why each onResponse can
 * cast. A failure calls the result callback with null, so callers must treat null as a failed
 * request.
 */
package com.belmetor.australia.require.activity.publish;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.require.IPubRequire;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.require.entity.PubRequireEntity;

import okhttp3.Call;

public class PublishRequireM implements IPubRequire.IPubRequireM {
    @Override
    public void publish(IParams iParams, final IPubRequire.onPubRequireResult result) {
        HttpUtil.doPost("/createdemand", iParams, new PubRequireEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                // Exception details are dropped; null is the only failure signal passed on.
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                PubRequireEntity baseEntitiy = (PubRequireEntity) response;
                result.onResult(baseEntitiy);
            }
        });
    }

    @Override
    public void edit(IParams iParams, final IPubRequire.onEditResult result) {
        HttpUtil.doPost("/editdemand", iParams, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                BaseEntitiy baseEntitiy = (BaseEntitiy) response;
                result.onResult(baseEntitiy);
            }
        });

    }
}
