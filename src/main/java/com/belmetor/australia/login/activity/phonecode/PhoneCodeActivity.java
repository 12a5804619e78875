/*
 * Lets the user pick one of two dialing prefixes and returns the choice to the caller. launch
 * starts this screen for a result. onCreate binds views, sets the title and hides both right-side
 * containers. doClick either finishes with no result (llLeft) or sets RESULT_OK with a "myCountry"
 * extra of "86" (rlChina) or "61" (rlAustra) and finishes. RegistActivity reads that extra under
 * request code 16.
 */
package com.belmetor.australia.login.activity.phonecode;

import android.app.Activity;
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

public class PhoneCodeActivity extends BaseActivity {
    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindString(R.string.phone_code_title)
    String phone_code_title;
    @BindColor(R.color.c333333)
    int c333333;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_code_acitivty);
        // Binding must happen before the next lines touch tvTitle and the right containers,
        // because those fields are null until then.
        ButterKnife.bind(this);
        tvTitle.setText(phone_code_title);
        tvTitle.setTextColor(c333333);
        // INVISIBLE keeps llRight1's space in the layout, while GONE removes llRight2 from it
        // entirely.
        llRight1.setVisibility(View.INVISIBLE);
        llRight2.setVisibility(View.GONE);
    }

    @OnClick({R.id.llLeft, R.id.rlChina, R.id.rlAustra})
    public void doClick(View view) {
        switch (view.getId()) {
            // Finishing without setResult hands the caller RESULT_CANCELED, so RegistActivity
            // keeps its current nation.
            case R.id.llLeft:
                finish();
                break;
            case R.id.rlChina:
                Intent chinaIntent=new Intent();
                chinaIntent.putExtra("myCountry","86");
                setResult(Activity.RESULT_OK, chinaIntent);
                finish();
                break;
            case R.id.rlAustra:
                Intent intent = new Intent();
                intent.putExtra("myCountry","61");
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
    /**
     * The requestCode is returned to the caller's onActivityResult; RegistActivity passes 16.
     */
    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PhoneCodeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

}
