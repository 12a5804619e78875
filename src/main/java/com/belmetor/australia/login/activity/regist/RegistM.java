/*
 * Makes the two network calls behind registration, posting to /verifycode and to /register through
 * HttpUtil.doPost. Each call passes an empty entity of the expected type and a JsonCallback. The
 * callback casts the response to that type and reports it to the listener, or reports null on
 * failure, so callers treat null as "no usable response".
 */
package com.belmetor.australia.login.activity.regist;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.login.IRegist;
import com.belmetor.australia.login.entity.RegistEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class RegistM implements IRegist.IRegistM {

    @Override
    public void send(IParams params, final IRegist.onSendResult listener) {
        HttpUtil.doPost("/verifycode", params, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onResponse(IEntity response, int id) {
                // The cast assumes the response has the same type as the BaseEntitiy prototype
                // passed to doPost.
                BaseEntitiy entity = (BaseEntitiy) response;
                listener.onResult(entity);
            }

            @Override
            public void onFailed(Call call, Exception e, int id) {
                // The exception is discarded; the listener only learns that the request failed.
                listener.onResult(null);
            }
        });
    }

    @Override
    public void regist(IParams params, final IRegist.onRegistResult listener) {

        HttpUtil.doPost("/register", params, new RegistEntity(), new JsonCallback() {
            @Override
            public void onResponse(IEntity response, int id) {
                // The cast assumes the response matches the RegistEntity prototype given to
                // doPost.
                RegistEntity entity = (RegistEntity) response;
                listener.onResult(entity);
            }

            @Override
            public void onFailed(Call call, Exception e, int id) {
                listener.onResult(null);
            }
        });


    }
}
