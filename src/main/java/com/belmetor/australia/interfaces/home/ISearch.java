/*
 * Declares two operations, search and clear. ISearchM adds a callback to each, ISearchP takes
 * IParams only, and ISearchV receives SearchEntity for search and BaseEntitiy for clear.
 */
package com.belmetor.australia.interfaces.home;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.SearchEntity;

public interface ISearch {

    /**
     * ISearchV and ISearchP reuse the names search and clear. A class implementing both interfaces
     * holds overloads told apart by parameter type.
     */
    interface ISearchV {
        void search(SearchEntity back);

        void clear(BaseEntitiy back);
    }

    interface ISearchP {
        void search(IParams params);

        void clear(IParams params);
    }

    interface ISearchM {
        void search(IParams params, onSearchResult onresult);

        void clear(IParams params, onClearResult onresult);

    }

    interface onSearchResult {
        void onResult(SearchEntity back);
    }


    interface onClearResult {
        void onResult(BaseEntitiy back);
    }
}
