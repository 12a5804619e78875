/*
 * Screen where a guide marks free days and free weekdays. On creation it shows a multi-select
 * calendar from now to 60 days ahead and asks the presenter for the saved settings by user id.
 * dayFree turns the fetched comma-separated per-day codes into selected, reserved and unreserved
 * dates, and the seven weekday flags into selected states on the weekday labels. Weekday taps flip
 * a label and its slot in weekDayArr. Complete gathers the picked dates, merges them with the
 * fetched codes and posts both strings with the token. Saving depends on an earlier successful
 * fetch, since only dayFree fills setDatesArr and weekDayFreeArr.
 */
package com.belmetor.australia.my.activity.guidedayfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IGuideDayFree;
import com.belmetor.australia.my.entity.GuideDayFreeEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.DateUtils;
import com.belmetor.australia.utilss.Logs;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.views.settime.CalendarPickerView;
import com.belmetor.australia.views.settime.DefaultDayViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * @Description 设置导游空闲时间
 */
public class SetGuideTimeActivity extends BaseActivity implements IGuideDayFree.IGuideDayFreeV {

    /**
     * These resource values are filled by ButterKnife.bind in init and used to style the header.
     */
    @BindColor(R.color.c333333)
    int c333333;
    @BindString(R.string.guide_free_title)
    String guide_free_title;
    @BindString(R.string.guide_free_complete)
    String guide_free_complete;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Found in initCalendar. dayFree re-initialises it with the fetched marks, and Complete reads
     * its picks from it, so initCalendar must run before either.
     */
    private CalendarPickerView calendar;
    private Calendar nextYear = Calendar.getInstance();
    private Calendar endDate = Calendar.getInstance();
    private Calendar lastYear = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_time_main);
        init();
    }

    /**
     * Created in init before the first request, because the fetch and save both go through it.
     */
    private IGuideDayFree.IGuideDayFreeP presenter;

    /**
     * Binding has to come first, since every later line here uses bound views or resources.
     * initCalendar runs before the fetch so that dayFree finds calendar already set. The dialog
     * shown here is dismissed in dayFree.
     */
    private void init() {
        ButterKnife.bind(this);
        presenter = new GuideDayFreeP(this);
        // The first right-hand header slot becomes the Complete button, and the second one is
        // hidden.
        tvRight1.setVisibility(View.VISIBLE);
        llRight2.setVisibility(View.GONE);
        tvTitle.setText(guide_free_title);
        tvRight1.setText(guide_free_complete);
        tvTitle.setTextColor(c333333);
        tvRight1.setTextColor(c333333);

        initCalendar();
        IParams params = new IParams();
        // The fetch is keyed by user id, while the save in setdayfree sends the token instead.
        params.put("Userid", SharePerSetting.getUid());
        mShowDialog();
        presenter.dayFree(params);
    }

    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;
    @BindView(R.id.tvRight1)
    TextView tvRight1;
    /**
     * A label's selected state mirrors its weekday flag: selected means "0" in weekDayArr, and
     * unselected means "1".
     */
    @BindView(R.id.tvSunday)
    TextView tvSunday;
    @BindView(R.id.tvMonday)
    TextView tvMonday;
    @BindView(R.id.tvTuesday)
    TextView tvTuesday;
    @BindView(R.id.tvWednesday)
    TextView tvWednesday;
    @BindView(R.id.tvThursday)
    TextView tvThursday;
    @BindView(R.id.tvFirday)
    TextView tvFirday;
    @BindView(R.id.tvSaturday)
    TextView tvSaturday;

    /**
     * First setup, with no marks yet. The range starts at the current moment and ends at
     * getNext60Time, so dayFree's later re-init uses the same bounds.
     */
    private CalendarPickerView initCalendar() {
        this.nextYear = Calendar.getInstance();
        this.nextYear.add(Calendar.YEAR, 1);
        this.lastYear = Calendar.getInstance();
        this.lastYear.add(Calendar.YEAR, -1);
        calendar = (CalendarPickerView) findViewById(R.id.calendar_view);

        // 设置自定义日历单个DayView样式
        calendar.setCustomDayView(new DefaultDayViewAdapter());
        //设置额外的Deocrator
        calendar.setDecorators(Collections.emptyList());
        //可选范围：今天至60天后，多选
        calendar.init(new Date(), this.getNext60Time()).inMode(CalendarPickerView.SelectionMode.MULTIPLE);
        return calendar;
    }

    /**
     * 获取当前日期+60天 的日期
     */

    private Date getNext60Time() {
        // Adding to DAY_OF_YEAR keeps the current time of day and rolls over month and year ends.
        // For example, 1 December plus 60 days gives 30 January of the next year.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 60);//把日期往后推60天
        // Calendar.MONTH is zero-based, so the logged month is one less than the calendar month.
        Log.e("getNext60Time", calendar.get(Calendar.MONTH) + "----" + calendar.get(Calendar.DATE));
        return calendar.getTime();
    }

    /**
     * No extras are passed, because the screen reads the user id and token from SharePerSetting.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SetGuideTimeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Per-day codes exactly as fetched, one slot per day starting tomorrow.
     */
    private String[] weekDayFreeArr;
    /**
     * Same length as the fetched list, and overwritten with the codes to send each time the user
     * saves.
     */
    private String[] setDatesArr;
    /**
     * Weekday flags, with index 0 for Sunday through 6 for Saturday, holding "1" or "0" once
     * setWeek or a tap has set them.
     */
    private String[] weekDayArr = new String[7];

    @Override
    public void dayFree(GuideDayFreeEntity entity) {
        // The dialog closes on every outcome. A null entity, meaning a failed fetch, shows nothing
        // more.
        mDismissDialog();
        if (entity != null) {
            if (entity.getStatusCode() == ResponseCode.STATAUS_OK) {
                //可选日期
                Calendar selectedCals = Calendar.getInstance();
                ArrayList<Date> selectedCalsList = new ArrayList<>();
                List<Calendar> reserveList = new ArrayList<>();
                List<Calendar> unreserveList = new ArrayList<>();
                //每周设置
                String[] dayfree_day;
                if (entity.getDayfree_set() != null && entity.getDayfree_set().split(",").length == 7) {
                    // Replaces the 7-slot default only with seven slots, since the weekday taps
                    // write indexes 0 to 6.
                    weekDayArr = entity.getDayfree_set().split(",");
                }
                // Slot i stands for today plus i+1 days, so slot 0 is tomorrow and never today.
                // For example, "0,2,1" marks tomorrow as selected, the day after as reserved, and
                // leaves the third day plain. Codes other than "0", "2" and "3" leave a day
                // unmarked.
                if (entity.getDayfree_day() != null) {
                    dayfree_day = entity.getDayfree_day().split(",");
                    weekDayFreeArr = new String[dayfree_day.length];
                    setDatesArr = new String[dayfree_day.length];
                    weekDayFreeArr = entity.getDayfree_day().split(",");
                    for (int i = 0; i < dayfree_day.length; i++) {
                        if ("0".equals(dayfree_day[i])) {
                            Calendar calendar = Calendar.getInstance();
                            // Each date comes from getInstance, so it carries the current time of
                            // day.
                            calendar.add(Calendar.DATE, i + 1);
                            selectedCalsList.add(calendar.getTime());
                        } else if ("2".equals(dayfree_day[i])) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.DATE, i + 1);
                            reserveList.add(calendar);
                        } else if ("3".equals(dayfree_day[i])) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.DATE, i + 1);
                            unreserveList.add(calendar);
                        }
                    }
                    // The reserved and unreserved lists are handed to the view, and then the view
                    // is re-initialised over the same range with the "0" dates pre-selected.
                    calendar.setReserveList(reserveList);
                    calendar.setUnreserveList(unreserveList);
                    calendar.init(new Date(), this.getNext60Time()).inMode(CalendarPickerView.SelectionMode.MULTIPLE).withSelectedDates(selectedCalsList);
                    // Labels are refreshed only when the day list exists and the set has exactly
                    // seven entries. Otherwise they keep their layout state, even if weekDayArr
                    // was replaced above.
                    String [] weekArr = entity.getDayfree_set() == null ? new String[0] : entity.getDayfree_set().split(",");
                    if(7== weekArr.length){
                        setWeek(weekArr[0],weekArr[1],weekArr[2],weekArr[3],weekArr[4],weekArr[5],weekArr[6]);
                    }
                }
            } else {
                // A non-OK status shows the server's message and leaves the calendar as it was
                // first set up.
                ToastUtils.showToast(entity.getShowMessage());
            }
        }
    }

    @Override
    public void setDayFree(BaseEntitiy entity) {
        mDismissDialog();
        if (entity != null) {
            if (entity.getStatusCode() == ResponseCode.STATAUS_OK) {
                finish();
            } else {
                ToastUtils.showToast(entity.getShowMessage());
            }
        }
    }

    private void setCalendarDate(){

    }
    /**
     * "1" leaves the label unselected, and any other value, null included, selects it and stores
     * "0". This leaves weekDayArr holding only "1" or "0". For example, "1,0,0,0,0,0,1" leaves
     * Sunday and Saturday unselected and selects the other five.
     */
    private void setWeek(String Sunday,String Monday,String Tuesday,String Wednesday,String Thursday,String Firday,String Saturday){
        if("1".equals(Sunday)){
            tvSunday.setSelected(false);
            weekDayArr[0] = "1";
        }else{
            tvSunday.setSelected(true);
            weekDayArr[0] = "0";
        }
        if("1".equals(Monday)){
            tvMonday.setSelected(false);
            weekDayArr[1] = "1";
        }else{
            tvMonday.setSelected(true);
            weekDayArr[1] = "0";
        }
        if("1".equals(Tuesday)){
            tvTuesday.setSelected(false);
            weekDayArr[2] = "1";
        }else{
            tvTuesday.setSelected(true);
            weekDayArr[2] = "0";
        }
        if("1".equals(Wednesday)){
            tvWednesday.setSelected(false);
            weekDayArr[3] = "1";
        }else{
            tvWednesday.setSelected(true);
            weekDayArr[3] = "0";
        }
        if("1".equals(Thursday)){
            tvThursday.setSelected(false);
            weekDayArr[4] = "1";
        }else{
            tvThursday.setSelected(true);
            weekDayArr[4] = "0";
        }
        if("1".equals(Firday)){
            tvFirday.setSelected(false);
            weekDayArr[5] = "1";
        }else{
            tvFirday.setSelected(true);
            weekDayArr[5] = "0";
        }
        if("1".equals(Saturday)){
            tvSaturday.setSelected(false);
            weekDayArr[6] = "1";
        }else{
            tvSaturday.setSelected(true);
            weekDayArr[6] = "0";
        }
    }

    /**
     * Each weekday case uses setWeek's mapping: tapping flips the label and writes the matching
     * flag, so two taps on the same row restore its first state.
     */
    @OnClick({R.id.llRight1, R.id.llLeft, R.id.llSunday, R.id.llMonday, R.id.llTuesday, R.id.llWednesday, R.id.llThursday, R.id.llFirday, R.id.llSaturday})
    public void doClick(View view) {
        switch (view.getId()) {
            // Complete rebuilds selectDayList from scratch, so repeated taps do not pile up dates.
            // The dialog shown here is dismissed in setDayFree.
            case R.id.llRight1:
                //完成
                mShowDialog();
                // The field is replaced with the view's current picks as Calendar objects.
                selectedCalsList = calendar.getSelectedDateList();
                selectDayList.clear();
                if (selectedCalsList != null) {
                    for (Calendar cal : selectedCalsList) {
                        // Uses the same formatter as setDayList because setdayfree matches picks
                        // to slots by string equality.
                        String dateString = DateUtils.getDateToString2(cal.getTime().getTime());
                        Logs.e("Selected time in millis: " + dateString);
                        selectDayList.add(dateString);
                    }
                }
                setdayfree();
                break;
            // Leaves without saving, so weekday taps and picks are lost.
            case R.id.llLeft:
                finish();
                break;
            case R.id.llSunday:
                if (tvSunday.isSelected()) {
                    tvSunday.setSelected(false);
                    weekDayArr[0] = "1";
                } else {
                    tvSunday.setSelected(true);
                    weekDayArr[0] = "0";
                }
                break;
            case R.id.llMonday:
                if (tvMonday.isSelected()) {
                    tvMonday.setSelected(false);
                    weekDayArr[1] = "1";
                } else {
                    tvMonday.setSelected(true);
                    weekDayArr[1] = "0";
                }
                break;
            case R.id.llTuesday:
                if (tvTuesday.isSelected()) {
                    tvTuesday.setSelected(false);
                    weekDayArr[2] = "1";
                } else {
                    tvTuesday.setSelected(true);
                    weekDayArr[2] = "0";
                }
                break;
            case R.id.llWednesday:
                if (tvWednesday.isSelected()) {
                    tvWednesday.setSelected(false);
                    weekDayArr[3] = "1";
                } else {
                    tvWednesday.setSelected(true);
                    weekDayArr[3] = "0";
                }
                break;
            case R.id.llThursday:
                if (tvThursday.isSelected()) {
                    tvThursday.setSelected(false);
                    weekDayArr[4] = "1";
                } else {
                    tvThursday.setSelected(true);
                    weekDayArr[4] = "0";
                }
                break;
            case R.id.llFirday:
                if (tvFirday.isSelected()) {
                    tvFirday.setSelected(false);
                    weekDayArr[5] = "1";
                } else {
                    tvFirday.setSelected(true);
                    weekDayArr[5] = "0";
                }
                break;
            case R.id.llSaturday:
                if (tvSaturday.isSelected()) {
                    tvSaturday.setSelected(false);
                    weekDayArr[6] = "1";
                } else {
                    tvSaturday.setSelected(true);
                    weekDayArr[6] = "0";
                }
                break;
        }
    }

    /**
     * Picks read from the calendar on Complete.
     */
    private List<Calendar> selectedCalsList = new ArrayList<>();
    /**
     * One formatted date per slot, rebuilt on every save.
     */
    ArrayList<String> setDayList = new ArrayList<>();
    /**
     * Formatted picked dates, compared against setDayList.
     */
    ArrayList<String> selectDayList = new ArrayList<>();

    /**
     * Builds both comma-joined strings and posts them. It depends on dayFree having filled
     * setDatesArr and weekDayFreeArr with equal lengths.
     */
    private void setdayfree() {
        // Without a fetched day list there is nothing to save.
        if (setDatesArr == null) {
            mDismissDialog();
            ToastUtils.showToast("网络异常，请稍后再试");
            return;
        }
        // A single Calendar moves forward one day per slot, so slot ii gets today plus ii+1 days,
        // as in dayFree.
        Calendar calendar = Calendar.getInstance();
        setDayList.clear();
        // Resets every slot to "1", keeping the server codes "2" and "3", and lists one date per
        // slot from tomorrow on, matching the offsets used when reading. Example: three slots give
        // the next three days.
        for (int ii = 0; ii < setDatesArr.length; ii++) {
            calendar.add(Calendar.DATE, 1);
            String time = DateUtils.getDateToString2(calendar.getTime().getTime());
            setDayList.add(time);
            setDatesArr[ii] = "2".equals(weekDayFreeArr[ii]) || "3".equals(weekDayFreeArr[ii]) ? weekDayFreeArr[ii] : "1";
        }
        // A slot becomes "0" when its date was picked, whatever order the picks come in; otherwise
        // it keeps its code from above.
        for (int i = 0; i < setDayList.size(); i++) {
            for (int k = 0; k < selectDayList.size(); k++) {
                if (setDayList.get(i).equals(selectDayList.get(k))) {
                    setDatesArr[i] = "0";
                    break;
                } else if ("2".equals(weekDayFreeArr[i])) {
                    setDatesArr[i] = "2";
                } else if ("3".equals(weekDayFreeArr[i])) {
                    setDatesArr[i] = "3";
                }
            }
        }
        // Joins the seven weekday flags with commas and drops the trailing comma. For example,
        // Sunday "1" and all other days "0" give "1,0,0,0,0,0,0".
        StringBuffer weekBuffer = new StringBuffer();

        String dayfree_set = "";
        for (int i = 0; i < weekDayArr.length; i++) {
            weekBuffer.append(weekDayArr[i]);
            weekBuffer.append(",");
        }
        if (weekBuffer.length() > 0) {
            dayfree_set = weekBuffer.substring(0, weekBuffer.length() - 1);
        }
        StringBuffer dayBuffer = new StringBuffer();

        String dayfree_day = "";
        for (int i = 0; i < setDatesArr.length; i++) {
            dayBuffer.append(setDatesArr[i]);
            dayBuffer.append(",");
        }
        // If setDatesArr is empty, for instance when the fetched list was just ",", this check
        // keeps dayfree_day as an empty string instead of calling substring with -1, which would
        // throw.
        if (dayBuffer.length() > 0) {
            dayfree_day = dayBuffer.substring(0, dayBuffer.length() - 1);
        }

        // Sent with the token. The response arrives in setDayFree, which closes the dialog opened
        // by Complete.
        IParams params = new IParams();
        params.put("token", SharePerSetting.getToken());
        params.put("dayfree_set", dayfree_set);
        params.put("dayfree_day", dayfree_day);
        presenter.setDayFree(params);

    }

}
