/*
 * Date arithmetic and formatting helpers built on Calendar in the device's default time zone. The
 * span methods give whole units between two epoch-millisecond values, truncated and independent of
 * argument order. The day-boundary and add methods copy the millis into a fresh Calendar, so they
 * return new Date objects and leave the argument unchanged. str2Date and date2Str build a new
 * SimpleDateFormat on every call.
 */
package com.galdatec.common.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * These int products fit without overflow. Three days is 259200000 ms, below the int limit,
     * before widening to long.
     */
    public static long FIVE_MINS_MILLIS=1000*60*5;
    public static long THREE_DAYS_MILLIS=1000*60*60*24*3;

    public static int EIGHT_SEC_MILLIS=1000*8;

    public static final int MIN=1000*60;
    private static final int HOUR = 1000 * 60 * 60;
    private static final int DAY = 1000 * 60 * 60 * 24;


    /**
     * Integer division truncates. Start 0 and end 5400000 (90 minutes) give getTimeSpanHour 1 and
     * getTimeSpanDay 0, and swapping the arguments gives the same results because of Math.abs.
     */
    public static long getTimeSpanDay(long start,long end){
        return Math.abs(start-end)/DAY;
    }
    public static long getTimeSpanHour(long start,long end){
        return Math.abs(start-end)/HOUR;
    }
    public static long getTimeSpanMin(long start,long end){
        return Math.abs(start-end)/MIN;
    }





    /**
     * 如果 date1和date2日期(年、月、日 相同)相等，则返回true
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        // Both calendars use the default time zone, so 23:30 and 00:30 of the next day compare
        // false although only an hour apart.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        return isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    @NonNull
    public static Date dayEnd(@NonNull Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        // The result is 23:59:59.999, the last millisecond of the day.
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    @NonNull
    public static Date dayStart(@NonNull Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        // For example, 14:25:07.300 becomes 00:00:00.000 of the same day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    @NonNull
    public static Date addDays(@NonNull Date date, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        // Calendar.add rolls larger fields over, so adding 1 to the last day of a month gives the
        // first day of the next. Negative amounts move backwards.
        calendar.add(Calendar.DAY_OF_MONTH, amount);
        return calendar.getTime();
    }

    @NonNull
    public static Date addMinutes(@NonNull Date date, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        calendar.add(Calendar.MINUTE, amount);
        return calendar.getTime();
    }

    @NonNull
    public static Date addHour(@NonNull Date date, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        calendar.add(Calendar.HOUR_OF_DAY, amount);
        return calendar.getTime();
    }

    @NonNull
    public static Date addSeconds(@NonNull Date date, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        calendar.add(Calendar.SECOND, amount);
        return calendar.getTime();
    }

    /**
     * string to date
     *
     * @param pattern 时间格式
     */
    @Nullable
    public static Date str2Date(String str, String pattern) {

        if (BaseUtils.isEmpty(str)) {
            return null;
        }

        // A fresh instance per call avoids sharing one, since SimpleDateFormat is not thread-safe.
        // Parsing is lenient by default and ignores trailing text after a match. Text that does
        // not match the pattern prints a stack trace and returns null.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Nullable
    public static String date2Str(Date date) {
        // The default pattern gives 24-hour time with seconds. A null date gives null rather than
        // an exception.
        return date2Str(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * date format
     */
    @Nullable
    public static String date2Str(Date date, String pattern) {
        return null == date ? null : new SimpleDateFormat(pattern).format(date);
    }


}
