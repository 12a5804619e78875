/*
 * Shows the detail page of one service route, chosen by the sid extra, as a list whose header
 * holds a banner, the owner's info and three tabs (details, notes, evaluations), with rows drawn
 * by DetailsAdapter. Tab clicks, pull-to-refresh and load-more set the shared status and page
 * fields and then ask the LineDetailP presenter for either the route detail (getData) or a page of
 * comments (getComment). The presenter answers through getDetail or getCommentList, which fill the
 * adapter and unlock the tabs again. The bottom bar opens a chat, a booking or a share, each only
 * for a logged-in user, and a FinishBookEvent posted on the EventBus closes the page.
 */
package com.belmetor.australia.home.activity.linedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.common.ServerUris;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.BaseFragment;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.activity.book.BookActivity;
import com.belmetor.australia.home.activity.book.FinishBookEvent;
import com.belmetor.australia.home.adapter.DetailsAdapter;
import com.belmetor.australia.home.entity.DetailsEntity;
import com.belmetor.australia.home.entity.EvaluateListEntity;
import com.belmetor.australia.home.entity.HomeLineDetailEntity;
import com.belmetor.australia.home.fragment.DetailsFragment;
import com.belmetor.australia.interfaces.home.ILineDetail;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.news.NewsFragment;
import com.belmetor.australia.travels.TravelsFragment;
import com.belmetor.australia.ushare.ShareActivity;
import com.belmetor.australia.ushare.ShareInfoEntity;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.views.MViewPager;
import com.belmetor.australia.widget.RefreshLayout;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc : 路线详情
 */

public class LineDeatisActivity extends BaseActivity implements ILineDetail.ILineDetailV, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, View.OnClickListener {

