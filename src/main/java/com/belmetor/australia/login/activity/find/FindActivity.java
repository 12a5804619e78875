/*
 * Resets the account password: the user enters a phone number, requests a verification code for
 * it, then submits a new password together with that code. Taps go to doClick, which either starts
 * a code request through doGetCode or validates the whole form in find; both show a progress
 * dialog and call FindP, whose callbacks getSend and getFind dismiss it and toast the outcome. A
 * 60-second MyCount timer, started after a successful send, keeps checkTime nonzero so repeated
 * code requests are refused while it runs. The country calling code starts as 86 and is replaced
 * by what PhoneCodeActivity returns for request code 16.
 */
package com.belmetor.australia.login.activity.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.belmetor.australia.interfaces.IFind;
import com.belmetor.australia.login.activity.phonecode.PhoneCodeActivity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.SoftHideKeyBoardUtil;
import com.belmetor.australia.utilss.ToastUtils;

public class FindActivity extends BaseActivity implements IFind.IFindV {
    @BindView(R.id.etUname)
    EditText etUname;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etConfirm)
    EditText etConfirm;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.title_tv)
    TextView title_tv;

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
     * Read from the form on each send or submit; phoneNum is a field so that doGetCode sends the
     * number doClick has just read.
     */
    private String phoneNum;
    private String strRCode;
    private String strPwd;
    private String strPwd1;
    FindP presenter;
    /**
     * Sent as the nation parameter; onActivityResult overwrites it with the picker's myCountry
     * extra, and the isEmpty checks in doClick and find stop any request while it is empty.
     */
    private String nation = "86";
    /**
     * Nonzero while the countdown runs: onTick increments it and onFinish sets it back to 0, and
     * doGetCode sends only when it is 0.
     */
    private int checkTime = 0;
    /**
     * 60000 ms in total with a tick every 1000 ms, so the send label counts down about 60 seconds;
     * getSend starts it and onDestroy cancels it.
     */
    private MyCount mc = new MyCount(60000, 1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_layout);
        SoftHideKeyBoardUtil.assistActivity(this);

        setView();
    }

    /**
     * str goes into the title extra; setView shows it in title_tv only when it is non-empty,
     * otherwise the layout's own title stays.
     */
    public static void launch(Context context, String str) {
        Intent intent = new Intent(context, FindActivity.class);
        intent.putExtra("title", str);
        context.startActivity(intent);
    }

    private void setView() {
        // Binding must happen before any view or bound string is used, and the presenter is
        // created here so it exists before any click reaches doClick.
        ButterKnife.bind(this);
        presenter = new FindP(this);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            title_tv.setText(title);
        }
    }

    /**
     * A null entity, which FindM passes on a network failure, only dismisses the dialog without a
     * toast. On STATAUS_OK the stored token is cleared, uid set to -1 and indent to "2" before the
     * screen closes; any other status just shows the server message and leaves the form open.
     */
    @Override
    public void getFind(BaseEntitiy baseEntitiy) {
        mDismissDialog();
        if (baseEntitiy != null) {
            if (baseEntitiy.getStatusCode() == ResponseCode.STATAUS_OK) {
                SharePerSetting.saveToken("");
                SharePerSetting.saveUid(-1);
                SharePerSetting.saveIndent("2");
                ToastUtils.showToast(baseEntitiy.getShowMessage());
                finish();
            } else {
                ToastUtils.showToast(baseEntitiy.getShowMessage());
            }
        }
    }

    /**
     * Only a STATAUS_OK reply starts the countdown that locks doGetCode; after an error status or
     * a null entity the timer stays off, so the user can ask again at once.
     */
    @Override
    public void getSend(BaseEntitiy baseEntitiy) {
        mDismissDialog();
        if (baseEntitiy != null) {
            if (baseEntitiy.getStatusCode() == ResponseCode.STATAUS_OK) {
                ToastUtils.showToast(strCodeSuc);
                mc.start();
            } else {
                ToastUtils.showToast(baseEntitiy.getShowMessage());
            }
        }
    }

    /**
     * Refuses with strRepeat while checkTime is nonzero, meaning the countdown from an earlier
     * successful send is still running.
     */
    private void doGetCode() {
        if (checkTime == 0) {
            IParams iParams = new IParams();
            iParams.put("identitytype", "mobile");
            iParams.put("identifier", phoneNum);
            iParams.put("nation", nation);
            mShowDialog();
            presenter.send(iParams);
        } else {
            ToastUtils.showToast(strRepeat);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, which would otherwise keep changing tvSend and checkTime
        // after the activity is destroyed.
        mc.cancel();
        super.onDestroy();
    }

    /**
     * Inner rather than static, so its callbacks can write checkTime and tvSend of the enclosing
     * activity.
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
        public void onTick(long time) {
            checkTime++;
            tvSend.setText(strWait + time / 1000 + strSecond);
        }
    }

    /**
     * One handler for the three views wired in FindActivity_ViewBinding, chosen by view id.
     */
    @OnClick({R.id.tvLogin, R.id.tvSend, R.id.tvCode})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.tvLogin:
                find();
                break;
            case R.id.tvSend:
                ActivityUtil.closeKeyboard(this);
                // The number is read fresh here so doGetCode sends what is typed now; an empty
                // number or nation returns before any dialog or request.
                phoneNum = etUname.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToast(strPhone);
                    return;
                }
                if (TextUtils.isEmpty(nation)) {
                    ToastUtils.showToast("请输入国家编码");
                    return;
                }
                doGetCode();
                break;
            case R.id.tvCode:
                // Opens the country picker; 16 must match the request code handled in
                // onActivityResult.
                PhoneCodeActivity.launch(this, 16);
                break;
        }
    }

    /**
     * Checks stop at the first failure, each with its own toast, in this order: phone, code,
     * password present and at least 6 characters after trim, confirmation present, both passwords
     * equal, nation present. For example a password of "abc12" fails with regist_paw before the
     * confirmation is looked at.
     */
    private void find() {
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

        // credential carries the new password and verifycode the code as typed; device_token is
        // whatever SharePerSetting has stored as the device id.
        IParams iParams = new IParams();
        iParams.put("identitytype", "mobile");
        iParams.put("identifier", phoneNum);
        iParams.put("credential", strPwd);
        iParams.put("verifycode", strRCode);
        iParams.put("nation", nation);
        iParams.put("device_token", SharePerSetting.getUMengDevId());
        mShowDialog();
        presenter.setFind(iParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker leaves nation and tvCode unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 16:
                    nation = data.getStringExtra("myCountry");
                    // When the returned value is empty, tvCode keeps its previous label while
                    // nation is already empty, so doClick and find refuse until a code is picked
                    // again.
                    if (!TextUtils.isEmpty(nation)) {
                        tvCode.setText("+" + nation);
                    }
                    break;

                default:
                    break;

            }
        }
    }
}
