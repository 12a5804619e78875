/*
 * Shows the detail of one travel demand passed in through the launching Intent. Callers start it
 * with one of the two launch methods, which store the demand under "demandListBean" and optionally
 * an int under "flag". onCreate reads both back after ButterKnife has bound the views and
 * resources, then initView fills the texts, companion icon, avatar and tag flow from the demand.
 * The chat button opens a conversation with the demand's author through NewsListActivity, but only
 * when TravelUtils.isLogin is true and the author id differs from the stored uid.
 */
package com.belmetor.australia.require.activity.detail.requiredetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.my.adapter.MyTagAdapter;
import com.belmetor.australia.my.entity.InfoTagsEntity;
import com.belmetor.australia.news.news.NewsListActivity;
import com.belmetor.australia.require.entity.RequireListEntity;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.views.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

//旅行需求 -- 行程详情
public class RequireDetailActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvUName)
    TextView tvUName;
    @BindView(R.id.tvLook)
    TextView tvLook;
    @BindView(R.id.tvStartData)
    TextView tvStartData;
    @BindView(R.id.tvDays)
    TextView tvDays;
    @BindView(R.id.tvPeople)
    TextView tvPeople;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.flowTag)
    FlowTagLayout flowTag;
    @BindView(R.id.tvChat)
    TextView tvChat;
    @BindView(R.id.ivAgree)
    ImageView ivAgree;
    /**
     * Adapter of the tag flow; it is created in initView and is filled only when the demand
     * carries at least one tag.
     */
    private MyTagAdapter adapter;///标签列表adapter
    /**
     * Tags of the demand, converted from TagsBean to InfoTagsEntity so the shared MyTagAdapter can
     * show them.
     */
    private List<InfoTagsEntity> listTag = new ArrayList<>();//标签列表data
    private RequireListEntity.DemandListBean demandListBean;
    @BindString(R.string.require_detail_title)
    String require_detail_title;
    @BindColor(R.color.c333333)
    int c333333;
    @BindString(R.string.require_list_item_look)
    String require_list_item_look;
    @BindString(R.string.require_list_date)
    String require_list_date;
    @BindString(R.string.require_list_item_day)
    String require_list_item_day;
    @BindString(R.string.require_list_item_num)
    String require_list_item_num;
    @BindString(R.string.pub_require_adult)
    String pub_require_adult;
    @BindString(R.string.pub_require_child)
    String pub_require_child;
    @BindDrawable(R.mipmap.guide_create_line_yi)
    Drawable guide_create_line_yi;
    @BindDrawable(R.mipmap.guide_create_line_un)
    Drawable guide_create_line_un;
    @BindString(R.string.guide_list_day)
    String guide_list_day;
    @BindString(R.string.toast_chart_yourself)
    String toast_chart_yourself;

    /**
     * Read from the Intent with a default of 0, so the two-argument launch always leaves the chat
     * button visible; only the value 1 hides it.
     */
    private int flag;//1 - 隐藏聊天按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.require_detail_activity);
        // Binding must come before initView, because every view, string, color and drawable field
        // is null until this call.
        ButterKnife.bind(this);
        // Null when the extra is missing, in which case initView sets only the title and the chat
        // button state.
        demandListBean = (RequireListEntity.DemandListBean) getIntent().getSerializableExtra("demandListBean");
        flag = getIntent().getIntExtra("flag",0);
        initView();
    }

    /**
     * Launches without a flag, so the chat button is shown.
     */
    public static void launch(Context context, RequireListEntity.DemandListBean demandListBean) {
        Intent intent = new Intent(context, RequireDetailActivity.class);
        intent.putExtra("demandListBean",demandListBean);
        context.startActivity(intent);
    }
    public static void launch(Context context, RequireListEntity.DemandListBean demandListBean,int flag) {
        Intent intent = new Intent(context, RequireDetailActivity.class);
        intent.putExtra("demandListBean",demandListBean);
        intent.putExtra("flag",flag);
        context.startActivity(intent);
    }

    private void initView() {
        tvTitle.setText(require_detail_title);
        tvTitle.setTextColor(c333333);
        adapter = new MyTagAdapter(this);
        flowTag.setAdapter(adapter);
        // Without a demand the detail views keep their layout text and the tag adapter stays
        // empty.
        if (demandListBean != null) {
            tvUName.setText(demandListBean.getUserName());
            tvLook.setText(require_list_item_look + demandListBean.getVisit());
            tvStartData.setText(require_list_date + ":" + demandListBean.getStar_day());
            tvDays.setText(require_list_item_day + demandListBean.getDay() + guide_list_day);
            tvDetail.setText(demandListBean.getRemark());
            tvAddress.setText(demandListBean.getLocation());
            // With man 2 and child 1 the text is require_list_item_num + "2" + pub_require_adult +
            // "," + "1" + pub_require_child; with child 0 the child part is left out entirely.
            if (demandListBean.getChild() != 0) {
                tvPeople.setText(require_list_item_num + demandListBean.getMan() + pub_require_adult + "," + demandListBean.getChild() + pub_require_child);
            } else {
                tvPeople.setText(require_list_item_num + demandListBean.getMan() + pub_require_adult);
            }
            // Companion is compared as the string "1"; any other value, null included, shows the
            // unselected drawable.
            if ("1".equals(demandListBean.getCompanion())) {
                ivAgree.setBackground(guide_create_line_yi);
            } else {
                ivAgree.setBackground(guide_create_line_un);
            }
            ImageLoader.loadPicCircle(ivIcon, demandListBean.getPortrait());
            // Null or empty tags skip the loop and leave the flow empty. The list is cleared first
            // so the tags are not added twice.
            if (demandListBean.getTags() != null && demandListBean.getTags().size() != 0) {
                listTag.clear();
                for (RequireListEntity.DemandListBean.TagsBean tb : demandListBean.getTags()) {
                    InfoTagsEntity info = new InfoTagsEntity();
                    info.setTag_id(tb.getTag_id());
                    info.setTag_name(tb.getTag_name());
                    listTag.add(info);
                }
                adapter.onlyAddAll(listTag);
            }
        }
        // Only the value 1 hides the chat button; any other value shows it.
        if (1==flag){
            tvChat.setVisibility(View.GONE);
        }else {
            tvChat.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.llLeft, R.id.tvChat})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.tvChat: //开始聊天
                // Nothing happens when the user is not logged in. Otherwise the author id is
                // compared with the stored uid, and a match shows a toast instead of opening the
                // chat.
                if (TravelUtils.isLogin(this)){
                    if (demandListBean.getUserid()!=SharePerSetting.getUid()){
                        NewsListActivity.launch(this,2,demandListBean.getUserid());
                    }else {
                        ToastUtils.showToast(toast_chart_yourself);
                    }
                }
                break;
        }
    }
}
