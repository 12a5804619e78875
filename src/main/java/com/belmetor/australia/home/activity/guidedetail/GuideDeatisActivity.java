/*
 * Loads one guide by the user id given to launch(), fills the page from the answer and lets the
 * visitor book, chat or share. onCreate binds views, registers with EventBus and fires two
 * presenter calls, Detail and dayFree, whose answers come back through setDetail and dayFree; the
 * two touch different views, so nothing relies on which arrives first. Only setDetail stores
 * guideBean, and the info row, booking and chat do nothing until it is set. A FinishBookEvent
 * closes the page, and sharing makes its own /share request.
 */
package com.belmetor.australia.home.activity.guidedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.activity.book.BookActivity;
import com.belmetor.australia.home.activity.book.FinishBookEvent;
import com.belmetor.australia.home.adapter.GuidDetailTagAdapter;
import com.belmetor.australia.home.entity.HomeGuideDetailEntity;
import com.belmetor.australia.interfaces.home.IGuideDetail;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.my.activity.guidePersoninfo.GuidePersionInfoActivity;
import com.belmetor.australia.my.entity.GuideDayFreeEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.ushare.ShareActivity;
import com.belmetor.australia.ushare.ShareInfoEntity;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.views.FlowTagLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import okhttp3.Call;

/**
 * A guide's detail: the profile, the service offered and how many days are free; from here the
 * tourist books the guide, chats with the guide or shares.
 */
public class GuideDeatisActivity extends BaseActivity implements IGuideDetail.IGuideDetailV {

    @BindView(R.id.tvRight1)
    TextView tvRight1;
    @BindView(R.id.tvRight2)
    TextView tvRight2;
    @BindView(R.id.ivBook)
    TextView ivBook;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindDrawable(R.mipmap.home_line_detail_share)
    Drawable home_line_detail_share;
    @BindDrawable(R.mipmap.home_line_detail_collect)
    Drawable home_line_detail_collect;
    @BindDrawable(R.mipmap.back_white)
    Drawable back_white;
    @BindColor(R.color.c6875f1)
    int selected;
    @BindColor(R.color.c666666)
    int unSelect;
    @BindString(R.string.toast_chart_yourself)
    String toast_chart_yourself;
    @BindString(R.string.guide_detail_time)
    String guide_detail_time;
    @BindString(R.string.guide_detail_num)
    String guide_detail_num;
    @BindString(R.string.guide_detail_advan)
    String guide_detail_advan;
    @BindString(R.string.guide_detail_advan1)
    String guide_detail_advan1;
    @BindString(R.string.line_detail_rule)
    String line_detail_rule;
    @BindString(R.string.guide_detail_title)
    String guide_detail_title;

    /**
     * Built in onCreate with this view; it makes the detail and free-day requests and answers
     * through setDetail and dayFree.
     */
    private IGuideDetail.IGuideDetailP presenter;
    /**
     * Null until setDetail accepts an answer with an OK status and a guide; every click that needs
     * the guide checks it first.
     */
    private HomeGuideDetailEntity.ManDetailBean guideBean;
    /**
     * The guide's id from the launch Intent under the "userid" key, 0 when the extra is absent; it
     * is sent with both requests.
     */
    private int userid;
    private GuidDetailTagAdapter tagAdapter;

