/*
 * Links RefundActivity to RefundM: getData forwards the parameters and returns the model's result,
 * null included, to the view unchanged.
 */
package com.belmetor.australia.my.activity.refund;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IRefund;

public class RefundP implements IRefund.IRefundP {

    private final IRefund.IRefundV view;
    private final IRefund.IRefundM model;

    public RefundP(IRefund.IRefundV view) {
        this.view = view;
        this.model = new RefundM();
    }

    @Override
    public void getData(IParams iParams) {
        model.getData(iParams, new IRefund.onRefundResult() {
            @Override
            public void onResult(BaseEntitiy baseEntitiy) {
                view.getData(baseEntitiy);
            }
        });
    }
}
