/*
 * Runs the booking screen for either a guide's service or a route, picked by the int extra "flag"
 * (0 for guide, anything else for route). onCreate reads the matching bean, fills the views in
 * initView and asks the presenter for the provider's free days; the answer comes back in dayFree
 * and is kept for the calendar popup. Dates come from the calendar popup or the chained
 * CustomDatePicker pair, and the headcount comes from novPeole. The text of tvTime1 and tvPay
 * doubles as state: submit reads it back, checks it, builds a BookEntity and hands it to
 * PayActivity. EventBus is registered in onCreate and unregistered in onDestroy, and a
 * FinishBookEvent closes the screen.
 */
package com.belmetor.australia.home.activity.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.entity.CaendarFreeDay;
import com.belmetor.australia.home.entity.BookEntity;
import com.belmetor.australia.home.entity.HomeGuideDetailEntity;
import com.belmetor.australia.home.entity.HomeLineDetailEntity;
import com.belmetor.australia.interfaces.home.IBook;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.login.activity.phonecode.PhoneCodeActivity;
import com.belmetor.australia.my.activity.editinfo.EditGuideInfoActivity;
import com.belmetor.australia.my.activity.pay.PayActivity;
import com.belmetor.australia.my.entity.GuideDayFreeEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.DateUtils;
import com.belmetor.australia.utilss.TimeUtil;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.views.NumOptionView;
import com.belmetor.australia.views.wheel.CustomDatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view side of IBook: BookP is given this instance and reports the free-day result
 * back through dayFree.
 */
