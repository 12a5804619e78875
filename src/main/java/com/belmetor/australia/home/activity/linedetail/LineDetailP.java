/*
 * Presenter that passes line-detail and comment-list requests to a LineDetailM it creates itself.
 * It hands each result, which may be null on failure, straight to the view's matching method.
 */
package com.belmetor.australia.home.activity.linedetail;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.EvaluateListEntity;
import com.belmetor.australia.home.entity.HomeLineDetailEntity;
import com.belmetor.australia.interfaces.home.ILineDetail;

public class LineDetailP implements ILineDetail.ILineDetailP {
    ILineDetail.ILineDetailM model;
    ILineDetail.ILineDetailV view;

    /**
     * The model is created here and cannot be swapped; the view is never detached, so late results
     * are still delivered to it.
     */
    public LineDetailP(ILineDetail.ILineDetailV view) {
        this.view = view;
        this.model = new LineDetailM();
    }

    @Override
    public void Detail(IParams params) {
        model.Detail(params, new ILineDetail.onLineDetailResult() {
            @Override
            public void onResult(HomeLineDetailEntity entity) {
                // entity is null when the request failed, so getDetail must handle null.
                view.getDetail(entity);
            }
        });
    }

    @Override
    public void getCommentList(IParams params) {
        model.getCommentList(params, new ILineDetail.onCommentListResult() {
            @Override
            public void onResult(EvaluateListEntity entity) {
                view.getCommentList(entity);
            }
        });
    }
}
