/*
 * Declares the myTag operation: the model hands a TagListEntity to onMyTagResult, IMyTagV.getMyTag
 * accepts the same type, and the IParams-only IMyTagP mirrors the model name.
 */
package com.belmetor.australia.interfaces.my;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.my.entity.TagListEntity;

public interface IMyTag {
    //view
    interface IMyTagV{
        void getMyTag(TagListEntity tagListEntity);
    }

    interface IMyTagM{
        //model
        void myTag(IParams iParams,onMyTagResult onMyTagResult);
    }

    interface IMyTagP{
        //prestener
        void myTag(IParams iParams);
    }

    //回调
    interface onMyTagResult{
        void onResult(TagListEntity tagListEntity);
    }
}
