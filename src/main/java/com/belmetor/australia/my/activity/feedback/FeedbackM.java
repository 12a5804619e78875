/*
 * Posts the feedback parameters to the "/feedback" path through HttpUtil. The parsed BaseEntitiy,
 * or null on failure, goes to the given onFeedResult callback.
 */
package com.belmetor.australia.my.activity.feedback;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IFeedback;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class FeedbackM implements IFeedback.IFeedbackM {

    @Override
    public void commitFeedback(IParams iParams, final IFeedback.onFeedResult onFeedResult) {
        // A new BaseEntitiy is passed as the type to parse the response into, which is why
        // onResponse can cast the result.
        HttpUtil.doPost("/feedback", iParams, new BaseEntitiy(), new JsonCallback() {
                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                        // A failure is reported as null; the view treats null as no answer.
                        onFeedResult.onResult(null);
                    }

                    @Override
                    public void onResponse(IEntity response, int Id) {
                        BaseEntitiy result = (BaseEntitiy) response;
                        onFeedResult.onResult(result);
                    }


                }
        );
    }
}
