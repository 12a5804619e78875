/*
 * Groups contracts for two operations, find and send. IFindM takes IParams plus a separate
 * callback type for each operation, IFindP takes the same IParams without a callback, and IFindV
 * has one method per operation that receives a BaseEntitiy.
 */
package com.belmetor.australia.interfaces;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;

public interface IFind {

    interface IFindV {
        void getFind(BaseEntitiy back);

        void getSend(BaseEntitiy back);
    }

    interface IFindP {
        void setFind(IParams params);

        void send(IParams params);
    }

    interface IFindM {
        void setFind(IParams params, onFindResult onresult);

        void send(IParams params, onSendResult onresult);
    }

    interface onFindResult {
        void onResult(BaseEntitiy back);
    }

    interface onSendResult {
        void onResult(BaseEntitiy back);
    }
}
