/*
 * Sends a refund request for the order that OrderFragment passes in. launch stores the order under
 * the "data" extra, and onCreate reads it back to fill the title, dates and amount. Submitting
 * posts the token, the order's oid and the typed reason through RefundP and RefundM. A good answer
 * sets RESULT_OK and closes the screen, so the fragment that started it learns of it in
 * onActivityResult. Any other answer shows its message and keeps the screen open for another try.
 */
package com.belmetor.australia.my.activity.refund;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IRefund;
import com.belmetor.australia.my.entity.OrderListEntity;
import com.belmetor.australia.my.fragment.orderlist.OrderFragment;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.ToastUtils;

/**
 * Asks for the refund of a paid order, with a reason; the guide then agrees to it or not.
 */
public class RefundActivity extends BaseActivity implements IRefund.IRefundV, View.OnClickListener {

    private IRefund.IRefundP presenter;
    private OrderListEntity.OrderListBean order;
    private EditText etReason;

    public static void launch(OrderFragment fragment, int requestCode, OrderListEntity.OrderListBean data) {
        Intent intent = new Intent(fragment.getActivity(), RefundActivity.class);
        intent.putExtra("data", data);
        // Starting from the fragment rather than its activity sends the result to the fragment's
        // own onActivityResult under requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_activity);
        presenter = new RefundP(this);
        // Uses the same "data" key as launch, and the order comes back through the Serializable
        // extra it was stored as.
        order = (OrderListEntity.OrderListBean) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tvTitle)).setText("申请退款");
        ((TextView) findViewById(R.id.tvOrderTitle)).setText(order.getService_title());
        ((TextView) findViewById(R.id.tvDate)).setText(order.getStar_day() + "~" + order.getEnd_day());
        ((TextView) findViewById(R.id.tvMoney)).setText("￥" + order.getMoney());
        etReason = (EditText) findViewById(R.id.etReason);
        findViewById(R.id.llLeft).setOnClickListener(this);
        findViewById(R.id.tvSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.tvSubmit:
                String reason = etReason.getText().toString().trim();
                // The trimmed reason must not be empty, so blank input such as only spaces shows a
                // toast and sends nothing.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showToast("请输入退款原因");
                    return;
                }
                IParams params = new IParams();
                params.put("token", SharePerSetting.getToken());
                params.put("oid", order.getOid());
                params.put("reason", reason);
                // The dialog opens before the request, and getData closes it first on every
                // outcome, including a null from a failed request.
                mShowDialog();
                presenter.getData(params);
                break;
        }
    }

    @Override
    public void getData(BaseEntitiy entity) {
        mDismissDialog();
        if (entity != null) {
            // The message shows for success and refusal alike, while a null entity shows nothing.
            ToastUtils.showToast(entity.getShowMessage());
            if (entity.getStatusCode() == ResponseCode.STATAUS_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
