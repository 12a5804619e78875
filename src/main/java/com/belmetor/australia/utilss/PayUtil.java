package com.belmetor.australia.utilss;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.my.entity.WaitPayEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands an order to Alipay or to WeChat Pay.
 */
public class PayUtil {

    /** The message what of Alipay's answer (obj: its result map). */
    public static final int SDK_PAY_FLAG = 10;
    /** The message what when Alipay could not be asked. */
    public static final int SDK_PAY_FAILS = 100;

    /**
     * Pays orderStr with Alipay's pay task on a worker thread and posts its answer to handler.
     */
    public static void requestAlipays(final Activity activity, final String orderStr, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    Map<String, String> result = new PayTask(activity).payV2(orderStr, true);
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    msg.what = SDK_PAY_FAILS;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Sends the server's WeChat pay request to the WeChat app; WXPayEntryActivity gets its answer.
     */
    public static void payWxBuyGoldActivity(BaseActivity activity, WaitPayEntity entity) {
        if (!TravelUtils.isWeixinAvilible(activity)) {
            ToastUtils.popoToast("您还没有安装微信");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, entity.getAppid(), true);
        api.registerApp(entity.getAppid());
        PayReq req = new PayReq();
        req.appId = entity.getAppid();
        req.partnerId = entity.getPartnerid();
        req.prepayId = entity.getPrepayid();
        req.packageValue = entity.getPackageValue();
        req.nonceStr = entity.getNoncestr();
        req.timeStamp = entity.getTimestamp();
        req.sign = entity.getSign();
        api.sendReq(req);
    }
}
