/*
 * Shows a paged list of guides that the user can filter by city, by a tag fetched from the server,
 * and by sort order. onCreate binds the views and builds the presenter, fills the fixed city and
 * sort option lists, and requests the tag list. It then wires one shared option panel (lvChoose
 * with a single HomeOptionAdapter) whose content depends on the status field set by the tab
 * clicks. Picking an option stores location, tag_id or orderBY, and getData sends those fields
 * with page and a page size of 10 through AllGuidesP. The reply comes back in setlist, which
 * replaces or appends adapter rows and advances page.
 */
package com.belmetor.australia.home.activity.allguides;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.belmetor.australia.home.adapter.AllGuidesAdapter;
import com.belmetor.australia.home.adapter.HomeOptionAdapter;
import com.belmetor.australia.home.entity.AllGuidesEntity;
import com.belmetor.australia.interfaces.home.IAllGuides;
import com.belmetor.australia.my.entity.TagListEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.widget.RefreshLayout;

import java.util.ArrayList;

public class AllGuidesActivity extends BaseActivity implements IAllGuides.IAllGuidesV, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {


    @BindView(R.id.tvRight1)
    TextView tvRight1;
    @BindView(R.id.tvRight2)
    TextView tvRight2;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLike)
    TextView tvLike;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.llChoose)
    LinearLayout llChoose;
    @BindView(R.id.lvChoose)
    ListView lvChoose;
    @BindDrawable(R.mipmap.guide_list_search)
    Drawable guide_list_search;
    @BindDrawable(R.mipmap.line_list_item_choose_high1)
    Drawable line_list_item_choose_high1;
    @BindDrawable(R.mipmap.line_list_item_choose_high2)
    Drawable line_list_item_choose_high2;
    @BindDrawable(R.mipmap.line_list_item_choose_low1)
    Drawable line_list_item_choose_low1;
    @BindDrawable(R.mipmap.line_list_item_choose_low2)
    Drawable line_list_item_choose_low2;
    @BindDrawable(R.mipmap.line_list_item_price_high1)
    Drawable line_list_item_price_high1;
    @BindDrawable(R.mipmap.line_list_item_price_high2)
    Drawable line_list_item_price_high2;
    @BindDrawable(R.mipmap.line_list_item_price_low1)
    Drawable line_list_item_price_low1;
    @BindDrawable(R.mipmap.line_list_item_price_low2)
    Drawable line_list_item_price_low2;

    @BindColor(R.color.c818cf4)
    int selected;
    @BindColor(R.color.c999999)
    int unSelect;
    @BindColor(R.color.c333333)
    int c333333;

    @BindString(R.string.guide_list_title1)
    String guide_list_title1;
    @BindString(R.string.line_list_top_popular3)
    String line_list_top_popular3;
    @BindString(R.string.line_list_top_popular4)
    String line_list_top_popular4;
    @BindString(R.string.line_list_top_price1)
    String line_list_top_price1;
    @BindString(R.string.line_list_top_price2)
    String line_list_top_price2;


    AllGuidesAdapter adapter;
    AllGuidesP presenter;
    /**
     * Selects which option list the panel shows and so which filter field a pick writes: 1 writes
     * location, 2 writes tag_id, 3 writes orderBY. It keeps its last value after the panel is
     * hidden.
     */
    int status = 1;//1是城市2是标签3是排序
    int menu = 1;
    boolean isPopular = false;
    boolean isPrice = false;
    /**
     * Next page to request. onRefresh resets it to 1 and setlist increments it after each
     * successful page, so a reply for page 1 replaces the list and later replies append to it.
     */
    int page = 1;//第一页
    /**
     * The three filter values that getData sends; an empty string means no filter, which is also
     * what the first entry of each option list selects.
     */
    private String orderBY = "";
    private String tag_id = "";
    private String location = "";
    private HomeOptionAdapter cityAdapter;

    /**
     * Option sources for the shared panel: listData holds fixed city names without ids,
     * tagListData holds the server tags after a leading empty-id entry, and rankListData holds
     * fixed sort keys.
     */
    private ArrayList<TagListEntity.TaglistBean> listData = new ArrayList<>();
    private ArrayList<TagListEntity.TaglistBean> tagListData = new ArrayList<>();
    private ArrayList<TagListEntity.TaglistBean> rankListData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.line_list_activity);
        // initView must run first, because it binds the views and creates presenter and
        // cityAdapter, which the following calls and the item listener use.
        initView();
        setGuideDatas();
        setRank();
        IParams params = new IParams();
        // The dialog shown here is dismissed in getMyTag whatever the tag reply is, including
        // null.
        mShowDialog();
        presenter.myTag(params);

        adapter = new AllGuidesAdapter(AllGuidesActivity.this);
        initFreshLayout(AllGuidesActivity.this, AllGuidesActivity.this, AllGuidesActivity.this, adapter);
        mListView.setDividerHeight(0);
        TravelUtils.firstFresh(mSwipeLayout, AllGuidesActivity.this);
        lvChoose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pick is read from cityAdapter, which the last tab click filled from the list
                // matching status. Example: with status 3, position 3 is the rankListData entry
                // with id "pricedesc", so orderBY becomes "pricedesc". City entries carry no id,
                // so the city name itself is stored, and position 0 stores an empty string
                // instead.
                if (1 == status) {
                    location = position == 0 ? "" : cityAdapter.getDatas().get(position).getTag_name();
                } else if (2 == status) {
                    tag_id = cityAdapter.getDatas().get(position).getTag_id();
                } else if (3 == status) {
                    orderBY = cityAdapter.getDatas().get(position).getTag_id();
                }
                // The filter fields are set before firstFresh, so the next getData, which reads
                // them at call time, sends the new choice.
                llChoose.setVisibility(View.GONE);
                TravelUtils.firstFresh(mSwipeLayout, AllGuidesActivity.this);
            }
        });


    }

    private void initView() {
        ButterKnife.bind(this);
        presenter = new AllGuidesP(AllGuidesActivity.this);
        tvRight1.setVisibility(View.VISIBLE);
        tvRight2.setVisibility(View.GONE);
        tvRight1.setBackground(guide_list_search);
        tvTitle.setText(guide_list_title1);
        tvTitle.setTextColor(c333333);
        setAttrib(0);
        llChoose.setVisibility(View.GONE);

        cityAdapter = new HomeOptionAdapter(getActivity());
        lvChoose.setAdapter(cityAdapter);


    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, AllGuidesActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds the list request from the current filter fields and page, and the result arrives
     * later in setlist through the presenter. Example: once the first page has loaded, page is 2,
     * so onLoad asks for page 2 with pagesize 10.
     */
    private void getData() {
        IParams params = new IParams();
        params.put("tag_id", tag_id);
        params.put("orderBY", orderBY);
        params.put("location", location);
        params.put("pagesize", 10);
        params.put("page", page);
        presenter.getlist(params);
    }

    /**
     * 设置选项状态条，
     *
     * @param i 1是城市2是标签3是排序，0全部为未选中
     */
    private void setAttrib(int i) {
        // Highlights at most one tab, and any value other than 0 to 3 leaves the colours
        // unchanged.
        if (i == 0) {
            tvCity.setTextColor(unSelect);
            tvLike.setTextColor(unSelect);
            tvRank.setTextColor(unSelect);
        } else if (1 == i) {
            tvCity.setTextColor(selected);
            tvLike.setTextColor(unSelect);
            tvRank.setTextColor(unSelect);
        } else if (2 == i) {
            tvCity.setTextColor(unSelect);
            tvLike.setTextColor(selected);
            tvRank.setTextColor(unSelect);
        } else if (3 == i) {
            tvCity.setTextColor(unSelect);
            tvLike.setTextColor(unSelect);
            tvRank.setTextColor(selected);
        }
    }


    /**
     * Fills listData with a leading catch-all entry followed by ten city names. Only tag_name is
     * set, which is why the item listener stores the name as the location and maps position 0 to
     * an empty string.
     */
    private void setGuideDatas() {
        TagListEntity.TaglistBean item = new TagListEntity.TaglistBean();
        item.setTag_name("不限");
        TagListEntity.TaglistBean i1 = new TagListEntity.TaglistBean();
        i1.setTag_name("悉尼");
        TagListEntity.TaglistBean i2 = new TagListEntity.TaglistBean();
        i2.setTag_name("墨尔本");
        TagListEntity.TaglistBean i3 = new TagListEntity.TaglistBean();
        i3.setTag_name("布里斯班");
        TagListEntity.TaglistBean i4 = new TagListEntity.TaglistBean();
        i4.setTag_name("阿德莱德");
        TagListEntity.TaglistBean i5 = new TagListEntity.TaglistBean();
        i5.setTag_name("佩斯");
        TagListEntity.TaglistBean i6 = new TagListEntity.TaglistBean();
        i6.setTag_name("霍巴特");
        TagListEntity.TaglistBean i7 = new TagListEntity.TaglistBean();
        i7.setTag_name("堪培拉");
        TagListEntity.TaglistBean i8 = new TagListEntity.TaglistBean();
        i8.setTag_name("凯恩斯");
        TagListEntity.TaglistBean i9 = new TagListEntity.TaglistBean();
        i9.setTag_name("黄金海岸");
        TagListEntity.TaglistBean i10 = new TagListEntity.TaglistBean();
        i10.setTag_name("爱丽丝泉");
        listData.add(item);
        listData.add(i1);
        listData.add(i2);
        listData.add(i3);
        listData.add(i4);
        listData.add(i5);
        listData.add(i6);
        listData.add(i7);
        listData.add(i8);
        listData.add(i9);
        listData.add(i10);
    }

    /**
     * Fills rankListData with five sort options whose tag_id is the orderBY value sent to the
     * server. The first entry has an empty id, so choosing it sends an empty orderBY.
     */
    private void setRank() {
        TagListEntity.TaglistBean item = new TagListEntity.TaglistBean();
        item.setTag_name("不限");
        item.setTag_id("");
        TagListEntity.TaglistBean i2 = new TagListEntity.TaglistBean();
        i2.setTag_name("人气评分");
        i2.setTag_id("score");
        TagListEntity.TaglistBean i3 = new TagListEntity.TaglistBean();
        i3.setTag_name("人气订单数量");
        i3.setTag_id("orders");
        TagListEntity.TaglistBean i4 = new TagListEntity.TaglistBean();
        i4.setTag_name("价格由高到底");
        i4.setTag_id("pricedesc");
        TagListEntity.TaglistBean i5 = new TagListEntity.TaglistBean();
        i5.setTag_name("价格由底到高");
        i5.setTag_id("priceasc");
        rankListData.add(item);
        rankListData.add(i2);
        rankListData.add(i3);
        rankListData.add(i4);
        rankListData.add(i5);
    }


    @Override
    public void onLoad() {
        // setlist advances the page after each page that arrives.
        getData();
    }

    @Override
    public void onRefresh() {
        // Starting again from page 1 makes setlist clear the adapter before it adds the reply.
        page = 1;
        getData();
    }

    /**
     * Receives the tag list requested in onCreate, where null means the request failed. Only a
     * non-empty OK reply fills tagListData, with an empty-id entry placed first; otherwise the tag
     * panel opens with no items.
     */
    @Override
    public void getMyTag(TagListEntity bean) {
        mDismissDialog();
        if (bean != null) {
            if (bean.getStatusCode() == ResponseCode.STATAUS_OK) {
                if (bean.getTaglist() != null && bean.getTaglist().size() != 0) {
                    TagListEntity.TaglistBean item = new TagListEntity.TaglistBean();
                    item.setTag_name("不限");
                    item.setTag_id("");
                    tagListData.add(item);
                    tagListData.addAll(bean.getTaglist());
                }
            }
        }
    }

    @Override
    public void setlist(AllGuidesEntity entity) {
        // Runs before any check, so the swipe layout is finished for null and error replies too.
        TravelUtils.loadFinish(mSwipeLayout);
        if (entity != null) {
            if (entity.getStatusCode() == ResponseCode.STATAUS_OK) {
                if (1 == page) {
                    adapter.clearItems();
                }
                adapter.addItems(entity.getGuideList());
                // page advances only on an OK reply, so a failed load asks for the same page on
                // the next onLoad.
                page++;
            } else {
                ToastUtils.showToast(entity.getShowMessage());
            }
        }
    }

    @OnClick({R.id.llLeft, R.id.tvCity, R.id.tvHide, R.id.tvLike, R.id.tvRank})
    public void doClick(View vie) {
        switch (vie.getId()) {
            case R.id.llLeft:

                finish();
                break;

            // Each tab sets status before refilling cityAdapter, so the item listener writes the
            // filter field that matches the shown list.
            case R.id.tvCity://城市
                status = 1;
                setAttrib(1);
                llChoose.setVisibility(View.VISIBLE);
                cityAdapter.clearItems();
                cityAdapter.addItems(listData);
                break;
            case R.id.tvLike://标签


                status = 2;
                setAttrib(2);
                llChoose.setVisibility(View.VISIBLE);
                cityAdapter.clearItems();
                cityAdapter.addItems(tagListData);
                break;
            case R.id.tvRank://排序
                status = 3;
                setAttrib(3);
                llChoose.setVisibility(View.VISIBLE);
                cityAdapter.clearItems();
                cityAdapter.addItems(rankListData);
                break;
            // Hiding also empties the panel. status keeps its value, but there is nothing to pick
            // until a tab is clicked again.
            case R.id.tvHide:
                llChoose.setVisibility(View.GONE);
                cityAdapter.clearItems();
                break;
        }
    }

}
