/*
 * Attaches a MoneyTextWatcher with the given decimal limit to an edit field; each call adds
 * another watcher, so calling it twice on one field stacks two.
 */
package com.zalmetor.uxgk.utils;

import android.widget.EditText;

import com.elvonia.framwork.other.MoneyTextWatcher;

public class TextChangeUtils {

    /**
     * 限制输入框为数字金额格式，小数点后最多 digits 位。
     */
    public static void textchangeNumber(EditText editText, int digits) {
        editText.addTextChangedListener(new MoneyTextWatcher(editText).setDigits(digits));
    }
}
