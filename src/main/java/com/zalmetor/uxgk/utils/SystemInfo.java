/*
 * Holds screen width and version name in static fields once doInit has run, and converts dp to px
 * with the application context's density.
 */
package com.zalmetor.uxgk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zalmetor.uxgk.AppContainer;

/**
 * 设备与应用信息。doInit 由 AppContainer.doInit 在设置好 AppContainer.mContext 之后调用，
 * 之前读取的字段都是默认值。
 */
public class SystemInfo {

    /** 屏幕宽度（px） */
    public static int SCREEN_WIDTH;
    /** 应用版本名，例如 "1.0.3"，取不到时为空串 */
    public static String APP_VERSION_NAME = "";

    public static void doInit() {
        Context context = AppContainer.mContext;
        SCREEN_WIDTH = context.getResources().getDisplayMetrics().widthPixels;
        try {
            // On failure the version name keeps its earlier value, empty on the first run, and
            // only a log line records the error.
            APP_VERSION_NAME = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("SystemInfo: " + e.getMessage());
        }
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dp * AppContainer.mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 状态栏高度（px），系统没有提供该尺寸时为 0。
     */
    public static int getStatusBarHeight() {
        return FitStateUI.getStatusBarHeight(AppContainer.mContext);
    }
}
