/*
 * Screen that lists a guide's services. On creation it binds views, builds the presenter and
 * adapter, and requests the list with the stored token. Results return through setList and
 * setServiceoff, which switch between the list panel and the no-data panel. The header button
 * opens a popup with two entries; both first ask TravelUtils whether the profile must be
 * completed. They then either start a creation screen with request code 8 or offer profile
 * editing. A RESULT_OK for code 8 resets page to 1 and reloads. The page and clickPosition fields
 * are shared by these callbacks.
 */
package com.belmetor.australia.guide.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.entity.NeedTypeEntity;
import com.belmetor.australia.guide.activity.createline.createline.CreateLineActitity;
import com.belmetor.australia.guide.activity.pubservice.PublishServiceActivity;
import com.belmetor.australia.guide.adapter.GuideListAdapter;
import com.belmetor.australia.guide.entity.GuidListEntity;
import com.belmetor.australia.interfaces.guide.IGuideList;
import com.belmetor.australia.my.activity.editinfo.EditGuideInfoActivity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.views.NoDataView;
import com.belmetor.australia.widget.RefreshLayout;

/**
 * 导游对外的服务
 */
public class GuideListActivity extends BaseActivity implements IGuideList.IGuideListV, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * Page counter; the code here only ever sets it to 1. setList uses it to decide whether to
     * replace the list, and noData uses it to decide whether to show the empty-state picture.
     */
    int page = 1;
    /**
     * Row chosen for a service on/off request, with -1 meaning none; set from outside through
     * setClickPosition and read by setServiceoff.
     */
    int clickPosition = -1;

    GuidListP presenter;
    private GuideListAdapter adapter;
    @BindView(R.id.nodata_root)
    NoDataView nodata_root;
    @BindView(R.id.llnoDate)
    LinearLayout llnoDate;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;
    @BindView(R.id.llList)
    LinearLayout llList;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvRight1)
    TextView tvRight1;
    @BindView(R.id.tvRight2)
    TextView tvRight2;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindString(R.string.dialog_needProfile)
    String dialog_needProfile;

    @BindDrawable(R.mipmap.back_gray)
    Drawable back_gray;
    @BindDrawable(R.mipmap.guide_list_add)
    Drawable guide_list_add;
    @BindDrawable(R.mipmap.guide_list_search)
    Drawable guide_list_search;
    @BindDrawable(R.mipmap.guide_list_nodata)
    Drawable guide_list_nodata;
    @BindColor(R.color.c333333)
    int c333333;
    @BindString(R.string.nodata_guide_list)
    String nodata_guide_list;
    @BindString(R.string.guide_list_title)
    String guide_list_title;


    /**
     * setContentView must run before initView, because ButterKnife.bind looks the fields up in
     * this layout.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_list_activity);
        initView();
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, GuideListActivity.class));
    }

    /**
     * Order matters: views are bound before setIcon touches them, and the presenter exists before
     * it is handed to the adapter. mSwipeLayout and mListView are used only after initFreshLayout
     * has received the adapter.
     */
    private void initView() {
        ButterKnife.bind(this);
        presenter = new GuidListP(this);
        setIcon();
        adapter = new GuideListAdapter(this, this, presenter);
        initFreshLayout(this, null, this, adapter);
        // Pull-to-refresh gesture is switched off, so a swipe does not call onRefresh.
        mSwipeLayout.setEnabled(false);
        mListView.setDividerHeight(0);
        getData();
    }

    /**
     * Only the first right-hand button is shown; the second gets the same add drawable but stays
     * hidden.
     */
    private void setIcon() {
        tvRight1.setVisibility(View.VISIBLE);
        tvRight2.setVisibility(View.GONE);

        ivLeft.setBackground(back_gray);
        tvRight1.setBackground(guide_list_add);
        tvRight2.setBackground(guide_list_add);
        tvTitle.setText(guide_list_title);
        tvTitle.setTextColor(c333333);

    }


    /**
     * Null means the request failed and leads to the no-data panel. A non-OK status only shows the
     * server message and leaves the panels as they are. With an OK status, a non-empty list
     * replaces the items on page 1 and is appended on other pages. For example, 3 items held and 2
     * returned on page 1 leaves 2 items. An empty list leaves the adapter untouched, so the panel
     * follows the items already held.
     */
    @Override
    public void setList(GuidListEntity entitiy) {
        TravelUtils.loadFinish(mSwipeLayout);
        mDismissDialog();
        if (null != entitiy) {

            if (entitiy.getStatusCode() == ResponseCode.STATAUS_OK) {

                if (null != entitiy.getServiceList() && entitiy.getServiceList().size() != 0) {

                    if (1 == page) {
                        adapter.clearItems();
                    }
                    adapter.addItems(entitiy.getServiceList());
                }
                if (adapter.getCount() == 0) {
                    noData();
                } else {
                    goneNoData();
                }
            } else {
                ToastUtils.showToast(entitiy.getShowMessage());
            }
        } else {
            noData();
        }
    }

    /**
     * Runs after a service on/off request. The loading dialog and refresh spinner are stopped
     * first. A null result stops there with no message.
     */
    @Override
    public void setServiceoff(BaseEntitiy entitiy) {
        mDismissDialog();
        TravelUtils.loadFinish(mSwipeLayout);
        if (null != entitiy) {
            // Only on success is the page reset and the chosen row updated; the server message
            // below is shown whatever the status, if it is not empty.
            if (entitiy.getStatusCode() == ResponseCode.STATAUS_OK) {
                page = 1;
                if (-1 != clickPosition) {
                    adapter.updatePosition(clickPosition);
                }
            }
            String s = entitiy.getShowMessage();
            if (!TextUtils.isEmpty(s)) {
                ToastUtils.showToast(s);
            }
        }

    }

    /**
     * Must be called before a service on/off request so setServiceoff knows which row to update;
     * otherwise it stays -1 and no row is touched.
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Shows the loading dialog that setList later dismisses; only the stored token is sent as a
     * parameter.
     */
    private void getData() {
        mShowDialog();
        IParams params = new IParams();
        params.put("token", SharePerSetting.getToken());
        presenter.list(params);
    }

    /**
     * Both ids are wired to this method by the view binding; llLeft closes the screen and tvRight1
     * opens the popup below llRight2.
     */
    @OnClick({R.id.llLeft, R.id.tvRight1})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.tvRight1:
                showPopupWindow(llRight2);
                break;


            default:
                break;
        }
    }

    @Override
    public void onLoad() {

    }

    /**
     * 能看到无数据ui
     */
    private void noData() {
        // Hides the list and shows the empty container. On page 1 the NoDataView gets the
        // empty-list picture and text; on any other page it is hidden, leaving the area blank.
        llnoDate.setVisibility(View.VISIBLE);
        llList.setVisibility(View.GONE);
        Drawable draw = guide_list_nodata;
        String text = nodata_guide_list;
        if (page == 1) {
            nodata_root.initActivityShow(this, draw, text, "");
        } else {
            nodata_root.initActivityGone(this);
        }
    }

    /**
     * 无数据ui消失
     */
    private void goneNoData() {
        // Reverse of noData: the list is shown and the NoDataView hidden.
        llnoDate.setVisibility(View.GONE);
        llList.setVisibility(View.VISIBLE);
        nodata_root.initActivityGone(this);
    }

    /**
     * Builds a popup with two entries and shows it as a drop-down below the given view. The third
     * constructor argument makes it focusable.
     */
    private void showPopupWindow(View view) {


        View v = LayoutInflater.from(this).inflate(R.layout.guide_list_pop_window, null);
        TextView tv_service = (TextView) v.findViewById(R.id.tvService);
        TextView tv_route = (TextView) v.findViewById(R.id.tvRoute);

        // 一个自定义的布局，作为显示的内容
        final PopupWindow popupWindow = new PopupWindow(v, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);

        // Shows the loading dialog, then asks whether the profile must be completed. If the answer
        // is "0", the publish screen starts with request code 8. Any other value opens a confirm
        // dialog in which choice 1 opens profile editing with code 1. On error only the dialog is
        // dismissed.
        tv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mShowDialog();
                TravelUtils.getNeedProfile(new TravelUtils.INeedProfileListener() {
                    @Override
                    public void onNeedSucess(NeedTypeEntity needTypeEntity) {
                        mDismissDialog();
                        if ("0".equals(needTypeEntity.getIfneed())) {
                            PublishServiceActivity.launch(GuideListActivity.this, 8);
                        } else {
                            TravelUtils.getConfirmDialog(GuideListActivity.this, new TravelUtils.IDialogClickLister() {
                                @Override
                                public void itemClick(int type) {
                                    switch (type) {
                                        case 1:
                                            EditGuideInfoActivity.launch(GuideListActivity.this, 1);
                                            break;
                                    }
                                }
                            }, dialog_needProfile, "");
                        }
                    }

                    @Override
                    public void onNeedError(NeedTypeEntity needTypeEntity) {
                        mDismissDialog();
                    }
                });
                // The popup closes right after the check is started, without waiting for its
                // answer.
                popupWindow.dismiss();
            }
        });
        // Same flow as the service entry, but a "0" answer starts the route creation screen, also
        // with request code 8, so onActivityResult handles both alike.
        tv_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowDialog();
                TravelUtils.getNeedProfile(new TravelUtils.INeedProfileListener() {
                    @Override
                    public void onNeedSucess(NeedTypeEntity needTypeEntity) {
                        mDismissDialog();
                        if ("0".equals(needTypeEntity.getIfneed())) {
                            CreateLineActitity.launch(GuideListActivity.this, 8);
                        } else {
                            TravelUtils.getConfirmDialog(GuideListActivity.this, new TravelUtils.IDialogClickLister() {
                                @Override
                                public void itemClick(int type) {
                                    switch (type) {
                                        case 1:
                                            EditGuideInfoActivity.launch(GuideListActivity.this, 1);
                                            break;
                                    }
                                }
                            }, dialog_needProfile, "");
                        }
                    }

                    @Override
                    public void onNeedError(NeedTypeEntity needTypeEntity) {
                        mDismissDialog();
                    }
                });
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // The popup's background is the guide_list_pop_bg image, set before it is shown.
        Drawable drawable = getResources().getDrawable(R.mipmap.guide_list_pop_bg);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.showAsDropDown(view);


    }


    /**
     * Request code 8 comes from both popup entries; a RESULT_OK reloads the list from page 1.
     * Results for code 1 (profile editing) fall through without a reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==8 && resultCode==RESULT_OK){
            page=1;
            getData();
        }

    }
}
