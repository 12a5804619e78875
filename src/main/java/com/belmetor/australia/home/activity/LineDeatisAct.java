/*
 * Shows a trip detail screen with a banner sized from the screen width, a circular icon, three
 * tabs that swap fragments into detailContent, and a tab bar that sticks to the top once the
 * content scrolls past it. onCreate builds the fragment list, then binds views, sizes the banner
 * and selects tab 0, then loads the icon and registers the scroll listener. The list must exist
 * before that first setAttrib call. onWindowFocusChanged records the tab bar's offset, and
 * onObservableScrollViewScrollChanged compares each scroll position against it to move llTopView
 * between the inline container and the fixed overlay.
 */
package com.belmetor.australia.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.common.ServerUris;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.BaseFragment;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.fragment.DetailsFragment;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.news.NewsFragment;
import com.belmetor.australia.travels.TravelsFragment;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.views.MViewPager;
import com.belmetor.australia.views.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 行程详情
 */
public class LineDeatisAct extends BaseActivity implements ObservableScrollView.OnObservableScrollViewScrollChanged {
    @BindView(R.id.sv_contentView)//滚动内容
            ObservableScrollView sv_contentView;
    @BindView(R.id.ll_topView)//悬浮view 内部
            LinearLayout ll_topView;
    @BindView(R.id.ll_vp)//viewpager布局
            RelativeLayout ll_vp;
    @BindView(R.id.ll_fixedView)//悬浮view外部
            LinearLayout ll_fixedView;
    @BindView(R.id.vp)//图片pager
            MViewPager vp;
    @BindView(R.id.rlDetails)
    RelativeLayout rlDetails;
    @BindView(R.id.rlNotes)
    RelativeLayout rlNotes;
    @BindView(R.id.rlEvaluate)
    RelativeLayout rlEvaluate;
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    @BindView(R.id.tvLine1)
    TextView tvLine1;
    @BindView(R.id.tvNotes)
    TextView tvNotes;
    @BindView(R.id.tvLine2)
    TextView tvLine2;
    @BindView(R.id.tvEvaluate)
    TextView tvEvaluate;
    @BindView(R.id.tvLine3)
    TextView tvLine3;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindColor(R.color.c666666)
    int unSelect;//未选中的颜色
    @BindColor(R.color.c6875f1)
    int selected;//选中的颜色
    @BindView(R.id.llTopView)
    LinearLayout llTopView;//需要悬浮的容器
    /**
     * Fragments in tab order: indexes 0, 1 and 2 match the status values set by doClick, and
     * setAttrib passes the index to TravelUtils.change.
     */
    private List<BaseFragment> fragments;
    /**
     * Stays 0 until the window first gains focus, so until then every scroll position t >= 0
     * counts as past the tab bar.
     */
    private int mHeight;//记录悬浮view到顶端的距离
    /**
     * status=默认详情，1=费用说明，2=客户评价
     */
    int status = 0;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    /**
     * Icon address built on the image base URL; setData loads it once.
     */
    String imgUrl = ServerUris.URL_IMAGE +"108097";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.line_details_act);
        // Fragments are created before initView because initView ends with setAttrib, which hands
        // this list to TravelUtils.change.
        initBomBarData();
        initView();
        setData();
        //设置滚动监听
        sv_contentView.setOnObservableScrollViewScrollChanged(this);
    }

    private void setData() {
        ImageLoader.loadPicCircle(ivIcon,imgUrl);
    }

    private void initView() {
        // Binding must come before setBannerH and setAttrib, which read the bound views and
        // colors, and before the scroll listener is registered in onCreate.
        ButterKnife.bind(this);
        setBannerH();
        setAttrib(0, status);
    }


    public static void launch(Context context) {
        Intent intent = new Intent(context, LineDeatisAct.class);
        context.startActivity(intent);
    }

    private void initBomBarData() {
        fragments = new ArrayList<>();
        fragments.clear();
        fragments.add(new DetailsFragment());
        fragments.add(new TravelsFragment());
        fragments.add(new NewsFragment());
    }


    /***
     * 设置banner的高度
     */
    private void setBannerH() {
        int screenWeight = TravelUtils.getScreenWeight(getActivity());
        // Keeps a 750:420 width-to-height ratio, and puts llInfo's top margin at 328/420 of that
        // height so it overlaps the lower banner; e.g. width 1080 gives height 604 and margin 471
        // after integer division.
        int height = 420 * screenWeight / 750;
        int traget = height * 328 / 420;
        // A width of 0 makes all three values 0, so the existing layout params are left unchanged.
        if(screenWeight > 0 && height > 0 && traget > 0){
            ViewGroup.LayoutParams params = ll_vp.getLayoutParams();
            params.height = height;
            ll_vp.setLayoutParams(params);
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) llInfo.getLayoutParams();
            // Side margins of 28 are raw pixels, not scaled for density.
            layoutParams.setMargins(28, traget, 28, 0);
            llInfo.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // getTop is only meaningful after layout, which is why it is read on focus rather than
            // in onCreate. It is measured relative to ll_topView's parent.
            mHeight = ll_topView.getTop();
        }
    }

    @Override
    public void onObservableScrollViewScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent checks make the move happen once per crossing of mHeight, since adding a view
        // that still has a parent throws IllegalStateException.
        if (t >= mHeight) {
            if (llTopView.getParent() != ll_fixedView) {
                ll_topView.removeView(llTopView);
                ll_fixedView.addView(llTopView);
            }
        } else {
            if (llTopView.getParent() != ll_topView) {
                ll_fixedView.removeView(llTopView);
                ll_topView.addView(llTopView);
            }
        }
    }

    @OnClick({R.id.rlDetails, R.id.rlNotes, R.id.rlEvaluate})
    public void doClick(View v) {
        // The tab index written to status also goes to setAttrib as pos, so the two always agree
        // on this path.
        switch (v.getId()) {
            case R.id.rlDetails:
                status = 0;
                setAttrib(0, status);
                break;
            case R.id.rlNotes:
                status = 1;
                setAttrib(1, status);
                break;
            case R.id.rlEvaluate:
                status = 2;
                setAttrib(2, status);
                break;

        }
    }

    /***
     * 设置状态
     * 设置颜色
     * 改变view
     *
     * @param pos
     */
    private void setAttrib(int pos, int status) {
        // Exactly one tab gets the selected color and a visible underline, and the other two are
        // greyed with their underlines GONE. A status outside 0 to 2 changes no styling but still
        // switches fragments by pos.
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
        // Shows the fragment at pos inside detailContent through the support fragment manager.
        TravelUtils.change(pos, fragments, getSupportFragmentManager(), R.id.detailContent);

    }

    private void getData() {
        IParams params = new IParams();
        params.put("identitytype", "mobile");
        params.put("identifier", "13000000000");
        mShowDialog();
        // The progress dialog shown before the post is dismissed on both the failure and the
        // response path.
        HttpUtil.doPost("/verifycode", params, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                mDismissDialog();
            }

            @Override
            public void onResponse(IEntity response, int id) {
                mDismissDialog();
                BaseEntitiy urlEntity = (BaseEntitiy) response;
                if (null != urlEntity) {
                    urlEntity.getStatusCode();
                }
            }
        });
    }

}
