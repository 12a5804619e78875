/*
 * Declares two operations, Detail and getCommentList. ILineDetailM pairs each with a callback,
 * ILineDetailP takes IParams, and ILineDetailV receives HomeLineDetailEntity or
 * EvaluateListEntity.
 */
package com.belmetor.australia.interfaces.home;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.EvaluateListEntity;
import com.belmetor.australia.home.entity.HomeLineDetailEntity;

public interface ILineDetail {
    interface ILineDetailM {
        void Detail(IParams params, onLineDetailResult onresult);
        void getCommentList(IParams params, onCommentListResult onresult);
    }


    interface ILineDetailV {
        void getDetail(HomeLineDetailEntity back);
        /**
         * Has the same name as getCommentList in ILineDetailP and ILineDetailM but takes different
         * parameters. A class implementing these interfaces holds overloads.
         */
        void getCommentList(EvaluateListEntity back);
    }


    interface ILineDetailP {
        void Detail(IParams params);
        void getCommentList(IParams params);
    }
    interface onLineDetailResult {
        void onResult(HomeLineDetailEntity back);
    }
    interface onCommentListResult{
        void onResult(EvaluateListEntity back);
    }
}
