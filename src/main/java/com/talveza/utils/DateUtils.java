/*
 * Formats the current time with a pattern or with the default locale's DateFormat styles, converts
 * between date strings and epoch milliseconds, and maps a Calendar to a Chinese weekday label.
 * Parsing returns -1 on failure, and dateStr2Str chains parse and format, so a bad input string
 * comes out as the instant -1 ms formatted in the output pattern.
 */
package com.talveza.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String format(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date());
    }

    public static String formatDateInstance() {
        DateFormat df = DateFormat.getDateInstance();
        return df.format(new Date());
    }

    public static String formatDateInstance(int style) {
        DateFormat df = DateFormat.getDateInstance(style);
        return df.format(new Date());
    }

    public static String formatDateInstance(int style, Locale locale) {
        DateFormat df = DateFormat.getDateInstance(style, locale);
        return df.format(new Date());
    }

    public static String formatDateTimeInstance() {
        DateFormat df = DateFormat.getDateTimeInstance();
        return df.format(new Date());
    }

    public static String formatDateTimeInstance(int dateStyle, int timeStyle) {
        DateFormat df = DateFormat.getDateTimeInstance(dateStyle, timeStyle);
        return df.format(new Date());
    }

    public static String formatDateTimeInstance(int dateStyle, int timeStyle, Locale locale) {
        DateFormat df = DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale);
        return df.format(new Date());
    }

    /**
     * Uses the yyyy-MM-dd HH:mm:ss pattern in the default time zone; a ParseException is printed
     * and -1 is returned.
     */
    public static long dateStr2Long(String date_str) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(date_str);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }
    public static String dateStr2Str(String date_str,String inpattern,String outpattern){
        long l=dateStr2Long(date_str,inpattern);
        return dateLong2Str(l,outpattern);
    }
    public static String dateStr2Str(String date_str,String outpattern){
        return dateStr2Str(date_str,"yyyy-MM-dd HH:mm:ss",outpattern);
    }
    public static long dateStr2Long(String date_str,String pattern) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date date = sdf.parse(date_str);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }
    public static String dateLong2Str(long l,String pattern){
        if(pattern==null||pattern.isEmpty()){
            pattern="yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date=new Date(l);
        return sdf.format(date);
    }


    public static String getWeek(Calendar calendar) {
        String[] weekDays = {
                "周日",
                "周一",
                "周二",
                "周三",
                "周四",
                "周五",
                "周六"};
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so subtracting 1 indexes the array with 周日
        // at 0.
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[w];
    }

    public static String getarriveTime(String time) {
        try {
            // Both parses read the same string; the yyyy-MM-dd parse stops after the date and
            // gives that day's midnight, while the first keeps hours and minutes.
            long longtime = dateStr2Long(time, "yyyy-MM-dd HH:mm");
            long yearTime = dateStr2Long(time, "yyyy-MM-dd");
            //如果是2020-10-11 12:10  则为今天12:10 到达，
            if (longtime != -1 && yearTime <= System.currentTimeMillis() && System.currentTimeMillis() < (yearTime+86400000L)) {//今天
                // For "2020-10-11 12:10" read on that day the result is "12:10"; on any other day,
                // or if the first parse fails, the original string is returned unchanged.
                time = DateUtils.dateLong2Str(longtime, "HH:mm");
            }
        }catch (Exception e){
            time="";
        }
        return time;
    }
}
