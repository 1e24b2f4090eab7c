/*
 * Hides the soft keyboard for the window that contains a given view.
 */
package com.elvonia.framwork.other;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 功能描述：软键盘工具
 */
public class KeyboardWatcher {

    /**
     * 收起软键盘；view 为当前窗口中的任意 View
     */
    public static void collapseSoftInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Only the view's window token is passed, so any view attached to that window gives
            // the same result.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
