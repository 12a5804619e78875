/*
 * Declares two operations, send and setBind. IBindM adds a callback to each, IBindP takes IParams
 * alone, and IBindV receives a BaseEntitiy for each operation through getSend and getBind.
 */
package com.belmetor.australia.interfaces.login;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;

public interface IBind {

    interface IBindM {
        void send(IParams params,onSendResult onresult);
        void setBind(IParams params,onBindResult onresult);
    }

    interface IBindP {
        void send(IParams params);

        void setBind(IParams params);
    }
    interface IBindV {
        void getSend(BaseEntitiy back);
        void getBind(BaseEntitiy back);
    }


    /**
     * onSendResult and onBindResult have the same shape but are separate types, so neither can be
     * passed where the other is declared.
     */
    interface onSendResult{
        void onResult(BaseEntitiy back);
    }
    interface onBindResult{
        void onResult(BaseEntitiy back);
    }

}
