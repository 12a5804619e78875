/*
 * POSTs to "/hotkey" to fetch the hot and history keywords, and to "/clearhistory" to clear the
 * history. Each response is cast to its entity type and passed to the given callback, and a failed
 * request is reported as null.
 */
package com.belmetor.australia.home.activity.search;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.SearchEntity;
import com.belmetor.australia.interfaces.home.ISearch;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class SearchM implements ISearch.ISearchM {
    @Override
    public void search(IParams params, final ISearch.onSearchResult result) {
        HttpUtil.doPost("/hotkey", params, new SearchEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                // A failed request reaches the presenter as a null entity; the exception itself is
                // discarded.
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                SearchEntity entity = (SearchEntity) response;
                result.onResult(entity);
            }
        });
    }

    @Override
    public void clear(IParams params, final ISearch.onClearResult result) {
        // A plain BaseEntitiy is enough here because the screen reads only the status code of the
        // clear response.
        HttpUtil.doPost("/clearhistory", params, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                result.onResult((BaseEntitiy) response);
            }
        });
    }
}
