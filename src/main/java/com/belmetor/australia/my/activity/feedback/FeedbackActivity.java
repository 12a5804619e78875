/*
 * Shows a feedback form with a name, a contact number with a dialling-code picker, and a message,
 * checks the three fields, then sends them with the stored token through FeedbackP. commit()
 * validates the fields and shows a progress dialog. FeedbackP hands the parameters to FeedbackM
 * for the HTTP post, and the answer comes back to commitFeedback(BaseEntitiy), which hides the
 * dialog. The chosen dialling code is kept in nation between onActivityResult and commit.
 */
package com.belmetor.australia.my.activity.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IFeedback;
import com.belmetor.australia.login.activity.phonecode.PhoneCodeActivity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.ToastUtils;

public class FeedbackActivity extends BaseActivity implements IFeedback.IFeedbackV {

    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;

    @BindView(R.id.tvPhoneCode)
    TextView tvPhoneCode;

    @BindView(R.id.edUName)
    EditText edUName;
    @BindView(R.id.edContact)
    EditText edContact;
    @BindView(R.id.edDetail)
    EditText edDetail;

    @BindColor(R.color.c333333)
    int c333333;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindString(R.string.pub_require_contact_name1)
    String pub_require_contact_name1;
    @BindString(R.string.pub_require_contact_phone1)
    String pub_require_contact_phone1;
    @BindString(R.string.please_input_content)
    String please_input_content;


    FeedbackP presenter;
    /**
     * Dialling code sent with the form. It starts as "86" until the picker returns another value,
     * which replaces it and is shown as "+" followed by the code.
     */
    private String nation = "86";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_acitivty);
        ButterKnife.bind(this);

        // The presenter must exist before any click can reach commit().
        presenter = new FeedbackP(this);
        // Hides both right-hand header slots; INVISIBLE keeps the space of llRight1, while GONE
        // removes llRight2 from the layout.
        llRight1.setVisibility(View.INVISIBLE);
        llRight2.setVisibility(View.GONE);

        tvTitle.setTextColor(c333333);
        tvTitle.setText("意见反馈");

    }

    @OnClick({R.id.llLeft, R.id.commit_tv, R.id.tvPhoneCode})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.commit_tv:
                commit();
                break;
            case R.id.tvPhoneCode:
                // Request code 16 must match the check in onActivityResult, or the picked code is
                // ignored.
                PhoneCodeActivity.launch(this, 16);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 16 replaces nation, so backing out of the picker keeps the
        // previous code.
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            nation = data.getStringExtra("myCountry");
            // The label only changes for a non-empty code; for example, "61" is shown as "+61".
            if (!TextUtils.isEmpty(nation)) {
                tvPhoneCode.setText("+" + nation);
            }
        }
    }

    /**
     * The trimmed fields are checked in the order name, contact, detail. The first empty one shows
     * its message and stops the submit, so input made only of spaces counts as empty.
     */
    private void commit() {
        String strUser = edUName.getText().toString().trim();
        String strContact = edContact.getText().toString().trim();
        String strDetail = edDetail.getText().toString().trim();
        if (TextUtils.isEmpty(strUser)) {
            ToastUtils.showToast(pub_require_contact_name1);
            return;
        }
        if (TextUtils.isEmpty(strContact)) {
            ToastUtils.showToast(pub_require_contact_phone1);
            return;
        }
        if (TextUtils.isEmpty(strDetail)) {
            ToastUtils.showToast(please_input_content);
            return;
        }

        // The dialog is dismissed in commitFeedback, which is reached both on a server answer and
        // on a network failure.
        mShowDialog();

        IParams iParams = new IParams();
        iParams.put("token", SharePerSetting.getToken());
        iParams.put("name", strUser);
        iParams.put("mobile", strContact);
        iParams.put("comment", strDetail);
        iParams.put("nation", nation);

        presenter.commitFeedback(iParams);
    }


    /**
     * A network failure arrives as null: the dialog closes and nothing else happens. Otherwise the
     * server message is toasted. Only STATAUS_OK adds a second toast and closes the screen; any
     * other status leaves the form filled for another try.
     */
    @Override
    public void commitFeedback(BaseEntitiy result) {
        mDismissDialog();
        if (result != null) {
            ToastUtils.showToast(result.getShowMessage());
            if (result.getStatusCode() == ResponseCode.STATAUS_OK) {
                ToastUtils.showToast("提交成功");
                finish();
            }
        }
    }
}
