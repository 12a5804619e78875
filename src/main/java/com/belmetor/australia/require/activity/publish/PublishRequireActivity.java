/*
 * Collects a demand form (location, start and end day, adult and child counts, contact name, phone
 * and nation code, remark, tags and a companion toggle) and submits it through PublishRequireP,
 * which passes the request to PublishRequireM and reports back through publish(PubRequireEntity)
 * or edit(BaseEntitiy). When the launching intent carries a DemandListBean, the form opens
 * prefilled and submission edits that demand; otherwise it creates a new one. City, phone code and
 * tags are chosen in other screens and arrive in onActivityResult under request codes 17, 16 and
 * 12. The two date pickers run in sequence: confirming a start opens the end picker, which rejects
 * an end that yields fewer than one day. A progress dialog is shown before each request and
 * dismissed in either callback.
 */
package com.belmetor.australia.require.activity.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.belmetor.australia.guide.activity.city.CountryActivity;
import com.belmetor.australia.interfaces.require.IPubRequire;
import com.belmetor.australia.login.activity.phonecode.PhoneCodeActivity;
import com.belmetor.australia.my.activity.tag.TagListActivity;
import com.belmetor.australia.my.adapter.MyTagAdapter;
import com.belmetor.australia.my.entity.InfoTagsEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.require.activity.SucessRequireActivity;
import com.belmetor.australia.require.entity.PubRequireEntity;
import com.belmetor.australia.require.entity.RequireListEntity;
import com.belmetor.australia.utilss.DateUtils;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.views.FlowTagLayout;
import com.belmetor.australia.views.NumOptionView;
import com.belmetor.australia.views.wheel.CustomDatePicker;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Description : 发布需求
 */
public class PublishRequireActivity extends BaseActivity implements IPubRequire.IPubRequireV {

