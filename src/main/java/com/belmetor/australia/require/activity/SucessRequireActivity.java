/*
 * Confirmation screen after a requirement is sent: launch passes d_status, and onCreate shows the
 * published title and message when it is 1, or the draft ones otherwise. Both back controls only
 * close the screen.
 */
package com.belmetor.australia.require.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseActivity;

/**
 * After a requirement is created: published (d_status 1) or saved as a draft (2).
 */
public class SucessRequireActivity extends BaseActivity implements View.OnClickListener {

    public static void launch(Context context, int d_status) {
        Intent intent = new Intent(context, SucessRequireActivity.class);
        intent.putExtra("d_status", d_status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sucess_require_activity);
        // A missing extra counts as published, because the default is 1; any value other than 1,
        // not only 2, shows the draft text.
        boolean published = getIntent().getIntExtra("d_status", 1) == 1;
        ((TextView) findViewById(R.id.tvTitle)).setText(published ? "发布成功" : "保存成功");
        ((TextView) findViewById(R.id.tvStatus)).setText(published
                ? "需求已发布，导游会尽快与您联系" : "需求已存为草稿，可在我的行程中发布");
        // Both views share onClick, which only calls finish.
        findViewById(R.id.llLeft).setOnClickListener(this);
        findViewById(R.id.tvBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
