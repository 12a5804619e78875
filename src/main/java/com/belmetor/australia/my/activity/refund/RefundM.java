/*
 * Posts the parameters to /applyrefund and reports the answer as a BaseEntitiy, turning a request
 * failure into null.
 */
package com.belmetor.australia.my.activity.refund;

import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IRefund;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

/**
 * Asks for an order's refund; a failed request is reported as null.
 */
public class RefundM implements IRefund.IRefundM {

    @Override
    public void getData(IParams iParams, final IRefund.onRefundResult result) {
        HttpUtil.doPost("/applyrefund", iParams, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                // The cast holds as long as the response is the BaseEntitiy passed to doPost or a
                // subclass of it.
                result.onResult((BaseEntitiy) response);
            }
        });
    }
}
