/*
 * Sends the sign-in parameters as a POST to "/signin" through HttpUtil and hands the outcome to
 * the listener. A network failure is passed on as null, so the caller can tell it apart from a
 * server reply.
 */
package com.belmetor.australia.login.activity.login;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.login.ILogin;
import com.belmetor.australia.login.entity.LoginEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class LoginM implements ILogin.ILoginM {

    /**
     * 登陆的数据请求
     * @param params 登陆参数
     * @param listener 结果回调, 失败时返回 null
     */
    @Override
    public void login(IParams params, final ILogin.OnLoginResult listener) {

        HttpUtil.doPost("/signin", params, new LoginEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int requestId) {
                listener.onResult(null);
            }

            @Override
            public void onResponse(IEntity entity, int requestId) {
                // Any reply that reaches onResponse is passed on even when its status code is not
                // OK; getData checks the status.
                LoginEntity entry = (LoginEntity)entity;
                listener.onResult(entry);
            }
        });

    }
}
