/*
 * Declares the evaluation contract: IEvaluateM delivers an EvaluateEntity through
 * onEvaluateResult, and IEvaluateV.getEvaluate takes that same type, while IEvaluateP takes only
 * IParams.
 */
package com.belmetor.australia.interfaces.my;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.my.entity.EvaluateEntity;

public interface IEvaluate {
    interface IEvaluateV{
        void getEvaluate(EvaluateEntity entity);
    }

    interface IEvaluateM{
        void myEvaluate(IParams iParams,onEvaluateResult onEvaluateResult);
    }

    interface IEvaluateP{
        void myTag(IParams iParams);
    }

    interface onEvaluateResult{
        void onResult(EvaluateEntity evaluateEntity);
    }
}
