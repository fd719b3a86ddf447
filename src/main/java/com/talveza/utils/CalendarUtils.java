/*
 * Sets timestamps to local midnight and names their weekday. zeroFromHour(long) treats 10-digit
 * values as seconds and scales them to milliseconds before clearing the time fields, and
 * getWeek4Long passes the result to DateUtils.getWeek.
 */
package com.talveza.utils;

import java.util.Calendar;

public class CalendarUtils {

    public static Calendar zeroFromHour(long timeInMillis){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(completMilliseconds(timeInMillis));
        zeroFromHour(calendar);

        return calendar;
    }

    public static void zeroFromHour(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static long completMilliseconds(long timeInMillis) {
        String temp = Long.toString(timeInMillis);
        // Example: 1600000000 has 10 digits, so it becomes 1600000000000 ms.
        return temp.length()==10 ? (timeInMillis * 1000) : timeInMillis;
    }
    public static String getWeek4Long(long date) {
        Calendar c = zeroFromHour(date);
        return DateUtils.getWeek(c);
    }
}
