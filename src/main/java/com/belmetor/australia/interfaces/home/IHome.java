/*
 * Declares four operations: getList, home, myCity and myTag. IHomeM gives each its own callback
 * type, IHomeP takes IParams only, and each IIHomeV method takes the entity that the matching
 * callback delivers.
 */
package com.belmetor.australia.interfaces.home;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.CityListEntity;
import com.belmetor.australia.home.entity.HomeEntity;
import com.belmetor.australia.my.entity.TagListEntity;
import com.belmetor.australia.require.entity.RequireListEntity;

public interface IHome {


    interface IHomeM {
        void getList(IParams params, onRequireListResult onresult);

        void home(IParams params, onHomeResult onresult);

        void myCity(IParams params, onMyCityResult onresult);
        void myTag(IParams params, onMyTagResult onresult);

    }

    interface IIHomeV {
        /**
         * Shares its name with IHomeP.getList. A class implementing both interfaces gets overloads
         * told apart by parameter type: RequireListEntity versus IParams.
         */
        void getList(RequireListEntity back);

        /**
         * View method names put get before the operation, so home maps to getHome and myCity maps
         * to getMyCity.
         */
        void getHome(HomeEntity back);

        void getMyCity(CityListEntity back);
        void getMyTag(TagListEntity back);
    }

    interface IHomeP {
        void getList(IParams params);

        void home(IParams params);

        void myCity(IParams params);
        void myTag(IParams params);

    }


    interface onRequireListResult {
        void onResult(RequireListEntity back);
    }

    interface onHomeResult {
        void onResult(HomeEntity back);
    }

    interface onMyCityResult {
        void onResult(CityListEntity back);
    }
    interface onMyTagResult {
        void onResult(TagListEntity back);
    }

}
