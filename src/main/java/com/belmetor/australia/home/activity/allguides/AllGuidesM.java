/*
 * Performs the network work behind the guide list screen and reports each outcome through the
 * presenter's callback, using null for any failure. getlist posts the params to "/allguide" with
 * HttpUtil and casts the reply to AllGuidesEntity, while myTag delegates to
 * TravelUtils.getTagList.
 */
package com.belmetor.australia.home.activity.allguides;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.AllGuidesEntity;
import com.belmetor.australia.interfaces.home.IAllGuides;
import com.belmetor.australia.my.entity.TagListEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.utilss.TravelUtils;

import okhttp3.Call;

public class AllGuidesM implements IAllGuides.IAllGuidesM {
    @Override
    public void getlist(IParams params, final IAllGuides.onAllGuidesResult result) {
        HttpUtil.doPost("/allguide", params, new AllGuidesEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                // Failure is reported as null, which setlist skips after finishing the layout.
                result.onResult(null);

            }

            @Override
            public void onResponse(IEntity response, int id) {
                AllGuidesEntity entity = (AllGuidesEntity) response;
                result.onResult(entity);
            }
        });
    }

    @Override
    public void myTag(IParams params, final IAllGuides.onMyTagResult result) {
        TravelUtils.getTagList(params, new TravelUtils.ITagListListener() {
            @Override
            public void onAddCartSucess(TagListEntity entity) {
                result.onResult(entity);
            }

            @Override
            public void onAddCartError(TagListEntity entity) {
                // The error entity is dropped, and getMyTag treats null as having no tags.
                result.onResult(null);
            }
        });
    }
}
