/*
 * Sends the password-reset requests: setFind posts to /password and send to /verifycode through
 * HttpUtil.doPost, each with a new BaseEntitiy as the response type. Both answer through the
 * callback they are given, with null on failure and the response as a BaseEntitiy on success, so
 * callers must treat null as a failed request.
 */
package com.belmetor.australia.login.activity.find;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.IFind;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class FindM implements IFind.IFindM {
    @Override
    public void setFind(IParams params, final IFind.onFindResult result) {
        HttpUtil.doPost("/password", params, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                // The cast relies on the response having the BaseEntitiy type passed to doPost.
                BaseEntitiy entitiy = (BaseEntitiy) response;
                result.onResult(entitiy);
            }
        });
    }

    @Override
    public void send(IParams params, final IFind.onSendResult listener) {
        HttpUtil.doPost("/verifycode", params, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                listener.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                BaseEntitiy entitiy = (BaseEntitiy) response;
                listener.onResult(entitiy);
            }
        });
    }
}
