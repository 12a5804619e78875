/*
 * Shows a bottom-anchored month-grid popup for picking days, checked against a per-day status list
 * built from the entity's comma-separated dayfree_day codes. Tapping a cell validates it: the day
 * must be after today, at most 61 days ahead, and not status 0, 2 or 3. It then either replaces
 * the single choice or, in range mode, expands two endpoints into every day between them.
 * Horizontal flings and the arrow buttons step a month offset, rebuild the adapter and swap the
 * grid inside the ViewFlipper. Confirm hands the chosen day strings to the ResultHandler and
 * dismisses, while cancel only dismisses.
 */
package com.belmetor.australia.home.activity.book;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belmetor.australia.R;
import com.belmetor.australia.entity.CaendarFreeDay;
import com.belmetor.australia.home.adapter.CalendarPopuAdapter;
import com.belmetor.australia.home.entity.DetailsEntity;
import com.belmetor.australia.my.entity.GuideDayFreeEntity;
import com.belmetor.australia.my.entity.LiveCalendarEntity;
import com.belmetor.australia.utilss.DateUtils;
import com.belmetor.australia.utilss.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 主要作用：生成日历控件主界面
 */
public class CalendarPopu extends PopupWindow implements OnClickListener {
	private GestureDetector gestureDetector = null;
	private CalendarPopuAdapter calV = null;
	private ViewFlipper flipper = null;
	BookActivity bookActivity;
	private GridView gridView = null;
	/**
	 * Static, so the offset is shared by every instance and the constructor never resets it; a new
	 * popup opens on the month the previous one was left on.
	 */
	private static int jumpMonth = 0; // 每次滑动，增加或减去一个月,默认为0（即显示当前月）
	/**
	 * Static like jumpMonth and never changed in this class, so it stays 0.
	 */
	private static int jumpYear = 0; // 默认为0（即显示当前年）
	/**
	 * Today's year, month and day, filled by currentCal before the first adapter is built.
	 */
	private int year_c = 0;
	private int month_c = 0;
	private int day_c = 0;
	private String currentDate = "";
	private TextView cancle, confirm;
	private TextView currentMonth;// 显示月份
	private TextView currentYear;// 显示年份
	private TextView tvTody;// 显示当前日期
	/**
	 * Never changed in this class, so arrow clicks insert the new grid at index 1, the same as
	 * flings.
	 */
	private int gvFlag = 0; // 每次添加gridview到viewflipper中时给的标记

	private LinearLayout llFlag;
	/**
	 * Reset to 0 whenever the month changes.
	 */
	public int post = 0;
	private ImageView prevMonth;// 上一个月
	private ImageView nextMonth;// 下一个月
	private ResultHandler handler;
	Context mContext;
	private int flag = 0;  // 0代表可选择日期范围， 否则只选一天

	private LiveCalendarEntity data;

	public List<CaendarFreeDay> getCalendarDayList() {
		return calendarDayList;
	}

	/**
	 * Chosen days as normalized date strings. In range mode it holds either one endpoint or the
	 * expanded run of days, and this same list object is handed to the ResultHandler on confirm.
	 */
	private List<String> chooseDayList = new ArrayList<>();
	/**
	 * One entry per day starting tomorrow, each holding that day's status code from dayfree_day;
	 * filled once by initDates.
	 */
	private List<CaendarFreeDay> calendarDayList = new ArrayList<>();
	private List<DetailsEntity> list;
	public List<String> getChooseDayList() {
		return chooseDayList;
	}

	public int getPost() {
		return post;
	}

	public void setPost(int post) {
		this.post = post;
	}

