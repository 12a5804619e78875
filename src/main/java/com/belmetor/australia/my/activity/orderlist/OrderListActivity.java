/*
 * Shows the user's orders as tabs over a ViewPager. launch passes a starting tab code, and
 * onCreate reads it and builds the tabs. The tab set depends on the stored ident value: four tabs
 * when it is "1", five otherwise. The activity also listens on the default EventBus and closes
 * itself when a FinishBookEvent is posted, so it registers in onCreate and unregisters in
 * onDestroy.
 */
package com.belmetor.australia.my.activity.orderlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.home.activity.book.FinishBookEvent;
import com.belmetor.australia.my.adapter.OrderIndicatorAdapter;
import com.belmetor.australia.my.entity.MyOrderHeader;
import com.belmetor.australia.widget.pageidc.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends BaseActivity {
    /**
     * Replaced in initView by the stored value; the empty default only applies before that.
     */
    private String ident = "";
    @BindView(R.id.tpi_my_title)
    TabPageIndicator mTabPageIndicator;
    @BindView(R.id.vp_my_content)
    ViewPager vpContent;

    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    // 打开时默认选中的标签页
    private int code = 0;

    public static void launch(Context context, int code) {
        Intent intent = new Intent(context, OrderListActivity.class);
        // Read back in onCreate under the same "code" key. A missing extra falls back to 0, the
        // first tab.
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_activity);
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        code = getIntent().getIntExtra("code", 0);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivity(FinishBookEvent event) {
        finish();
    }

    @BindString(R.string.my_order_title)
    String title;

    @BindString(R.string.my_order_title_prepay)
    String prepay;
    @BindString(R.string.my_order_title_preevaluate)
    String evaluate;
    @BindString(R.string.my_order_title_precomplete)
    String preComplete;
    @BindString(R.string.my_order_title_retire)
    String retire;

    @BindString(R.string.my_order_title_all)
    String all;
    @BindColor(R.color.c333333)
    int c333333;

    private void initView() {
        // Binding must come first, because it fills the views and the @BindString and @BindColor
        // fields that the next lines read.
        ButterKnife.bind(this);
        ident = SharePerSetting.getIndent();
        tvTitle.setText(title);
        llRight1.setVisibility(View.INVISIBLE);
        llRight2.setVisibility(View.GONE);
        tvTitle.setTextColor(c333333);
        List<MyOrderHeader> orderheads = new ArrayList<>();
        // A position means different tabs in each branch. With ident "1", position 2 is the refund
        // tab and 3 is all. Otherwise position 2 is the evaluate tab and 4 is all.
        if (ident.equals("1")) {
            orderheads.add(new MyOrderHeader(prepay, 0));  //待付款
            orderheads.add(new MyOrderHeader(preComplete, 1));//待完成
            orderheads.add(new MyOrderHeader(retire, 2)); //退款
            orderheads.add(new MyOrderHeader(all, 3)); //所有
        } else {
            orderheads.add(new MyOrderHeader(prepay, 0));  //待付款
            orderheads.add(new MyOrderHeader(preComplete, 1));//待完成
            orderheads.add(new MyOrderHeader(evaluate, 2)); //待评价
            orderheads.add(new MyOrderHeader(retire, 3)); //退款
            orderheads.add(new MyOrderHeader(all, 4)); //所有
        }
        OrderIndicatorAdapter adapter = new OrderIndicatorAdapter(getSupportFragmentManager(), orderheads);
        vpContent.setAdapter(adapter);
        mTabPageIndicator.setViewPager(vpContent);
        // Codes 0 to 4 select the tab at that same position, so a code names a position rather
        // than a tab kind. Any other code makes no call, leaving the indicator where setViewPager
        // left it.
        if (code == 0) {
            mTabPageIndicator.setCurrentItem(0);
        } else if (1 == code) {
            mTabPageIndicator.setCurrentItem(1);
        } else if (2 == code) {
            mTabPageIndicator.setCurrentItem(2);
        } else if (3 == code) {
            mTabPageIndicator.setCurrentItem(3);
        } else if (4 == code) {
            mTabPageIndicator.setCurrentItem(4);
        }
    }

    @OnClick(R.id.llLeft)
    public void doClick(View view) {
        // Only llLeft is wired to this method, and it closes the screen.
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
        }
    }
}
