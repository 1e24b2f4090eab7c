/*
 * Makes a window's content run under the status bar, colours the bar, and reports the bar's height
 * so a page can pad its top by that amount. setStatusBar picks a path by API level: on 21 and
 * later it paints the bar itself and sets layout flags, on 19 and 20 it only marks the bar
 * translucent, and below 19 it does nothing.
 */
package com.zalmetor.uxgk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.elvonia.framwork.R;

/**
 * 沉浸式状态栏：内容延伸到状态栏下面，页面自己用 getStatusBarHeight 的高度留出占位。
 */
public class FitStateUI {

    /**
     * @param useThemeStatusBarColor true 时状态栏涂主题色 colorPrimary，false 时透明
     * @param lightStatusBar         true 时状态栏使用深色图标（6.0 及以上），适合浅色页面
     */
    public static void setStatusBar(Activity activity, boolean useThemeStatusBarColor, boolean lightStatusBar) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag keeps setStatusBarColor from taking effect, so it is cleared
            // and the window is told to draw the bar background itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(useThemeStatusBarColor
                    ? ContextCompat.getColor(activity, R.color.colorPrimary) : Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN lets content start at the top of the screen and LAYOUT_STABLE
            // keeps insets fixed as bars show or hide; assigning the whole set replaces any
            // earlier visibility flags on the decor view.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (lightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏高度（px），系统没有提供该尺寸时为 0。
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's own dimension by name; an id of 0 means it was not found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
