/*
 * Builds, in code, a dialog with a bar of buttons above five NumberPicker wheels, and turns the
 * wheels' values into a "yyyy-MM-dd HH:mm" string for the ResultHandler. The constructor parses
 * the two bounds, makes the views and wires the listeners. show(time) must then be called to set
 * the wheels to a moment and open the dialog. Changing the year or month refits the day wheel's
 * maximum. The result is clamped to the bounds only when ok is pressed, so the wheels themselves
 * can sit outside them.
 */
package com.belmetor.australia.views.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A dialog of wheels for a date and a time between a first and a last moment. It hands back
 * "yyyy-MM-dd HH:mm", or "-100" from the reset button.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * Called once per reset or ok press, after the dialog is dismissed; cancel dismisses without
     * calling it.
     */
    private final ResultHandler handler;
    /**
     * The bounds set only the year wheel's range and the clamping in selected().
     */
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Dialog dialog;
    private final TextView title;
    private final NumberPicker year, month, day, hour, minute;
    private final Button reset;

    /**
     * startDate and endDate as "yyyy-MM-dd HH:mm" or "yyyy-MM-dd".
     */
    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.handler = handler;
        // parse throws IllegalArgumentException on a bound it cannot read, so a bad string fails
        // here before any view is built.
        start.setTime(parse(startDate));
        end.setTime(parse(endDate));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        reset = new Button(context);
        reset.setText("重置");
        // Hidden until showResetVie(true).
        reset.setVisibility(View.GONE);
        Button ok = new Button(context);
        ok.setText("确定");
        // The bar's child order (cancel, title, reset, ok) and the wheels' order below are what
        // AppTest's confirmPicker and pickerWheel index into. A gone reset still counts as child
        // 2, so ok stays at index 3.
        bar.addView(cancel);
        // Zero width with weight 1 lets the title take whatever width the buttons leave.
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(reset);
        bar.addView(ok);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        // Only the year wheel follows the bounds, and the other wheels always span their full
        // ranges. With bounds 2024-03-05 and 2025-01-10, December 2025 can be dialled, and
        // selected() turns it into "2025-01-10 00:00".
        year = wheel(context, wheels, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        month = wheel(context, wheels, 1, 12);
        day = wheel(context, wheels, 1, 31);
        hour = wheel(context, wheels, 0, 23);
        minute = wheel(context, wheels, 0, 59);
        root.addView(wheels);
        // Only year and month change a month's length, so only those two wheels get this listener.
        NumberPicker.OnValueChangeListener monthDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        year.setOnValueChangedListener(monthDays);
        month.setOnValueChangedListener(monthDays);

        dialog = new Dialog(context);
        dialog.setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CustomDatePicker.this.handler.handle("-100");
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CustomDatePicker.this.handler.handle(selected());
            }
        });
    }

    private static NumberPicker wheel(Context context, LinearLayout parent, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        parent.addView(picker);
        return picker;
    }

    private static Date parse(String time) {
        try {
            // A length over 10 picks the pattern with time: "2024-03-05" (10 characters) parses as
            // that day at 00:00, and "2024-03-05 09:30" keeps its time.
            return new SimpleDateFormat(time.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.US).parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        // Day 1 rather than the wheel's day keeps a value like 31 from rolling April over into May
        // before the maximum is read.
        c.set(year.getValue(), month.getValue() - 1, 1);
        // For example, 2024 with month 2 gives 29, and 2023 with month 2 gives 28.
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * The wheels' moment, kept between the first and the last one.
     */
    private String selected() {
        Calendar c = Calendar.getInstance();
        // clear() drops the seconds and milliseconds that getInstance() takes from now, so a
        // moment equal to a bound compares equal to it rather than after it.
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue());
        // Example: with a start of 2024-03-05 09:30 and the wheels at 2024-03-05 09:00, the result
        // is "2024-03-05 09:30".
        if (c.before(start)) {
            c = start;
        } else if (c.after(end)) {
            c = end;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(c.getTime());
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Hidden hour and minute wheels still feed selected(), so the result carries whatever time
     * they hold.
     */
    public void showSpecificTime(boolean show) {
        hour.setVisibility(show ? View.VISIBLE : View.GONE);
        minute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showSpecificDay(boolean show) {
        year.setVisibility(show ? View.VISIBLE : View.GONE);
        month.setVisibility(show ? View.VISIBLE : View.GONE);
        day.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setIsLoop(boolean loop) {
        year.setWrapSelectorWheel(loop);
        month.setWrapSelectorWheel(loop);
        day.setWrapSelectorWheel(loop);
        hour.setWrapSelectorWheel(loop);
        minute.setWrapSelectorWheel(loop);
    }

    /**
     * Shows the reset button, which hands back "-100".
     */
    public void showResetVie(boolean show) {
        reset.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the wheels at time ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd").
     */
    public void show(String time) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse(time));
        year.setValue(c.get(Calendar.YEAR));
        month.setValue(c.get(Calendar.MONTH) + 1);
        // Runs after the month is set and before the day, so a day of 31 is not cut by the maximum
        // of a shorter month the wheels showed before.
        fitDays();
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
        hour.setValue(c.get(Calendar.HOUR_OF_DAY));
        minute.setValue(c.get(Calendar.MINUTE));
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
