package com.elvonia.framwork.ui.dialog;

import android.app.Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Calendar helpers of the sign-in calendar and the date filter. Months are 1-12 throughout.
 */
public final class CalendarUtils {

    /**
     * Days in the month, e.g. 29 for 2024-2.
     */
    public static int getMonthLastDay(Integer year, Integer month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Weekday of a "yyyy-M-d" date, Monday = 1 ... Sunday = 7, matching the calendar's Monday-first
     * columns. An unreadable date gives 1.
     */
    public static int getWeek(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return 1;
        }
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return week == 0 ? 7 : week;
    }

    /**
     * Shows a date picker starting on date ({year, month, day}).
     */
    public static void shouDateDialog(Activity activity, List<Integer> date, DatePickerDialog.OnDateSelectedListener listener) {
        new DatePickerDialog(activity, date, listener).show();
    }
}
