/*
 * Declares two lookups, getData returning a GuideInfoEntity and getTourist returning a
 * TouristInfoEntity, as view, model and IParams-only interfaces that share the same method names.
 */
package com.belmetor.australia.interfaces.my;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.my.entity.GuideInfoEntity;
import com.belmetor.australia.my.entity.TouristInfoEntity;

public interface IHomeInfo {
    interface IHomeInfoV{
        void getData(GuideInfoEntity guideInfoEntity);
        void getTourist(TouristInfoEntity touristInfoEntity);
    }

    interface IHomeInfoM{
        void getData(IParams iParams,onHomeInfoResult onHomeInfoResult);
        void getTourist(IParams iParams,onTouristResult onTouristResult);
    }

    interface IHomeInfoP{
        void getData(IParams iParams);
        void getTourist(IParams iParams);
    }

    interface onHomeInfoResult{
        void onResult(GuideInfoEntity guideInfoEntity);
    }

    /**
     * This is a separate type from IEditGuideInfo.onTouristResult even though the two have the
     * same shape, so a lambda has to target whichever one the called method declares.
     */
    interface onTouristResult{
        void onResult(TouristInfoEntity touristInfoEntity);
    }
}
