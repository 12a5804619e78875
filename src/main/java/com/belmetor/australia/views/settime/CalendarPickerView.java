/*
 * Days are keyed by their yyyy-MM-dd string; with zero-padded fields that string sorts the same as
 * the date, so range checks are string comparisons against first and last. init sets the range,
 * clears the picks and draws; the FluentInitializer it returns can add picks, then redraws. draw
 * builds a title and week rows for each month from first's month to last's, painting each cell
 * through paint and then the decorators. A tap toggles a day unless it is out of range, reserved
 * or unreserved, and repaints that cell only.
 */
package com.belmetor.australia.views.settime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A scrolling calendar, month under month, from a first to a last day. Days in range can be picked
 * and unpicked with a tap; booked days (the reserve and unreserve lists) are drawn apart and can't
 * be picked. Each day cell is tagged with its date, "yyyy-MM-dd".
 */
public class CalendarPickerView extends ScrollView {

    public enum SelectionMode {
        MULTIPLE
    }

    /** Dresses a day cell after it is drawn. */
    public interface CellDecorator {
        void decorate(TextView cell, Date date);
    }

    /**
     * The vertical column of month titles and week rows; draw empties and refills it.
     */
    private final LinearLayout months;
    private DefaultDayViewAdapter dayViewAdapter = new DefaultDayViewAdapter();
    private List<CellDecorator> decorators = new ArrayList<>();
    /**
     * Keyed by date string, so a day is held once at most; LinkedHashMap keeps pick order.
     */
    private final Map<String, Calendar> selected = new LinkedHashMap<>();
    private List<String> reserved = new ArrayList<>();
    private List<String> unreserved = new ArrayList<>();
    private String first, last;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        months = new LinearLayout(context);
        months.setOrientation(LinearLayout.VERTICAL);
        addView(months, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCustomDayView(DefaultDayViewAdapter adapter) {
        this.dayViewAdapter = adapter;
    }

    public void setDecorators(List<CellDecorator> decorators) {
        this.decorators = decorators;
    }

    /**
     * Stored as keys; already drawn cells keep their colour until the next draw or their next tap,
     * while taps check these lists at once.
     */
    public void setReserveList(List<Calendar> days) {
        reserved = keys(days);
    }

    public void setUnreserveList(List<Calendar> days) {
        unreserved = keys(days);
    }

    /**
     * The picked days, in the order they were picked.
     */
    public List<Calendar> getSelectedDateList() {
        return new ArrayList<>(selected.values());
    }

    /**
     * Shows the days from start to end with nothing picked.
     */
    public FluentInitializer init(Date start, Date end) {
        // Keys use the device's default time zone, as SimpleDateFormat does when none is set.
        first = key(start);
        last = key(end);
        selected.clear();
        draw();
        return new FluentInitializer();
    }

    public class FluentInitializer {

        public FluentInitializer inMode(SelectionMode mode) {
            return this;
        }

        public FluentInitializer withSelectedDates(Collection<Date> dates) {
            for (Date date : dates) {
                String key = key(date);
                // Dates outside the range are skipped; picking a day that is already picked
                // replaces its Calendar but keeps its place in the order.
                if (inRange(key)) {
                    Calendar day = Calendar.getInstance();
                    day.setTime(date);
                    selected.put(key, day);
                }
            }
            draw();
            return this;
        }
    }

    private static String key(Date date) {
        // Locale.US gives ASCII digits, so keys compare correctly as strings.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    private static List<String> keys(List<Calendar> days) {
        List<String> keys = new ArrayList<>();
        for (Calendar day : days) {
            keys.add(key(day.getTime()));
        }
        return keys;
    }

    private boolean inRange(String key) {
        return key.compareTo(first) >= 0 && key.compareTo(last) <= 0;
    }

    private void draw() {
        months.removeAllViews();
        Calendar month = Calendar.getInstance();
        // Drawing starts at day 1 of first's month, so earlier days of that month are drawn but
        // painted out of range.
        month.setTime(parse(first));
        month.set(Calendar.DAY_OF_MONTH, 1);
        // A month is drawn while its day 1 is not after last, so last's month is the final one.
        while (key(month.getTime()).compareTo(last) <= 0) {
            TextView title = new TextView(getContext());
            title.setText(new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(month.getTime()));
            title.setPadding(20, 20, 20, 10);
            months.addView(title);
            // drawMonth moves its calendar day by day, so it gets a clone; month stays on day 1 to
            // step forward a month.
            drawMonth((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
    }

    private void drawMonth(Calendar day) {
        int thisMonth = day.get(Calendar.MONTH);
        LinearLayout week = newWeek();
        // Blank cells pad the first week: DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so a month
        // that starts on a Wednesday (4) gets three blanks.
        for (int blank = 1; blank < day.get(Calendar.DAY_OF_WEEK); blank++) {
            week.addView(new View(getContext()), cellParams());
        }
        while (day.get(Calendar.MONTH) == thisMonth) {
            final TextView cell = dayViewAdapter.makeCellView(getContext());
            final String key = key(day.getTime());
            // Each cell keeps its own copy of the day, while day moves on.
            final Calendar date = (Calendar) day.clone();
            cell.setTag(key);
            cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            paint(cell, key);
            for (CellDecorator decorator : decorators) {
                decorator.decorate(cell, date.getTime());
            }
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at tap time, so later changes to the range or reserve lists apply
                    // without a redraw.
                    if (!inRange(key) || reserved.contains(key) || unreserved.contains(key)) {
                        return;
                    }
                    // remove returns null when the day was not picked, so one tap toggles it
                    // either way.
                    if (selected.remove(key) == null) {
                        selected.put(key, date);
                    }
                    paint(cell, key);
                }
            });
            week.addView(cell, cellParams());
            // Cells after a Saturday go into a fresh row, so each row runs Sunday to Saturday.
            if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                week = newWeek();
            }
            day.add(Calendar.DATE, 1);
        }
    }

    private void paint(TextView cell, String key) {
        // The order sets priority: out of range beats reserved, reserved beats unreserved, and a
        // picked day shows as picked only when none of these apply.
        DefaultDayViewAdapter.State state = DefaultDayViewAdapter.State.PLAIN;
        if (!inRange(key)) {
            state = DefaultDayViewAdapter.State.OUT_OF_RANGE;
        } else if (reserved.contains(key)) {
            state = DefaultDayViewAdapter.State.RESERVED;
        } else if (unreserved.contains(key)) {
            state = DefaultDayViewAdapter.State.UNRESERVED;
        } else if (selected.containsKey(key)) {
            state = DefaultDayViewAdapter.State.SELECTED;
        }
        dayViewAdapter.setState(cell, state);
    }

    private LinearLayout newWeek() {
        LinearLayout week = new LinearLayout(getContext());
        // Each row is added to the column as soon as it is made, so rows follow their month title
        // in order.
        months.addView(week, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return week;
    }

    private static LinearLayout.LayoutParams cellParams() {
        // Width 0 with weight 1 gives every cell in a row, blanks included, an equal share of the
        // width.
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    private static Date parse(String key) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(key);
        } catch (java.text.ParseException e) {
            // A ParseException is rethrown unchecked, with the key as its message.
            throw new IllegalArgumentException(key, e);
        }
    }
}
