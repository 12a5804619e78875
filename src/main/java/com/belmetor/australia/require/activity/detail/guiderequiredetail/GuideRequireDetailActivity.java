/*
 * Shows the detail page for one guide demand passed in as the intent extra "demandListBean".
 * onCreate binds the layout, then initView fills the text views, the tag flow and the companion
 * icon from the bean. When the user is logged in, initView also reports the visit through the
 * presenter, which has the model post it and returns the reply to demandvisit(BaseEntitiy). The
 * chat button opens a private RongIM conversation with the demand's author unless the author id
 * equals the stored uid.
 */
package com.belmetor.australia.require.activity.detail.guiderequiredetail;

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
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.HomeEntity;
import com.belmetor.australia.interfaces.my.IGuideRequireDetail;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.my.adapter.MyTagAdapter;
import com.belmetor.australia.my.entity.InfoTagsEntity;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.views.FlowTagLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class GuideRequireDetailActivity extends BaseActivity implements IGuideRequireDetail.IGuideRequireDetailV {

    /**
     * Read from the intent in onCreate; if the extra is absent it stays null and initView leaves
     * every content view unfilled.
     */
    private HomeEntity.GuideListBean demandListBean;
    /**
     * Created in initView and set on flowTag before any tags are added to it.
     */
    private MyTagAdapter adapter;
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
    @BindView(R.id.ivAgree)
    ImageView ivAgree;
    @BindDrawable(R.mipmap.guide_create_line_yi)
    Drawable guide_create_line_yi;
    @BindDrawable(R.mipmap.guide_create_line_un)
    Drawable guide_create_line_un;
    @BindColor(R.color.c333333)
    int c333333;
    /**
     * Buffer of tags converted from the bean; it is cleared before each fill so a repeated
     * initView would not duplicate entries.
     */
    private List<InfoTagsEntity> listTag = new ArrayList<>();
    @BindString(R.string.require_detail_title)
    String require_detail_title;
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
    @BindString(R.string.guide_list_day)
    String guide_list_day;
    @BindString(R.string.toast_chart_yourself)
    String toast_chart_yourself;
    /**
     * Created in onCreate with this activity as its view, so visit results come back to
     * demandvisit below.
     */
    IGuideRequireDetail.IGuideRequireDetailP presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.require_detail_activity);
        presenter = new GuideRequireP(this);
        // Binding must come after setContentView, because it looks up views in the inflated
        // layout, and before initView, which reads every bound view, string, color and drawable
        // field.
        ButterKnife.bind(this);
        // The key must match the one used in launch; the cast assumes the extra was put there as a
        // GuideListBean.
        demandListBean = (HomeEntity.GuideListBean) getIntent().getSerializableExtra("demandListBean");
        initView();
    }
    /**
     * Entry point for other screens: puts the bean as a serializable extra under the key onCreate
     * reads back.
     */
    public static void launch(Context context, HomeEntity.GuideListBean demandListBean) {
        Intent i = new Intent(context, GuideRequireDetailActivity.class);
        i.putExtra("demandListBean", demandListBean);
        context.startActivity(i);
    }
    private void initView() {
        tvTitle.setText(require_detail_title);
        tvTitle.setTextColor(c333333);
        adapter = new MyTagAdapter(this);
        flowTag.setAdapter(adapter);
        if (demandListBean != null) {
            tvUName.setText(demandListBean.getUserName());
            // Labels and values are joined directly; for example, a visit count of 12 shows the
            // look label immediately followed by "12".
            tvLook.setText(require_list_item_look + demandListBean.getVisit());
            tvStartData.setText(require_list_date + ":" + demandListBean.getStar_day());
            tvDays.setText(require_list_item_day + demandListBean.getDay() + "天");
            // A child count of 0 drops the children part: 2 adults and 0 children shows
            // label+"2"+adult string, while 2 and 1 shows label+"2"+adult+","+"1"+child.
            if (demandListBean.getChild() != 0) {
                tvPeople.setText(require_list_item_num +
                        demandListBean.getMan() + pub_require_adult + "," +
                        demandListBean.getChild() + pub_require_child);
            } else {
                tvPeople.setText(require_list_item_num + demandListBean.getMan() + pub_require_adult);
            }
            //是否同行
            if ("1".equals(demandListBean.getCompanion())) {
                ivAgree.setBackground(guide_create_line_yi);
            } else {
                ivAgree.setBackground(guide_create_line_un);
            }
            tvDetail.setText(demandListBean.getRemark());
            tvAddress.setText(demandListBean.getLocation());
            ImageLoader.loadPicCircle(ivIcon, demandListBean.getPortrait());
            // Tags are copied only when the list is non-null and non-empty; otherwise the adapter
            // keeps its current contents.
            if (demandListBean.getTags() != null && demandListBean.getTags().size() != 0) {
                listTag.clear();
                for (HomeEntity.GuideListBean.TagsBean tag : demandListBean.getTags()) {
                    InfoTagsEntity tags = new InfoTagsEntity();
                    tags.setTag_id(tag.getTag_id());
                    tags.setTag_name(tag.getTag_name());
                    listTag.add(tags);
                }
                // The converted list is handed over once, after the loop has built all entries.
                adapter.onlyAddAll(listTag);
            }
            // The visit is sent only for logged-in users, with the stored token and this demand's
            // id.
            if (TravelUtils.isLogin()) {
                IParams params = new IParams();
                params.put("token", SharePerSetting.getToken());
                params.put("demand_id",demandListBean.getDemand_id());
                presenter.demandvisit(params);
            }
        }
    }

    /**
     * Both click targets route here; the listeners are attached by the view binding class.
     */
    @OnClick({R.id.llLeft
            ,R.id.tvChat})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.tvChat:
                // Returns early when the context-taking login check reports no login.
                if (!TravelUtils.isLogin(this)) {
                    return;
                }
                // A chat starts only when the author id differs from the stored uid; chatting with
                // oneself shows the toast_chart_yourself string instead.
                if (demandListBean.getUserid() != SharePerSetting.getUid()) {
                    // The conversation target is the author id turned into a string, titled with
                    // the author's name.
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, demandListBean.getUserid() + "", demandListBean.getUserName());
                } else {
                    ToastUtils.showToast(toast_chart_yourself);
                }
                break;
        }
    }
    /**
     * Receives the server reply from the presenter, or null when the request failed; the body
     * leaves it unused.
     */
    @Override
    public void demandvisit(BaseEntitiy entitiy) {

    }
}
