/*
 * Declares feedback submission under the one method name commitFeedback at all three layers; the
 * model variant reports a BaseEntitiy through onFeedResult, the type that
 * IFeedbackV.commitFeedback accepts.
 */
package com.belmetor.australia.interfaces.my;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;

public interface IFeedback {
    interface IFeedbackV {
        void commitFeedback(BaseEntitiy baseEntitiy);
    }

    interface IFeedbackM {
        void commitFeedback(IParams iParams, onFeedResult onFeedResult);
    }

    interface IFeedbackP {
        void commitFeedback(IParams iParams);
    }

    interface onFeedResult {
        void onResult(BaseEntitiy baseEntitiy);
    }
}
