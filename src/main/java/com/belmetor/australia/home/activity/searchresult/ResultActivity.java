/*
 * Shows paged search results for the keyword passed in the launching intent, and switches between
 * two search types with the tvGuide and tvLines tabs. Each refresh or load builds request params
 * from searchType, keyWorld, page, pagesize and the stored token, and hands them to SearchResultP,
 * which calls back into search(entity) on this view. search(entity) clears the adapter when page
 * is 1 and then advances page, so the next onLoad asks for the following page. Tapping the keyword
 * opens SearchActivity with request code 19, and onActivityResult replaces the keyword and
 * restarts from page 1.
 */
package com.belmetor.australia.home.activity.searchresult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.activity.search.SearchActivity;
import com.belmetor.australia.home.adapter.SearchResultAdapter;
import com.belmetor.australia.home.entity.SearchResultEntity;
import com.belmetor.australia.interfaces.home.ISearchResult;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.widget.RefreshLayout;

import java.util.List;

/**
 * Class Name: ResultActivity
 * 搜索结果 界面
 */

public class ResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
    RefreshLayout.OnLoadListener,ISearchResult.ISearchResultV {
    @BindView(R.id.tvGuide)
    TextView tvGuide;
    @BindView(R.id.tvLines)
    TextView tvLines;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindColor(R.color.c818cf4)
    int c818cf4;
    @BindColor(R.color.c333333)
    int c333333;
    private String keyWorld;
    private SearchResultAdapter adapter;
    /**
     * A status of 1 selects the guide tab and any other value selects line; setView turns it into
     * searchType, which getData sends.
     */
    private int status=1;
    private String searchType="guide";
    /**
     * The 1-based page for the next request. It is reset to 1 whenever the keyword or the type
     * changes, so that search(entity) clears the old items.
     */
    private int page=1;
    private int pagesize=10;
    /**
     * The footer shown for an empty list. It is null while not attached, so search(entity) removes
     * it only when it is present.
     */
    private TextView no_data_view;
    SearchResultP presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);
        // The key must match the one that launch puts into the intent.
        keyWorld=getIntent().getStringExtra("keyWorld");
        initView();
    }

    public static void launch(Context context,String keyWorld) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("keyWorld",keyWorld);
        context.startActivity(intent);
    }

    private void initView() {
        ButterKnife.bind(this);
        presenter=new SearchResultP(this);
        // setView must run before any fetch, because getData reads searchType and not status.
        setView();
        tvText.setText(keyWorld);
        adapter = new SearchResultAdapter(getActivity());
        initFreshLayout(this, this, this, adapter);
        mListView.setDividerHeight(0);
        TravelUtils.firstFresh(mSwipeLayout,this);
    }

    private void initNoDataView() {
        no_data_view = new TextView(getActivity());
        no_data_view.setText("暂无搜索数据");
        no_data_view.setGravity(Gravity.CENTER);
        no_data_view.setMinHeight(400);
    }

    /**
     * tvGuide and tvLines change the type and restart at page 1. tvText opens the keyword picker
     * with request code 19, which onActivityResult checks.
     */
    @OnClick({ R.id.tvCancle,R.id.tvGuide, R.id.tvLines, R.id.tvText})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancle:
                finish();
                break;
            case R.id.tvGuide:
                status=1;
                page=1;
                setView();
                TravelUtils.firstFresh(mSwipeLayout,this);
                break;
            case R.id.tvLines:
                status=2;
                page=1;
                setView();
                TravelUtils.firstFresh(mSwipeLayout,this);
                break;
            case R.id.tvText:
                SearchActivity.launch(this,19,1);
                break;
        }
    }

    private void setView(){
        if(1==status){
            searchType="guide";
            tvGuide.setTextColor(c818cf4);
            tvLines.setTextColor(c333333);
        }else{
            searchType="line";
            tvGuide.setTextColor(c333333);
            tvLines.setTextColor(c818cf4);
        }
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public void onRefresh() {
        page=1;
        getData();
    }

    /**
     * The keys built here are what SearchResultM posts to /search.
     */
    private void getData(){
        IParams params=new IParams();
        params.put("searchType",searchType);
        params.put("keyWorld",keyWorld);
        params.put("pagesize",pagesize);
        params.put("page",page);
        params.put("token", SharePerSetting.getToken());
        presenter.search(params);
    }

    @Override
    public void search(SearchResultEntity entity) {
        // The indicator is stopped before the checks, so it also ends on a null or non-OK
        // response. Those responses leave the list and page unchanged.
        TravelUtils.loadFinish(mSwipeLayout);
        if (null==entity||entity.getStatusCode()!=ResponseCode.STATAUS_OK){
            return;
        }
        // Only the first page clears the list, so that later loads append to it.
        if(1==page)
            adapter.clearItems();
        // page advances on every OK response, even one that has no items. For example, an empty
        // page 3 still moves page to 4.
        page++;
        if (entity.getLineList()!=null&&entity.getLineList().size()!=0)
            adapter.addItems(entity.getLineList());
        // Guide entries are copied into LineListBean with flag 1, so that one adapter can hold
        // both kinds. They are added without notifying, and the adapter is notified once after the
        // loop.
        if (entity.getGuideList()!=null&&entity.getGuideList().size()!=0){
            List<SearchResultEntity.GuideListBean> lines=entity.getGuideList();
            for (SearchResultEntity.GuideListBean bean:lines){
                SearchResultEntity.LineListBean lineListBean=new SearchResultEntity.LineListBean();
                lineListBean.setFlag(1);
                lineListBean.setUserid(bean.getUserid());
                lineListBean.setTrue_name(bean.getTrue_name());
                lineListBean.setPortrait(bean.getPortrait());
                lineListBean.setScore(bean.getScore());
                lineListBean.setOrders(bean.getOrders());
                lineListBean.setSid(bean.getSid());
                lineListBean.setTitle(bean.getTitle());
                lineListBean.setFirst_img(bean.getFirst_img());
                lineListBean.setLocation(bean.getLocation());
                lineListBean.setPrice(bean.getPrice());
                adapter.addItemNotNotify(lineListBean);
            }
            adapter.notifyDataSetChanged();
        }
        // The old footer is always removed first and re-added only when the adapter is empty, so
        // the list never gets two footers.
        if (null != no_data_view) {
            mListView.removeFooterView(no_data_view);
            no_data_view = null;
        }
        if (adapter.getDatas().size() == 0) {
            initNoDataView();
            mListView.addFooterView(no_data_view);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 19, the picker opened from tvText, changes the
        // query.
        if(resultCode == RESULT_OK){
            if(requestCode==19){
                keyWorld=data.getStringExtra("keyWorld");
                tvText.setText(keyWorld);
                page=1;
                TravelUtils.firstFresh(mSwipeLayout,this);
            }
        }
    }
}
