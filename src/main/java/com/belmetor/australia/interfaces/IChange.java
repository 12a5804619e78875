/*
 * Groups the contracts for one change request: IChangeP and IChangeM both take IParams, IChangeM
 * adds an onChangeResult callback, and IChangeV receives a BaseEntitiy, the same type that
 * callback carries.
 */
package com.belmetor.australia.interfaces;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;

public interface IChange {

    interface IChangeV {
        void getChange(BaseEntitiy back);
    }

    interface IChangeP {
        void setChange(IParams params);
    }

    interface IChangeM {
        void setChange(IParams params, onChangeResult onresult);
    }

    interface onChangeResult {
        void onResult(BaseEntitiy back);
    }
}
