/*
 * Network model for the pay screen. Each method posts params to a server path, passing a fresh
 * entity that tells HttpUtil what to parse the reply into, and reports through the given callback.
 * A network failure and a null parsed response both arrive as onResult(null), so callers cannot
 * tell them apart and treat both the same way.
 */
package com.belmetor.australia.my.activity.pay;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IPay;
import com.belmetor.australia.my.entity.AliPayEntity;
import com.belmetor.australia.my.entity.PayEntity;
import com.belmetor.australia.my.entity.WaitPayEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;

import okhttp3.Call;

public class PayM implements IPay.IPayM {
    @Override
    public void myPay(IParams params, final IPay.onPayResult result) {
        // Creates the order; the reply is parsed as PayEntity, which carries the order id and the
        // Alipay order string.
        HttpUtil.doPost("/prepay", params, new PayEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                PayEntity bean = (PayEntity) response;
                if (null != bean) {
                    result.onResult(bean);
                } else {
                    result.onResult(null);
                }
            }
        });
    }

    @Override
    public void waitPay(IParams params, final IPay.onWaitPayResult result) {
        // Fetches payment parameters for an existing order; the reply is parsed as WaitPayEntity.
        HttpUtil.doPost("/waitpay", params, new WaitPayEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                WaitPayEntity bean = (WaitPayEntity) response;
                if (null != bean) {
                    result.onResult(bean);
                } else {
                    result.onResult(null);
                }
            }
        });
    }

    @Override
    public void aliPay(IParams params, final IPay.onAliPayResult result) {
        // Posts to the same prepay path as myPay but parses the reply as AliPayEntity.
        HttpUtil.doPost("/prepay", params, new AliPayEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                result.onResult(null);
            }

            @Override
            public void onResponse(IEntity response, int id) {
                AliPayEntity bean = (AliPayEntity) response;
                if (null != bean) {
                    result.onResult(bean);
                } else {
                    result.onResult(null);
                }
            }
        });
    }
}
