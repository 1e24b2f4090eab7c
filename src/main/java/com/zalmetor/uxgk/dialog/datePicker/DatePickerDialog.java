/*
 * Builds the wheels in onCreate from the Builder: the year wheel first, then fillMonthDay, which
 * reads the chosen year to cap the month wheel and sizes the day wheel with Calendar. A year or
 * month change reruns fillMonthDay through one shared listener. Wheel indices become real values
 * only at the edges: the year is MIN_YEAR plus its index, and the month and day are their index
 * plus one.
 */
package com.zalmetor.uxgk.dialog.datePicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.elvonia.framwork.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom sheet with year, month and day wheels. Dates after the max date are not offered, and the
 * day wheel follows the length of the chosen month. Built through Builder.
 */
public class DatePickerDialog extends Dialog {

    /**
     * Lowest year offered; year-wheel index i stands for 1970 + i.
     */
    private static final int MIN_YEAR = 1970;

    public interface OnDateSelectedListener {
        /**
         * @param dates {year, month, day}, month and day counted from 1
         */
        void onDateSelected(int[] dates);

        void onCancel();
    }

    private final Builder params;
    private LoopView loopYear;
    private LoopView loopMonth;
    private LoopView loopDay;

    private DatePickerDialog(Builder params) {
        super(params.context, R.style.dialog_bottom);
        this.params = params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_picker);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loopYear = findViewById(R.id.loop_year);
        loopMonth = findViewById(R.id.loop_month);
        loopDay = findViewById(R.id.loop_day);

        // An unset selection (-1) starts on the max date.
        int year = params.selectYear < 0 ? params.maxYear : params.selectYear + 1;
        // year - MIN_YEAR gives the wheel index, e.g. a stored 2019 shows 2020 at index 50. This
        // wheel must be filled before fillMonthDay, which reads its selection.
        loopYear.setItems(range(MIN_YEAR, params.maxYear, "年"), year - MIN_YEAR);
        // Month and day are passed counted from 1; fillMonthDay subtracts one to get the indices.
        fillMonthDay(params.selectMonth < 0 ? params.maxMonth : params.selectMonth + 1,
                params.selectDay < 0 ? params.maxDay : params.selectDay + 1);
        // A new year or month rebuilds the shorter wheels, keeping the chosen month and day where
        // they still exist.
        LoopView.LoopListener refill = item -> fillMonthDay(loopMonth.getSelectedItem() + 1, loopDay.getSelectedItem() + 1);
        // The day wheel has no listener, since a new day never changes which months or days exist.
        loopYear.setListener(refill);
        loopMonth.setListener(refill);

        // Runs on cancel(), from the cancel button or a system cancel; the OK path uses dismiss(),
        // which does not trigger it, so OK never also reports onCancel.
        setOnCancelListener(dialog -> {
            if (params.listener != null) params.listener.onCancel();
        });
        findViewById(R.id.tvCancel).setOnClickListener(v -> cancel());
        findViewById(R.id.tvOk).setOnClickListener(v -> {
            if (params.listener != null) {
                params.listener.onDateSelected(new int[]{MIN_YEAR + loopYear.getSelectedItem(),
                        loopMonth.getSelectedItem() + 1, loopDay.getSelectedItem() + 1});
            }
            dismiss();
        });
    }

    private void fillMonthDay(int month, int day) {
        int year = MIN_YEAR + loopYear.getSelectedItem();
        // In the max year the month wheel stops at maxMonth; with maxMonth 5 it offers 1月 to 5月
        // for that year and all twelve months for earlier years.
        loopMonth.setItems(range(1, year == params.maxYear ? params.maxMonth : 12, "月"), month - 1);
        // Reread because the requested month may not exist in the rebuilt list; the day count must
        // follow the month the wheel actually shows.
        month = loopMonth.getSelectedItem() + 1;
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so the Calendar holds only the given year and
        // month on day 1. Calendar months count from 0, hence month - 1, and getActualMaximum then
        // gives 29 for February 2024 and 28 for February 2023.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Only the max month is cut short: with maxDay 15 it lists 1日 to 15日.
        if (year == params.maxYear && month == params.maxMonth) days = Math.min(days, params.maxDay);
        loopDay.setItems(range(1, days, "日"), day - 1);
    }

    /**
     * Both ends are inclusive: range(1, 3, "月") gives 1月, 2月 and 3月, and a from above to gives an
     * empty list.
     */
    private static List<String> range(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i + unit);
        return list;
    }

    /**
     * The max date defaults to today. The select setters take the value minus one, so
     * setSelectMonth(2) selects March and setSelectYear(2023) selects 2024.
     */
    public static class Builder {
        private final Context context;
        private int maxYear;
        private int maxMonth;
        private int maxDay;
        private int selectYear = -1;
        private int selectMonth = -1;
        private int selectDay = -1;
        private OnDateSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
            Calendar today = Calendar.getInstance();
            maxYear = today.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so one is added to keep maxMonth counted from 1.
            maxMonth = today.get(Calendar.MONTH) + 1;
            maxDay = today.get(Calendar.DAY_OF_MONTH);
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The dialog keeps a reference to this Builder and reads it again on wheel changes and
         * button taps, so later setter calls reach this dialog.
         */
        public DatePickerDialog create() {
            return new DatePickerDialog(this);
        }
    }
}
