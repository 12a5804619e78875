/*
 * Declares two operations, getlist and myTag. IAllGuidesM takes IParams plus a callback,
 * IAllGuidesP takes IParams alone, and IAllGuidesV takes AllGuidesEntity or TagListEntity, the
 * types the two callbacks deliver.
 */
package com.belmetor.australia.interfaces.home;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.AllGuidesEntity;
import com.belmetor.australia.my.entity.TagListEntity;

public interface IAllGuides {
    interface IAllGuidesM {
        void getlist(IParams params, onAllGuidesResult onresult);
        void myTag(IParams params, onMyTagResult onresult);
    }

    interface IAllGuidesV {
        /**
         * The view method names differ from the operations: setlist receives getlist results, and
         * getMyTag receives myTag results.
         */
        void setlist(AllGuidesEntity back);
        void getMyTag(TagListEntity back);
    }

    interface IAllGuidesP {
        void getlist(IParams params);
        void myTag(IParams params);
    }

    interface onAllGuidesResult {
        void onResult(AllGuidesEntity back);
    }
    interface onMyTagResult {
        void onResult(TagListEntity back);
    }
}
