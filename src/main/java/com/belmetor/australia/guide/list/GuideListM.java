/*
 * Model that sends the list and on/off requests as POSTs through HttpUtil. Each request passes a
 * fresh GuidListEntity as the shape to parse into, and hands the parsed result, or null on
 * failure, to the given callback.
 */
package com.belmetor.australia.guide.list;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.guide.entity.GuidListEntity;
import com.belmetor.australia.interfaces.guide.IGuideList;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class GuideListM implements IGuideList.IGuideListM {


    @Override
    public void list(IParams params, final IGuideList.onGuideListResult onGuideListResult) {
        // The token-only parameters from the activity go to the "/servicelist" path.
        HttpUtil.doPost("/servicelist",
                params, new GuidListEntity(),
                new JsonCallback() {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        // Failure is reported only as null; the exception is not passed on, and
                        // the view shows the no-data panel.
                        onGuideListResult.onResult(null);
                    }

                    @Override
                    public void onResponse(IEntity response, int id) {
                        // The cast relies on HttpUtil parsing into the GuidListEntity passed
                        // above.
                        GuidListEntity entity = (GuidListEntity) response;
                        onGuideListResult.onResult(entity);
                    }
                });
    }

    @Override
    public void serviceOff(IParams params, final IGuideList.onOffResult onOffResult) {
        // The on/off answer is also parsed as a GuidListEntity; it can reach a callback typed for
        // BaseEntitiy, so it is a subtype of it.
        HttpUtil.doPost("/serviceonoff", params, new GuidListEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                // Null here makes setServiceoff do nothing beyond stopping the loading indicators.
                onOffResult.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                GuidListEntity entity = (GuidListEntity) response;
                onOffResult.onResult(entity);
            }
        });
    }
}
