/*
 * A presenter that forwards the view's search params to its SearchResultM. It passes the result,
 * including null on failure, straight back to view.search.
 */
package com.belmetor.australia.home.activity.searchresult;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.SearchResultEntity;
import com.belmetor.australia.interfaces.home.ISearchResult;

public class SearchResultP implements ISearchResult.ISearchResultP {
    ISearchResult.ISearchResultV view;
    ISearchResult.ISearchResultM model;

    public SearchResultP(ISearchResult.ISearchResultV view) {
        this.view = view;
        // The model is created in the constructor, so each presenter owns its own SearchResultM.
        this.model = new SearchResultM();
    }

    @Override
    public void search(IParams params) {
        model.search(params, new ISearchResult.onSearchResult() {
            @Override
            public void onResult(SearchResultEntity entity) {
                view.search(entity);
            }
        });
    }
}
