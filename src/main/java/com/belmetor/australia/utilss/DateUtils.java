package com.belmetor.australia.utilss;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd" strings.
 */
public class DateUtils {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private static SimpleDateFormat format() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setLenient(false);
        return f;
    }

    private static Date parse(String date) {
        try {
            return format().parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    /**
     * "2019-1-5" becomes "2019-01-05".
     */
    public static String StringFormat(String date) {
        return format().format(parse(date));
    }

    /**
     * 1 when a is later than b, 2 when they are the same day, 3 when a is earlier.
     */
    public static int compareDate(String a, String b) {
        int c = parse(a).compareTo(parse(b));
        return c > 0 ? 1 : c == 0 ? 2 : 3;
    }

    public static Calendar getCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(date));
        return calendar;
    }

    public static String getCurrentDate() {
        return format().format(new Date());
    }

    /**
     * The day offsetDays after date.
     */
    public static String getDateStr(String date, int offsetDays) {
        Calendar calendar = getCalendar(date);
        calendar.add(Calendar.DATE, offsetDays);
        return format().format(calendar.getTime());
    }

    public static String getDateToString2(long time) {
        return format().format(new Date(time));
    }

    /**
     * The number of days from start to end, both counted: the same day gives 1.
     */
    public static int nDaysBetweenTwoDate(String start, String end) {
        long diff = getCalendar(end).getTimeInMillis() - getCalendar(start).getTimeInMillis();
        return (int) Math.round((double) diff / DAY) + 1;
    }

    /**
     * Today as "yyyyMMdd", the folder of an upload.
     */
    public static String getCurrentDate5() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /**
     * Now in milliseconds, the prefix of an upload's name.
     */
    public static Long getCurrentDate6() {
        return System.currentTimeMillis();
    }
}
