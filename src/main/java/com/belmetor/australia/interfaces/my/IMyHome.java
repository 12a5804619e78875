/*
 * Declares one info operation: IMyHomeM.info reports a BaseEntitiy through onMyHomeResult, and
 * IMyHomeV.getInfo takes that type.
 */
package com.belmetor.australia.interfaces.my;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;

public interface IMyHome {
    interface IMyHomeV{
        void getInfo(BaseEntitiy baseEntitiy);
    }

    interface IMyHomeM{
        void info(IParams iParams,onMyHomeResult onMyHomeResult);
    }

    interface IMyHomeP{
        void info(IParams iParams);
    }

    interface onMyHomeResult{
        void onResult(BaseEntitiy baseEntitiy);
    }
}
