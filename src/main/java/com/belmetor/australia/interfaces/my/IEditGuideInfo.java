/*
 * Groups six guide-profile operations: guide info, info editing, tag setting, an AliyunSTS result,
 * tourist editing and tourist lookup. Each operation appears once in each of the three nested
 * layers and has its own single-method callback. Each IGuideInfoM method takes IParams and a
 * callback whose onResult argument has the same type as the matching IGuideInfoV method's
 * parameter, so a result can be passed straight on. IGuideInfoP uses the IGuideInfoM names but
 * takes only IParams, so its implementor must supply the callback itself.
 */
package com.belmetor.australia.interfaces.my;

import com.belmetor.australia.aliyun.AliyunSTS;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.my.entity.GuideInfoEntity;
import com.belmetor.australia.my.entity.TouristInfoEntity;

public interface IEditGuideInfo {
    interface IGuideInfoV{
        void getGuideInfo(GuideInfoEntity entity);
        void getEditInfo(BaseEntitiy entity);
        void getSetTag(BaseEntitiy entity);
        void getAliyunSts(AliyunSTS entity);
        void editTourist(BaseEntitiy entity);
        void getTourist(TouristInfoEntity entity);
    }

    interface IGuideInfoM{
        void guideInfo(IParams iParams,onGuideInfoResult onGuideInfoResult);
        void editInfo(IParams iParams,onEditInfoResult onEditInfoResult);
        void setTag(IParams iParams,onSetTagResult onSetTagResult);
        void aliyunSts(IParams iParams,onAliyunStsResult onAliyunStsResult);
        void editTourist(IParams iParams,onEditTouristResult onEditTouristResult);
        void getTourist(IParams iParams,onTouristResult onTouristResult);
    }

    interface IGuideInfoP{
        void guideInfo(IParams iParams);
        void editInfo(IParams iParams);
        void setTag(IParams iParams);
        void aliyunSts(IParams iParams);
        void editTourist(IParams iParams);
        void getTourist(IParams iParams);

    }

    /**
     * Each callback declares a single abstract method, so under Java 8 and later it can be
     * supplied as a lambda or a method reference.
     */
    interface onGuideInfoResult{
        void onResult(GuideInfoEntity guideInfoEntity);
    }

    interface onEditInfoResult{
        void onResult(BaseEntitiy baseEntitiy);
    }

    interface onSetTagResult{
        void onResult(BaseEntitiy baseEntitiy);
    }

    /**
     * The AliyunSTS result is the only one here that is neither a BaseEntitiy nor a my.entity
     * type.
     */
    interface onAliyunStsResult{
        void onResult(AliyunSTS aliyunSTS);
    }

    interface onEditTouristResult{
        void onResult(BaseEntitiy baseEntitiy);
    }

    interface onTouristResult{
        void onResult(TouristInfoEntity touristInfoEntity);
    }
}
