/*
 * Builds centred day cells at least 40dp tall and maps each State to a background and text colour.
 * setState sets both colours on every call, so a cell that goes back to PLAIN loses its earlier
 * colours.
 */
package com.belmetor.australia.views.settime;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Makes and colours the day cells of a CalendarPickerView: picked days orange, booked ("2") red,
 * pending ("3") blue, days out of range grey.
 */
public class DefaultDayViewAdapter {

    public enum State {
        PLAIN, SELECTED, RESERVED, UNRESERVED, OUT_OF_RANGE
    }

    public TextView makeCellView(Context context) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        // 40dp in pixels: at density 2.0 the minimum height is 80 px.
        cell.setMinHeight((int) (40 * context.getResources().getDisplayMetrics().density));
        return cell;
    }

    public void setState(TextView cell, State state) {
        // The defaults are the PLAIN look; each case changes only what differs, so OUT_OF_RANGE
        // keeps the white background and turns the text grey.
        int background = Color.WHITE;
        int text = Color.parseColor("#333333");
        switch (state) {
            case SELECTED:
                background = Color.parseColor("#FF7A1A");
                text = Color.WHITE;
                break;
            case RESERVED:
                background = Color.parseColor("#F45D5D");
                text = Color.WHITE;
                break;
            case UNRESERVED:
                background = Color.parseColor("#4A90E2");
                text = Color.WHITE;
                break;
            case OUT_OF_RANGE:
                text = Color.parseColor("#CCCCCC");
                break;
            default:
                break;
        }
        cell.setBackgroundColor(background);
        cell.setTextColor(text);
    }
}
