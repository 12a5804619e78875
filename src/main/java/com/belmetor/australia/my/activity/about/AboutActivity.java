/*
 * Shows a static About page: it inflates its layout, binds views and a color through ButterKnife,
 * hides both right-hand header slots, sets the header title, and closes itself when the left
 * header slot is tapped.
 */
package com.belmetor.australia.my.activity.about;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseActivity;

/**
 * 关于我们
 */

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;
    @BindColor(R.color.c333333)
    int c333333;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_acitivty);
        // Must come after setContentView, because binding looks the views up in the layout just
        // inflated; until then the annotated fields are null.
        ButterKnife.bind(this);
        // INVISIBLE keeps this slot's space in the header, while GONE on the next line removes the
        // second slot from layout.
        llRight1.setVisibility(View.INVISIBLE);
        llRight2.setVisibility(View.GONE);
        tvTitle.setTextColor(c333333);
        tvTitle.setText("关于我们");
    }

    @OnClick({R.id.llLeft})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.llLeft:
                finish();
                break;
            default:
                break;
        }
    }
}
