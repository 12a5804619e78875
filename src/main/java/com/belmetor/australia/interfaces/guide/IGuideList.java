/*
 * Declares two operations, list and serviceOff. IGuideListM pairs each with a callback,
 * IGuideListP takes IParams alone, and IGuideListV receives GuidListEntity for list and
 * BaseEntitiy for serviceOff.
 */
package com.belmetor.australia.interfaces.guide;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.guide.entity.GuidListEntity;

public interface IGuideList {


    interface IGuideListM {
        void list(IParams params, onGuideListResult onresult);

        void serviceOff(IParams params, onOffResult onresult);
    }

    interface onOffResult {
        void onResult(BaseEntitiy back);
    }

    interface onGuideListResult {
        void onResult(GuidListEntity back);
    }

    interface IGuideListV {
        void setList(GuidListEntity back);
        /**
         * Spelled setServiceoff with a lower-case o, unlike serviceOff in IGuideListM and
         * IGuideListP. Implementers must match this exact spelling.
         */
        void setServiceoff(BaseEntitiy back);
    }

    interface IGuideListP {
        void list(IParams params);
        void serviceOff(IParams params);
    }

}
