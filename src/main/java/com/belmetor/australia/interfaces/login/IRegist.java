/*
 * Declares two operations, regist and send. IRegistM adds a callback to each, IRegistP takes
 * IParams only, and IRegistV receives RegistEntity for regist and BaseEntitiy for send.
 */
package com.belmetor.australia.interfaces.login;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.login.entity.RegistEntity;

public interface IRegist {
    interface IRegistM {
        void regist(IParams params, onRegistResult onresult);

        void send(IParams params, onSendResult onresult);
    }

    interface IRegistV {
        void getRegist(RegistEntity back);

        void getSend(BaseEntitiy back);
    }


    interface IRegistP {
        void regist(IParams params);

        void send(IParams params);
    }

    /**
     * These callbacks are nested in IRegist. Although they share a name and shape with
     * IBind.onSendResult and IFind.onSendResult, they are different types.
     */
    interface onRegistResult {
        void onResult(RegistEntity back);
    }

    interface onSendResult {
        void onResult(BaseEntitiy back);
    }

}
