/*
 * Presenter between the home view and HomeM. Each method forwards the params to the matching model
 * call. It then passes whatever entity comes back, including null after a failure, unchanged to
 * the view's matching method. The constructor creates its own HomeM, so the model cannot be
 * replaced from outside.
 */
package com.belmetor.australia.home.fragment.home;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.CityListEntity;
import com.belmetor.australia.home.entity.HomeEntity;
import com.belmetor.australia.interfaces.home.IHome;
import com.belmetor.australia.my.entity.TagListEntity;
import com.belmetor.australia.require.entity.RequireListEntity;

public class HomeP implements IHome.IHomeP {
    IHome.IIHomeV view;
    IHome.IHomeM model;
    /**
     * The view is held for the presenter's whole life, and every result is delivered to it without
     * any check that it is still showing.
     */
    public HomeP(IHome.IIHomeV view){
        this.view = view;
        model = new HomeM();
    }
    @Override
    public void home(IParams params) {
        model.home(params, new IHome.onHomeResult() {
            @Override
            public void onResult(HomeEntity entity) {
                // Null is passed through as is, so getHome and the other view methods must handle
                // a null entity.
                view.getHome(entity);
            }
        });
    }

    @Override
    public void getList(IParams params) {
        model.getList(params, new IHome.onRequireListResult() {
            @Override
            public void onResult(RequireListEntity entity) {
                view.getList(entity);
            }
        });
    }

    @Override
    public void myTag(IParams params) {
        model.myTag(params, new IHome.onMyTagResult() {
            @Override
            public void onResult(TagListEntity entity) {
                view.getMyTag(entity);
            }
        });
    }

    @Override
    public void myCity(IParams params) {
        model.myCity(params, new IHome.onMyCityResult() {
            @Override
            public void onResult(CityListEntity entity) {
                view.getMyCity(entity);
            }
        });
    }
}
