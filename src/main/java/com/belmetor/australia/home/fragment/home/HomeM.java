/*
 * Fetches the home screen's data from the server and hands each result to a callback supplied by
 * the caller. Three of the four calls go through HttpUtil, and each passes a new entity of the
 * expected type along with a JsonCallback. On success the callback casts the response to that
 * type. The tag list goes through TravelUtils instead. On any failure path the callback gets null,
 * so callers learn of errors only by null-checking the one onResult method.
 */
package com.belmetor.australia.home.fragment.home;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.CityListEntity;
import com.belmetor.australia.home.entity.HomeEntity;
import com.belmetor.australia.interfaces.home.IHome;
import com.belmetor.australia.my.entity.TagListEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.require.entity.RequireListEntity;
import com.belmetor.australia.utilss.TravelUtils;

import okhttp3.Call;

public class HomeM implements IHome.IHomeM{
    @Override
    public void home(IParams params, final IHome.onHomeResult result) {
        // The new HomeEntity must match the cast in onResponse; if the response were another type,
        // the cast would throw ClassCastException.
        HttpUtil.doPost("/index", params, new HomeEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e,int id) {
                // The exception is dropped, so the cause of the failure never reaches the caller,
                // only the null.
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response,int id) {
                HomeEntity homeEntity = (HomeEntity)response;
                result.onResult(homeEntity);
            }
        });
    }

    @Override
    public void getList(IParams params, final IHome.onRequireListResult result) {
        // This follows the same pattern as home(): a POST to "/demandlist" expecting a
        // RequireListEntity, with null returned on failure.
        HttpUtil.doPost("/demandlist", params, new RequireListEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                RequireListEntity entity = (RequireListEntity)response;
                result.onResult(entity);
            }
        });
    }

    @Override
    public void myTag(IParams params, final IHome.onMyTagResult result) {
        // TravelUtils reports through its own listener, whose method names are used as they stand
        // here. The error entity it passes is discarded, and the caller gets null instead.
        TravelUtils.getTagList(params, new TravelUtils.ITagListListener() {
            @Override
            public void onAddCartSucess(TagListEntity tagListEntity) {
                result.onResult(tagListEntity);
            }

            @Override
            public void onAddCartError(TagListEntity errorMsg) {
                result.onResult(null);
            }
        });
    }

    @Override
    public void myCity(IParams params, final IHome.onMyCityResult result) {
        // This is the only GET among these calls. Listing onResponse before onFailed has no effect
        // on behaviour.
        HttpUtil.doGet("/citylist", params, new CityListEntity(), new JsonCallback() {
            @Override
            public void onResponse(IEntity response, int id) {
                CityListEntity entity = (CityListEntity) response;
                result.onResult(entity);
            }

            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }
        });
    }
}
