/*
 * Reports whether the installed package is debuggable, plus its version code and name. Every value
 * is looked up through the application that Utils holds.
 */
package com.elvonia.framwork.other;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * Build facts read from the installed package.
 */
public final class AppConfig {

    public static boolean isDebug() {
        // Tests the FLAG_DEBUGGABLE bit of the application flags, so getBuildType follows the
        // installed package rather than any build setting in the code.
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getBuildType() {
        return isDebug() ? "debug" : "release";
    }

    public static int getVersionCode() {
        // Each packageInfo() call runs a fresh package lookup, so two run here; a failed lookup
        // gives 0 here and "" in getVersionName.
        return packageInfo() == null ? 0 : packageInfo().versionCode;
    }

    public static String getVersionName() {
        return packageInfo() == null ? "" : packageInfo().versionName;
    }

    private static PackageInfo packageInfo() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
