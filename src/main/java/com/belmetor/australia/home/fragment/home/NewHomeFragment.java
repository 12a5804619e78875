/*
 * Drives a home list screen whose layout and data source depend on the indent value read from
 * SharePerSetting. With "1" it pages through a demand list via presenter.getList, filtered by
 * start date, city name and tag. Otherwise it pages a home feed via presenter.home that carries
 * both a guide list and a line list, shows one of them per the status tab, and filters by tag,
 * city and sort order. A shared header holds the tabs and three filter chips; the chips open a
 * shared option list, a date picker or a sort panel, and each committed choice updates filter
 * fields and calls TravelUtils.firstFresh. Presenter callbacks fill the option lists and the
 * HomeAdapter, adding a no-data footer when a list ends up empty.
 */
package com.belmetor.australia.home.fragment.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.adpter.Vadapter;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseFragment;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.entity.BannerListBean;
import com.belmetor.australia.home.activity.search.SearchActivity;
import com.belmetor.australia.home.adapter.HomeAdapter;
import com.belmetor.australia.home.adapter.HomeOptionAdapter;
import com.belmetor.australia.home.entity.CityListEntity;
import com.belmetor.australia.home.entity.HomeEntity;
import com.belmetor.australia.interfaces.home.IHome;
import com.belmetor.australia.my.entity.TagListEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.require.entity.RequireListEntity;
import com.belmetor.australia.utilss.DateUtils;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.views.MViewPager;
import com.belmetor.australia.views.wheel.CustomDatePicker;
import com.belmetor.australia.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the IHome.IIHomeV view for HomeP and as the refresh, load-more and header click
 * listener, so one instance owns all filter and paging state.
 */
