/*
 * Default methods let any implementing class show, hide or toggle the soft keyboard through the
 * InputMethodManager taken from the given view's context. Each returns quietly when the view or
 * the manager is null.
 */
package com.elvonia.base.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * desc   : 键盘相关意图
 */
public interface KeyboardAction {

    /**
     * 显示键盘
     */
    default void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // 显示输入法
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showSoftInput(view, 0);
    }

    /**
     * 隐藏键盘
     */
    default void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        // 隐藏输入法
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // The window token ties the request to the view's window; HIDE_NOT_ALWAYS leaves a
        // keyboard that was opened with SHOW_FORCED on screen.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    default void toggleSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // The view only serves to reach the service; the toggle acts on whichever window currently
        // holds input.
        imm.toggleSoftInput(0, 0);
    }

}
