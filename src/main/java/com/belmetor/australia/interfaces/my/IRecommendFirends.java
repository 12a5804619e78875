/*
 * Declares one getData operation whose model variant delivers a RecommendFirendsEntity through
 * onRecommendFirendsResult, the same type that IRecommendFirendsV.getData takes;
 * IRecommendFirendsP accepts only IParams.
 */
package com.belmetor.australia.interfaces.my;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.my.entity.RecommendFirendsEntity;

public interface IRecommendFirends {
    interface IRecommendFirendsV{
        void getData(RecommendFirendsEntity recommendFirendsEntity);
    }

    interface IRecommendFirendsM{
        void getData(IParams iParams,onRecommendFirendsResult onRecommendFirendsResult);
    }

    interface IRecommendFirendsP{
        void getData(IParams iParams);
    }

    interface onRecommendFirendsResult{
        void onResult(RecommendFirendsEntity recommendFirendsEntity);
    }
}
