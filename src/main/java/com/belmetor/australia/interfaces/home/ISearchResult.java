/*
 * Declares one search operation three ways: ISearchResultM takes IParams with an onSearchResult
 * callback, ISearchResultP takes IParams only, and ISearchResultV receives the SearchResultEntity.
 */
package com.belmetor.australia.interfaces.home;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.SearchResultEntity;

public interface ISearchResult {

    interface ISearchResultV {
        void search( SearchResultEntity back);
    }

    interface ISearchResultP {
        void search(IParams params);
    }

    interface ISearchResultM {
        void search(IParams params, onSearchResult onresult);
    }

    interface onSearchResult {
        void onResult(SearchResultEntity back);
    }



}
