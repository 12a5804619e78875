/*
 * Lists travel demands for a guide page by page, filtered by destination city, start date and a
 * like tag. Filter state lives in location, startDate and tag_id. Each city or date choice resets
 * page to 1 and calls getData, which packs the filters with page and pagesize into IParams for the
 * GuideRequireListP presenter. The presenter answers through getList, which clears the adapter on
 * page 1, appends the returned demands and advances page. Pull-to-refresh also restarts at page 1,
 * and tapping a row opens RequireDetailActivity for that demand.
 */
package com.belmetor.australia.require.activity.guiderequirelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.guide.adapter.CountryAdapter;
import com.belmetor.australia.interfaces.require.IGuideRequireList;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.require.activity.detail.requiredetail.RequireDetailActivity;
import com.belmetor.australia.require.adapter.RequireListAdapter;
import com.belmetor.australia.require.entity.RequireListEntity;
import com.belmetor.australia.utilss.DateUtils;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.views.wheel.CustomDatePicker;
import com.belmetor.australia.widget.RefreshLayout;

import java.util.ArrayList;

//导游需求--列表
public class GuideRequireListActivity extends BaseActivity implements
        IGuideRequireList.IRequireListV, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.lvCity)
    ListView lvCity;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvLike)
    TextView tvLike;

    @BindColor(R.color.c333333)
    int c333333;
    @BindColor(R.color.c818cf4)
    int selected; //选中
    @BindColor(R.color.c333333)
    int unSelect;//没选中

    /**
     * Receives this activity as its view and delivers results back through getList.
     */
    GuideRequireListP presenter;
    /**
     * Next page to request. It starts at 1, is reset to 1 by every refresh and every city or date
     * choice, and is advanced by getList after each OK response.
     */
    private int page = 1;
    private int pagesize = 10;
    private RequireListAdapter listAdapter;
    private CountryAdapter cityAdapter;
    /**
     * Tracks whether the city panel llCity is open; each other control sets it back to 1 whenever
     * it closes the panel.
     */
    private int cityState = 1;//1 - 选城市按钮的状态是没选择时  2- 选中
    /**
     * Toggled by llLike together with tag_id and the color of tvLike.
     */
    private int like = 1;//1 - 喜欢的状态是没选择时  2- 选中
    /**
     * Entries of the city panel. Index 0 is the no-filter entry, and the city click handler relies
     * on that position.
     */
    private ArrayList<String> listData = new ArrayList<>();
    @BindString(R.string.require_list_date)
    String require_list_date;
    @BindString(R.string.require_list_title)
    String require_list_title;
    @BindString(R.string.require_list_destinate)
    String require_list_destinate;
    /**
     * An empty string sends no like filter; the like toggle sets it to "1".
     */
    private String tag_id = "";
    /**
     * Null until a city row is tapped; row 0 sets it to an empty string.
     */
    private String location;//地点
    private String startDate;
    private CustomDatePicker customDatePicker1;
    /**
     * Today's date string, used as the value the date picker opens on.
     */
    private String now1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.require_list_activity);
        ButterKnife.bind(this);
        presenter = new GuideRequireListP(this);
        // Must run before initView, which hands listData to the city adapter.
        setGuideDatas();
        initView();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, GuideRequireListActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        tvTitle.setText(require_list_title);
        tvTitle.setTextColor(c333333);
        listAdapter = new RequireListAdapter(this);
        // This activity is passed as the refresh and load listener; mSwipeLayout and mListView
        // used below come from the base activity.
        initFreshLayout(this, null, this, listAdapter);
        TravelUtils.firstFresh(mSwipeLayout, this);
        mListView.setDividerHeight(0);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because getList only puts DemandListBean items into listAdapter.
                RequireDetailActivity.launch(GuideRequireListActivity.this, (RequireListEntity.DemandListBean) listAdapter.getDatas().get(position));
            }
        });
        llCity.setVisibility(View.GONE);
        cityAdapter = new CountryAdapter(this);

        cityAdapter.addItems(listData);
        lvCity.setAdapter(cityAdapter);
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 clears the city filter and restores the placeholder text and color; any
                // other row uses the city name as location. Either way the panel closes and the
                // list reloads from page 1.
                if (0 == position) {
                    location = "";
                    tvCity.setText(require_list_destinate);
                    tvCity.setTextColor(unSelect);
                } else {
                    location = (String) cityAdapter.getItem(position);
                    tvCity.setText(location);
                    tvCity.setTextColor(selected);
                }
                cityState = 1;
                llCity.setVisibility(View.GONE);
                page = 1;
                getData();
            }
        });
        now1 = DateUtils.getDateStr(DateUtils.getCurrentDate(), 0);
        // The picker range runs from this start value to "2030-01-01 00:00".
        initDatePicker("2017-01-01 00:00");
    }

    private void setGuideDatas() {
        listData.add("不限");//空
        listData.add("悉尼");
        listData.add("墨尔本");
        listData.add("布里斯班");
        listData.add("阿德莱德");
        listData.add("佩斯");
        listData.add("霍巴特");
        listData.add("堪培拉");
        listData.add("凯恩斯");
        listData.add("黄金海岸");
        listData.add("爱丽丝泉");
    }

    // 初始化日期选择器
    private void initDatePicker(String start) {
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The string "-100" takes the reset branch, clearing startDate and restoring the
                // placeholder. Any other value keeps only the part before the first space, so the
                // time part is not sent as star_day.
                if ("-100".equals(time)) {
                    tvDate.setText(require_list_date);
                    startDate = "";
                    tvDate.setTextColor(unSelect);
                } else {
                    startDate = time.split(" ")[0];
                    tvDate.setText(startDate);
                    tvDate.setTextColor(selected);
                }
                page = 1;
                getData();
            }
        }, start, "2030-01-01 00:00");
        // Only a day is picked: time selection off, day selection on, no wrap-around scrolling,
        // and the reset view shown.
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.showSpecificDay(true);
        customDatePicker1.setIsLoop(false);
        customDatePicker1.showResetVie(true);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts paging so getList clears the adapter before adding.
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {

    }

    /**
     * Sends the current filter fields as they are; location and startDate stay null until the user
     * first picks a city or a date.
     */
    private void getData() {
        IParams params = new IParams();
        params.put("tag_id", tag_id);
        params.put("location", location);
        params.put("star_day", startDate);
        params.put("pagesize", pagesize);
        params.put("page", page);
        presenter.getList(params);
    }

    @Override
    public void getList(RequireListEntity entity) {
        // Runs first, so the refresh indicator is finished for null and error responses too.
        TravelUtils.loadFinish(mSwipeLayout);
        if (entity != null) {
            if (entity.getStatusCode() == ResponseCode.STATAUS_OK) {
                // Page 1 replaces the list; later pages append to it.
                if (1 == page) {
                    listAdapter.clearItems();
                }
                if (entity.getDemandList() != null && entity.getDemandList().size() != 0) {
                    listAdapter.addItems(entity.getDemandList());
                }
                // Advances even when the returned list is empty.
                page++;
            } else {
                // A non-OK status shows the server message and leaves page and the list unchanged.
                ToastUtils.showToast(entity.getShowMessage());
            }
        }
    }

    @OnClick({R.id.llLeft, R.id.tvCity, R.id.tvHide, R.id.tvDate, R.id.llLike})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft://返回
                finish();
                break;
            // Toggles the city panel and closes the date picker, so only one filter chooser is
            // open at a time.
            case R.id.tvCity://选城市
                customDatePicker1.dismiss();
                if (1 == cityState) {
                    cityState = 2;
                    llCity.setVisibility(View.VISIBLE);
                } else {
                    cityState = 1;
                    llCity.setVisibility(View.GONE);
                }
                break;
            // Closes the city panel and opens the date picker on today's date.
            case R.id.tvDate:
                cityState = 1;
                llCity.setVisibility(View.GONE);
                customDatePicker1.setTitle("开始时间");
                customDatePicker1.show(now1);
                break;
            // Flips tag_id between "1" and "" and recolors tvLike. No request is sent here; the
            // new value goes out with the next getData.
            case R.id.llLike://按喜欢筛选
                cityState = 1;
                llCity.setVisibility(View.GONE);
                customDatePicker1.dismiss();
                if (1 == like) {
                    like = 2;
                    tag_id = "1";
                    tvLike.setTextColor(selected);
                } else {
                    like = 1;
                    tag_id = "";
                    tvLike.setTextColor(unSelect);
                }
                break;
            // A tap on tvHide only closes the city panel.
            case R.id.tvHide: //点一下隐藏
                cityState = 1;
                llCity.setVisibility(View.GONE);
                break;
        }
    }
}