	/**
	 * Order matters: currentCal must fill year_c, month_c and day_c before the adapter receives
	 * them, and calV must exist before addTextToTopTextView reads the shown month. The popup is
	 * displayed as soon as construction finishes.
	 */
	public CalendarPopu(BookActivity bookActivity, Context mContext, View view, GuideDayFreeEntity entity, int flag, ResultHandler handler) {
		super(mContext);
		this.bookActivity = bookActivity;
		this.mContext = mContext;
		this.flag = flag;
		this.handler = handler;
		initDates(entity);
		currentCal();
		View v = View.inflate(mContext, R.layout.calendar_popu, null);
		currentMonth = (TextView) v.findViewById(R.id.currentMonth);// 显示月份
		currentYear = (TextView) v.findViewById(R.id.currentYear);// 显示年份
		tvTody = (TextView) v.findViewById(R.id.tvTody);// 显示当前日期
		cancle = (TextView) v.findViewById(R.id.cancle);
		confirm = (TextView) v.findViewById(R.id.confirm);
		llFlag = (LinearLayout) v.findViewById(R.id.llFlag);
		prevMonth = (ImageView) v.findViewById(R.id.prevMonth);// 上一个月
		nextMonth = (ImageView) v.findViewById(R.id.nextMonth);// 下一个月
		cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the live list rather than a copy, so a handler that keeps the reference
				// sees later edits.
				CalendarPopu.this.handler.handle(chooseDayList);
				dismiss();
			}
		});

		gestureDetector = new GestureDetector(mContext,
				new MyGestureListener());

		flipper = (ViewFlipper) v.findViewById(R.id.flipper);
		// Clears the inflated flipper so that it holds only the grid added below at index 0.
		flipper.removeAllViews();
		calV = new CalendarPopuAdapter(this, mContext, bookActivity.getActivity()
				.getResources(), data, jumpMonth, jumpYear, year_c, month_c,
				day_c);
		addGridView();
		gridView.setAdapter(calV);
		flipper.addView(gridView, 0);
		addTextToTopTextView(currentMonth, currentYear);
		tvTody.setText(year_c + "年" + month_c + "月" + day_c + "日");

		v.findViewById(R.id.prevMonth).setOnClickListener(this);
		v.findViewById(R.id.nextMonth).setOnClickListener(this);

		Animation popuAnim = AnimationUtils.loadAnimation(mContext, R.anim.fade_ins);
		v.startAnimation(popuAnim);
		LinearLayout ll = (LinearLayout) v.findViewById(R.id.ll_popup);
		Animation pushAnim = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2);
		ll.startAnimation(pushAnim);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		BitmapDrawable dw = new BitmapDrawable();
		setBackgroundDrawable(dw);
		// With focus off and outside touches ignored, only the cancel and confirm buttons close
		// the popup.
		setFocusable(false);
		setOutsideTouchable(false);// 点击其他地方不消失
		setContentView(v);
		showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		update();
	}

	/**
	 * 获取当前年月日
	 */
	public void currentCal() {
		Date date = new Date();
		// M and d are unpadded, so a single-digit month or day comes out as one digit, and each
		// part parses directly after splitting on '-'.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d"); //设置时间格式
		currentDate = sdf.format(date); // 当期时间
		String currentTime[] = currentDate.split("-");
		year_c = Integer.parseInt(currentTime[0]);
		month_c = Integer.parseInt(currentTime[1]);
		day_c = Integer.parseInt(currentTime[2]);
	}
	private String[] weekDayFreeArr;
	/**
	 * Maps each comma-separated status code to a date, with code i belonging to today plus i+1
	 * days. For example, "1,0,2" gives tomorrow status 1, the next day 0 and the one after 2. Each
	 * date goes through DateUtils.StringFormat so it compares equal to the strings built on click.
	 */
	private void initDates(GuideDayFreeEntity entity) {
		String dayfree_day = entity.getDayfree_day();
		String[] s = dayfree_day.split(",");
		weekDayFreeArr = new String[s.length];
		weekDayFreeArr = entity.getDayfree_day().split(",");

		// 从明天开始，每一天对应一个空闲状态
		for (int i = 0; i < s.length; i++) {
			Calendar calendar = Calendar.getInstance();
			// Calendar.add rolls over month and year ends, so offsets past the end of the month
			// land in the following month.
			calendar.add(Calendar.DATE, i + 1);
			String day  = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);

			day = DateUtils.StringFormat(day);
			CaendarFreeDay caendarFreeDay = new CaendarFreeDay();
			caendarFreeDay.setStatus(s[i]+ "");
			caendarFreeDay.setDay(day);
			calendarDayList.add(caendarFreeDay);
		}
	}

	private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// A leftward move of more than 120 pixels goes forward a month and a rightward one
			// goes back. Smaller moves return false, so the touch is not consumed.
			if (e1.getX() - e2.getX() > 120) {
				enterNextMonth(0);
				return true;
			} else if (e1.getX() - e2.getX() < -120) {
				enterPrevMonth(0);
				return true;
			}
			return false;
		}
	}

	/**
	 * Builds a fresh grid and adapter for jumpMonth+1 and updates the header from the new adapter.
	 * It then slides the new grid in and removes the old one at index 0, so the flipper keeps a
	 * single child.
	 */
	private void enterNextMonth(int gvFlag) {
		addGridView(); // 添加一个gridView
		jumpMonth++; // 下一个月
		post = 0;
		calV = new CalendarPopuAdapter(this, mContext, bookActivity.getActivity()
				.getResources(), data, jumpMonth, jumpYear, year_c, month_c,
				day_c);
		gridView.setAdapter(calV);
		addTextToTopTextView(currentMonth, currentYear);
		flipper.addView(gridView, gvFlag + 1);
		// 动画
		flipper.setInAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.push_left_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.push_left_out));
		flipper.showNext();
		flipper.removeViewAt(0);
	}

	/**
	 * Mirror of enterNextMonth that steps jumpMonth back, using right-hand slide animations and
	 * showPrevious.
	 */
	private void enterPrevMonth(int gvFlag) {
		addGridView(); // 添加一个gridView
		jumpMonth--; // 上一个月
		post = 0;
		calV = new CalendarPopuAdapter(this, mContext, bookActivity.getActivity()
				.getResources(), data, jumpMonth, jumpYear, year_c, month_c, day_c);
		gridView.setAdapter(calV);
		addTextToTopTextView(currentMonth, currentYear);
		flipper.addView(gridView, gvFlag + 1);

		// 添加动画
		flipper.setInAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.push_right_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.push_right_out));
		flipper.showPrevious();
		flipper.removeViewAt(0);
	}

	/**
	 * 添加头部的年份和月份
	 */
	public void addTextToTopTextView(TextView currentMonth, TextView currentYear) {
		// The header text comes from calV, so this must be called after calV has been replaced for
		// the new month.
		StringBuffer textDate = new StringBuffer();
		StringBuffer textYear = new StringBuffer();
		textDate.append(calV.getShowMonth()).append("月").append("\t");
		textYear.append(calV.getShowYear()).append("年").append("\t");
		currentMonth.setText(textDate);
		currentYear.setText(textYear);

	}

	/**
	 * 添加gridview
	 */
	private void addGridView() {
		// Creates the grid, forwards its touches to the gesture detector for month swipes, and
		// attaches the day-selection click logic; the caller sets the adapter afterwards.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		WindowManager windowManager = bookActivity.getActivity().getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		int height = display.getHeight();
		gridView = new GridView(mContext);
		// Seven cells make one grid row, which is the offset used in the click bounds check.
		gridView.setNumColumns(7);
		gridView.setColumnWidth(40);

		if (display.getWidth() == 720 && height == 1280) {
			gridView.setColumnWidth(40);
		}
		gridView.setGravity(Gravity.CENTER_VERTICAL);
		gridView.setSelector(new ColorDrawable(0));// 去掉点击时的黄色背影
		gridView.setVerticalSpacing(1);
		// 去除底部滚动条
		gridView.setVerticalScrollBarEnabled(false);
		gridView.setHorizontalSpacing(1);
		gridView.setOnTouchListener(new View.OnTouchListener() {
			// 将gridview中的触摸事件回传给gestureDetector
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A recognized fling over the grid changes month, and touches the detector does
				// not consume still reach the grid.
				return CalendarPopu.this.gestureDetector.onTouchEvent(event);
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				int startPositon = calV.getStartPositon();
				int endPosition = calV.getEndPosition();
				// Only positions inside the adapter's start and end bounds, each widened by seven
				// cells (one row), react; other cells are ignored without a toast.
				if (startPositon <= position + 7 && position <= endPosition - 7) {
					// The part of the cell text before the first '.' is taken as the day number.
					String scheduleDay = calV.getDateByClickItem(position).split("\\.")[0];
					String scheduleYear = calV.getShowYear();
					String scheduleMonth = calV.getShowMonth();
					// Built and normalized the same way as in initDates, so equality with
					// calendarDayList entries works.
					String day = scheduleYear + "-" + scheduleMonth + "-" + scheduleDay;
					day = DateUtils.StringFormat(day);
					Calendar calendar = Calendar.getInstance();
					String nowDay  = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
					nowDay = DateUtils.StringFormat(nowDay);
					boolean close = false;
					// A day is blocked when its status is 0, 2 or 3; days that have no entry in
					// calendarDayList are never blocked here.
					for (int i = 0; i < getCalendarDayList().size(); i++) {
						if (day.equals(getCalendarDayList().get(i).getDay())) {
							if ("0".equals(getCalendarDayList().get(i).getStatus()) ||
									"2".equals(getCalendarDayList().get(i).getStatus()) ||
											"3".equals(getCalendarDayList().get(i).getStatus())) {
								close = true;
								break;
							}
						}
					}
					boolean chooseThis = false;
					// Tapping a day that is already selected changes nothing and shows no toast.
					for (int i = 0; i < getChooseDayList().size(); i++) {
						if (day.equals(getChooseDayList().get(i))) {
							chooseThis = true;
							break;
						}
					}

					if (!close && !chooseThis) {

						// A compareDate result of 1 is treated as day being later than nowDay.
						// Together with i1 between 0 and 61, this accepts tomorrow up to 61 days
						// ahead; tomorrow gives dayCompare 1 and i1 1.
						int dayCompare = DateUtils.compareDate(day,nowDay);
						int i1 = DateUtils.nDaysBetweenTwoDate(nowDay, day);
						if (1 == dayCompare && 61 >= i1 && i1 >= 0) {
							// Range mode: the first tap sets one endpoint and the second expands
							// the selection through compareDay. A tap after a run starts a new
							// selection.
							if (flag == 0) {
								if (chooseDayList != null) {
									if (chooseDayList.size() == 0)
										chooseDayList.add(day);
									else if (1 == chooseDayList.size()) {
										compareDay(day, chooseDayList.get(0));
									} else if (chooseDayList.size() > 1) {
										chooseDayList.clear();
										chooseDayList.add(day);
									}
								}
							} else {
								// Single-day mode keeps at most one entry.
								chooseDayList.clear();
								chooseDayList.add(0, day);
							}
						} else if (1 != dayCompare) {
							ToastUtils.showToast("请勿选择今天及以前的时间");
						}else if (60 < i1) {
							ToastUtils.showToast("时间应该在60天内");
						} else {
							ToastUtils.showToast("请选择正确时间");
						}
					} else if (close){
						ToastUtils.showToast("请选择空闲时间");
					}
					// Redraws the grid after every tap that passed the bounds check, including
					// rejected ones.
					calV.notifyDataSetChanged();
				}
			}
		});

		gridView.setLayoutParams(params);
	}

	/**
	 * Orders the stored endpoint and the new day so that index 0 is the earlier one: a compareDate
	 * result of 1 appends and 3 inserts in front. It then rebuilds the list as consecutive days
	 * starting from the earlier one, firstDay plus i-1 more. That makes i entries in total, so i=3
	 * gives three days.
	 */
	private void compareDay(String day, String day1) {
		int dayCompare = DateUtils.compareDate(day, day1);
		if (1 == dayCompare) {
			chooseDayList.add(day);
		} else if (2 == dayCompare) {
			ToastUtils.showToast("请勿选择同一日期");
		} else if (3 == dayCompare) {
			chooseDayList.add(0, day);
		}
		int i = DateUtils.nDaysBetweenTwoDate(chooseDayList.get(0), chooseDayList.get(1));
		// The start date is read before the list is cleared, because both endpoints are lost after
		// clear.
		Calendar calendar = DateUtils.getCalendar(chooseDayList.get(0));

		// 用两个日期之间的每一天填充选中列表
		chooseDayList.clear();
		String firstDay = DateUtils.getDateToString2(calendar.getTime().getTime());
		chooseDayList.add(firstDay);

		for (int j = 0; j < (i - 1) ; j++) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			String nextDay = DateUtils.getDateToString2(calendar.getTime().getTime());
			chooseDayList.add(nextDay);
		}

		// 范围内有非空闲日期时只保留本次点击的日期
		for (int j = 0; j < calendarDayList.size(); j++) {
			for (int k = 0; k < chooseDayList.size(); k++) {
				if (calendarDayList.get(j).getDay().equals(chooseDayList.get(k))) {
					if (!"1".equals(calendarDayList.get(j).getStatus())) {
						chooseDayList.clear();
						chooseDayList.add(day);
						break;
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The arrow buttons step one month along the same path as a fling.
		switch (v.getId()) {
			case R.id.prevMonth:
				enterPrevMonth(gvFlag);
				break;
			case R.id.nextMonth:
				enterNextMonth(gvFlag);
				break;
			default:
				break;
		}
	}

	/**
	 * Receives the selected day strings when confirm is pressed; in range mode these are one day
	 * or a consecutive run.
	 */
	public interface ResultHandler{
		void handle(List<String> ls);
	}
}
