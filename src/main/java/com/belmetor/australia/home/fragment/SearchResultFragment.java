/*
 * Shows one page of search results, either guides or lines, with pull-to-refresh and load-more.
 * newInstance stores a tab position and the search text. onCreateView reads them, maps the
 * position to searchType, binds views, and creates the presenter and adapter. Refresh sets page to
 * 1 and load increments it; both build request parameters in getData and call presenter.search.
 * The presenter reports back through search(data). Page 1 replaces the list and later pages append
 * to it. Guide hits are turned into flagged line items, so one adapter renders both kinds.
 */
package com.belmetor.australia.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseFragment;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.activity.searchresult.SearchResultP;
import com.belmetor.australia.home.adapter.SearchResultAdapter;
import com.belmetor.australia.home.entity.SearchResultEntity;
import com.belmetor.australia.interfaces.home.ISearchResult;
import com.belmetor.australia.my.entity.MyOrderHeader;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.widget.RefreshLayout;

public class SearchResultFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, ISearchResult.ISearchResultV {
    /**
     * Channel set by the pager adapter; it is used only to find this fragment by channel id.
     */
    private MyOrderHeader mo;
    private SearchResultAdapter adapter;
    private String keyWorld;
    SearchResultP presenter;
    private String searchType = "guide";
    /**
     * Page numbers start at 1, and 1 is the page that clears the list on arrival.
     */
    private int page = 1;
    private int pos;
    private int pagesize = 10;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Example: newInstance(1, "park") stores state 1 and keyWorld "park", which later gives
     * searchType "line".
     */
    public static SearchResultFragment newInstance(int pos, String edText) {
        SearchResultFragment fg = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", pos);
        bundle.putString("keyWorld", edText);
        fg.setArguments(bundle);
        return fg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before any request, because getData sends searchType and keyWorld.
        getArg();
        View view = View.inflate(getContext(), R.layout.fg_order, null);
        ButterKnife.bind(this, view);
        presenter = new SearchResultP(this);
        adapter = new SearchResultAdapter(getActivity());
        initFreshLayout(this, this, view, adapter);
        // Row dividers are turned off; the rows provide their own spacing.
        mListView.setDividerHeight(0);
        TravelUtils.firstFresh(mSwipeLayout, this);
        return view;
    }

    private void getArg() {
        int state = getArguments().getInt("state");
        keyWorld = getArguments().getString("keyWorld");
        // State 0 gives "guide", 1 gives "line", and any other value keeps the default "guide".
        if (state == 0) {
            searchType = "guide";
        } else if (1 == state) {
            searchType = "line";
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void setChannel(MyOrderHeader mo) {
        this.mo = mo;
    }

    public MyOrderHeader getChannel() {
        return mo;
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        // The page is advanced before the request; search() steps it back if that page fails.
        page++;
        getData();
    }

    private void getData() {
        IParams params = new IParams();
        params.put("searchType", searchType);
        params.put("keyWorld", keyWorld);
        // Ten results are requested per page.
        params.put("pagesize", pagesize);
        params.put("page", page);
        params.put("token", SharePerSetting.getToken());
        presenter.search(params);
    }

    @Override
    public void search(SearchResultEntity data) {
        // The refresh indicator is stopped whether the call succeeded or failed.
        TravelUtils.loadFinish(mSwipeLayout);
        // A null response or non-OK status goes to the rollback branch. For example, a failed load
        // of page 3 resets page to 2, while a failed page 1 stays at 1.
        if (null != data&&ResponseCode.STATAUS_OK==data.getStatusCode()) {
            // Only the first page replaces earlier results; later pages append.
            if (1 == page) {
                adapter.clearItems();
            }
            if (data.getLineList() != null && data.getLineList().size() != 0) {
                // Line hits are added first, so guide hits always follow them in the list.
                adapter.addItems(data.getLineList());
            }
            if (data.getGuideList() != null && data.getGuideList().size() != 0) {
                // guides are shown as flagged line items
                for (SearchResultEntity.GuideListBean bean : data.getGuideList()) {
                    SearchResultEntity.LineListBean bean1 = new SearchResultEntity.LineListBean();
                    bean1.setFlag(1);
                    bean1.setUserid(bean.getUserid());
                    bean1.setTrue_name(bean.getTrue_name());
                    bean1.setPortrait(bean.getPortrait());
                    bean1.setScore(bean.getScore());
                    bean1.setOrders(bean.getOrders());
                    // The sid is copied as well, though guide clicks open details by user id.
                    bean1.setSid(bean.getSid());
                    bean1.setTitle(bean.getTitle());
                    bean1.setFirst_img(bean.getFirst_img());
                    bean1.setLocation(bean.getLocation());
                    bean1.setPrice(bean.getPrice());
                    // Items are added without notifying, and one notifyDataSetChanged after the
                    // loop redraws the list once.
                    adapter.addItemNotNotify(bean1);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (page > 1) {
            // A page that did not arrive is asked for again on the next load.
            page--;
        }
    }

    /**
     * Only forwards to the base implementation; this fragment reads no result here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
