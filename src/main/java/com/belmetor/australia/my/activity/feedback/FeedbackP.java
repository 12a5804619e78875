/*
 * Forwards the view's submit call to a FeedbackM that it creates itself, and passes the model's
 * result back to the view unchanged.
 */
package com.belmetor.australia.my.activity.feedback;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IFeedback;

public class FeedbackP implements IFeedback.IFeedbackP {
    IFeedback.IFeedbackV view;
    IFeedback.IFeedbackM model;

    public FeedbackP(IFeedback.IFeedbackV view) {
        this.view = view;
        model = new FeedbackM();
    }

    @Override
    public void commitFeedback(IParams iParams) {
        model.commitFeedback(iParams, new IFeedback.onFeedResult() {
            @Override
            public void onResult(BaseEntitiy baseEntitiy) {
                // A null result from a failed request is forwarded as it is.
                view.commitFeedback(baseEntitiy);
            }
        });
    }
}
