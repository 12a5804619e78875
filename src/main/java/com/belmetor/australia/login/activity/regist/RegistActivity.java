/*
 * Drives phone-number sign-up: requesting a verification code, choosing a prefix, validating the
 * form and submitting it. doClick routes to doGetCode or doRegist, which build IParams and hand
 * them to RegistP. Results come back asynchronously through getSend and getRegist, and each of
 * these closes the dialog opened before its request. phoneNum and nation are shared fields:
 * doGetCode reads the phoneNum set in the tvSend branch, and nation starts as "86" and is replaced
 * by PhoneCodeActivity's result. checkTime and the MyCount timer block repeat code requests for a
 * minute after a successful send.
 */
package com.belmetor.australia.login.activity.regist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.TravelApplication;
import com.belmetor.australia.common.ActivityUtil;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.login.IRegist;
import com.belmetor.australia.login.activity.phonecode.PhoneCodeActivity;
import com.belmetor.australia.login.entity.RegistEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.SoftHideKeyBoardUtil;
import com.belmetor.australia.utilss.ToastUtils;

public class RegistActivity extends BaseActivity implements IRegist.IRegistV {
    String phoneNum;
    String strPwd, strPwd1, strRCode;
    /**
     * Created in initView after binding; every network request goes through it.
     */
    RegistP presenter;
    @BindView(R.id.etUname)
    EditText etUname;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etConfirm)
    EditText etConfirm;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.tvCode)
    TextView tvCode;

    @BindString(R.string.toast_regigst_phone)
    String strPhone;
    @BindString(R.string.regist_code)
    String strCode;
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
    @BindString(R.string.regist_paw)
    String regist_paw;
    @BindString(R.string.regist_paw1)
    String regist_paw1;
    @BindString(R.string.toast_regigst_code_differ)
    String regist_differ;
    /**
     * Default prefix sent with both requests until PhoneCodeActivity returns another value; tvCode
     * is updated only when a selection comes back.
     */
    private String nation = "86";
    /**
     * Zero means no countdown is running. MyCount.onTick increments it and onFinish resets it, so
     * doGetCode refuses while it is positive.
     */
    private int checkTime = 0;
    /**
     * 60 000 ms in total with a tick every 1 000 ms, which gives about one tick per second for a
     * minute.
     */
    private MyCount mc = new MyCount(60 * 1000, 1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regist_layout);
        SoftHideKeyBoardUtil.assistActivity(this);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        presenter = new RegistP(this);
    }

    @OnClick({R.id.tvClear, R.id.tvSend, R.id.tvRegist, R.id.tvCode})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.tvClear:
                etUname.setText("");
                break;
            case R.id.tvSend:
                ActivityUtil.closeKeyboard(RegistActivity.this);
                // Stored on the field because doGetCode reads phoneNum from there rather than from
                // a parameter.
                phoneNum = etUname.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToast(strPhone);
                    return;
                }
                // nation is empty or null only if a picker result carried no "myCountry" extra,
                // because onActivityResult assigns it before checking.
                if (TextUtils.isEmpty(nation)) {
                    ToastUtils.showToast("请输入国家编码");
                    return;
                }
                doGetCode();
                break;
            case R.id.tvRegist:
                doRegist();
                break;
            case R.id.tvCode:
                // 16 is the request code that onActivityResult matches to read the chosen prefix.
                PhoneCodeActivity.launch(this, 16);
                break;
        }
    }

    /**
     * Reads all four inputs, then checks them in a fixed order and stops at the first failure with
     * its own toast: empty phone, empty code, short or empty password, empty confirmation,
     * mismatch, empty prefix. For example, "abc12" fails the length check even when the
     * confirmation matches. Only when every check passes does it open the dialog and call
     * presenter.regist.
     */
    private void doRegist() {
        phoneNum = etUname.getText().toString().trim();
        strRCode = etCode.getText().toString().trim();
        strPwd = etPwd.getText().toString().trim();
        strPwd1 = etConfirm.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToast(strPhone);
            return;
        }
        if (TextUtils.isEmpty(strRCode)) {
            ToastUtils.showToast(regist_code1);
            return;
        }
        // Length is measured after trim, so leading and trailing spaces don't count toward the
        // minimum of 6.
        if (TextUtils.isEmpty(strPwd) || 6 > strPwd.length()) {
            ToastUtils.showToast(regist_paw);
            return;
        }
        if (TextUtils.isEmpty(strPwd1)) {
            ToastUtils.showToast(regist_paw1);
            return;
        }
        if (!strPwd.equals(strPwd1)) {
            ToastUtils.showToast(regist_differ);
            return;
        }
        if (TextUtils.isEmpty(nation)) {
            ToastUtils.showToast("请选择国家编码");
            return;
        }
        IParams params = new IParams();
        params.put("identitytype", "mobile");
        params.put("identifier", phoneNum);
        params.put("credential", strPwd);
        params.put("verifycode", strRCode);
        params.put("nation", nation);
        params.put("device_token", SharePerSetting.getUMengDevId());
        // This dialog is closed in getRegist, which runs on success and on network failure, since
        // the model reports a failure as null.
        mShowDialog();
        presenter.regist(params);
    }

    private void doGetCode() {
        // Sends only while no countdown is active; otherwise it shows the repeat-request toast.
        if (checkTime == 0) {
            IParams params = new IParams();
            params.put("identitytype", "mobile");
            params.put("identifier", phoneNum);
            params.put("nation", nation);
            mShowDialog();
            presenter.send(params);
        } else {
            ToastUtils.showToast(strRepeat);
        }
    }

    @Override
    public void getSend(BaseEntitiy entitiy) {
        mDismissDialog();
        // A null entity means the request failed; apart from closing the dialog it is ignored.
        if (entitiy != null) {
            if (entitiy.getStatusCode() == ResponseCode.STATAUS_OK) {
                ToastUtils.showToast(strCodeSuc);
                // The countdown starts only on STATAUS_OK, so after a rejected request the user
                // can ask again at once.
                mc.start();
            } else {
                ToastUtils.showToast(entitiy.getShowMessage());
            }
        }
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, RegistActivity.class));
    }

    @Override
    public void getRegist(RegistEntity entity) {
        mDismissDialog();
        if (entity != null) {
            if (entity.getStatusCode() == ResponseCode.STATAUS_OK) {
                // On success the token and uid are stored before the activity finishes. The chat
                // token is saved and used to connect only when the response carries a non-empty
                // one.
                SharePerSetting.saveToken(entity.getToken());
                SharePerSetting.saveUid(entity.getUid());
                String rongToken = entity.getRongyunToken();
                if (!TextUtils.isEmpty(rongToken)) {
                    SharePerSetting.saveRongToken(rongToken);
                    TravelApplication.getInstance().connect(rongToken);
                }
                Log.e("login", "saveUid()" + entity.getUid());
                ToastUtils.showToast(entity.getShowMessage());
                finish();
            } else {
                ToastUtils.showToast(entity.getShowMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls that would write to tvSend after the
        // activity is gone.
        mc.cancel();
        super.onDestroy();
    }

    /**
     * An inner class, so its callbacks can update the enclosing activity's checkTime and tvSend.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            checkTime = 0;
            tvSend.setText(strCode);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            checkTime = checkTime + 1;
            // Integer division truncates: for example, 59 500 ms left shows as 59 between strWait
            // and strSecond.
            tvSend.setText(strWait + millisUntilFinished / 1000 + strSecond);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so backing out of the picker leaves nation unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 16:
                    nation = data.getStringExtra("myCountry");
                    // The label is refreshed only for a non-empty value, but nation itself has
                    // already been overwritten.
                    if (!TextUtils.isEmpty(nation)) {
                        tvCode.setText("+" + nation);
                    }
                    break;
            }
        }
    }
}
