/*
 * Counts calendar days between today and a date string parsed with the given pattern.
 */
package com.belmetor.australia.utilss;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtil {

    /**
     * Whole days from today to date (negative for a past day).
     */
    public static long getOffsetDayWithCurrent(String date, String pattern) {
        Calendar today = Calendar.getInstance();
        // Counting from today's midnight and rounding makes tomorrow at 00:00 give 1, and a
        // 23-hour or 25-hour day still rounds to 1. An unparsable date gives 0, the same as today.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        try {
            long time = new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
            return Math.round((time - today.getTimeInMillis()) / (24.0 * 60 * 60 * 1000));
        } catch (ParseException e) {
            return 0;
        }
    }
}
