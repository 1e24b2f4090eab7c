package com.hjq.bar;

import android.view.View;

/**
 * Stand-in for hjq TitleBar's OnTitleBarListener (not served by any reachable registry): clicks on
 * the three parts of a {@link TitleBar}.
 */
public interface OnTitleBarListener {

    default void onLeftClick(View view) {
    }

    default void onTitleClick(View view) {
    }

    default void onRightClick(View view) {
    }
}
