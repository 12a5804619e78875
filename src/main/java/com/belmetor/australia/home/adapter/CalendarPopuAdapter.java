package com.belmetor.australia.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belmetor.australia.entity.CaendarFreeDay;
import com.belmetor.australia.home.activity.book.CalendarPopu;
import com.belmetor.australia.my.entity.LiveCalendarEntity;
import com.belmetor.australia.utilss.DateUtils;

import java.util.Calendar;

/**
 * One month of the booking calendar in six weeks of cells, Sunday first. The month is today's
 * moved by jumpMonth months and jumpYear years. A cell of the month shows its day in black when
 * the guide is free, grey when not, and orange when chosen; cells of the months around it stay
 * blank. Positions run 0 to 41; the month's days lie between getStartPositon() - 7 and
 * getEndPosition() - 7.
 */
public class CalendarPopuAdapter extends BaseAdapter {

    private static final int CELLS = 42;

    private final CalendarPopu popu;
    private final Context context;
    private final int showYear;
    private final int showMonth;
    private final int firstCell;
    private final int daysInMonth;

    public CalendarPopuAdapter(CalendarPopu popu, Context context, Resources resources, LiveCalendarEntity data,
                               int jumpMonth, int jumpYear, int year_c, int month_c, int day_c) {
        this.popu = popu;
        this.context = context;
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(year_c + jumpYear, month_c - 1, 1);
        month.add(Calendar.MONTH, jumpMonth);
        showYear = month.get(Calendar.YEAR);
        showMonth = month.get(Calendar.MONTH) + 1;
        firstCell = month.get(Calendar.DAY_OF_WEEK) - 1;
        daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public String getShowYear() {
        return String.valueOf(showYear);
    }

    public String getShowMonth() {
        return String.valueOf(showMonth);
    }

    public int getStartPositon() {
        return firstCell + 7;
    }

    public int getEndPosition() {
        return firstCell + daysInMonth - 1 + 7;
    }

    /**
     * The day number of the cell, or "" outside the month.
     */
    public String getDateByClickItem(int position) {
        int day = position - firstCell + 1;
        return day >= 1 && day <= daysInMonth ? String.valueOf(day) : "";
    }

    @Override
    public int getCount() {
        return CELLS;
    }

    @Override
    public Object getItem(int position) {
        return getDateByClickItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView != null ? (TextView) convertView : new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setMinHeight((int) (40 * context.getResources().getDisplayMetrics().density));
        String dayNumber = getDateByClickItem(position);
        cell.setText(dayNumber);
        cell.setBackgroundColor(Color.WHITE);
        if (dayNumber.isEmpty()) {
            return cell;
        }
        String day = DateUtils.StringFormat(showYear + "-" + showMonth + "-" + dayNumber);
        cell.setTag(day);
        cell.setTextColor(Color.parseColor("#CCCCCC"));
        for (CaendarFreeDay freeDay : popu.getCalendarDayList()) {
            if (freeDay.getDay().equals(day) && "1".equals(freeDay.getStatus())) {
                cell.setTextColor(Color.parseColor("#333333"));
            }
        }
        if (popu.getChooseDayList().contains(day)) {
            cell.setBackgroundColor(Color.parseColor("#FF7A1A"));
            cell.setTextColor(Color.WHITE);
        }
        return cell;
    }
}
