/*
 * Declares the single demandvisit operation at three layers: the model reports a BaseEntitiy
 * through onGuideRequireDetailResult, and IGuideRequireDetailV.demandvisit accepts that same type.
 */
package com.belmetor.australia.interfaces.my;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;

public interface IGuideRequireDetail {
    interface IGuideRequireDetailV{
        void demandvisit(BaseEntitiy baseEntitiy);
    }

    interface IGuideRequireDetailM{
        void demandvisit(IParams iParams,onGuideRequireDetailResult onGuideRequireDetailResult);
    }

    interface IGuideRequireDetailP{
        void demandvisit(IParams iParams);
    }

    interface onGuideRequireDetailResult{
        void onResult(BaseEntitiy baseEntitiy);
    }
}
