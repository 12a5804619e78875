/*
 * Fetches the tag list by handing the request parameters to TravelUtils.getTagList and forwarding
 * the outcome to the caller's callback. The callback gets the entity on success and null on error,
 * so callers only need a null check.
 */
package com.belmetor.australia.my.activity.tag;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IMyTag;
import com.belmetor.australia.my.entity.TagListEntity;
import com.belmetor.australia.utilss.TravelUtils;

public class MyTagM implements IMyTag.IMyTagM{

    /**
     * 获取我的标签
     * @param iParams
     * @param result
     */
    @Override
    public void myTag(IParams iParams, final IMyTag.onMyTagResult result) {
        TravelUtils.getTagList(iParams, new TravelUtils.ITagListListener() {
            @Override
            public void onAddCartSucess(TagListEntity myTagEntity) {
                result.onResult(myTagEntity);
            }

            @Override
            public void onAddCartError(TagListEntity myTagEntity) {
                // The error entity is discarded. The presenter passes the null on to the view,
                // which then only closes its loading dialog.
                result.onResult(null);
            }
        });
    }
}