public class NewHomeFragment extends BaseFragment implements IHome.IIHomeV, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight1)
    TextView tvRight1;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;


    @BindView(R.id.tvRank0)
    TextView tvRank0;
    @BindView(R.id.tvRank1)
    TextView tvRank1;
    @BindView(R.id.tvRank3)
    TextView tvRank3;
    @BindView(R.id.tvRank2)
    TextView tvRank2;
    @BindView(R.id.tvRank4)
    TextView tvRank4;

    @BindView(R.id.lvCity)
    ListView lvCity;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.tvRank2_line)
    TextView tvRank2_line;
    @BindView(R.id.llListView)
    LinearLayout llListView;
    @BindView(R.id.rlRank)
    RelativeLayout rlRank;

    private View view;
    private HomeAdapter adapter;
    private CustomDatePicker customDatePicker1;
    private View headView;
    private LinearLayout llHeader, llGuide, llLines, llHData, llHCity, llHLike, llRank, mPoint, llChooseBg;
    private TextView tvGulde, tvLine, tvGLine, tvLLine, tvListTitle, tvLine1, tvLine2, tvLine3, tvLine4;
    TextView tvDate, tvCity, tvLike, tvChooseVisi;
    private ImageView ivData, ivCity, ivLike;
    private MViewPager viewPager;
    private TextView no_data_view;

    /**
     * Created in initView; every request here goes through it, so initView must run before setView
     * and before the myTag call in onCreateView.
     */
    HomeP presenter;
    ArrayList<BannerListBean> bannerList = new ArrayList<>();

    /**
     * Scratch lists reused per render: lines by setLines, guids and tagsList by getList.
     */
    List<HomeEntity.GuideListBean> lines = new ArrayList<>();
    List<HomeEntity.GuideListBean> guids = new ArrayList<>();
    List<HomeEntity.GuideListBean.TagsBean> tagsList = new ArrayList<>();

    /**
     * Value 2 is set only in indent "1" mode, where setDatas renders neither tab and orderBY
     * treats it like the line tab.
     */
    private int status = 0; // 0是导游  1是线路
    /**
     * Compared with SharePerSetting in onResume; a change rebuilds the header through setView.
     */
    private String indent; // 1 旅行社 2 导游
    /**
     * Starts empty; getHome replaces it on page 1 and appends to it on later pages, and tab
     * switches re-render from it without a new request.
     */
    private HomeEntity homeData = new HomeEntity();
    /**
     * Page counter for the demand list; defaultpage counts the home feed, and onRefresh resets
     * both to 1.
     */
    private int page = 1;  // 旅行社
    private int pagesize = 10;
    private int defaultpage = 1;

    /**
     * 1 while the shared option list llCity is hidden, 2 while it is shown; every chip toggles
     * this same flag.
     */
    private int cityState = 1;
    /**
     * 2 while the sort panel rlRank is open, 1 otherwise.
     */
    private int like = 1;
    /**
     * Tag filter for the demand list request; an empty string means no tag filter.
     */
    private String tag_id = "";
    /**
     * City options with a placeholder first entry, whose position 0 clears the location filter;
     * filled by getMyCity.
     */
    private ArrayList<TagListEntity.TaglistBean> listData = new ArrayList<>();
    /**
     * Tag options, built the same way by getMyTag.
     */
    private ArrayList<TagListEntity.TaglistBean> tagListData = new ArrayList<>();
    /**
     * Decides which branch the option list's item click takes and which list the chips load into
     * it.
     */
    private int option = 0; //1标签 2城市
    /**
     * startDate holds the yyyy-MM-dd part of the picked date or is empty; now1 is the current date
     * string handed to the picker as its initial selection.
     */
    private String startDate, now1, tempIndent;
    /**
     * Guide tab filters for the home request; the line tab uses the l-prefixed trio below, and
     * setTextBg and setReset clear all six.
     */
    private String gtag_id,glocation, gorderBY;
    private String ltag_id,llocation, lorderBY;


    @BindColor(R.color.cf3f3f3)
    int cf3f3f3;
    @BindColor(R.color.c000000)
    int c000000;
    @BindColor(R.color.cffffff)
    int cffffff;
    @BindColor(R.color.c6d74fa)
    int c6d74fa;
    @BindColor(R.color.cfffef3)
    int cfffef3;
    @BindColor(R.color.c333333)
    int c333333;
    /**
     * Same color resource as c333333, named for the unselected chip state.
     */
    @BindColor(R.color.c333333)
    int unSelect;
    @BindColor(R.color.c818cf4)
    int selected;
    @BindDrawable(R.drawable.home_new_choose_shape)
    Drawable home_new_choose_shape;

    /**
     * 价格 不限 升序， 降序 评分 升序 降序 人气：评论数，收藏数
     */

    @BindString(R.string.home_limit)
    String home_limit;
    @BindString(R.string.home_tourist_guide_orders)
    String home_tourist_guide_orders;
    @BindString(R.string.home_tourist_guide_score)
    String home_tourist_guide_score;
    @BindString(R.string.home_tourist_guide_priceasc)
    String home_tourist_guide_priceasc;
    @BindString(R.string.home_tourist_guide_pricedesc)
    String home_tourist_guide_pricedesc;
    @BindString(R.string.require_list_date)
    String require_list_date;
    @BindString(R.string.require_list_destinate)
    String require_list_destinate;
    @BindString(R.string.require_list_destinate1)
    String require_list_destinate1;
    @BindString(R.string.require_list_like)
    String require_list_like;
    @BindString(R.string.require_list_like1)
    String require_list_like1;
    @BindString(R.string.home_tourist_line_comment)
    String home_tourist_line_comment;
    @BindString(R.string.home_tourist_line_favorite)
    String home_tourist_line_favorite;


    /**
     * Backs lvCity for both city and tag options; its items are swapped each time a chip opens it.
     */
    private HomeOptionAdapter cityAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.new_home_layout, null, false);
        indent = SharePerSetting.getIndent();
        initHView();
        initView(view);
        status = 0;
        setTextBg();
        //带筛选头部
        setGuide();
        adapter = new HomeAdapter(getActivity(), this);
        initFreshLayout(this, this, view, adapter, headView);
        mListView.setDividerHeight(0);
        mSwipeLayout.setListScrollListener(new RefreshLayout.IScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is enabled only when the list sits at its top: first visible
                // position 0 and that child either missing or with top 0. Otherwise the swipe
                // gesture is disabled so it does not compete with scrolling up.
                View firstView = view.getChildAt(firstVisibleItem);
                Log.e("onScroll", "----" + firstVisibleItem);
                if (firstVisibleItem == 0 && (firstView == null || firstView.getTop() == 0)) {
                    mSwipeLayout.setEnabled(true);

                } else {
                    mSwipeLayout.setEnabled(false);
                }
            }
        });
        setView(indent);
        // An empty parameter set; the tag request takes no filters. The dialog shown next is
        // dismissed in getMyTag.
        IParams params = new IParams();
        mShowDialog();
        presenter.myTag(params);
        return view;
    }

    /**
     * Builds a fresh footer each time. Callers remove the old one and null the field first, so
     * no_data_view is non-null exactly while a footer is attached.
     */
    private void initNoDataView() {
        no_data_view = new TextView(getActivity());
        no_data_view.setText("暂无相关数据");
        no_data_view.setGravity(Gravity.CENTER);
        no_data_view.setMinHeight(400);
    }

    /**
     * Switches the header between modes after resetting filters. In mode "1" status becomes 2, the
     * title bar and tabs are hidden, and the chips read date, destination and tag. In mode "2"
     * status becomes 0, and setTouristRank relabels the chips as destination, tag and sort,
     * overriding the texts set just above. Any other value only resets filters, greys the chips
     * and reloads.
     */
    private void setView(String val) {
        setReset();
        if ("1".equals(val)) { //旅行社
            status = 2;
            tvChooseVisi.setVisibility(View.GONE);
            tvChooseVisi.setBackgroundColor(cffffff);
            llTitle.setVisibility(View.GONE);
            llHeader.setVisibility(View.GONE);
            tvListTitle.setVisibility(View.VISIBLE);
            llListView.setBackgroundColor(cf3f3f3);
            llRank.setBackgroundColor(cffffff);
            llChooseBg.setBackgroundColor(cffffff);
            tvLine1.setVisibility(View.GONE);
            tvLine2.setVisibility(View.GONE);
            tvLine3.setVisibility(View.VISIBLE);
            tvLine4.setVisibility(View.VISIBLE);
            ivData.setVisibility(View.VISIBLE);
            ivCity.setVisibility(View.VISIBLE);
            ivLike.setVisibility(View.VISIBLE);
            tvDate.setText(require_list_date);
            tvCity.setText(require_list_destinate);
            tvLike.setText(require_list_like);
        } else if ("2".equals(val)) {
            status = 0;
            tvChooseVisi.setVisibility(View.VISIBLE);
            tvChooseVisi.setBackgroundColor(cfffef3);
            llTitle.setVisibility(View.VISIBLE);
            llHeader.setVisibility(View.VISIBLE);
            tvListTitle.setVisibility(View.GONE);
            llListView.setBackgroundColor(cfffef3);
            llRank.setBackground(home_new_choose_shape);
            llChooseBg.setBackgroundColor(cfffef3);
            tvLine1.setVisibility(View.VISIBLE);
            tvLine2.setVisibility(View.VISIBLE);
            tvLine3.setVisibility(View.GONE);
            tvLine4.setVisibility(View.GONE);
            ivData.setVisibility(View.GONE);
            ivCity.setVisibility(View.GONE);
            ivLike.setVisibility(View.GONE);
            tvDate.setText(require_list_like);
            tvCity.setText(require_list_destinate1);
            tvLike.setText(require_list_like1);
            setTouristRank();
        }
        tvCity.setTextColor(unSelect);
        tvDate.setTextColor(unSelect);
        tvLike.setTextColor(unSelect);
        // Every filter change in this class ends with this same call.
        TravelUtils.firstFresh(mSwipeLayout, this);
    }

    /**
     * Clears both modes' filters and closes the option list, date picker and sort panel;
     * customDatePicker1 must already exist, which initHView guarantees.
     */
    private void setReset() {
        cityState = 1;
        listLocation = "";
        llCity.setVisibility(View.GONE);
        startDate = "";
        customDatePicker1.dismiss();
        like = 1;
        tag_id = "";
        rlRank.setVisibility(View.GONE);

        gtag_id="";
        glocation="";
        gorderBY="";
        ltag_id="";
        llocation="";
        lorderBY="";

    }

    /**
     * The header is inflated separately from the fragment layout, so its views are found here by
     * id; ButterKnife in initView binds only the fragment layout.
     */
    private void initHView() {
        headView = View.inflate(getActivity(), R.layout.home_guide_list_header, null);
        llHeader = (LinearLayout) headView.findViewById(R.id.llHeader);
        mPoint = (LinearLayout) headView.findViewById(R.id.ll_point_group);
        viewPager = (MViewPager) headView.findViewById(R.id.vp);
        llGuide = (LinearLayout) headView.findViewById(R.id.llGuide);
        llLines = (LinearLayout) headView.findViewById(R.id.llLines);

        llRank = (LinearLayout) headView.findViewById(R.id.llRank);
        llChooseBg = (LinearLayout) headView.findViewById(R.id.llChooseBg);
        llHData = (LinearLayout) headView.findViewById(R.id.llHData);
        llHCity = (LinearLayout) headView.findViewById(R.id.llHCity);
        llHLike = (LinearLayout) headView.findViewById(R.id.llHLike);

        ivData = (ImageView) headView.findViewById(R.id.ivData);
        ivCity = (ImageView) headView.findViewById(R.id.ivCity);
        ivLike = (ImageView) headView.findViewById(R.id.ivLike);

        tvGulde = (TextView) headView.findViewById(R.id.tvGulde);
        tvGLine = (TextView) headView.findViewById(R.id.tvGLine);
        tvLine = (TextView) headView.findViewById(R.id.tvLine);
        tvLLine = (TextView) headView.findViewById(R.id.tvLLine);

        tvListTitle = (TextView) headView.findViewById(R.id.tvListTitle);
        tvLine1 = (TextView) headView.findViewById(R.id.tvLine1);
        tvLine2 = (TextView) headView.findViewById(R.id.tvLine2);
        tvLine3 = (TextView) headView.findViewById(R.id.tvLine3);
        tvLine4 = (TextView) headView.findViewById(R.id.tvLine4);
        tvChooseVisi = (TextView) headView.findViewById(R.id.tvChooseVisi);
        tvDate = (TextView) headView.findViewById(R.id.tvDate);
        tvCity = (TextView) headView.findViewById(R.id.tvCity);
        tvLike = (TextView) headView.findViewById(R.id.tvLike);
        // The fragment's onClick handles the two tabs and the three chips.
        llGuide.setOnClickListener(this);
        llLines.setOnClickListener(this);
        llHData.setOnClickListener(this);
        llHCity.setOnClickListener(this);
        llHLike.setOnClickListener(this);
        // Today's date string, used as the picker's initial selection when the date chip opens it.
        now1 = DateUtils.getDateStr(DateUtils.getCurrentDate(), 0);
        // Sets the picker's lower bound; the upper bound is fixed inside initDatePicker.
        initDatePicker("2017-01-01 00:00");

    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        presenter = new HomeP(this);
        llLeft.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight1.setVisibility(View.VISIBLE);
        llCity.setVisibility(View.GONE);

        cityAdapter = new HomeOptionAdapter(getActivity());
        lvCity.setAdapter(cityAdapter);
        // Position 0 is the placeholder entry that getMyTag and getMyCity insert first, so tapping
        // it clears the filter instead of setting one.
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /**
                 * 1.标签
                 * 2.城市
                 */
                if (1 == option) {
                    // Tags: in mode "1" the choice feeds tag_id and the tvLike chip; otherwise it
                    // goes to gtag_id or ltag_id by tab and shows on tvCity.
                    if (position == 0) {
                        if ("1".equals(indent)) {
                            tag_id = "";
                            tvLike.setText(require_list_like);
                            tvLike.setTextColor(unSelect);
                        } else {
                            if (status == 0) { //导游
                                gtag_id = "";
                            } else {
                                ltag_id = "";
                            }
                            tvCity.setText(require_list_like);
                            tvCity.setTextColor(unSelect);
                        }
                    } else {
                        // These locals shadow the tag_id field, which is why the field is written
                        // through NewHomeFragment.this.
                        String tag_id = ((TagListEntity.TaglistBean) cityAdapter.getItem(position)).getTag_id();
                        String tag_name = ((TagListEntity.TaglistBean) cityAdapter.getItem(position)).getTag_name();
                        if ("1".equals(indent)) {
                            NewHomeFragment.this.tag_id = tag_id;
                            tvLike.setText(tag_name);
                            tvLike.setTextColor(selected);
                        } else {
                            if (status == 0) { //导游
                                gtag_id = tag_id;
                            } else {
                                ltag_id = tag_id;
                            }
                            tvCity.setText(tag_name);
                            tvCity.setTextColor(selected);
                        }
                    }
                } else if (2 == option) {
                    // Cities: the filter stores the city name, not its id. In mode "1" it goes to
                    // listLocation and shows on tvCity; otherwise it goes to glocation or
                    // llocation by tab and shows on tvDate.
                    if (position == 0) {
                        if ("1".equals(indent)) {
                            listLocation = "";
                            tvCity.setText(require_list_destinate);
                            tvCity.setTextColor(unSelect);
                        } else {
                            if (status == 0) { //导游
                                glocation = "";
                            } else {
                                llocation = "";
                            }
                            tvDate.setText(require_list_destinate1);
                            tvDate.setTextColor(unSelect);
                        }
                    } else {
                        String tag_name = ((TagListEntity.TaglistBean) cityAdapter.getItem(position)).getTag_name();
                        if ("1".equals(indent)) {
                            listLocation = tag_name;
                            tvCity.setText(tag_name);
                            tvCity.setTextColor(selected);
                        } else {
                            if (status == 0) { //导游
                                glocation = tag_name;
                            } else {
                                llocation = tag_name;
                            }
                            tvDate.setText(tag_name);
                            tvDate.setTextColor(selected);
                        }
                    }
                }
                // Any pick closes the list and reloads with the new filter.
                cityState = 1;
                llCity.setVisibility(View.GONE);
                TravelUtils.firstFresh(mSwipeLayout, NewHomeFragment.this);
            }
        });
    }

    /**
     * Called only from getMyTag, so city options load after the tag response arrives.
     */
    private void getCitys() {
        String cityUrl = "";
        IParams params = new IParams(cityUrl);
        presenter.myCity(params);

    }

    /**
     * Whatever the picker returns, the date filter is updated and the list reloaded.
     */
    private void initDatePicker(String now) {
        customDatePicker1 = new CustomDatePicker(this.getActivity(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // A "-100" result is treated as a reset: the date filter is cleared and the chip
                // returns to its default label.
                if ("-100".equals(time)) {
                    tvDate.setText(require_list_date);
                    startDate = "";
                    tvDate.setTextColor(unSelect);
                } else {
                    // Results arrive as yyyy-MM-dd HH:mm, so only the part before the first space
                    // is kept and later sent as star_day.
                    startDate = time.split(" ")[0];
                    tvDate.setText(startDate);
                    tvDate.setTextColor(selected);
                }
                TravelUtils.firstFresh(mSwipeLayout, NewHomeFragment.this);
            }
        }, now, "2030-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker1.showSpecificTime(false);// 不显示时和分
        customDatePicker1.showSpecificDay(true);
        customDatePicker1.setIsLoop(false);// 不允许循环滚动
        customDatePicker1.showResetVie(true);
    }




    /**
     * Relabels the five sort options for the current tab. The line tab hides option 2 and its
     * divider, so only four line sorts can be tapped. setChoosesInit then resets the chip labels.
     */
    private void setTouristRank(){
        if(status==0){
            tvRank0.setText(home_limit);
            tvRank1.setText(home_tourist_guide_score);
            tvRank2.setVisibility(View.VISIBLE);
            tvRank2_line.setVisibility(View.VISIBLE);
            tvRank2.setText(home_tourist_guide_orders);
            tvRank3.setText(home_tourist_guide_pricedesc);
            tvRank4.setText(home_tourist_guide_priceasc);
        }else { //line
            tvRank0.setText(home_limit);
            tvRank1.setText(home_tourist_line_comment);
            tvRank2.setText(home_tourist_line_favorite);
            tvRank2_line.setVisibility(View.GONE);
            tvRank2.setVisibility(View.GONE);
            tvRank3.setText(home_tourist_guide_pricedesc);
            tvRank4.setText(home_tourist_guide_priceasc);
        }
        setChoosesInit();
    }
    /**
     * Restores the mode "2" chip labels and colors and clears startDate and listLocation; the
     * guide and line filters are cleared by setTextBg or setReset instead.
     */
    private void setChoosesInit(){
        listLocation = "";
        tvCity.setText(require_list_like);
        tvCity.setTextColor(unSelect);
        tvDate.setText(require_list_destinate1);
        startDate = "";
        tvDate.setTextColor(unSelect);
        tvCity.setTextColor(unSelect);
        tvDate.setTextColor(unSelect);
        tvLike.setTextColor(unSelect);
        tvLike.setText(require_list_like1);
        tvLike.setTextColor(c333333);
    }

    /**
     * Both counters go back to 1 whichever mode is active, so a refresh always asks for the first
     * page, which getHome and getList treat as a replace.
     */
    @Override
    public void onRefresh() {//刷新
        page = 1;
        defaultpage = 1;
        getData();
    }

    /**
     * Only the active mode's counter advances; e.g. in mode "2", after a refresh defaultpage goes
     * from 1 to 2 and the next home request asks for page 2.
     */
    @Override
    public void onLoad() {//加载
        if ("1".equals(indent)) {
            page++;
        } else {
            defaultpage++;
        }
        getData();
    }

    private String listLocation;


    /**
     * Mode "1" sends the demand filters with page. Any other mode sends both tabs' filters
     * together with defaultpage, because one home response fills both the guide and the line list.
     * Empty strings stand for no filter.
     */
    private void getData() {
        if ("1".equals(indent)) {
            IParams params = new IParams();
            params.put("tag_id", tag_id);
            params.put("location", listLocation);
            params.put("star_day", startDate);
            params.put("pagesize", pagesize);
            params.put("page", page);
            presenter.getList(params);
        } else {
            IParams params = new IParams();
            params.put("gtag_id", gtag_id);
            params.put("glocation", glocation);
            params.put("gorderBY", gorderBY);
            params.put("ltag_id", ltag_id);
            params.put("llocation", llocation);
            params.put("lorderBY", lorderBY);
            params.put("page", defaultpage);
            params.put("pagesize", pagesize);
            presenter.home(params);
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * The banner pager is restarted here and released in onPause. If the saved indent changed
     * while the screen was away, the header is rebuilt for the new mode and the list reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewPager != null) {
            viewPager.restart();
        }
        tempIndent = SharePerSetting.getIndent();
        if (!indent.equals(tempIndent)) {
            indent = tempIndent;
            setView(tempIndent);
            TravelUtils.firstFresh(mSwipeLayout, NewHomeFragment.this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewPager != null) {
            viewPager.relase();
        }
    }

    /**
     * ButterKnife-bound clicks from the fragment layout: the five sort options, the two hide
     * buttons and the search button.
     */
    @OnClick({R.id.tvRight1, R.id.tvLeft, R.id.tvHide, R.id.tvRankHide, R.id.tvRank0, R.id.tvRank1, R.id.tvRank2,
            R.id.tvRank3, R.id.tvRank4})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.tvRank0:
                orderBY(0);
                break;
            case R.id.tvRank1:
                orderBY(1);
                break;
            case R.id.tvRank2:
                orderBY(2);

                break;
            case R.id.tvRank3:
                orderBY(3);

                break;
            case R.id.tvRank4:
                orderBY(4);
                break;
            // Closing the option list without a pick keeps the current filters.
            case R.id.tvHide:
                cityState = 1;
                llCity.setVisibility(View.GONE);
                break;
            // Closing the sort panel keeps the current sort.
            case R.id.tvRankHide:
                like = 1;
                rlRank.setVisibility(View.GONE);
                break;
            case R.id.tvRight1:
                SearchActivity.launch(getActivity());
                break;

        }
    }

    /**
     * Clicks from the header views registered in initHView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tab switches render the cached homeData for the new tab without a request; setTextBg
            // clears both tabs' filters and setTouristRank resets the chip labels.
            case R.id.llLines:
                status = 1;
                setTextBg();
                setLines();
                setTouristRank();
                break;
            case R.id.llGuide:

                status = 0;
                setTextBg();
                setGuide();
                setTouristRank();
                break;
            // In mode "1" this chip opens the date picker at today; otherwise it is the
            // destination chip and toggles the city list.
            case R.id.llHData:
                //选择日期
                if ("1".equals(indent)) {
                    customDatePicker1.setTitle("开始时间");
                    customDatePicker1.show(now1);
                } else {
                    //列表
                    option = 2;
                    customDatePicker1.dismiss();
                    cityAdapter.clearItems();
                    cityAdapter.addItems(listData);
                    // cityState is shared by all chips, so tapping a chip while the list is open
                    // closes it, even though its items were already swapped to this chip's
                    // options.
                    if (1 == cityState) {
                        cityState = 2; //显示状态
                        llCity.setVisibility(View.VISIBLE);
                    } else {
                        cityState = 1;//隐藏状态
                        llCity.setVisibility(View.GONE);
                    }
                }
                break;
            // In mode "1" this chip filters by city; otherwise it filters by tag.
            case R.id.llHCity:
                if ("1".equals(indent)) {
                    option = 2;
                    customDatePicker1.dismiss();
                    cityAdapter.clearItems();
                    cityAdapter.addItems(listData);
                    if (1 == cityState) {
                        cityState = 2; //显示状态
                        llCity.setVisibility(View.VISIBLE);
                    } else {
                        cityState = 1;//隐藏状态
                        llCity.setVisibility(View.GONE);
                    }
                } else {
                    option = 1;
                    customDatePicker1.dismiss();
                    cityAdapter.clearItems();
                    cityAdapter.addItems(tagListData);
                    if (1 == cityState) {
                        cityState = 2; //显示状态
                        llCity.setVisibility(View.VISIBLE);
                    } else {
                        cityState = 1;//隐藏状态
                        llCity.setVisibility(View.GONE);
                    }
                }

                break;
            // In mode "1" this opens the tag list; otherwise it closes the option list before
            // opening the sort panel, so only one overlay shows.
            case R.id.llHLike:
                customDatePicker1.dismiss();
                if ("1".equals(indent)) {
                    option = 1;
                    cityAdapter.clearItems();
                    cityAdapter.addItems(tagListData);
                    if (1 == cityState) {
                        cityState = 2; //显示状态
                        llCity.setVisibility(View.VISIBLE);
                    } else {
                        cityState = 1;//隐藏状态
                        llCity.setVisibility(View.GONE);
                    }
                } else {
                    //列表
                    cityState = 1;
                    llCity.setVisibility(View.GONE);
                    like = 2;
                    tag_id = "1";
                    rlRank.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Maps the tapped position to the active tab's sort key: status 0 writes gorderBY, any other
     * status writes lorderBY, and position 0 clears it. E.g. status 0 and position 3 give gorderBY
     * "pricedesc". The chip is then relabelled, the panel closed and the list reloaded.
     */
    private void orderBY(int position) {
        if (status == 0) { // 导游
            if (position == 0) {
                gorderBY ="";
            } else if (1 == position) {
                gorderBY = "score";
            } else if (2 == position) {
                gorderBY = "orders";
            } else if (3 == position) {
                gorderBY = "pricedesc";
            } else if (4 == position) {
                gorderBY = "priceasc";
            }

        } else {
           if (position == 0) {
                lorderBY ="";
            } else if (1 == position) {
                lorderBY = "comment";
            } else if (2 == position) {
                lorderBY = "favorite";
            } else if (3 == position) {
                lorderBY = "pricedesc";
            } else if (4 == position) {
                lorderBY = "priceasc";
            }

        }
        setHeaderRank(position);


        like = 1;
        rlRank.setVisibility(View.GONE);
        TravelUtils.firstFresh(mSwipeLayout, this);
    }

    /**
     * Shows the chosen sort on tvLike; position 0 restores the default label in c333333, and other
     * handled positions use the selected color. Positions outside 0 to 4 change nothing.
     */
    private void setHeaderRank(int position) {
        if (status == 0) { // 导游
            if (position == 0) {
                tvLike.setText(require_list_like1);
                tvLike.setTextColor(c333333);
            } else if (1 == position) {
                tvLike.setText(home_tourist_guide_score);
                tvLike.setTextColor(selected);
            } else if (2 == position) {
                tvLike.setText(home_tourist_guide_orders);
                tvLike.setTextColor(selected);
            } else if (3 == position) {
                tvLike.setText(home_tourist_guide_pricedesc);
                tvLike.setTextColor(selected);
            } else if (4 == position) {
                tvLike.setText(home_tourist_guide_priceasc);
                tvLike.setTextColor(selected);
            }
        } else {
            if (position == 0) {
                tvLike.setText(require_list_like1);
                tvLike.setTextColor(c333333);
            } else if (1 == position) {
                tvLike.setText(home_tourist_line_comment);
                tvLike.setTextColor(selected);
            } else if (2 == position) {
                tvLike.setText(home_tourist_line_favorite);
                tvLike.setTextColor(selected);
            } else if (3 == position) {
                tvLike.setText(home_tourist_guide_pricedesc);
                tvLike.setTextColor(selected);
            } else if (4 == position) {
                tvLike.setText(home_tourist_guide_priceasc);
                tvLike.setTextColor(selected);
            }

        }
    }


    /**
     * Clears all six guide and line filters before recoloring, so every tab switch starts
     * unfiltered. The active tab gets c6d74fa text and line view, the other black text and a
     * transparent line.
     */
    private void setTextBg() {
        gtag_id = "";
        glocation = "";
        gorderBY = "";
        ltag_id = "";
        llocation = "";
        lorderBY = "";
        if (status == 0) {
            tvGulde.setTextColor(c6d74fa);
            tvGLine.setBackgroundColor(c6d74fa);
            tvLine.setTextColor(c000000);
            tvLLine.setBackgroundColor(Color.TRANSPARENT);
        } else {
            tvGulde.setTextColor(c000000);
            tvGLine.setBackgroundColor(Color.TRANSPARENT);
            tvLine.setTextColor(c6d74fa);
            tvLLine.setBackgroundColor(c6d74fa);
        }
    }


    /**
     * The tag list is used only when the status is OK and the list is non-empty, with a
     * placeholder first entry. The city request follows whenever a response object arrived, even
     * with a failed status.
     */
    @Override
    public void getMyTag(TagListEntity tagData) {
        mDismissDialog();
        if (tagData != null) {
            if (tagData.getStatusCode() == ResponseCode.STATAUS_OK) {
                if (tagData.getTaglist() != null && tagData.getTaglist().size() != 0) {

                    TagListEntity.TaglistBean bean = new TagListEntity.TaglistBean();
                    bean.setTag_name("不限");
                    tagListData.add(bean);
                    tagListData.addAll(tagData.getTaglist());
                }
            }
           getCitys();
        }
    }

    /**
     * Converts each city into a TaglistBean, id as tag_id and name as tag_name, so the same
     * HomeOptionAdapter shows both cities and tags; a failed or empty response leaves listData
     * unchanged.
     */
    @Override
    public void getMyCity(CityListEntity cityData) {
        if (cityData != null) {
            if (cityData.getStatusCode() == ResponseCode.STATAUS_OK) {
                if (cityData.getCityList() != null && cityData.getCityList().size() != 0) {
                    TagListEntity.TaglistBean bean = new TagListEntity.TaglistBean();
                    bean.setTag_name("不限");
                    listData.add(bean);
                    for (CityListEntity.CityBean city : cityData.getCityList()) {
                        TagListEntity.TaglistBean bean1 = new TagListEntity.TaglistBean();
                        bean1.setTag_id(city.getId());
                        bean1.setTag_name(city.getCityName());
                        listData.add(bean1);
                    }
                }
            }
        }
    }

    @Override
    public void getHome(HomeEntity homeData) {
        // Ends the refresh or load indicator before the result is checked.
        TravelUtils.loadFinish(mSwipeLayout);
        if (homeData != null) {
            if (homeData.getStatusCode() == ResponseCode.STATAUS_OK) {
                // Page 1 replaces the kept HomeEntity wholesale, banners included. Later pages
                // append their guide and line lists to it, but only lists that both page 1 and
                // the later page delivered as non-null.
                if (defaultpage == 1) {
                    adapter.clearItems();
                    this.homeData = homeData;
                } else {
                    if (this.homeData.getGuideList() != null && homeData.getGuideList() != null) {
                        List<HomeEntity.GuideListBean> guideLists = this.homeData.getGuideList();
                        guideLists.addAll(homeData.getGuideList());
                        this.homeData.setGuideList(guideLists);
                    }
                    if (this.homeData.getLineList() != null && homeData.getLineList() != null) {
                        List<HomeEntity.LineListBean> lineLists = this.homeData.getLineList();
                        lineLists.addAll(homeData.getLineList());
                        this.homeData.setLineList(lineLists);
                    }

                }
                // Later pages still re-render the whole accumulated list, because setGuide and
                // setLines clear the adapter and add every item again.
                setDatas(this.homeData);
            }
        }

    }

    /**
     * Copies banners into bannerList and rebuilds the pager only when the response has at least
     * one; an empty or missing list keeps the previous banners. Then it renders the active tab,
     * and status 2 renders nothing here.
     */
    private void setDatas(HomeEntity data) {
        if (data.getBannerList() != null) {
            if (data.getBannerList().size() != 0) {
                bannerList.clear();
                for (int i = 0; i < data.getBannerList().size(); i++) {
                    BannerListBean bannerListBean = new BannerListBean();
                    bannerListBean.setBanner_id(data.getBannerList().get(i).getBanner_id());
                    bannerListBean.setBanner_type(data.getBannerList().get(i).getBanner_type());
                    bannerListBean.setImg(data.getBannerList().get(i).getImg());
                    bannerListBean.setUrl(data.getBannerList().get(i).getUrl());
                    bannerList.add(bannerListBean);
                }
                initBaner();
            }

        }
        if (status == 0) {
            setGuide();
        } else if (1 == status) {
            setLines();
        }

    }

    /**
     * Does nothing when the guide list is null, leaving the adapter's current items. Otherwise the
     * adapter is cleared and refilled, or a new no-data footer replaces any old one.
     */
    private void setGuide() {
        if (homeData.getGuideList() != null) {
            homeData.setStatus(0);
            adapter.clearItems();
            if (homeData.getGuideList().size() != 0) {
                if (no_data_view != null) {
                    mListView.removeFooterView(no_data_view);
                    no_data_view = null;
                }
                adapter.addItems(homeData.getGuideList());
            } else {
                if (no_data_view != null) {
                    mListView.removeFooterView(no_data_view);
                    no_data_view = null;
                }
                initNoDataView();
                mListView.addFooterView(no_data_view);
            }
        }
    }

    /**
     * Copies each line into a GuideListBean so the same HomeAdapter can render it; only sid,
     * title, image, location, price, visit, comment and favorite carry over.
     */
    private void setLines() {
        if (homeData.getLineList() != null) {
            // lines is rebuilt from scratch on each call, so repeated renders do not duplicate
            // entries.
            lines.clear();
            homeData.setStatus(1);
            adapter.clearItems();
            if (homeData.getLineList().size() != 0) {
                if (no_data_view != null) {
                    mListView.removeFooterView(no_data_view);
                    no_data_view = null;
                }
                for (HomeEntity.LineListBean lineData : homeData.getLineList()) {
                    HomeEntity.GuideListBean data = new HomeEntity.GuideListBean();
                    data.setSid(lineData.getSid());
                    data.setTitle(lineData.getTitle());
                    data.setFirst_img(lineData.getFirst_img());
                    data.setLocation(lineData.getLocation());
                    data.setPrice(lineData.getPrice());
                    data.setVisit(lineData.getVisit());
                    data.setComment(lineData.getComment());
                    data.setFavorite(lineData.getFavorite());
                    lines.add(data);
                }
                adapter.addItems(lines);
            } else {
                if (no_data_view != null) {
                    mListView.removeFooterView(no_data_view);
                    no_data_view = null;
                }
                initNoDataView();
                mListView.addFooterView(no_data_view);
            }
        }
    }

    /**
     * A new Vadapter is built from bannerList each time; relase is called before initStart1, which
     * gets the indicator container and the banner count.
     */
    private void initBaner() {
        if (bannerList != null && bannerList.size() > 0) {
            Vadapter bannerAdapter = new Vadapter(bannerList, getActivity(), viewPager, "1");
            viewPager.setAdapter(bannerAdapter);
            viewPager.relase();
            viewPager.initStart1(getActivity(), mPoint, bannerList.size());
        }
    }


    /**
     * Handles mode "1" results. Page 1 replaces the adapter's items, and later pages append only
     * the new page, because guids is cleared per response. An empty result on a later page leaves
     * earlier items in place. After an OK response the footer is removed, then re-added only if
     * the adapter ends up empty.
     */
    @Override
    public void getList(RequireListEntity listData) {
        TravelUtils.loadFinish(mSwipeLayout);
        if (listData != null) {
            if (listData.getStatusCode() == ResponseCode.STATAUS_OK) {
                if (listData.getDemandList() != null && listData.getDemandList().size() != 0) {
                    if (1 == page) {
                        adapter.clearItems();
                    }
                    guids.clear();
                    tagsList.clear();
                    if (no_data_view != null) {
                        mListView.removeFooterView(no_data_view);
                        no_data_view = null;
                    }

                    for (RequireListEntity.DemandListBean data : listData.getDemandList()) {
                        // tagsList is shared scratch, emptied for each demand before that demand's
                        // tags are copied in.
                        tagsList.clear();
                        HomeEntity.GuideListBean bean = new HomeEntity.GuideListBean();
                        bean.setDemand_id(data.getDemand_id());
                        bean.setUserid(data.getUserid());
                        bean.setUserName(data.getUserName());
                        bean.setPortrait(data.getPortrait());
                        bean.setLocation(data.getLocation());
                        bean.setMan(data.getMan());
                        bean.setChild(data.getChild());
                        bean.setStar_day(data.getStar_day());
                        bean.setEnd_day(data.getEnd_day());
                        bean.setDay(data.getDay());
                        bean.setRemaining_day(data.getRemaining_day());
                        bean.setContact_name(data.getContact_name());
                        bean.setContact_mobile(data.getContact_mobile());
                        bean.setContact_nation(data.getContact_nation());
                        bean.setRemark(data.getRemark());
                        bean.setD_status(data.getD_status());
                        bean.setCreate_time(data.getCreate_time());
                        bean.setVisit(data.getVisit());
                        bean.setCompanion(data.getCompanion());
                        if (data.getTags() != null && data.getTags().size() != 0) {
                            for (RequireListEntity.DemandListBean.TagsBean tag : data.getTags()) {
                                HomeEntity.GuideListBean.TagsBean tagBean = new HomeEntity.GuideListBean.TagsBean();
                                tagBean.setTag_name(tag.getTag_name());
                                tagBean.setTag_id(tag.getTag_id());
                                tagsList.add(tagBean);
                            }
                        }
                        // each demand keeps its own copy of the tags
                        bean.setTags(new ArrayList<>(tagsList));
                        guids.add(bean);
                    }
                    adapter.addItems(guids);
                } else {
                    if ((1 == page)) {
                        adapter.clearItems();
                    }
                }
                if (no_data_view != null) {
                    mListView.removeFooterView(no_data_view);
                    no_data_view = null;
                }
                // E.g. page 1 with zero demands: the adapter was cleared above, so the no-data
                // footer is added.
                if (adapter.getDatas().size() == 0) {
                    initNoDataView();
                    mListView.addFooterView(no_data_view);
                }
            }
        }
    }


}
