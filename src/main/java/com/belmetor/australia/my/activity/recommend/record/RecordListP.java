/*
 * Connects RecordListActivity's view role to RecordListM: getData passes the parameters to the
 * model and hands its result, null included, straight back to the view without checks.
 */
package com.belmetor.australia.my.activity.recommend.record;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IRecommendRecord;
import com.belmetor.australia.my.entity.RecordListEntity;

public class RecordListP implements IRecommendRecord.IRecommendRecordP {

    private final IRecommendRecord.IRecommendRecordV view;
    private final IRecommendRecord.IRecommendRecordM model;

    public RecordListP(IRecommendRecord.IRecommendRecordV view) {
        this.view = view;
        // The model is made here rather than passed in, so each presenter has its own RecordListM.
        this.model = new RecordListM();
    }

    @Override
    public void getData(IParams iParams) {
        model.getData(iParams, new IRecommendRecord.onRecommendRecordResult() {
            @Override
            public void onResult(RecordListEntity recordListEntity) {
                view.getData(recordListEntity);
            }
        });
    }
}
