/*
 * Shows a paged list of lines from the "/allline" request, with pull-to-refresh and load-more.
 * onCreate inflates the layout, binds views, builds the adapter and starts the first load.
 * onRefresh and onLoad both call getData, which sends the current page through AllLinesP. The
 * answer comes back in setlist, which clears the adapter on page 1, appends the rows and advances
 * page. The page counter is the state shared by these methods, and only setlist moves it forward;
 * tab taps just recolour the header and record status.
 */
package com.belmetor.australia.home.activity.allline;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.adapter.AllLinesAdapter;
import com.belmetor.australia.home.entity.AllLinesEntity;
import com.belmetor.australia.interfaces.home.IAllLines;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.widget.RefreshLayout;

/**
 * Implements the list view callback plus both refresh listeners, so one instance serves as the
 * screen, the result receiver and the scroll listener.
 */
public class AllLinesActivity extends BaseActivity implements IAllLines.ILineListV, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @BindView(R.id.tvCity) TextView tvCity;
    @BindView(R.id.tvLike) TextView tvLike;
    @BindView(R.id.tvPrice) TextView tvPrice;
    @BindView(R.id.tvRank) TextView tvRank;
    @BindView(R.id.tvRight1) TextView tvRight1;
    @BindView(R.id.tvRight2) TextView tvRight2;
    @BindView(R.id.tvTitle) TextView tvTitle;


    /**
     * Last tapped header tab, 1 to 3 from left to right; starts at 1 to match the setAttrib(1)
     * call in initView.
     */
    int status = 1;


    @BindDrawable(R.mipmap.guide_list_search) Drawable guide_list_search;
    @BindDrawable(R.mipmap.line_list_item_choose_high1) Drawable line_list_item_choose_high1;
    @BindDrawable(R.mipmap.line_list_item_choose_high2) Drawable line_list_item_choose_high2;
    @BindDrawable(R.mipmap.line_list_item_choose_low1) Drawable line_list_item_choose_low1;
    @BindDrawable(R.mipmap.line_list_item_choose_low2) Drawable line_list_item_choose_low2;
    @BindDrawable(R.mipmap.line_list_item_price_high1) Drawable line_list_item_price_high1;
    @BindDrawable(R.mipmap.line_list_item_price_high2) Drawable line_list_item_price_high2;
    @BindDrawable(R.mipmap.line_list_item_price_low1) Drawable line_list_item_price_low1;
    @BindDrawable(R.mipmap.line_list_item_price_low2) Drawable line_list_item_price_low2;

    @BindColor(R.color.c818cf4) int selected;//选中的颜色
    @BindColor(R.color.c999999) int unSelect;//未选中的颜色
    @BindColor(R.color.c333333) int c333333;//标题颜色

    @BindString(R.string.line_list_title) String line_list_title;
    @BindString(R.string.line_list_top_popular1) String line_list_top_popular1;
    @BindString(R.string.line_list_top_popular2) String line_list_top_popular2;
    @BindString(R.string.line_list_top_price1) String line_list_top_price1;
    @BindString(R.string.line_list_top_price2) String line_list_top_price2;



    AllLinesP presenter;
    AllLinesAdapter adapter;

    /**
     * Sent as the "orderBY" request parameter; nothing in this class reassigns it, so every
     * request uses this value.
     */
    private String orderBY = "xihao";


    int menu = 1;
    boolean isPopular = false;
    boolean isPrice = false;

    /**
     * Next page to request, 1-based; onRefresh resets it, and setlist advances it only after a
     * successful answer, so a failed page is asked for again on the next load.
     */
    int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.line_list_activity);
        // Must follow setContentView, because ButterKnife.bind looks up the views in the layout
        // that was just inflated.
        initView();
        adapter = new AllLinesAdapter(this);
        // The activity is passed for the listener interfaces it implements, so refresh and
        // load-more gestures end up in onRefresh and onLoad.
        initFreshLayout(this, this, this, adapter);
        mListView.setDividerHeight(0);
        // page is still 1 at this point, so the first result clears the adapter before it fills
        // it.
        TravelUtils.firstFresh(mSwipeLayout, this);
    }

    private void initView() {
        ButterKnife.bind(this);
        // The presenter keeps this activity as its view, which is how fetched results get back
        // into setlist.
        presenter = new AllLinesP(this);

        tvRight1.setVisibility(View.VISIBLE);
        tvRight2.setVisibility(View.GONE);

        tvRight1.setBackground(guide_list_search);
        tvTitle.setText(line_list_title);
        tvTitle.setTextColor(c333333);
        // Highlights the first tab at startup, in line with the initial status of 1.
        setAttrib(1);
    }

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, AllLinesActivity.class));
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Builds a fresh parameter set on every call: tag_id "1", the sort value, a fixed page
        // size of 10 and the current page. For example, after two successful loads page is 3, so
        // the next onLoad sends page=3 with pagesize=10.
        IParams params = new IParams();
        params.put("tag_id", "1");
        params.put("orderBY", orderBY);
        params.put("pagesize", 10);
        params.put("page", page);
        presenter.getlist(params);
    }


    /**
     * 设置TextView的状态
     *
     * @param tab 1-2-3 从左到右
     */
    private void setAttrib(int tab) {
        // A tab value outside 1 to 3 matches no branch and leaves every colour as it is.
        if (1 == tab) {
            tvCity.setTextColor(selected);
            tvLike.setTextColor(unSelect);
            tvRank.setTextColor(unSelect);
        } else if (2 == tab) {
            tvCity.setTextColor(unSelect);
            tvLike.setTextColor(selected);
            tvRank.setTextColor(unSelect);
        } else if (3 == tab) {
            tvCity.setTextColor(unSelect);
            tvLike.setTextColor(unSelect);
            tvRank.setTextColor(selected);
        }
    }


    @OnClick({
            R.id.llLeft, R.id.tvCity, R.id.tvLike, R.id.tvRank
    })
    public void doClick(View v) {
        // llLeft closes the screen. The three tabs only record status and recolour the headers;
        // they do not call getData.
        switch (v.getId()) {
            case R.id.llLeft://返回按钮
                finish();
                break;
            case R.id.tvCity:
                status = 1;
                setAttrib(1);
                break;
            case R.id.tvLike:
                status = 2;
                setAttrib(2);
                break;
            case R.id.tvRank:
                status = 3;
                setAttrib(3);
                break;
        }
    }


    @Override
    public void onLoad() {
        // Leaves page unchanged, so loading continues from the page after the last successful one.
        getData();
    }

    @Override
    public void onRefresh() {
        // Setting page back to 1 makes setlist clear the old items before it adds the new ones.
        page = 1;
        getData();
    }

    @Override
    public void setlist(AllLinesEntity data) {
        // Stops the refresh or load indicator first, whatever the outcome, including a null entity
        // after a network failure.
        TravelUtils.loadFinish(mSwipeLayout);
        // A null entity is what AllLinesM passes on a failed request; nothing is shown and page
        // stays the same.
        if (data != null) {
            if (ResponseCode.STATAUS_OK == data.getStatusCode()) {
                // Page 1 means a first load or a refresh, so the rows replace the list rather than
                // being appended to it.
                if (1 == page) {
                    adapter.clearItems();
                }
                adapter.addItems(data.getLineList());
                // Advanced only on a successful answer, so the next onLoad asks for the following
                // page.
                page++;
            } else {
                // The server's message is shown, and page stays the same, so the same page is
                // asked for again.
                ToastUtils.showToast(data.getShowMessage());
            }
        }
    }


}
