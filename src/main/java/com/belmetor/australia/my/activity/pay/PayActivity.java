/*
 * Shows a booking's title and amount, lets the user choose WeChat or Alipay, and drives payment
 * through the PayP presenter. Tapping pay either creates an order first (prePay, answered in
 * getPay) or, when flag is 1, reuses bookBean's order id and asks for payment parameters (waitPay,
 * answered in waitPay(WaitPayEntity)). The handlers then start the chosen SDK through PayUtil.
 * Alipay results come back to mAliHandler and WeChat completion comes back as a local "wxpay"
 * broadcast, and a success from either ends in paySucess. status, pay_type, flag and order_id are
 * shared across these steps and must stay in step.
 */
package com.belmetor.australia.my.activity.pay;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.TravelApplication;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.activity.book.FinishBookEvent;
import com.belmetor.australia.home.entity.BookEntity;
import com.belmetor.australia.interfaces.my.IPay;
import com.belmetor.australia.my.activity.editinfo.EditGuideInfoActivity;
import com.belmetor.australia.my.activity.paysucess.PaySucessActivity;
import com.belmetor.australia.my.entity.AliPayEntity;
import com.belmetor.australia.my.entity.PayEntity;
import com.belmetor.australia.my.entity.WaitPayEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.PayUtil;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.utilss.alipay.PayResult;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BaseActivity implements IPay.IPayV {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPTitle)
    TextView tvPTitle;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;
    @BindView(R.id.ivWXPay)
    ImageView ivWXPay;
    @BindView(R.id.ivAliPay)
    ImageView ivAliPay;
    @BindString(R.string.pay_title)
    String pay_title;
    @BindColor(R.color.c333333)
    int c333333;
    @BindDrawable(R.mipmap.pay_unseleced)
    Drawable pay_unseleced;
    @BindDrawable(R.mipmap.pay_seleced)
    Drawable pay_seleced;
    /**
     * Selected method: 1 is WeChat, 2 is Alipay; starts at 1 to match pay_type "weixin", and
     * setIVBg changes both together.
     */
    private int status = 1;
    private BookEntity bookBean;
    /**
     * 1 means an order already exists for bookBean, so paying skips order creation; getPay sets it
     * after a successful prepay, so a later tap reuses that order.
     */
    private int flag = 0;
    /**
     * Order sent to /waitpay and shown on the success screen; taken from bookBean.getOid() or from
     * the prepay response.
     */
    private int order_id;
    private String pay_type = "weixin";
    private WxAuthReceiver receiver;
    private WxPayReceiver wxPayReceiver;
    /**
     * Message codes handled by mAliHandler, which is handed to PayUtil.requestAlipays.
     */
    private static final int SDK_PAY_FLAG = 10;
    private static final int SDK_PAY_FAILS = 100;
    PayP presenter;
    @SuppressLint("HandlerLeak")
    private Handler mAliHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is cast without a check to the String map that PayResult parses.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.popoToast("支付成功");
                        EventBus.getDefault().post(new FinishBookEvent());
                        paySucess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.popoToast("支付失败");
                    }
                    break;
                }
                case SDK_PAY_FAILS:
                    ToastUtils.showToast("网络异常，请稍后再试");
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);
        // Only the three-argument launch puts these extras; the other launch overloads supply no
        // bookBean, so this activity finishes at once for them.
        bookBean = (BookEntity) getIntent().getSerializableExtra("bookBean");
        flag = getIntent().getIntExtra("flag", 0);
        // Without a booking there is nothing to pay.
        if (bookBean == null) {
            finish();
            return;
        }
        // Receivers are registered only after the booking check, so the early-finish path has none
        // to release; onDestroy's null checks cover that case.
        receiver = new WxAuthReceiver();
        IntentFilter intentFilter = new IntentFilter("wxauth");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
        wxPayReceiver = new WxPayReceiver();
        IntentFilter intentFilter2 = new IntentFilter("wxpay");
        LocalBroadcastManager.getInstance(this).registerReceiver(wxPayReceiver, intentFilter2);

        initView();
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        if (wxPayReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxPayReceiver);
        }
        super.onDestroy();
    }

    public static void launch(EditGuideInfoActivity activity, int FLAG_PAY) {
        activity.startActivityForResult(new Intent(activity, PayActivity.class), FLAG_PAY);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PayActivity.class));
    }

    /**
     * Pass flag 1 when bookEntity already carries an order id (getOid), so paying goes straight to
     * the wait-pay request.
     */
    public static void launch(Context context, BookEntity bookEntity, int flag) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("bookBean", bookEntity);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /**
     * Runs after setContentView because ButterKnife.bind looks views up in the content view; the
     * presenter is created here so that doClick can use it.
     */
    private void initView() {
        ButterKnife.bind(this);
        presenter = new PayP(this);
        tvTitle.setText(pay_title);
        llRight1.setVisibility(View.INVISIBLE);
        llRight2.setVisibility(View.GONE);
        tvTitle.setTextColor(c333333);
        tvPTitle.setText(bookBean.getPtitle());
        // Appending an empty string turns the amount into text before it is shown.
        tvMoney.setText(bookBean.getMoney() + "");
    }

    @OnClick({R.id.llLeft, R.id.llWXPay, R.id.llAliPay, R.id.tvPay})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.llWXPay:
                status = 1;
                setIVBg();
                break;
            case R.id.llAliPay:
                status = 2;
                setIVBg();
                break;
            // With an existing order, WeChat goes through requestWX and Alipay goes straight to
            // waitPay; without one, prePay creates the order first.
            case R.id.tvPay:
                if (1 == flag) {
                    order_id = bookBean.getOid();
                    if (1 == status) {
                        requestWX();
                    } else {
                        waitPay();
                    }
                } else {
                    prePay();
                }
                break;
        }
    }

    /**
     * Sends the chosen pay_type and all booking fields to create an order; the dialog shown here
     * is dismissed in getPay.
     */
    private void prePay() {
        IParams params = new IParams();
        params.put("token", SharePerSetting.getToken());
        params.put("pay_type", pay_type);
        params.put("service_id", bookBean.getService_id());
        params.put("money", bookBean.getMoney());
        params.put("pepole", bookBean.getPepole());
        params.put("star_day", bookBean.getStar_day());
        params.put("end_day", bookBean.getEnd_day());
        params.put("contact_name", bookBean.getContact_name());
        params.put("contact_mobile", bookBean.getContact_mobile());
        params.put("contact_nation", bookBean.getContact_nation());
        mShowDialog();
        presenter.myPay(params);
    }

    /**
     * Registers the app with the WeChat SDK, then asks for payment parameters only when the amount
     * parses above zero; for example, an amount of 0 sends nothing and the tap has no visible
     * effect.
     */
    private void requestWX() {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(TravelApplication.appContext, "YOUR_WX_APP_ID", true);
        wxapi.registerApp("YOUR_WX_APP_ID");
        double money = TravelUtils.parseDouble(bookBean.getMoney() + "");
        if (money > 0) {
            waitPay();
        }
    }

    /**
     * Asks the server for payment parameters for order_id in the selected pay_type; the dialog is
     * dismissed in waitPay(WaitPayEntity).
     */
    private void waitPay() {
        if (1 == flag) {
            mShowDialog();
        }
        IParams params = new IParams();
        params.put("token", SharePerSetting.getToken());
        params.put("order_id", order_id);
        params.put("pay_type", pay_type);
        presenter.waitPay(params);
    }

    /**
     * Swaps the two selection icons and sets pay_type to match status.
     */
    private void setIVBg() {
        if (1 == status) {
            ivWXPay.setBackground(pay_seleced);
            ivAliPay.setBackground(pay_unseleced);
            pay_type = "weixin";
        } else {
            ivWXPay.setBackground(pay_unseleced);
            ivAliPay.setBackground(pay_seleced);
            pay_type = "alipay";
        }
    }

    /**
     * On OK, stores the new order id in both the field and bookBean and sets flag 1, so a retry
     * reuses the order. WeChat then goes on through requestWX, while Alipay uses this response's
     * orderStr directly. A null response, which PayM also returns on network failure, only
     * dismisses the dialog.
     */
    @Override
    public void getPay(PayEntity bean) {
        mDismissDialog();
        if (null != bean) {
            if (ResponseCode.STATAUS_OK == bean.getStatusCode()) {
                flag = 1;
                order_id = bean.getOrder_id();
                bookBean.setOid(order_id);
                if (1 == status) {
                    requestWX();
                } else {
                    PayUtil.requestAlipays(PayActivity.this, bean.getOrderStr(), mAliHandler);
                }
            } else {
                ToastUtils.showToast(bean.getShowMessage());
            }
        }
    }

    /**
     * On OK, WeChat receives the whole entity to start its payment, whose completion returns as
     * the "wxpay" broadcast, and Alipay receives the order string. A non-OK or null response only
     * dismisses the dialog.
     */
    @Override
    public void waitPay(WaitPayEntity waitPayEntity) {
        mDismissDialog();
        if (null != waitPayEntity) {
            if (ResponseCode.STATAUS_OK == waitPayEntity.getStatusCode()) {
                if (1 == status) {
                    PayUtil.payWxBuyGoldActivity(getActivity(), waitPayEntity);
                } else {
                    PayUtil.requestAlipays(PayActivity.this, waitPayEntity.getOrderStr(), mAliHandler);
                }
            }
        }
    }

    @Override
    public void aliPay(AliPayEntity aliPayEntity) {
        mDismissDialog();
        if (null != aliPayEntity) {
            if (ResponseCode.STATAUS_OK == aliPayEntity.getStatusCode()) {
                PayUtil.requestAlipays(PayActivity.this, aliPayEntity.getOrderStr(), mAliHandler);
            }
        }
    }

    /**
     * A stored indent of "1" opens the success screen with "guide", otherwise with "user";
     * finishing removes the paid screen from the back stack.
     */
    private void paySucess() {
        if ("1".equals(SharePerSetting.getIndent())) {
            PaySucessActivity.launch(PayActivity.this, bookBean.getMoney(), pay_type, order_id + "", "guide");
        } else {
            PaySucessActivity.launch(PayActivity.this, bookBean.getMoney(), pay_type, order_id + "", "user");
        }
        finish();
    }

    class WxAuthReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("wxauth".equals(intent.getAction())) {

            }
        }
    }

    /**
     * Handles WeChat payment completion in the same way as an Alipay success: it closes the
     * booking flow through FinishBookEvent and opens the success screen.
     */
    class WxPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("wxpay".equals(intent.getAction())) {
                EventBus.getDefault().post(new FinishBookEvent());
                paySucess();
            }
        }
    }
}
