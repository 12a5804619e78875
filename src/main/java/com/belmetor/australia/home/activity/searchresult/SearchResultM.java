/*
 * Posts the search params to "/search" and reports the outcome to one onSearchResult callback:
 * null on failure, otherwise the response cast to SearchResultEntity. Receivers such as
 * ResultActivity.search must therefore handle null.
 */
package com.belmetor.australia.home.activity.searchresult;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.SearchResultEntity;
import com.belmetor.australia.interfaces.home.ISearchResult;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class SearchResultM implements ISearchResult.ISearchResultM {
    @Override
    public void search(IParams params, final ISearchResult.onSearchResult result) {
        HttpUtil.doPost("/search",params, new SearchResultEntity(), new JsonCallback() {

            @Override
            public void onFailed(Call call,final Exception e,int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse( IEntity response,int id) {
                // The cast succeeds only if the response is a SearchResultEntity. Any other type
                // throws ClassCastException here.
                SearchResultEntity entity= (SearchResultEntity) response;
                result.onResult(entity);
            }
        });
    }
}
