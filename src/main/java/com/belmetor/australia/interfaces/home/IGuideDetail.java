/*
 * Declares two operations, Detail and dayFree. IGuideDetailM gives each a callback, IGuideDetailP
 * takes IParams only, and IGuideDetailV receives HomeGuideDetailEntity or GuideDayFreeEntity.
 */
package com.belmetor.australia.interfaces.home;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.HomeGuideDetailEntity;
import com.belmetor.australia.my.entity.GuideDayFreeEntity;

public interface IGuideDetail {
    interface IGuideDetailM {
        void Detail(IParams params, onGuideDetailResult onresult);

        void dayFree(IParams params, onGuideDayFreeResult onresult);

    }


    interface IGuideDetailV {
        void setDetail(HomeGuideDetailEntity back);

        /**
         * This method has the same name as dayFree in IGuideDetailP. A class implementing both
         * interfaces gets overloads distinguished only by parameter type.
         */
        void dayFree(GuideDayFreeEntity back);

    }


    interface IGuideDetailP {
        void Detail(IParams params);

        void dayFree(IParams params);
    }

    interface onGuideDetailResult {
        void onResult(HomeGuideDetailEntity back);
    }

    interface onGuideDayFreeResult {
        void onResult(GuideDayFreeEntity back);
    }
}