    /**
     * The two drawables are swapped onto tvPartner as companion toggles between "0" (setting_off)
     * and "1" (setting_on).
     */
    @BindDrawable(R.mipmap.setting_off)
    Drawable setting_off;
    @BindDrawable(R.mipmap.setting_on)
    Drawable setting_on;
    @BindColor(R.color.c333333)
    int c333333;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;

    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvTime1)
    TextView tvTime1;
    @BindView(R.id.novPeole)
    NumOptionView novPeole;
    @BindView(R.id.novChild)
    NumOptionView novChild;
    @BindView(R.id.tvPhoneCode)
    TextView tvPhoneCode;

    @BindView(R.id.tvPartner)
    TextView tvPartner;

    @BindView(R.id.flowTag)
    FlowTagLayout flowTag;
    @BindView(R.id.edUName)
    EditText edUName;
    @BindView(R.id.edContact)
    EditText edContact;
    @BindView(R.id.edDetail)
    EditText edDetail;

    /**
     * customDatePicker1 picks the start day and, from its callback, opens customDatePicker2 for
     * the end day; both are built once in initDatePicker.
     */
    private CustomDatePicker customDatePicker1, customDatePicker2;
    /**
     * Date string from DateUtils for the current date, given to both pickers at construction and
     * used as the start picker's initial value in doClick.
     */
    private String now1;
    /**
     * Day parts of the chosen dates, sent as star_day and end_day; endDate is reset to null when
     * the end picker rejects a value, which makes publish() stop with the end-date toast.
     */
    private String startDate, endDate;
    /**
     * Result of DateUtils.nDaysBetweenTwoDate for the last end pick; only values of 1 or more are
     * written to tvTime1.
     */
    private int spaceDay = 0;
    /**
     * Sent as contact_nation. It starts as "86", or the saved code in edit mode, and changes when
     * request 16 returns a value.
     */
    private String nation = "86";
    private boolean tagChange = false;
    private boolean boolTag = false;
    /**
     * Selected tags, whose tag ids become the tags JSON array. The list returned for request 12
     * replaces it wholesale, and publish() refuses to send when it is null or empty.
     */
    private ArrayList<InfoTagsEntity> myTagList = new ArrayList<>();
    private MyTagAdapter adapter;
    private int d_status = 1;//发布状态 1立即发布 2 保存草稿
    private int flag = 0;
    private RequireListEntity.DemandListBean demandListBean;//修改需求
    private String startDate1;
    /**
     * Created in onCreate with this activity as its view, so server results come back to
     * publish(...) or edit(...).
     */
    PublishRequireP presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_require_acitivty);
        // Binding must come before the code below because it fills the views, drawables, color and
        // the pub_require strings that the title and toasts read.
        ButterKnife.bind(this);
        presenter = new PublishRequireP(this);
        // Null for a new demand; non-null switches the form into edit mode here and makes
        // publish() call presenter.edit with demand_id.
        demandListBean = (RequireListEntity.DemandListBean) getIntent().getSerializableExtra("demandListBean");
        llRight1.setVisibility(View.INVISIBLE);
        llRight2.setVisibility(View.GONE);
        tvTitle.setTextColor(c333333);
        adapter = new MyTagAdapter(this);
        flowTag.setAdapter(adapter);
        if (demandListBean != null) {
            tvTitle.setText(pub_require_title1);
            tvCity.setText(demandListBean.getLocation());
            // Uses the same summary format the end picker writes, e.g. a value of 3 days gives "3天
            // " followed by start~end.
            tvTime1.setText(demandListBean.getDay() + "天 " + demandListBean.getStar_day() + "~" + demandListBean.getEnd_day());
            edUName.setText(demandListBean.getContact_name());
            edContact.setText(demandListBean.getContact_mobile());
            tvPhoneCode.setText(demandListBean.getContact_nation());
            nation = demandListBean.getContact_nation();
            // companion keeps its "0" default unless the saved demand has "1".
            if ("1".equals(demandListBean.getCompanion())) {
                companion = "1";
                tvPartner.setBackground(setting_on);
            }
            edDetail.setText(demandListBean.getRemark());
            novPeole.setShowNum(demandListBean.getMan());
            novChild.setShowNum(demandListBean.getChild());
            // Seeding the dates lets an unchanged edit pass publish()'s start and end checks
            // without reopening the pickers.
            startDate = demandListBean.getStar_day();
            endDate = demandListBean.getEnd_day();

            if (demandListBean.getTags() != null && demandListBean.getTags().size() != 0) {
                myTagList.clear();
                // Converted to InfoTagsEntity so myTagList holds the same type that request 12
                // returns and that TagListActivity receives.
                for (RequireListEntity.DemandListBean.TagsBean bean : demandListBean.getTags()) {
                    InfoTagsEntity entity = new InfoTagsEntity();
                    entity.setTag_id(bean.getTag_id());
                    entity.setTag_name(bean.getTag_name());
                    myTagList.add(entity);
                }
                adapter.onlyAddAll(myTagList);
            }
        } else {
            tvTitle.setText(pub_require_title);
            // New demand: at least one adult and zero children, both starting at their minimum.
            novPeole.setLessNum(1);
            novPeole.setShowNum(1);
            novChild.setLessNum(0);
            novChild.setShowNum(0);
        }

        now1 = DateUtils.getDateStr(DateUtils.getCurrentDate(), 1);
        initDatePicker(now1);
    }

    /**
     * Starts the form without waiting for a result; a null demandListBean opens it in create mode.
     */
    public static void launch(Context context, int flag, RequireListEntity.DemandListBean demandListBean) {
        Intent intent = new Intent(context, PublishRequireActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("demandListBean", demandListBean);
        context.startActivity(intent);
    }

    /**
     * Variant for callers that need to learn of a successful edit: edit(BaseEntitiy) sets
     * RESULT_OK, which reaches them under requestCode.
     */
    public static void launch(Activity activity, int flag, RequireListEntity.DemandListBean demandListBean, int requestCode) {
        Intent intent = new Intent(activity, PublishRequireActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("demandListBean", demandListBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Each listed view is routed to this method, and the cases below branch on the view id; the
     * request codes 17, 16 and 12 used here must match the branches in onActivityResult.
     */
    @OnClick({R.id.llLeft, R.id.rlCity, R.id.rlTIme, R.id.tvPhoneCode, R.id.myTag, R.id.ivPbulish, R.id.tvSave, R.id.tvPartner})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.rlCity:
                CountryActivity.launch(this, 17, -1);
                break;
            case R.id.rlTIme:
                customDatePicker1.setTitle("开始时间");
                // Only the start picker is opened here; the end picker follows from its callback.
                customDatePicker1.show(now1);
                break;
            case R.id.tvPhoneCode:
                PhoneCodeActivity.launch(this, 16);
                break;
            case R.id.myTag://标签
                // Passes the current selection; the list that comes back replaces it.
                TagListActivity.launch(this, myTagList, 12);
                break;
            case R.id.ivPbulish://发布
                // d_status is set before publish() because publish(PubRequireEntity) reads it
                // again to tell SucessRequireActivity whether this was a release (1) or a draft
                // (2).
                d_status = 1;
                publish();
                break;
            case R.id.tvSave://保存
                d_status = 2;
                publish();
                break;

            case R.id.tvPartner:
                // Any value other than "0" counts as on, so the toggle always leaves companion as
                // "0" or "1".
                if ("0".equals(companion)) {
                    companion = "1";
                    tvPartner.setBackground(setting_on);
                } else {
                    companion = "0";
                    tvPartner.setBackground(setting_off);
                }
                break;
        }

    }

    @BindString(R.string.pub_require_address1)
    String pub_require_address1;
    @BindString(R.string.pub_require_start)
    String pub_require_start;
    @BindString(R.string.pub_require_end)
    String pub_require_end;
    @BindString(R.string.pub_require_contact_name1)
    String pub_require_contact_name1;
    @BindString(R.string.pub_require_contact_phone1)
    String pub_require_contact_phone1;
    @BindString(R.string.pub_require_tag)
    String pub_require_tag;
    @BindString(R.string.pub_require_remark)
    String pub_require_remark;
    @BindString(R.string.pub_require_title1)
    String pub_require_title1;
    @BindString(R.string.pub_require_title)
    String pub_require_title;
    /**
     * Sent as the companion parameter; the initializer runs before onCreate, so edit mode's "1"
     * overrides it there.
     */
    private String companion="0";//  是否做伴
    /**
     * Checks fields in a fixed order and stops at the first missing one with its toast, so invalid
     * input shows no dialog and sends nothing; the tag check comes last, after the remark.
     */
    private void publish() {
        String address = tvCity.getText().toString().trim();
        String start = startDate;
        String end = endDate;
        String uName = edUName.getText().toString().trim();
        String uPhone = edContact.getText().toString().trim();
        String detail = edDetail.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast(pub_require_address1);
            return;
        }
        if (TextUtils.isEmpty(start)) {
            ToastUtils.showToast(pub_require_start);
            return;
        }
        if (TextUtils.isEmpty(end)) {
            ToastUtils.showToast(pub_require_end);
            return;
        }
        if (TextUtils.isEmpty(uName)) {
            ToastUtils.showToast(pub_require_contact_name1);
            return;
        }
        if (TextUtils.isEmpty(uPhone)) {
            ToastUtils.showToast(pub_require_contact_phone1);
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.showToast(pub_require_remark);
            return;
        }
        if (myTagList == null || myTagList.size() == 0) {
            ToastUtils.showToast(pub_require_tag);
            return;
        }

        //标签
        JSONArray array = new JSONArray();
        for (int i = 0; i < myTagList.size(); i++) {
            array.put(myTagList.get(i).getTag_id());
        }

        // Shown before the request and dismissed in publish(PubRequireEntity) or
        // edit(BaseEntitiy), including the failure case where they receive null.
        mShowDialog();
        IParams iParams = new IParams();
        iParams.put("token", SharePerSetting.getToken());
        iParams.put("location", address);
        iParams.put("man", novPeole.getNumCount());
        iParams.put("child", novChild.getNumCount());
        iParams.put("star_day", start);
        iParams.put("end_day", end);
        iParams.put("contact_name", uName);
        iParams.put("contact_mobile", uPhone);
        iParams.put("contact_nation", nation);
        iParams.put("remark", detail);
        iParams.put("d_status", d_status);
        iParams.put("tags", array);
        iParams.put("companion",companion);
        // Edit mode adds demand_id and calls the edit endpoint; otherwise the same parameters
        // create a new demand.
        if(demandListBean!=null){
            iParams.put("demand_id",demandListBean.getDemand_id());
            presenter.edit(iParams);
        }else{
            presenter.publish(iParams);
        }

    }

    /**
     * Both pickers are built once with the same time and fixed end string, and are only shown
     * later from doClick and from the start picker's callback.
     */
    private void initDatePicker(String time) {
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Keeps the text before the first space, i.e. the day part of a "day time" value
                // such as the pickers' fixed end string.
                startDate = time.split(" ")[0];
                customDatePicker2.setTitle("结束时间");
                // Opens the end picker at the chosen start, so the end selection begins there.
                customDatePicker2.show(time);
            }
        }, time, "2030-01-01 00:00");
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.showSpecificDay(true);
        customDatePicker1.setIsLoop(false);

        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                endDate = time.split(" ")[0];
                // startDate is always set here, because this picker is opened only from the start
                // picker's callback. An end before the start is not taken.
                spaceDay = DateUtils.nDaysBetweenTwoDate(startDate, endDate);
                // A result below 1 clears endDate and leaves tvTime1 showing its previous text.
                if (spaceDay < 1) {
                    endDate = null;
                    ToastUtils.showToast(pub_require_end);
                    return;
                }
                tvTime1.setText(spaceDay + "天 " + startDate + "~" + endDate);
            }
        }, time, "2030-01-01 00:00");
        customDatePicker2.showSpecificTime(false);
        customDatePicker2.showSpecificDay(true);
        customDatePicker2.setIsLoop(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch requires RESULT_OK; a canceled screen leaves the form as it was.
        if (resultCode == RESULT_OK && requestCode == 17) {
            String myCountry = data.getStringExtra("myCountry");
            tvCity.setText(myCountry);
        } else if (resultCode == RESULT_OK && requestCode == 16) {
            // nation takes the returned value as is; the label, with a "+" prefix, is updated only
            // when that value is non-empty.
            nation = data.getStringExtra("myCountry");
            if (!TextUtils.isEmpty(nation)) {
                tvPhoneCode.setText("+" + nation);
            }
        } else if (resultCode == RESULT_OK && requestCode == 12) {//标签
            tagChange = true;
            boolTag = true;
            myTagList.clear();
            // The returned list replaces myTagList; the adapter is refilled only when it is
            // non-null, and a null list makes publish() stop at the tag check.
            myTagList = (ArrayList<InfoTagsEntity>) data.getSerializableExtra("myTagList");
            if (myTagList != null) {
                adapter.clear();
                adapter.onlyAddAll(myTagList);
            }
        }
    }

    @Override
    public void publish(PubRequireEntity result) {
        mDismissDialog();
        if (result == null) return;
        ToastUtils.showToast(result.getShowMessage());
        if (result.getStatusCode() == ResponseCode.STATAUS_OK) {
            SucessRequireActivity.launch(PublishRequireActivity.this, d_status);
            finish();
        }
    }

    @Override
    public void edit(BaseEntitiy result) {
        mDismissDialog();
        if (result == null) return;
        ToastUtils.showToast(result.getShowMessage());
        if (result.getStatusCode() == ResponseCode.STATAUS_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
