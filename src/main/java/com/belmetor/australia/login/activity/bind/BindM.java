/*
 * Sends the bind and verification-code requests through HttpUtil.doPost, each with a new entity
 * instance for the response type, and passes every outcome to the supplied callback. A failure is
 * reported as null, so callers treat null as no response.
 */
package com.belmetor.australia.login.activity.bind;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.login.IBind;
import com.belmetor.australia.login.entity.BindEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class BindM implements IBind.IBindM {
    @Override
    public void setBind(IParams params, final IBind.onBindResult result) {
        HttpUtil.doPost("/mobilebind", params, new BindEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                // The cast relies on doPost delivering the same entity type it was given, here
                // BindEntity.
                final BindEntity entity = (BindEntity) response;
                result.onResult(entity);
            }

        });
    }

    @Override
    public void send(IParams params, final IBind.onSendResult listener) {
        // Follows the same pattern as setBind, but the response is read as a plain BaseEntitiy.
        HttpUtil.doPost("/verifycode", params, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                listener.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                final BaseEntitiy entitiy = (BaseEntitiy) response;
                listener.onResult(entitiy);
            }

        });
    }
}
