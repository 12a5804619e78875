/*
 * Presenter that passes search and clear requests to a SearchM it creates itself. It forwards each
 * result, which is null on failure, to the view's method of the same name.
 */
package com.belmetor.australia.home.activity.search;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.SearchEntity;
import com.belmetor.australia.interfaces.home.ISearch;

public class SearchP implements ISearch.ISearchP {
    ISearch.ISearchM model;
    ISearch.ISearchV view;
    public SearchP(ISearch.ISearchV view){
        this.view=view;
        this.model=new SearchM();
    }
    /**
     * params come from the screen and carry the stored token; this class adds nothing to them.
     */
    @Override
    public void search(IParams params) {
        model.search(params, new ISearch.onSearchResult() {
            @Override
            public void onResult(SearchEntity entity) {
                view.search(entity);
            }
        });
    }

    @Override
    public void clear(IParams params) {
        model.clear(params, new ISearch.onClearResult() {
            @Override
            public void onResult(BaseEntitiy entity) {
                view.clear(entity);
            }
        });
    }
}
