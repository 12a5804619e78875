/*
 * Screen listing the current user's own demands: a swipe-to-refresh list fed by MyRequireListP,
 * which calls back into getList with the parsed list or into serviceOff after a "/demandonoff"
 * request. Every reload goes through getData, and the page counter decides whether an incoming
 * result replaces or extends the adapter's items. The title-bar add button first asks the server
 * whether a profile is needed before opening the publish screen. A result with request code 20
 * from another screen triggers a fresh load.
 */
package com.belmetor.australia.require.activity.myRequireList;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import com.belmetor.australia.interfaces.require.IMyRequireList;
import com.belmetor.australia.my.activity.editinfo.EditGuideInfoActivity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.require.activity.detail.requiredetail.RequireDetailActivity;
import com.belmetor.australia.require.activity.publish.PublishRequireActivity;
import com.belmetor.australia.require.adapter.MyRequireListAdapter;
import com.belmetor.australia.require.entity.RequireListEntity;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.views.NoDataView;
import com.belmetor.australia.widget.RefreshLayout;

/**
 * 我的需求 列表
 */
public class MyRequireListActivity extends BaseActivity implements IMyRequireList.IRequireListV, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llList)
    LinearLayout llList;
    @BindView(R.id.llnoDate)
    LinearLayout llnoDate;
    @BindView(R.id.nodata_root)
    NoDataView nodata_root;
    @BindView(R.id.tvRight1)
    TextView tvRight1;
    @BindDrawable(R.mipmap.guide_list_nodata)
    Drawable guide_list_nodata;
    @BindString(R.string.nodata_customer_list)
    String nodata_guide_list;
    @BindDrawable(R.mipmap.guide_list_add)
    Drawable guide_list_add;
    @BindColor(R.color.c333333)
    int c333333;
    @BindString(R.string.my_require_list)
    String my_require_list;
    @BindString(R.string.dialog_needProfile)
    String dialog_needProfile;

    MyRequireListAdapter adapter;
    MyRequireListP presenter;
    /**
     * Starts at 1 so the first response clears the adapter; getList raises it after each
     * successful response, and every reload path sets it back to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_require_list_activity);
        ButterKnife.bind(this);
        presenter = new MyRequireListP(this);
        initView();
    }

    public static void launch(Context mContext) {
        Intent intent = new Intent(mContext, MyRequireListActivity.class);
        mContext.startActivity(intent);
    }

    private void initView() {
        tvTitle.setText(my_require_list);
        tvTitle.setTextColor(c333333);
        tvRight1.setVisibility(View.VISIBLE);
        tvRight1.setBackground(guide_list_add);
        adapter = new MyRequireListAdapter(this, this, presenter);
        initFreshLayout(this, null, this, adapter);
        // mSwipeLayout and mListView are inherited fields, used only after initFreshLayout has
        // received this activity as listener and the adapter.
        TravelUtils.firstFresh(mSwipeLayout, this);
        mListView.setDividerHeight(0);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into the adapter's data, so each item must be a
                // DemandListBean; the 1 is passed unchanged to the detail screen.
                RequireListEntity.DemandListBean bean = (RequireListEntity.DemandListBean) adapter.getDatas().get(position);
                RequireDetailActivity.launch(MyRequireListActivity.this, bean, 1);
            }
        });

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always reloads from page 1, so the next response replaces the whole
        // list.
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {

    }

    private void getData() {
        // Only the saved login token is sent; page is not part of the request, so every call asks
        // the server for the same list.
        IParams params = new IParams();
        params.put("token", SharePerSetting.getToken());
        presenter.getList(params);
    }

    @Override
    public void getList(RequireListEntity entity) {
        // Stops the refresh spinner first, even on failure, where entity is null and nothing else
        // changes.
        TravelUtils.loadFinish(mSwipeLayout);
        if (entity != null) {
            if (entity.getStatusCode() == ResponseCode.STATAUS_OK) {
                // Example: after onRefresh page is 1, so a response with 3 items clears the
                // adapter, adds the 3 and makes page 2; a later response arriving without a reset
                // would append its items to those 3.
                if (1 == page) {
                    adapter.clearItems();
                }
                // A null or empty demand list adds nothing but still counts as success, so the
                // empty-state view is chosen from the adapter's total count.
                if (entity.getDemandList() != null && entity.getDemandList().size() != 0) {
                    adapter.addItems(entity.getDemandList());
                }
                page++;
                if (adapter.getCount() == 0) {
                    setNoData();
                } else {
                    goneNoData();
                }
            } else {
                // A non-OK status only shows the server's message; the list and page stay as they
                // were.
                ToastUtils.showToast(entity.getShowMessage());
            }
        }

    }

    private void setNoData() {
        llnoDate.setVisibility(View.VISIBLE);
        llList.setVisibility(View.GONE);
        Drawable icon = guide_list_nodata;
        String msgTip = nodata_guide_list;
        String msgBT = "";
        nodata_root.initActivityShow(this, icon, msgTip, msgBT);
    }

    private void goneNoData() {
        llnoDate.setVisibility(View.GONE);
        llList.setVisibility(View.VISIBLE);
        nodata_root.initActivityGone(this);
    }

    @Override
    public void serviceOff(BaseEntitiy entitiy) {
        mDismissDialog();
        if (entitiy != null) {
            if (entitiy.getStatusCode() == ResponseCode.STATAUS_OK) {
                page = 1;
                getData();
            }
        }
    }

    @OnClick({R.id.llLeft, R.id.tvRight1})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.tvRight1:
                mShowDialog();
                TravelUtils.getNeedProfile(new TravelUtils.INeedProfileListener() {
                    @Override
                    public void onNeedSucess(NeedTypeEntity entity) {
                        mDismissDialog();
                        // An ifneed value of "0" opens the publish screen directly; any other
                        // value, null included, shows the confirmation dialog instead.
                        if ("0".equals(entity.getIfneed())) {
                            PublishRequireActivity.launch(getActivity(), 0, null);
                        } else {
                            TravelUtils.getConfirmDialog(MyRequireListActivity.this, new TravelUtils.IDialogClickLister() {
                                @Override
                                public void itemClick(int i) {
                                    // Only choice 1 opens the profile editor, with 2 passed to it;
                                    // any other choice does nothing here.
                                    if (i == 1) {
                                        EditGuideInfoActivity.launch(MyRequireListActivity.this, 2);
                                    }
                                }
                            }, dialog_needProfile, "");
                        }
                    }

                    @Override
                    public void onNeedError(NeedTypeEntity entity) {
                        mDismissDialog();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 20 reloads; any other result goes to the superclass
        // alone.
        if (resultCode == RESULT_OK && requestCode == 20) {
            //刷新列表
            page = 1;
            getData();
        }
    }
}
