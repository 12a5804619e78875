/*
 * Declares the getList operation for requirement lists: the model reports a RequireListEntity
 * through onRequireListResult, which is the type that IRequireListV.getList takes.
 */
package com.belmetor.australia.interfaces.require;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.require.entity.RequireListEntity;

//导游
public interface IGuideRequireList {
    //view
    interface IRequireListV{
        void getList(RequireListEntity requireListEntity);
    }

    interface IRequireListM{
        //model
        void getList(IParams iParams,onRequireListResult onRequireListResult);
    }

    interface IRequireListP{
        //prestener
        void getList(IParams iParams);
    }

    //回调
    interface onRequireListResult{
        void onResult(RequireListEntity requireListEntity);
    }
}
