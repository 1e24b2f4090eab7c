/*
 * Converts between Unix timestamps, date strings and Date objects and builds Chinese labels for
 * weekdays, months and elapsed time. Timestamp arguments are mostly seconds: getStrTime multiplies
 * by 1000 and the format* helpers and daytime go through it, getStrTimestamp returns seconds, and
 * Date2ms returns milliseconds. Formatters are built per call, and most failures become an empty
 * string or 0 instead of an exception.
 */
package com.zalmetor.uxgk.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {
    /**
     * Returns each day from dBegin in one-day steps at dBegin's time of day; dBegin is always
     * first, and stepping stops once a step reaches or passes dEnd. With begin day 1 at 10:00 and
     * end day 3 at 09:00 the last entry is day 3 at 10:00; if dEnd is not after dBegin only dBegin
     * is returned.
     */
    public static List<Date> findDates(Date dBegin, Date dEnd) {
        List<Date> lDate = new ArrayList<>();
        lDate.add(dBegin);
        Calendar calBegin = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calBegin.setTime(dBegin);
        Calendar calEnd = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calEnd.setTime(dEnd);
        // 测试此日期是否在指定日期之后
        while (dEnd.after(calBegin.getTime()))  {
            // 根据日历的规则，为给定的日历字段添加或减去指定的时间量
            calBegin.add(Calendar.DAY_OF_MONTH, 1);
            lDate.add(calBegin.getTime());
        }
        return lDate;
    }

    public static String getWeek(Date time){
        String[] weekNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        // DAY_OF_WEEK is 1 for Sunday, so subtracting one indexes weekNames with Sunday at 0.
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayofweek < 0)
            dayofweek = 0;
        return weekNames[dayofweek];
    }

    /**
     * Same index as getWeek, 0 for Sunday to 6 for Saturday.
     */
    public static int getWeeknum(Date time){
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayofweek < 0)
            dayofweek = 0;
        return dayofweek;
    }
    /**
     * create_time is in seconds. The gap is counted in whole calendar days in either direction: 0
     * shows "今天", 1 "昨天", 2 to 7 a weekday, 8 to 365 month-day and above 365 the full date, each
     * followed by hour and minute.
     */
    public static String daytime(long create_time){
        String nowday = DateUtils.NowDate();//当前时间
        long day = getDistanceDays(DateUtils.format24DateTime(create_time), nowday);//顺延天数
        if (day<1){
            return "今天"+DateUtils.formatTime(create_time);
        }else if (day==1){
            return "昨天 "+DateUtils.formatTime(create_time);
        }else if (day>1&&day<8){
            return DateUtils.getWeek(new Date(create_time * 1000L))+ " " +DateUtils.formatTime(create_time);
        }else if (day>7&&day<366){
            return DateUtils.formatDate(create_time)+ " " +DateUtils.formatTime(create_time);
        }else if (day > 365){
            return DateUtils.formatyearDate(create_time)+ " " +DateUtils.formatTime(create_time);
        }
        return "";

    }

    //时间戳转时分
    public static String formatTime(long dateTime){
        return getStrTime(dateTime+"","HH:mm");
    }
    //时间戳转年月日时分秒
    public static String format24DateTime(long dateTime){
        return getStrTime(dateTime+"","yyyy-MM-dd HH:mm:ss");
    }
    //时间戳转月日
    public static String formatDate(long dateTime){
        return getStrTime(dateTime+"","MM-dd");
    }
    //时间戳转年月日
    public static String formatyearDate(long dateTime){
        return getStrTime(dateTime+"","yyyy-MM-dd");
    }
    //时间戳转年月日时分
    public static String ordertime(long dateTime){
        return getStrTime(dateTime+"","yyyy-MM-dd HH:mm");
    }

    /**
     * 两个日期之间的间隔
     * @return 相差多少天
     */
    public static long getDistanceDays(String date1, String date2){
        long days = 0;
        // Only the yyyy-MM-dd prefix is read, so a time part in the argument is ignored.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
//根据给定的格式解析文本
            Date da1 = format.parse(date1);
            Date da2 = format.parse(date2);
//时间戳相减（通过转换为long型）除该格式的时间差（精确到天）
            long datetime = da1.getTime();
            long datetime1 = da2.getTime();
            if (datetime < datetime1){
                // Rounding the millisecond gap divided by a day absorbs an hour gained or lost at
                // a clock change, e.g. 23 hours still counts as 1 day. The gap is absolute, and
                // unparsable input leaves it 0.
                days =Math.round((datetime1-datetime)/(24*60*60*1000.0));
            }else{
                days =Math.round((datetime-datetime1)/(24*60*60*1000.0));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return days;
    }
    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";
    private static final long ONE_MINUTE = 60 * 1000;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;
    private static final long ONE_WEEK = ONE_DAY * 7;


    public static String getTimeInterval(String timesmap){
        try {

            // timesmap is in seconds; a future time gives a negative interval, which falls in the
            // first band and shows 1 second.
            long interval = System.currentTimeMillis() - Long.parseLong(timesmap)*1000;

            // Each band floors the elapsed time and shows at least 1, e.g. 50 minutes is past 45
            // minutes and below a day, so it gives 1 hour.
            if (interval < ONE_MINUTE) {
                long value = toSeconds(interval);
                return (value > 0  ? value : 1) + ONE_SECOND_AGO;
            }
            if (interval < 45 * ONE_MINUTE) {
                long value = toMinutes(interval);
                return (value > 0  ? value : 1)+ ONE_MINUTE_AGO;
            }
            if (interval < ONE_DAY) {
                long value = toHours(interval);
                return (value > 0  ? value : 1) + ONE_HOUR_AGO;
            }
            // 一天到两天之间显示为昨天
            if (interval < 2 * ONE_DAY) {
                return  "昨天";
            }
            if (interval < 30 * ONE_DAY) {
                long value = toDays(interval);
                return (value > 0  ? value : 1) + ONE_DAY_AGO;
            }
            if (interval < 29030400000L) {
                long value = toMonths(interval);
                return (value > 0  ? value : 1) + ONE_MONTH_AGO;
            }
            long value = toYears(interval);
            return (value > 0 ? value : 1)  + ONE_YEAR_AGO;
        }catch (Exception e){
            e.printStackTrace();
        }
        // Non-numeric input is caught above and ends here.
        return "";
    }

    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    /**
     * Months and years use fixed 30- and 365-day lengths, floored after the day count.
     */
    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toDays(date) / 365L;
    }


    /**
     * 时间戳转换成字符串
     *
     * @param time 时间戳
     * @param patter  格式 eg: yyyy-MM-dd HH:mm
     *
     */
    public static String getStrTime(String time,
                                    String patter) {
        // The text "null" is treated like an empty time.
        if (TextUtils.isEmpty(time) || "null".equals(time.trim())) {
            return "";
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(patter, Locale.getDefault());
            // Integer.parseInt rejects decimals and values beyond int range; any parse or pattern
            // error returns an empty string.
            return sdf.format(new Date(Integer.parseInt(time) * 1000L));
        } catch (Exception e) {
            return "";
        }
    }

    //时间戳转Date时间
    public static String timeStamp2Date(String timestampString, String pattern) {
        if (timestampString == null || timestampString.isEmpty() || timestampString.equals("null")) {
            return "";
        }

        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        // Appending "000" turns seconds into milliseconds; non-numeric text throws
        // NumberFormatException here.
        Long timestamp = Long.valueOf(timestampString + "000");
        return new SimpleDateFormat(pattern).format(new Date(timestamp));
    }

    //Date时间转时间戳
    public static String getStrTimestamp(String dateTime) {
        // Returns whole seconds from the fixed yyyy-MM-dd HH:mm:ss pattern; an empty string is
        // returned as-is and unparsable text gives an empty string.
        if (dateTime.equals("")){
            return dateTime;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = sdf.parse(dateTime);
            return date.getTime()/1000 + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    //Date时间转时间戳
    public static String getStrTimestamp(String dateTime,String patter) {
        if (dateTime.equals("")){
            return dateTime;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(patter, Locale.getDefault());
        try {
            Date date = sdf.parse(dateTime);
            return date.getTime()/1000 + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 数字转汉字表示的月份
     *
     * @param num
     */
    public static String numToText(String num) {
        String[] numText = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
        try {
            // Maps "1" to "一月" up to "12" to "十二月"; anything else gives an empty string.
            return numText[Integer.parseInt(num) - 1];
        }catch (Exception e){

        }
        return "";
    }

    public static String NowDate(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date());
    }

    public static String getTime(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date());
    }
    public static String getTime(Date date,String patter){
        SimpleDateFormat formatter = new SimpleDateFormat(patter);
        return formatter.format(date);
    }

    public static int getYear(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }


    /**
     * 获取今天时间
     *
     * @return
     */
    public static String getToday() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        // Same yyyy-MM-dd form as NowDate, built from Calendar fields with MONTH shifted from its
        // 0-based value and month and day zero-padded.
        return year + "-" + (month > 9 ? month : "0" + month) + "-" + (day > 9 ? day : "0" + day);
    }

    public static List<Integer> getDateForString(String date) {
        // Needs at least three '-'-separated integers and returns the first three in order, e.g.
        // "12-3-7" gives [12, 3, 7]; a time after the day makes parseInt throw.
        String[] split = date.split("-");
        List<Integer> dataList = new ArrayList<>();
        dataList.add(Integer.parseInt(split[0]));
        dataList.add(Integer.parseInt(split[1]));
        dataList.add(Integer.parseInt(split[2]));
        return dataList;
    }

    /**
     * Returns milliseconds, unlike getStrTimestamp, and 0 when the text does not parse.
     */
    public static long Date2ms(String date){
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = format.parse(date);
            return date1.getTime();
        } catch (Exception e) {

        }
        return 0;
    };

}
