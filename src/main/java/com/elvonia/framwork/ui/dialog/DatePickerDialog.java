package com.elvonia.framwork.ui.dialog;

import android.content.Context;

import java.util.List;

/**
 * 日期选择对话框: starts on the given {year, month, day} (month 1-12) and reports the picked day the same
 * way; closing it without picking reports onCancel.
 */
public final class DatePickerDialog extends android.app.DatePickerDialog {

    public DatePickerDialog(Context context, List<Integer> date, OnDateSelectedListener listener) {
        super(context, (view, year, month, day) -> listener.onDateSelected(new int[]{year, month + 1, day}),
                date.get(0), date.get(1) - 1, date.get(2));
        setOnCancelListener(dialog -> listener.onCancel());
    }

    public interface OnDateSelectedListener {

        /**
         * @param date {year, month (1-12), day}
         */
        void onDateSelected(int[] date);

        void onCancel();
    }
}
