/*
 * Shows a payment-success screen. The amount and payment type arrive as intent extras, are read in
 * onCreate, and are written into views bound by ButterKnife. The title bar's back button closes
 * the screen. The return-home action posts two EventBus events and then closes. The view-order
 * action opens the order detail screen for the same order_id and odtype, then closes this one.
 */
package com.belmetor.australia.my.activity.paysucess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.home.activity.book.FinishBookEvent;
import com.belmetor.australia.my.activity.editinfo.EditGuideInfoActivity;
import com.belmetor.australia.my.activity.orderdetail.OrderDetailActivity;
import com.belmetor.australia.my.activity.setting.ExitEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功
 */
public class PaySucessActivity extends BaseActivity {

    /**
     * Starts the screen for a result without any extras. onCreate then reads money as 0 and type,
     * order_id and odtype as null, so the screen shows ￥0.0 and the second payment label.
     */
    public static void launch(EditGuideInfoActivity activity, int requestCode) {
        Intent intent = new Intent(activity, PaySucessActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * These keys must match the ones read in onCreate; money travels as a double extra.
     */
    public static void launch(Context context, double money, String type, String order_id, String odtype) {
        Intent intent = new Intent(context, PaySucessActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("type", type);
        intent.putExtra("order_id", order_id);
        intent.putExtra("odtype", odtype);
        context.startActivity(intent);
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;
    private double money;
    private String type;
    private String order_id;
    private String odtype;


    @BindString(R.string.pay_sucess_title)
    String pay_sucess_title;
    @BindColor(R.color.c333333)
    int c333333;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_sucess_activity);
        money = getIntent().getDoubleExtra("money", 0);
        type = getIntent().getStringExtra("type");
        order_id = getIntent().getStringExtra("order_id");
        odtype = getIntent().getStringExtra("odtype");
        initView();
    }

    private void initView() {
        // Binding has to run after setContentView and before any bound view, string or color field
        // is used; until then those fields are null or zero.
        ButterKnife.bind(this);
        tvTitle.setText(pay_sucess_title);
        llRight1.setVisibility(View.INVISIBLE);
        llRight2.setVisibility(View.GONE);
        tvTitle.setTextColor(c333333);
        // Any type other than the exact string weixin falls through to the second label, including
        // a null type.
        if ("weixin".equals(type)) {
            tvType.setText("微信支付");
        } else {
            tvType.setText("支付宝");
        }
        // The double is concatenated as is, so 12.5 shows ￥12.5 and 10 shows ￥10.0, with no
        // rounding to two decimals.
        tvMoney.setText("￥" + money);
    }

    @OnClick({R.id.llLeft, R.id.return_home_tv, R.id.check_order_tv})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.return_home_tv:
               // FinishBookEvent
                EventBus.getDefault().post(new FinishBookEvent());
                EventBus.getDefault().post(new ExitEvent());
                finish();
                break;
            case R.id.check_order_tv:
                // 查看订单
                OrderDetailActivity.launch(this, order_id, odtype);
                // Finishing after the order detail starts keeps this screen out of the back stack.
                finish();
                break;
        }
    }
}