    /**
     * Created in initView; its Detail and getCommentList requests come back through this
     * activity's getDetail and getCommentList callbacks.
     */
    LineDetailP presenter;
    /**
     * Route id read from the "sid" extra, 0 when the extra is missing; sent as "sid" for the
     * detail and as "service_id" for comments.
     */
    private int sid;
    @BindString(R.string.line_detail_detail)
    String line_detail_detail;
    @BindString(R.string.line_detail_rule)
    String line_detail_rule;
    @BindString(R.string.line_detail_travel)
    String line_detail_travel;
    @BindString(R.string.line_detail_num)
    String line_detail_num;
    @BindString(R.string.line_detail_book)
    String line_detail_book;
    @BindString(R.string.toast_chart_yourself)
    String toast_chart_yourself;
    @BindDrawable(R.mipmap.back_white)
    Drawable back_white;
    /**
     * These header views are looked up by hand in initHView, not by ButterKnife, because they live
     * in the separately inflated header layout rather than in the activity layout.
     */
    RelativeLayout llInfo;
    LinearLayout llTopView;
    LinearLayout ll_topView;
    ImageView ivBanner;
    TextView tvPrice;
    ImageView ivIcon;
    TextView tvDetails;
    TextView tvLine1;
    TextView tvNotes;
    TextView tvLine2;
    TextView tvEvaluate;
    TextView tvLine3;
    TextView tvHTitle;
    TextView tvUName;
    TextView tvScore;
    TextView tvPopu;
    TextView tvDeal;
    TextView tvAddress;
    TextView tvDayTravel;
    TextView tvDayNum;
    TextView tvDayBook;
    MViewPager vp;
    RelativeLayout rlDetails;
    RelativeLayout rlNotes;
    RelativeLayout rlEvaluate;
    RelativeLayout rlHeader;
    @BindView(R.id.tvBook)
    TextView tvBook;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindDrawable(R.mipmap.home_line_detail_share)
    Drawable home_line_detail_share;
    @BindDrawable(R.mipmap.home_line_detail_collect)
    Drawable home_line_detail_collect;
    @BindDrawable(R.mipmap.home_title_bg)
    Drawable home_title_bg;
    @BindColor(R.color.cffffff)
    int cfffffff;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Text colour of the active tab label and its underline in setAttrib; unSelect colours the
     * other two labels.
     */
    @BindColor(R.color.c6875f1)
    int selected;
    @BindColor(R.color.c666666)
    int unSelect;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.ll_fixedView)
    LinearLayout ll_fixedView;
    @BindColor(R.color.transparent)
    int transparent;
    @BindColor(R.color.cffffff)
    int cfffff;

    @BindView(R.id.tvRight1)
    TextView tvRight1;
    @BindView(R.id.tvRight2)
    TextView tvRight2;
    /**
     * Holds the three tab fragments built in initBomBarData; setAttrib hands this list, with the
     * tab number, to TravelUtils.change for the detailContent container.
     */
    private List<BaseFragment> fgs;
    RelativeLayout ll_vp;

    /**
     * One-based comment page. It is reset to 1 on refresh and on every tab click and advanced only
     * in onLoad while the evaluation tab is shown, so it stays 1 whenever status is 0 or 1.
     */
    private int page = 1;
    private DetailsAdapter adapter;
    /**
     * Selected tab: 0 details, 1 notes, 2 evaluations. It decides which request runs, how the
     * adapter draws rows and which branch setDatas takes.
     */
    int status = 0;
    /**
     * Fixed image path that setData loads into the round icon.
     */
    String imgUrl = ServerUris.URL_IMAGE + "108097";

    /**
     * Starts as an empty bean so the chat handler reads an object rather than null before the
     * first detail arrives; setDatas replaces it with the fetched detail.
     */
    HomeLineDetailEntity.LineDetailBean lineBean = new HomeLineDetailEntity.LineDetailBean();
    private View headView;
    private List<DetailsEntity> list;
    private int mHeight;


    /**
     * Only the "sid" extra is read back in onCreate; "isLine" is put on the intent but not read by
     * this activity.
     */
    public static void launch(Context context, int sid, boolean isLine) {
        Intent intent = new Intent(context, LineDeatisActivity.class);
        intent.putExtra("sid", sid);
        intent.putExtra("isLine", isLine);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.line_details_activity);
        // Registered here and unregistered in onDestroy, so the subscriber lives exactly as long
        // as the activity.
        EventBus.getDefault().register(this);
        sid = getIntent().getIntExtra("sid", 0);
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Any FinishBookEvent posted while this page exists closes it; delivery is forced onto the
     * main thread, so finish runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivity(FinishBookEvent event) {
         finish();
    }

    private void setData() {
        ImageLoader.loadPicCircle(ivIcon, imgUrl);
    }

    /**
     * The order matters: ButterKnife must bind before the bound views are touched, the fragment
     * list must exist before initHView calls setAttrib, and the header must be inflated before
     * initFreshLayout receives it.
     */
    private void initView() {
        ButterKnife.bind(this);
        presenter = new LineDetailP(this);
        tvRight1.setVisibility(View.VISIBLE);
        // The collect button gets its background but stays hidden; only the share button shows.
        tvRight2.setVisibility(View.GONE);
        tvRight1.setBackground(home_line_detail_share);
        tvRight2.setBackground(home_line_detail_collect);
        tvTitle.setText(line_detail_detail);
        ivLeft.setBackground(back_white);
        // Booking stays disabled until getDetail receives a successful detail, so BookActivity is
        // opened with a filled lineBean.
        tvBook.setEnabled(false);
        list = new ArrayList<>();
        adapter = new DetailsAdapter(getActivity());
        initBomBarData();
        //设置头布局
        initHView();
        initFreshLayout(this, null, this, adapter, headView);
        mListView.setDividerHeight(0);
        TravelUtils.firstFresh(mSwipeLayout, this);

        mSwipeLayout.setListScrollListener(new RefreshLayout.IScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        });
    }

    /**
     * Height of the list header, cached by getScrollY whenever position 0 is the first visible
     * row; it stays 0 until that has happened once.
     */
    private float headerHeight;

    /**
     * Estimates how far the list has scrolled from the first visible child. At position 0 it is
     * just -top. Further down it assumes every row below the header has the current child's
     * height: with headerHeight 600, position 3, rows 200 high and top -50 it gives 50 + 600 + 2 ×
     * 200 = 1050. An empty list gives 0.
     */
    private float getScrollY() {
        View c = mListView.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        if (firstVisiblePosition == 0){
            headerHeight = mListView.getChildAt(0).getHeight();
        }
        int top = -c.getTop();
        float h = firstVisiblePosition * c.getHeight() + top;
        if(firstVisiblePosition > 0){
            h = top + headerHeight + (firstVisiblePosition - 1) * c.getHeight();
        }
        return h;
    }

    /**
     * Inflates the header with no parent so the list can add it, wires the three tab rows to
     * onClick, and ends with setAttrib so the labels and fragment match the initial status of 0.
     */
    private void initHView() {
        headView = View.inflate(getActivity(), R.layout.line_detail_header, null);
        llInfo = (RelativeLayout) headView.findViewById(R.id.llInfo);
        ll_topView = (LinearLayout) headView.findViewById(R.id.ll_topView);
        llTopView = (LinearLayout) headView.findViewById(R.id.llTopView);
        ivBanner = (ImageView) headView.findViewById(R.id.ivBanner);
        rlDetails = (RelativeLayout) headView.findViewById(R.id.rlDetails);
        rlNotes = (RelativeLayout) headView.findViewById(R.id.rlNotes);
        rlEvaluate = (RelativeLayout) headView.findViewById(R.id.rlEvaluate);
        rlHeader = (RelativeLayout) headView.findViewById(R.id.rlHeader);
        ivIcon = (ImageView) headView.findViewById(R.id.ivIcon);
        tvPrice = (TextView) headView.findViewById(R.id.tvPrice);
        tvDetails = (TextView) headView.findViewById(R.id.tvDetails);
        tvHTitle = (TextView) headView.findViewById(R.id.tvHTitle);
        tvLine1 = (TextView) headView.findViewById(R.id.tvLine1);
        tvNotes = (TextView) headView.findViewById(R.id.tvNotes);
        tvLine2 = (TextView) headView.findViewById(R.id.tvLine2);
        tvEvaluate = (TextView) headView.findViewById(R.id.tvEvaluate);
        tvLine3 = (TextView) headView.findViewById(R.id.tvLine3);
        tvUName = (TextView) headView.findViewById(R.id.tvUName);
        tvScore = (TextView) headView.findViewById(R.id.tvScore);
        tvPopu = (TextView) headView.findViewById(R.id.tvPopu);
        tvDeal = (TextView) headView.findViewById(R.id.tvDeal);
        tvAddress = (TextView) headView.findViewById(R.id.tvAddress);
        tvDayTravel = (TextView) headView.findViewById(R.id.tvDayTravel);
        tvDayNum = (TextView) headView.findViewById(R.id.tvDayNum);
        tvDayBook = (TextView) headView.findViewById(R.id.tvDayBook);

        rlDetails.setOnClickListener(this);
        rlNotes.setOnClickListener(this);
        rlEvaluate.setOnClickListener(this);

        setAttrib(0, status);
    }

    /**
     * The fragments are added in tab order, details first, travels second and news third, and that
     * order is what setAttrib relies on when it passes the tab number.
     */
    private void initBomBarData() {
        fgs = new ArrayList<>();
        fgs.clear();
        DetailsFragment detailsFragment = new DetailsFragment();
        fgs.add(detailsFragment);
        fgs.add(new TravelsFragment());
        fgs.add(new NewsFragment());

    }

    /**
     * Sizes the banner to a 750:420 ratio of the screen width and starts the info card at 328/420
     * of that height, all in integer arithmetic. For a width of 1080 the banner is 1080 × 420 /
     * 750 = 604 and the card top is 604 × 328 / 420 = 471. A non-positive width makes it return
     * without touching any layout.
     */
    private void setBannerH() {
        int sw = TravelUtils.getScreenWeight(getActivity());
        int llH = sw * 420 / 750;
        int llInfoH = llH * 328 / 420;

        if (sw <= 0 || llH <= 0 || llInfoH <= 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = ll_vp.getLayoutParams();
        layoutParams.height = llH;

        ll_vp.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2;
        layoutParams2 = (RelativeLayout.LayoutParams) llInfo.getLayoutParams();
        // Side margins are 28 raw pixels, not density-scaled.
        layoutParams2.setMargins(28, llInfoH, 28, 0);
        llInfo.setLayoutParams(layoutParams2);

    }

    /**
     * ButterKnife-bound handler for the back, chat, share and book controls; everything except
     * back first checks TravelUtils.isLogin and does nothing otherwise.
     */
    @OnClick({R.id.tvChat, R.id.llLeft, R.id.llRight1, R.id.tvBook})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.tvChat:
                if (TravelUtils.isLogin(this)) {
                    // The route owner's id is compared with the logged-in user's id, so users get
                    // a toast instead of opening a chat with themselves.
                    if (lineBean.getUserid() != SharePerSetting.getUid()) {
                        startChat();
                    } else {
                        ToastUtils.showToast(toast_chart_yourself);
                    }

                }

                break;
            case R.id.tvBook:
                if (TravelUtils.isLogin(this)) {
                    BookActivity.launch(LineDeatisActivity.this, lineBean, 1);

                }
                break;
            case R.id.llRight1:
                if (TravelUtils.isLogin(this)) {
                    getShareInfo();
                }
                break;
        }
    }

    private void startChat() {
        Uri uri = Uri.parse("rong://" + getApplicationInfo().processName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", lineBean.getUserid() + "").appendQueryParameter("title", lineBean.getTrue_name()).build();
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.putExtra("lineBean", lineBean);
        intent.putExtra("flag", 1);
        startActivity(intent);
    }

    /**
     * Shows a progress dialog and posts the user id and token to /share. Both callbacks dismiss
     * the dialog; only a response with STATAUS_OK goes on to share, and any other outcome ends
     * silently.
     */
    private void getShareInfo() {
        mShowDialog();
        IParams iParams = new IParams();
        iParams.put("userId", SharePerSetting.getUid());
        iParams.put("token", SharePerSetting.getToken());
        HttpUtil.doPost("/share", iParams, new com.belmetor.australia.ushare.ShareInfoEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                mDismissDialog();
            }

            @Override
            public void onResponse(IEntity response, int id) {
                mDismissDialog();
                ShareInfoEntity shareInfoEntity = (ShareInfoEntity) response;
                if (shareInfoEntity.getStatusCode() == ResponseCode.STATAUS_OK) {
                    share(shareInfoEntity.shareUrl);
                }
            }
        });
    }


    /**
     * The status argument picks which label is coloured and underlined and hides the other two
     * underlines; a value outside 0 to 2 leaves the labels as they were. The type argument then
     * switches the fragment. Every caller passes the same value for both.
     */
    private void setAttrib(int type, int status) {
        if (status == 0) {
            tvDetails.setTextColor(selected);
            tvLine1.setVisibility(View.VISIBLE);
            tvLine1.setTextColor(selected);

            tvNotes.setTextColor(unSelect);
            tvLine2.setVisibility(View.GONE);

            tvEvaluate.setTextColor(unSelect);
            tvLine3.setVisibility(View.GONE);
        } else if (1 == status) {
            tvNotes.setTextColor(selected);
            tvLine2.setVisibility(View.VISIBLE);
            tvLine2.setTextColor(selected);

            tvDetails.setTextColor(unSelect);
            tvLine1.setVisibility(View.GONE);

            tvEvaluate.setTextColor(unSelect);
            tvLine3.setVisibility(View.GONE);
        } else if (2 == status) {
            tvEvaluate.setTextColor(selected);
            tvLine3.setVisibility(View.VISIBLE);
            tvLine3.setTextColor(selected);

            tvDetails.setTextColor(unSelect);
            tvLine1.setVisibility(View.GONE);

            tvNotes.setTextColor(unSelect);
            tvLine2.setVisibility(View.GONE);
        }
        TravelUtils.change(type, fgs, getSupportFragmentManager(), R.id.detailContent);
    }

    /**
     * Requests the route detail for sid; the reply arrives in getDetail.
     */
    private void getData() {
        IParams iParams = new IParams();
        iParams.put("sid", sid);
        presenter.Detail(iParams);
    }

    /**
     * Requests one page of ten comments; the reply arrives in getCommentList, which clears the
     * adapter when page is 1.
     */
    private void getComment() {
        IParams iParams = new IParams();
        iParams.put("service_id", sid);
        iParams.put("pagesize", 10);
        iParams.put("page", page);
        presenter.getCommentList(iParams);
    }

    @Override
    public void onLoad() {
        // Only the evaluation tab has further pages; its counter is advanced before the request
        // is made. The other tabs load their detail again.
        if (2 == status) {
            page++;
            getComment();
        } else {
            // Page stays 1 on this path, so setDatas replaces the rows instead of appending a
            // second copy.
            getData();
        }
    }

    /**
     * The list empties straight away, before the new response arrives.
     */
    @Override
    public void onRefresh() {
        page = 1;
        adapter.clearItems();
        if (2 == status) {
            getComment();
        } else {
            getData();
        }
    }

    /**
     * Disabled on every tab click and re-enabled by both response callbacks, so no second tab can
     * be picked while a request is pending.
     */
    private void setClickState(boolean state) {
        rlDetails.setEnabled(state);
        rlNotes.setEnabled(state);
        rlEvaluate.setEnabled(state);
    }

    /**
     * Each tab sets status before calling adapter.setStatus and setAttrib so both see the new
     * value. The details and notes tabs both fetch the route detail, and setDatas shapes the rows
     * from status; only the evaluation tab fetches comments. Old rows are not cleared here but in
     * the response handlers.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlDetails:
                setClickState(false);
                status = 0;
                adapter.setStatus(status);
                setAttrib(0, status);
                page = 1;
                getData();
                break;
            case R.id.rlNotes:
                setClickState(false);
                status = 1;
                adapter.setStatus(status);
                setAttrib(1, status);
                page = 1;
                getData();

                break;
            case R.id.rlEvaluate:
                setClickState(false);
                status = 2;
                adapter.setStatus(status);
                setAttrib(2, status);
                page = 1;
                getComment();

                break;
        }
    }


    @Override
    public void getDetail(HomeLineDetailEntity entity) {
        // This runs for every response, including failures and null ones, so the tabs never stay
        // locked. Booking opens only once a detail has arrived.
        setClickState(true);
        TravelUtils.loadFinish(mSwipeLayout);
        // A null entity only ends the loading indicator; the current rows are left in place.
        if (entity != null) {
            if (entity.getStatusCode() == ResponseCode.STATAUS_OK) {
                tvBook.setEnabled(true);
                setDatas(entity.getLineDetail());
            } else {
                ToastUtils.showToast(entity.getShowMessage());
            }
        }

    }

    /**
     * A first page clears the adapter, then each comment is copied into a LinesBean row. Only the
     * first row of each response carries the total comment count and overall score, so three
     * comments give three rows with the totals on the first. Any old empty-view footer is removed,
     * and a new one is added only if the adapter ends up with no rows, so at most one footer is
     * attached.
     */
    @Override
    public void getCommentList(EvaluateListEntity entity) {
        setClickState(true);
        TravelUtils.loadFinish(mSwipeLayout);
        if (entity != null) {
            if (entity.getStatusCode() == ResponseCode.STATAUS_OK) {
                if (1 == page)
                    adapter.clearItems();
                if (entity.getCommentList() != null) {
                    for (int i = 0; i < entity.getCommentList().size(); i++) {
                        HomeLineDetailEntity.LineDetailBean.LinesBean data = new HomeLineDetailEntity.LineDetailBean.LinesBean();
                        if (i == 0) {
                            data.setCommentNum(entity.getCommentNum());
                            data.setSumScore(entity.getScore());
                        }
                        data.setId(entity.getCommentList().get(i).getId());
                        data.setUserid(entity.getCommentList().get(i).getUserid());
                        data.setUserName(entity.getCommentList().get(i).getUserName());
                        data.setPortrait(entity.getCommentList().get(i).getPortrait());
                        data.setCreate_time(entity.getCommentList().get(i).getCreate_time());
                        data.setContent(entity.getCommentList().get(i).getContent());
                        data.setScore(entity.getCommentList().get(i).getScore());
                        adapter.addItem(data);
                    }
                }
                if (no_data_view != null) {
                    mListView.removeFooterView(no_data_view);
                    no_data_view = null;
                }

                if (adapter.getDatas().size() == 0) {
                    initNoDataView();
                    mListView.addFooterView(this.no_data_view);
                }
            } else {
                ToastUtils.showToast(entity.getShowMessage());
            }
        }
    }

    /**
     * Footer shown under an empty comment list; null whenever it is not attached.
     */
    private View no_data_view;

    private void initNoDataView() {
        this.no_data_view = LayoutInflater.from(this).inflate(R.layout.no_data_view, null);
    }

    /**
     * Fills the header from the detail. The trip length is the number of day entries, 0 when that
     * list is null, so three entries show the travel label followed by 3. For tab 0 the day
     * entries replace the rows, and a null or empty list leaves the old rows. For tab 1 a single
     * row with the service price and rule text replaces them. For tab 2 nothing is added, because
     * comments come from getCommentList. The empty-view footer is always removed at the end.
     */
    private void setDatas(HomeLineDetailEntity.LineDetailBean detailData) {
        lineBean = detailData;

        if (detailData.getFirst_img() != null) {
            ImageLoader.loadPic(ivBanner, detailData.getFirst_img());
        }
        tvPrice.setText("￥" + detailData.getPrice() + "/人");
        ImageLoader.loadPicCircle(ivIcon, detailData.getPortrait());
        tvHTitle.setText(detailData.getTitle());
        tvUName.setText(detailData.getTrue_name());
        tvScore.setText(detailData.getScore() + "");
        tvPopu.setText(detailData.getVisit() + "");
        tvDeal.setText(detailData.getOrders() + "");
        tvAddress.setText(detailData.getLocation());
        tvDayTravel.setText(line_detail_travel + (detailData.getLines() == null ? 0 : detailData.getLines().size()) + "天");
        tvDayNum.setText(line_detail_num + detailData.getPeople() + "人");
        tvDayBook.setText(line_detail_book + detailData.getDay() + "天");

        if (status == 0) {
            adapter.setStatus(status);
            if (detailData.getLines() != null && detailData.getLines().size() != 0) {
                if (1 == page) {
                    adapter.clearItems();
                }
                adapter.addItems(detailData.getLines());
            }
        } else if (1 == status) {
            adapter.clearItems();
            adapter.setStatus(status);
            List<HomeLineDetailEntity.LineDetailBean.LinesBean> list = new ArrayList<>();
            HomeLineDetailEntity.LineDetailBean.LinesBean linesBean = new HomeLineDetailEntity.LineDetailBean.LinesBean();
            linesBean.setNotesCost(detailData.getService_price());
            linesBean.setNotesRule(line_detail_rule);
            list.add(linesBean);
            adapter.addItems(list);
        } else if (2 == status) {
            adapter.setStatus(status);
            if (1 == page)
                adapter.clearItems();
        }
        if (no_data_view != null) {
            mListView.removeFooterView(no_data_view);
            no_data_view = null;
        }

    }

    /**
     * Hands the share URL from the /share response to ShareActivity; the remaining arguments are
     * fixed values passed unchanged.
     */
    private void share(String url) {
        ShareActivity.launch(this, url, "非凡私导", null, "非凡私导", "69", "1", "2", "00");
    }


}
