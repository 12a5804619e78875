/*
 * Declares a login operation three ways: ILoginM with an OnLoginResult callback, ILoginP with
 * IParams only, and ILoginV.getData receiving the LoginEntity.
 */
package com.belmetor.australia.interfaces.login;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.login.entity.LoginEntity;

public interface ILogin {
    interface ILoginM {
        void login(IParams params,OnLoginResult onresult);
    }

    interface ILoginP {
        void login(IParams params);

    }
    interface ILoginV {
        void getData(LoginEntity back);
    }


    interface OnLoginResult{
        void onResult(LoginEntity back);

    }

}
