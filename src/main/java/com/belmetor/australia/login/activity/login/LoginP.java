/*
 * Links LoginActivity's view interface to LoginM: login passes the parameters to the model and
 * forwards whatever result comes back, null included, straight to the view's getData.
 */
package com.belmetor.australia.login.activity.login;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.login.ILogin;
import com.belmetor.australia.login.entity.LoginEntity;

public class LoginP implements ILogin.ILoginP {

    ILogin.ILoginV view;
    ILogin.ILoginM model;
    /**
     * The model is always a new LoginM, and the view is kept for as long as the presenter lives.
     */
    public LoginP(ILogin.ILoginV loginView) {
        view = loginView;
        model = new LoginM();
    }

    /**
     * 登陆的验证
     * @param params 登陆参数
     */
    @Override
    public void login(IParams params) {
        model.login(params, new ILogin.OnLoginResult() {
            @Override
            public void onResult(LoginEntity entry) {
                view.getData(entry);
            }
        });
    }
}
