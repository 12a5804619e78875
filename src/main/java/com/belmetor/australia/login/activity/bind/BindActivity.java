/*
 * Binds a mobile number to an account: the user enters a number, can pick a country code in
 * PhoneCodeActivity, requests a verification code, then submits number and code. Clicks go through
 * doCLick to doGetCode or sendBind, which build IParams, show a progress dialog and call BindP.
 * Results come back through getSend and getBind, which dismiss the dialog. A successful code
 * request starts the 60-second MyCount timer, whose checkTime counter blocks new requests until it
 * finishes. A successful bind stores the token and uid given to launch and closes the screen.
 */
package com.belmetor.australia.login.activity.bind;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.common.ActivityUtil;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.login.IBind;
import com.belmetor.australia.login.activity.phonecode.PhoneCodeActivity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.PhoneFormatCheckUtils;
import com.belmetor.australia.utilss.ToastUtils;

public class BindActivity extends BaseActivity implements IBind.IBindV {
    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;
    @BindView(R.id.tvRight2)
    TextView tvRight2;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvBind)
    TextView tvBind;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPhoneCode)
    TextView tvPhoneCode;
    BindP presenter;
    @BindString(R.string.bind_title1)
    String bind_title1;
    @BindString(R.string.bind_title)
    String bind_title;
    @BindString(R.string.toast_bind_phone)
    String toastBindPhone;
    @BindDrawable(R.mipmap.bind_ok)
    Drawable bind_ok;
    @BindDrawable(R.mipmap.bind_un)
    Drawable bind_un;
    @BindString(R.string.toast_regigst_wait)
    String strWait;
    @BindString(R.string.toast_regigst_second)
    String strSecond;
    @BindString(R.string.toast_regigst_repeat)
    String strRepeat;
    @BindString(R.string.toast_regigst_code_sucess)
    String strCodeSuc;
    @BindString(R.string.regist_code1)
    String regist_code1;
    @BindString(R.string.regist_code)
    String strCode;
    @BindColor(R.color.cf45d5d)
    int cf45d5d;
    @BindString(R.string.toast_regigst_phone)
    String toast_regigst_phone;

    /**
     * Token and uid come from the launch extras, and uid falls back to -1 when its extra is
     * missing. Both are persisted only after a successful bind.
     */
    private String token;
    private int uid;

    /**
     * Each flag is 1 while its field holds non-whitespace text and 0 otherwise. Both watchers read
     * both flags to set the bind button's state.
     */
    int phoneStaues = 0;
    int codeStaues = 0;

    /**
     * Country code sent with both requests. It starts at this default and is replaced by the value
     * PhoneCodeActivity returns.
     */
    private String nation = "86";

    /**
     * Counts timer ticks. doGetCode treats any nonzero value as a countdown still running, and
     * MyCount.onFinish resets it to 0.
     */
    private int checkTime = 0;//读秒时间
    /**
     * Runs for 60000 ms with a tick every 1000 ms. The same instance is restarted on every
     * successful code request.
     */
    private MyCount mc = new MyCount(60000, 1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_activity);
        initView();
    }

    private void initView() {
        // Must run before the lines below, since it fills the view, string, drawable and color
        // fields they use.
        ButterKnife.bind(this);
        presenter = new BindP(this);
        token = getIntent().getStringExtra("token");
        uid = getIntent().getIntExtra("uid", -1);
        tvTitle.setText(bind_title1);
        llRight2.setVisibility(View.INVISIBLE);
        tvRight2.setVisibility(View.GONE);
        etPhone.addTextChangedListener(phoneWatcher);
        etCode.addTextChangedListener(codeWatcher);
        tvBind.setEnabled(false);
    }

    public static void launch(Context context, String token, int uid) {
        Intent intent = new Intent(context, BindActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    public void getBind(BaseEntitiy entitiy) {
        mDismissDialog();
        if (null != entitiy) {
            if (entitiy.getStatusCode() == ResponseCode.STATAUS_OK) {
                if (!TextUtils.isEmpty(token)) {
                    SharePerSetting.saveToken(token);
                    SharePerSetting.saveUid(uid);
                    ToastUtils.showToast(entitiy.getShowMessage());
                    finish();
                }
            } else {
                ToastUtils.showToast(entitiy.getShowMessage());
            }
        }
    }

    /**
     * 发送验证码
     */
    @Override
    public void getSend(BaseEntitiy entitiy) {
        mDismissDialog();
        if (null != entitiy) {
            if (entitiy.getStatusCode() == ResponseCode.STATAUS_OK) {
                ToastUtils.showToast(strCodeSuc);
                // Starts the countdown that gates repeat requests and rewrites the tvSend label
                // each second.
                mc.start();
            } else {
                ToastUtils.showToast(entitiy.getShowMessage());
            }
        }
    }


    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field itself rather than s. After trimming, a field holding only spaces
            // counts as empty.
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                phoneStaues = 0;
            } else {
                phoneStaues = 1;
            }
            // Enables the button once both flags are 1; otherwise the background switches to the
            // inactive drawable.
            if (1 == phoneStaues && 1 == codeStaues) {
                tvBind.setEnabled(true);
                tvBind.setBackground(bind_ok);
            } else {
                tvBind.setBackground(bind_un);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                codeStaues = 0;
            } else {
                codeStaues = 1;
            }
            if (1 == phoneStaues && 1 == codeStaues) {
                tvBind.setEnabled(true);
                tvBind.setBackground(bind_ok);
            } else {
                tvBind.setBackground(bind_un);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /*
     * 设置控件点击事件回调
     */
    @OnClick({R.id.llLeft, R.id.tvBind, R.id.tvDel, R.id.tvSend, R.id.tvPhoneCode})
    public void doCLick(View view) {
        // All five clickable views from the binding call this method, so the branch depends only
        // on the view ID.
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.tvDel:
                // Clearing the text fires phoneWatcher, which sets phoneStaues back to 0.
                etPhone.setText("");
                break;
            case R.id.tvSend:
                ActivityUtil.closeKeyboard(this);
                String strPhone = etPhone.getText().toString().trim();

                if (TextUtils.isEmpty(strPhone)) {
                    ToastUtils.showToast(toast_regigst_phone);
                    return;
                }
                // nation is empty here only if PhoneCodeActivity returned an empty myCountry
                // value.
                if (TextUtils.isEmpty(nation)) {
                    ToastUtils.showToast("请输入国家编码");
                    return;
                }
                doGetCode(strPhone);
                break;
            case R.id.tvPhoneCode:
                // 0x10 is the request code that onActivityResult checks before reading the chosen
                // country.
                PhoneCodeActivity.launch(BindActivity.this, 0x10);
                break;
            case R.id.tvBind:
                sendBind();
                break;
        }
    }

    private void sendBind() {
        String strPhone = etPhone.getText().toString().trim();
        // This local shadows the strCode field, which holds the send-button label.
        String strCode = etCode.getText().toString().trim();
        // The format check runs before the empty checks, and a number that fails it has its text
        // recolored with cf45d5d.
        if (!PhoneFormatCheckUtils.isPhoneLegal(strPhone)) {
            ToastUtils.showToast(toastBindPhone);
            etPhone.setTextColor(cf45d5d);
            return;
        }
        if (TextUtils.isEmpty(strPhone)) {
            ToastUtils.showToast(toast_regigst_phone);
            return;
        }
        if (TextUtils.isEmpty(strCode)) {
            ToastUtils.showToast(regist_code1);
            return;
        }
        IParams params = new IParams();

        params.put("mobile", strPhone);
        params.put("token", token);
        params.put("verifycode", strCode);
        params.put("nation", nation);
        // The dialog stays up until getBind dismisses it. That happens on failure too, because
        // BindM reports failures as null.
        mShowDialog();
        presenter.setBind(params);
    }

    /**
     * 点击发送验证码
     */
    private void doGetCode(String strPhone) {

        // Example: after a successful send and its first tick, checkTime is 1, so another tap only
        // shows strRepeat until onFinish resets the counter.
        if (checkTime == 0) {
            IParams params = new IParams();
            params.put("identitytype", "mobile");
            params.put("identifier", strPhone);
            params.put("nation", nation);
            mShowDialog();
            presenter.send(params);
        } else {
            ToastUtils.showToast(strRepeat);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requiring both conditions means other results, or a cancelled picker, leave nation
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 0x10) {
            nation = data.getStringExtra("myCountry");
            if (!TextUtils.isEmpty(nation)) {
                // The label changes only for a non-empty code, while nation takes whatever value
                // was returned.
                tvPhoneCode.setText("+" + nation);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so onTick and onFinish no longer write to tvSend after the screen is
        // destroyed.
        mc.cancel();
        super.onDestroy();
    }

    class MyCount extends CountDownTimer {
        /**
         * millisInFuture    表示以毫秒为单位即总时长 countDownInterval  表示间隔 毫秒为单位
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 执行完之后回调这个方法
         */
        @Override
        public void onFinish() {
            checkTime = 0;
            tvSend.setText(strCode);
        }

        /**
         * 计时回调
         */
        @Override
        public void onTick(long millisUntilFinished) {
            checkTime++;
            // Shows whole seconds, truncated: with 45300 ms left, 45300 / 1000 = 45, placed
            // between strWait and strSecond.
            tvSend.setText(strWait + millisUntilFinished / 1000 + strSecond);
        }
    }
}