public class BookActivity extends BaseActivity implements IBook.IBookV {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;
    @BindView(R.id.llLines)
    LinearLayout llLines;
    @BindView(R.id.llGuide)
    LinearLayout llGuide;
    @BindView(R.id.tvTime1)
    TextView tvTime1;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.edUName)
    EditText edUName;
    @BindView(R.id.tvLineTitle)
    TextView tvLineTitle;
    @BindView(R.id.tvLineMoney)
    TextView tvLineMoney;
    @BindView(R.id.tvPhoneCode)
    TextView tvPhoneCode;
    @BindView(R.id.edContact)
    EditText edContact;
    @BindView(R.id.novPeole)
    NumOptionView novPeole;
    @BindView(R.id.ivGuidePic)
    ImageView ivGuidePic;
    @BindView(R.id.ivLinePic)
    ImageView ivLinePic;
    @BindColor(R.color.c333333)
    int c333333;
    @BindString(R.string.book_title)
    String book_title;
    /**
     * Holds the gap between startDate and endDate. It is the price multiplier for guides and stays
     * 0 until a range is picked.
     */
    private int spaceDay = 0;//预定天数
    private int spacePeo = 0;//选择人数
    /**
     * Set once in initView to the bean's people count. The people listener compares against it to
     * pick the button states.
     */
    private int maxSpacePeo = 0;//最大人数
    /**
     * This phone country code is sent as contact_nation. PhoneCodeActivity's result replaces it.
     */
    private String nation = "86";
    /**
     * Most branches test flag == 0, so any value other than 0 takes the route path.
     */
    int flag;//0 向导  1 线路详情
    HomeGuideDetailEntity.ManDetailBean guideBean;
    HomeLineDetailEntity.LineDetailBean lineBean;
    IBook.IBookP presenter;
    /**
     * submit reads these two fields, not the text of tvTime1. In route mode both hold the same
     * day.
     */
    private String startDate;//开始时间
    private String endDate;//结束时间
    private String startDate1;//开始时间
    @BindView(R.id.rlTIme)
    RelativeLayout rlTIme;
    private CustomDatePicker customDatePicker1;  //选择日单位时间
    private CustomDatePicker customDatePicker2;  //选择结束时间
    private String[] weekDayFreeArr;  //开放的时间
    private CalendarPopu popupWindows;  //弹框
    /**
     * Stays null until dayFree gets an OK answer. While it is null, tapping the time row opens no
     * popup.
     */
    private GuideDayFreeEntity dayFreeBean;
    private List<CaendarFreeDay> calendarDayList = new ArrayList<>();
    private String earliestDay;
    Calendar c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_activity);
        presenter = new BookP(this);
        // A missing extra reads as 0, which means the guide path.
        flag = getIntent().getIntExtra("flag", 0);
        if (flag == 0) {
            guideBean = (HomeGuideDetailEntity.ManDetailBean) getIntent().getSerializableExtra("guideBean");
        } else {
            lineBean = (HomeLineDetailEntity.LineDetailBean) getIntent().getSerializableExtra("lineBean");
        }
        // Without a guide or a line there is nothing to book.
        if (guideBean == null && lineBean == null) {
            finish();
            return;
        }
        initView();

        // This loading dialog is dismissed in dayFree when the presenter answers.
        mShowDialog();
        IParams params = new IParams();
        if (flag == 0) {
            // The provider's Userid picks whose free days are fetched.
            params.put("Userid", guideBean.getUserid());
        } else {
            params.put("Userid", lineBean.getUserid());
        }
        presenter.dayFree(params);
        // Registration happens only after the bean check passes, so an early finish returns before
        // this line.
        EventBus.getDefault().register(this);
    }

    /**
     * The flag argument becomes the request code, and no bean extra is attached.
     */
    public static void launch(EditGuideInfoActivity activity, int flag) {
        activity.startActivityForResult(new Intent(activity, BookActivity.class), flag);
    }

    public static void launch(Context context, HomeGuideDetailEntity.ManDetailBean w, int flag) {
        Intent i = new Intent(context, BookActivity.class);
        i.putExtra("guideBean", w);
        // This stores 0 whatever flag is passed, so the guide layout opens.
        i.putExtra("flag", 0);
        context.startActivity(i);
    }

    public static void launch(Context context, HomeLineDetailEntity.LineDetailBean w, int flag) {
        Intent i = new Intent(context, BookActivity.class);
        i.putExtra("lineBean", w);
        // onCreate reads lineBean only when this flag is non-zero.
        i.putExtra("flag", flag);
        context.startActivity(i);
    }

    private void initView() {
        // bind must run first: every view field and the bound color and title string are null
        // before it.
        ButterKnife.bind(this);
        tvTitle.setText(book_title);
        llRight1.setVisibility(View.INVISIBLE);
        llRight2.setVisibility(View.GONE);
        tvTitle.setTextColor(c333333);

        if (flag == 0) {
            llGuide.setVisibility(View.VISIBLE);
            llLines.setVisibility(View.GONE);
            tvName.setText("向导：" + guideBean.getTrue_name());
            tvContent.setText(guideBean.getSummary());
            // Shows the service's price per day. A chosen date range later appends the day count.
            tvPrice.setText("￥" + guideBean.getService().getPrice());
            tvTime1.setText("请选择出行开始时间和结束时间");
            ImageLoader.loadPicCircle(ivGuidePic, guideBean.getPortrait());
        } else {
            llGuide.setVisibility(View.GONE);
            llLines.setVisibility(View.VISIBLE);
            tvLineTitle.setText(lineBean.getTitle());
            // Shows price per day per person times the headcount. For example, price 200 and
            // people 3 show "￥200天/人 x3".
            tvLineMoney.setText("￥" + lineBean.getPrice() + "天/人 x" + lineBean.getPeople());
            ImageLoader.loadPicCircle(ivLinePic, lineBean.getFirst_img());
            tvTime1.setText("请选择出行时间");
        }

        // earliestDay is today shifted by the service's day count. Both pickers get it as their
        // first selectable date.
        String nowTime = DateUtils.getCurrentDate();
        if (flag == 0) {
            earliestDay = DateUtils.getDateStr(nowTime, guideBean.getService().getDay());
        } else {
            earliestDay = DateUtils.getDateStr(nowTime, lineBean.getDay());
        }
        initDatePicker(earliestDay);


        // A headcount of 1 is the lowest value the control allows.
        novPeole.setLessNum(1);

        if (flag == 0) {

            novPeole.setShowNum(guideBean.getService().getPeople());
            novPeole.setMaxNum(guideBean.getService().getPeople());
            novPeole.setLessNum(1);
            // A guide's starting pay is one day's price. A route's is people × price, e.g. 3 × 200
            // = 600.
            tvPay.setText("" + guideBean.getService().getPrice());

            spacePeo = guideBean.getService().getPeople();
            maxSpacePeo = guideBean.getService().getPeople();
        } else {

            novPeole.setShowNum(lineBean.getPeople());
            novPeole.setMaxNum(lineBean.getPeople());
            novPeole.setLessNum(1);
            tvPay.setText("" + lineBean.getPeople() * lineBean.getPrice());

            spacePeo = lineBean.getPeople();
            maxSpacePeo = lineBean.getPeople();
        }

        // The boolean pair is chosen from the count against 1 and against the maximum, the same
        // way as in the listener below.
        if (maxSpacePeo == 1) {
            novPeole.setNoClickState(true, true);
        } else {
            novPeole.setNoClickState(false, true);
        }
        // Keeps spacePeo in step with the control. For routes it also recomputes the totals: price
        // 200 and newNum 2 give tvPay "400". For guides the people count leaves the pay unchanged.
        novPeole.setChangeNumListener(new NumOptionView.ChangeNumListener() {
            @Override
            public void onChangeNumListener(int oldNum, int newNum) {

                spacePeo = newNum;
                if (spacePeo == 1 && maxSpacePeo == 1) {
                    novPeole.setNoClickState(true, true);
                } else if (spacePeo == 1) {
                    novPeole.setNoClickState(true, false);
                } else if (spacePeo < maxSpacePeo) {
                    novPeole.setNoClickState(false, false);
                } else {
                    novPeole.setNoClickState(false, true);
                }
                if (flag == 0) {
                    guideBean.getService().getPeople();
                } else {
                    tvLineMoney.setText("￥" + lineBean.getPrice() + "天/人 x" + newNum);
                    tvPay.setText("" + newNum * lineBean.getPrice());
                }
            }
        });
    }

    /**
     * Builds two pickers bounded from s up to a fixed upper date. The first picker's result either
     * sets the route's single date or opens the second picker for a guide's end date.
     */
    private void initDatePicker(String s) {
        //日单位
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String s) {
                // The picker returns a date, a space, then a time, and only the date part is kept.
                startDate = s.split(" ")[0];
                if (flag == 0) {
                    //选择结束时间
                    customDatePicker2.setTitle("结束时间");
                    // The end picker opens at the chosen start date.
                    customDatePicker2.show(s);
                } else {
                    tvTime1.setText(startDate);
                }
            }
        }, s, "2030-01-01 00:00");
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.showSpecificDay(true);  //显示天
        customDatePicker1.setIsLoop(false); // 不允许循环滚动

        //选择结束时间
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String s) {

                endDate = s.split(" ")[0];
                // For example, a start and end three days apart give spaceDay 3. With price 300,
                // tvPrice lists 300 x 3 days and tvPay becomes "900".
                spaceDay = DateUtils.nDaysBetweenTwoDate(startDate, endDate);
                // A zero or negative gap leaves the time text and the pay as they were.
                if (spaceDay > 0) {
                    tvTime1.setText(spaceDay + "天 " + startDate + "~" + endDate);
                    if (flag == 0) {
                        if (spaceDay != 0) {
                            tvPrice.setText("￥" + guideBean.getService().getPrice() + " x " + spaceDay + "天");
                            tvPay.setText("" + guideBean.getService().getPrice() * spaceDay);
                        } else {
                            tvPrice.setText("￥" + guideBean.getService().getPrice() + " ");
                            tvPay.setText("" + guideBean.getService().getPrice());
                        }
                    }


                }
            }
        }, s, "2030-01-01 00:00");
        customDatePicker2.showSpecificTime(false); // 不显示时和分
        customDatePicker2.showSpecificDay(true);  //显示天
        customDatePicker2.setIsLoop(false); // 不允许循环滚动

    }

    /**
     * One handler serves all four views; the binding class attaches it.
     */
    @OnClick({R.id.llLeft, R.id.rlTIme, R.id.tvSubmit, R.id.tvPhoneCode})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.tvPhoneCode:
                PhoneCodeActivity.launch(this, 16);
                break;
            case R.id.rlTIme:
                // calSta toggles on each tap: the first tap builds a new popup and the second
                // dismisses it. If dayFreeBean is null, nothing opens, but calSta still becomes 1,
                // so the next tap only resets it.
                if (calSta == 0) {
                    calSta = 1;
                    if (dayFreeBean != null) {
                        // The popup gets 0 for guide mode and 1 for route mode.
                        int type = flag == 0 ? 0 : 1;
                        popupWindows = new CalendarPopu(this, getActivity(), rlTIme, dayFreeBean, type, new CalendarPopu.ResultHandler() {
                            @Override
                            public void handle(List<String> dateList) {
                                // An empty selection leaves every field unchanged.
                                if (dateList.size() != 0) {
                                    if (flag == 0) {
                                        // For a guide, the first and last entries form the range.
                                        // A single entry gives a one-day range.
                                        if (2 <= dateList.size()) {
                                            startDate = dateList.get(0);
                                            endDate = dateList.get(dateList.size() - 1);
                                        } else if (1 == dateList.size()) {
                                            startDate = dateList.get(0);
                                            endDate = dateList.get(0);
                                        }
                                        //判断选择的开始时间是否大限定的日期
                                        int offsetDay;
                                        if (flag == 0) {
                                            offsetDay = guideBean.getService().getDay();
                                        } else {
                                            offsetDay = lineBean.getDay();
                                        }
                                        // diffDay counts the days from today to startDate and must
                                        // be at least the service's lead days. For example, a lead
                                        // of 3 with a start 2 days out shows the toast.
                                        long diffDay = TimeUtil.getOffsetDayWithCurrent(startDate, "yyyy-MM-dd");
                                        if (diffDay < offsetDay) {
                                            ToastUtils.showToast("请提前" + offsetDay + "天预定");
                                            // The rejected dates are not booked.
                                            tvTime1.setText("请选择出行开始时间和结束时间");
                                        } else {
                                            spaceDay = DateUtils.nDaysBetweenTwoDate(startDate, endDate);
                                            // The day count shown is the size of the list. The
                                            // price multiplier is spaceDay from
                                            // nDaysBetweenTwoDate.
                                            tvTime1.setText(dateList.size() + "天 " + startDate + "~" + endDate);
                                            tvPrice.setText("￥" + guideBean.getService().getPrice() + " x " + spaceDay + "天");
                                            tvPay.setText("" + guideBean.getService().getPrice() * spaceDay);
                                        }
                                    } else {
                                        // Route mode takes only a single-day selection; a longer
                                        // list changes nothing.
                                        if (1 == dateList.size()) {
                                            startDate = dateList.get(0);
                                            endDate = dateList.get(0);
                                            tvTime1.setText(startDate);
                                        }
                                    }


                                }
                            }
                        });
                    }
                } else if (calSta == 1) {
                    calSta = 0;
                    if (popupWindows != null) {
                        popupWindows.dismiss();
                    }
                }


                break;
            case R.id.tvSubmit:
                submit();
                break;
        }
    }

    /**
     * Validates by reading the views back. The prompt strings set in initView, or after a rejected
     * range, in tvTime1 mean no dates were accepted.
     */
    private void submit() {
        String startDay1 = tvTime1.getText().toString().trim();
        int num = novPeole.getNumCount();
        String uname = edUName.getText().toString().trim();
        String contact = edContact.getText().toString().trim();
        String s_pay = tvPay.getText().toString().trim();

        double pay = 0;
        // tvPay is only ever set to numeric text in this class. An empty value leaves pay at 0.
        if (!TextUtils.isEmpty(s_pay)) {
            pay = Double.parseDouble(s_pay);
        }

        if (TextUtils.isEmpty(startDay1)) {
            if (flag == 1) {
                ToastUtils.showToast("请选择出行时间");
            } else {
                ToastUtils.showToast("请选择出行开始时间和结束时间");
            }
            return;
        }

        // These equality checks catch the two placeholder prompts, whichever mode set them.
        if (TextUtils.equals(startDay1, "请选择出行开始时间和结束时间")) {
            ToastUtils.showToast("请选择出行开始时间和结束时间");
            return;
        }

        if (TextUtils.equals(startDay1, "请选择出行时间")) {
            ToastUtils.showToast("请选择出行时间");
            return;
        }

        if (num <= 0) {
            ToastUtils.showToast("请选择人数");
            return;
        }

        if (TextUtils.isEmpty(uname)) {
            ToastUtils.showToast("请填写联系人");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUtils.showToast("请填写联系电话，用于接收通知");
            return;
        }

        BookEntity bookEntity = new BookEntity();
        if (flag == 0) {
            // A guide books its service's title and sid; a route books its own title and sid.
            bookEntity.setPtitle(guideBean.getService().getTitle());
            bookEntity.setService_id(guideBean.getService().getSid());
        } else {
            bookEntity.setPtitle(lineBean.getTitle());
            bookEntity.setService_id(lineBean.getSid());
        }
        bookEntity.setMoney(pay);
        bookEntity.setPepole(num);
        // The dates come from the fields set by the pickers or the popup.
        bookEntity.setStar_day(startDate);
        bookEntity.setEnd_day(endDate);
        bookEntity.setContact_name(uname);
        bookEntity.setContact_mobile(contact);
        bookEntity.setContact_nation(nation);

        // The next step is the payment screen; a FinishBookEvent later closes this screen.
        PayActivity.launch(this, bookEntity, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // 16 matches the request code passed to PhoneCodeActivity.launch in doClick.
            if (requestCode == 16) {
                nation = data.getStringExtra("myCountry");
                if (!TextUtils.isEmpty(nation)) {
                    tvPhoneCode.setText("+" + nation);
                }
            }
        }
    }

    @Override
    public void dayFree(GuideDayFreeEntity bean) {
        mDismissDialog();
        // The bean is kept only on an OK status with non-null free days. Otherwise dayFreeBean
        // stays null.
        if (bean != null && bean.getStatusCode() == ResponseCode.STATAUS_OK) {
            if (bean.getDayfree_day() != null) {
                dayFreeBean = bean;
            }
        }
    }

    /**
     * The event is delivered on the main thread, so finish runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivity(FinishBookEvent e) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 0 means no popup is open and 1 means one is open. Only doClick changes it.
     */
    private int calSta = 0; //0 没有显示  1 已经显示
}
