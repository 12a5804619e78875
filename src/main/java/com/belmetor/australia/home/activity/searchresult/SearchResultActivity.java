/*
 * Shows search results for the text passed as "edText" in a two-tab ViewPager, with the same text
 * as the header. initView builds two MyOrderHeader entries with indexes 0 and 1 from bound string
 * resources. It gives them and edText to SearchResultIndicatorAdapter, then links the
 * TabPageIndicator to the pager. launch is the entry point that puts edText into the intent that
 * onCreate reads.
 */
package com.belmetor.australia.home.activity.searchresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.home.adapter.SearchResultIndicatorAdapter;
import com.belmetor.australia.my.entity.MyOrderHeader;
import com.belmetor.australia.widget.pageidc.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Class Name: SearchResultActivity
 * 搜索结果 界面
 */

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.tpi_my_title)
    TabPageIndicator mTabPageIndicator;
    @BindView(R.id.vp_my_content)
    ViewPager vpContent;
    private String edText;
    /**
     * Chooses the tab selected at start: 0 selects the first tab and 1 the second. Any other value
     * leaves the selection untouched.
     */
    private int code = 0;
    @BindString(R.string.search_result_guide)
    String search_result_guide;
    @BindString(R.string.search_result_lines)
    String search_result_lines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_result_acitivty);
        // The key must match the one that launch puts into the intent.
        edText = getIntent().getStringExtra("edText");
        initView();
    }

    private void initView() {
        // Binding must come first, because tvText and the two tab titles stay null until it runs.
        ButterKnife.bind(this);
        tvText.setText(edText);
        List<MyOrderHeader> list = new ArrayList<>();
        list.add(new MyOrderHeader(search_result_guide, 0));
        list.add(new MyOrderHeader(search_result_lines, 1));
        SearchResultIndicatorAdapter adapter = new SearchResultIndicatorAdapter(getSupportFragmentManager(), list,
            edText);
        vpContent.setAdapter(adapter);
        mTabPageIndicator.setViewPager(vpContent);
        // With code at its initial 0, the tab built from search_result_guide is selected.
        if (code == 0) {
            mTabPageIndicator.setCurrentItem(0);
        } else if (1 == code) {
            mTabPageIndicator.setCurrentItem(1);
        }
    }

    public static void launch(Activity activity, String edText) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("edText",edText);
        activity.startActivity(intent);
    }

    @OnClick(R.id.llLeft)
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
        }
    }
}
