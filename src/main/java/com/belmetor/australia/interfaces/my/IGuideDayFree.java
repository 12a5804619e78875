/*
 * Pairs two operations, dayFree and setDayFree, across view, model and presenter-style interfaces.
 * A dayFree result carries a GuideDayFreeEntity, while a setDayFree result carries only a
 * BaseEntitiy, which matches the parameters of the two view methods.
 */
package com.belmetor.australia.interfaces.my;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.my.entity.GuideDayFreeEntity;

public interface IGuideDayFree {
    interface IGuideDayFreeV {
        void dayFree(GuideDayFreeEntity guideDayFreeEntity);

        void setDayFree(BaseEntitiy baseEntitiy);
    }

    interface IGuideDayFreeM {
        void dayFree(IParams iParams, onGuideDayFreeResult onGuideDayFreeResult);

        void setDayFree(IParams iParams, onSetDayFreeResult onSetDayFreeResult);
    }

    interface IGuideDayFreeP {
        void dayFree(IParams iParams);

        void setDayFree(IParams iParams);
    }

    interface onGuideDayFreeResult {
        void onResult(GuideDayFreeEntity guideDayFreeEntity);
    }

    /**
     * This must be a separate type from onGuideDayFreeResult because its result type differs, so
     * one callback could not serve both operations.
     */
    interface onSetDayFreeResult {
        void onResult(BaseEntitiy baseEntitiy);
    }
}
