/*
 * Declares one getData operation whose result is a plain BaseEntitiy, passed from IRefundM through
 * onRefundResult to IRefundV.getData.
 */
package com.belmetor.australia.interfaces.my;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;

public interface IRefund {
    interface IRefundV{
        void getData(BaseEntitiy baseEntitiy);
    }

    interface IRefundM{
        void getData(IParams iParams,onRefundResult onRefundResult);
    }

    interface IRefundP{
        void getData(IParams iParams);
    }

    interface onRefundResult{
        void onResult(BaseEntitiy baseEntitiy);
    }
}
