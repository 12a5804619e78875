/*
 * Declares one getData operation: IRecommendRecordM reports a RecordListEntity through
 * onRecommendRecordResult, matching IRecommendRecordV.getData, and IRecommendRecordP takes IParams
 * alone.
 */
package com.belmetor.australia.interfaces.my;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.my.entity.RecordListEntity;

public interface IRecommendRecord {
    interface IRecommendRecordV{
        void getData(RecordListEntity recordListEntity);
    }

    interface IRecommendRecordM{
        void getData(IParams iParams,onRecommendRecordResult onRecommendRecordResult);
    }

    interface IRecommendRecordP{
        void getData(IParams iParams);
    }

    interface onRecommendRecordResult{
        void onResult(RecordListEntity recordListEntity);
    }
}
