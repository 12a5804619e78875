/*
 * Declares two requirement-list operations: getList returns a RequireListEntity and serviceOff
 * returns a BaseEntitiy. Each model method takes IParams and its own callback, the presenter layer
 * takes only IParams, and the view receives each result type.
 */
package com.belmetor.australia.interfaces.require;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.require.entity.RequireListEntity;

public interface IMyRequireList {
    //view
    interface IRequireListV{
        void getList(RequireListEntity requireListEntity);
        void serviceOff(BaseEntitiy baseEntitiy);
    }

    interface IRequireListM{
        //model
        void getList(IParams iParams,onRequireListResult onRequireListResult);
        void serviceOff(IParams iParams,onServerOffResult onServerOffResult);
    }

    interface IRequireListP{
        //prestener
        void getList(IParams iParams);
        void serviceOff(IParams iParams);
    }

    //回调
    interface onRequireListResult{
        void onResult(RequireListEntity requireListEntity);
    }

    /**
     * The callback for serviceOff; its BaseEntitiy argument is the type that
     * IRequireListV.serviceOff accepts.
     */
    interface onServerOffResult{
        void onResult(BaseEntitiy baseEntitiy);
    }
}