    public static void launch(Context context, int userid) {
        Intent intent = new Intent(context, GuideDeatisActivity.class);
        intent.putExtra("userid", userid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_detail_activity);
        ButterKnife.bind(this);
        // Registering needs the @Subscribe method below, and is paired with the unregister in
        // onDestroy so the bus stops delivering to a destroyed page.
        EventBus.getDefault().register(this);
        userid = getIntent().getIntExtra("userid", 0);
        presenter = new GuideDetailP(this);
        tvTitle.setText(guide_detail_title);
        tvTitle.setTextColor(selected);
        ivLeft.setBackground(back_white);
        tvRight1.setBackground(home_line_detail_share);
        tvRight2.setBackground(home_line_detail_collect);
        tvRight2.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tvRule)).setText(line_detail_rule);
        tagAdapter = new GuidDetailTagAdapter(this);
        ((FlowTagLayout) findViewById(R.id.flowTag)).setAdapter(tagAdapter);
        // Booking waits for the guide's detail.
        ivBook.setEnabled(false);
        findViewById(R.id.rlInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideBean != null) {
                    GuidePersionInfoActivity.launch(GuideDeatisActivity.this, guideBean);
                }
            }
        });

        // The dialog opened here is closed by setDetail whatever its answer; the free-day request
        // runs alongside it without the dialog.
        IParams params = new IParams();
        params.put("userid", userid);
        mShowDialog();
        presenter.Detail(params);
        IParams dayParams = new IParams();
        // The free-day request names the id "Userid" with a capital U, while the detail request
        // uses "userid"; each key is kept as written.
        dayParams.put("Userid", userid);
        presenter.dayFree(dayParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread whatever thread posted the event, so finish() is called where the UI
     * allows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivity(FinishBookEvent event) {
        finish();
    }

    @Override
    public void setDetail(HomeGuideDetailEntity entity) {
        // Closing the dialog first makes it go away even when the answer is null or refused.
        mDismissDialog();
        if (entity == null) {
            return;
        }
        // A refused status or an answer without a guide shows the server's message and leaves
        // guideBean unchanged, so the page stays inert.
        if (entity.getStatusCode() != ResponseCode.STATAUS_OK || entity.getManDetail() == null) {
            ToastUtils.showToast(entity.getShowMessage());
            return;
        }
        // Stored before the service check, so the info row and chat work even for a guide with no
        // service, while booking does not.
        guideBean = entity.getManDetail();
        ImageLoader.loadPic((ImageView) findViewById(R.id.ivBanner), guideBean.getFirst_img());
        ImageLoader.loadPicCircle((ImageView) findViewById(R.id.ivIcon), guideBean.getPortrait());
        text(R.id.tvUName, guideBean.getTrue_name());
        text(R.id.tvScore, guideBean.getScore());
        text(R.id.tvPopu, guideBean.getVisit() + "");
        text(R.id.tvDeal, guideBean.getOrders() + "");
        text(R.id.tvContent, guideBean.getSummary());
        tagAdapter.onlyAddAll(guideBean.getTags());
        HomeGuideDetailEntity.ManDetailBean.ServiceBean service = guideBean.getService();
        // Booking is enabled only here; without a service the service rows keep their layout text
        // and ivBook stays disabled from onCreate.
        if (service != null) {
            text(R.id.tvServiceTitle, service.getTitle());
            text(R.id.tvPrice, "￥" + service.getPrice());
            text(R.id.tvServiceContent, service.getService_content());
            text(R.id.tvTime, guide_detail_time + service.getService_time());
            text(R.id.tvNum, guide_detail_num + service.getPeople());
            text(R.id.tvAdvance, guide_detail_advan + service.getDay() + guide_detail_advan1);
            ivBook.setEnabled(true);
        }
    }

    /**
     * Shows how many of the coming days the guide is free.
     */
    @Override
    public void dayFree(GuideDayFreeEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getDayfree_day())) {
            return;
        }
        int free = 0;
        // Each comma-separated entry is one day and "1" marks it free; String.split drops trailing
        // empty entries, so "1,0,1,," counts 3 days with 2 free and shows "近3天内空闲2天".
        String[] days = entity.getDayfree_day().split(",");
        for (String day : days) {
            if ("1".equals(day)) {
                free++;
            }
        }
        text(R.id.tvFree, "近" + days.length + "天内空闲" + free + "天");
    }

    /**
     * Takes a String, so the int fields such as visit and orders are turned into text with + ""
     * before they get here.
     */
    private void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @OnClick({R.id.ivBook, R.id.llLeft, R.id.tvChat, R.id.llRight1})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.ivBook:
                // Both the loaded guide and the TravelUtils.isLogin check must pass; the trailing
                // 0 goes to BookActivity.launch as given.
                if (guideBean != null && TravelUtils.isLogin(this)) {
                    BookActivity.launch(this, guideBean, 0);
                }
                break;
            case R.id.tvChat:
                if (guideBean != null && TravelUtils.isLogin(this)) {
                    // A toast replaces the chat when the guide's id equals
                    // SharePerSetting.getUid(); otherwise the conversation is keyed by the guide's
                    // id as text and titled with the true name.
                    if (guideBean.getUserid() != SharePerSetting.getUid()) {
                        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
                                guideBean.getUserid() + "", guideBean.getTrue_name());
                    } else {
                        ToastUtils.showToast(toast_chart_yourself);
                    }
                }
                break;
            case R.id.llRight1:
                // Sharing needs only the login check, not the loaded guide, since the request
                // sends the signed-in user's id and token and nothing about this guide.
                if (TravelUtils.isLogin(this)) {
                    share();
                }
                break;
        }
    }

    private void share() {
        mShowDialog();
        IParams params = new IParams();
        params.put("userId", SharePerSetting.getUid());
        params.put("token", SharePerSetting.getToken());
        // Both callbacks close the dialog opened above; a failure does nothing else, and a null
        // answer or refused status opens no share page.
        HttpUtil.doPost("/share", params, new ShareInfoEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                mDismissDialog();
            }

            @Override
            public void onResponse(IEntity response, int id) {
                mDismissDialog();
                ShareInfoEntity info = (ShareInfoEntity) response;
                if (info != null && info.getStatusCode() == ResponseCode.STATAUS_OK) {
                    // Only shareUrl comes from the answer; the titles and the remaining arguments
                    // are fixed.
                    ShareActivity.launch(GuideDeatisActivity.this, info.shareUrl, "非凡私导", null, "非凡私导", "69", "1", "2", "00");
                }
            }
        });
    }
}
