/*
 * Opens a screen whose title block is bound by ButterKnife, showing the settings title in dark
 * text with both right-hand slots hidden.
 */
package com.belmetor.australia.my.activity.showdayfree;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseActivity;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A screen with the settings' title block.
 */
public class ShowCalendarActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;
    @BindColor(R.color.c333333)
    int c333333;
    @BindString(R.string.setting_title)
    String setting_title;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ShowCalendarActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_calendar_activity);
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // just set. The bound fields stay non-private so that its generated binder can assign
        // them.
        ButterKnife.bind(this);
        tvTitle.setText(setting_title);
        tvTitle.setTextColor(c333333);
        // INVISIBLE keeps the first slot's space in the bar, while GONE removes the second slot's
        // space.
        llRight1.setVisibility(View.INVISIBLE);
        llRight2.setVisibility(View.GONE);
    }
}
