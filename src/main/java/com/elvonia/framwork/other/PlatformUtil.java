/*
 * Checks whether an app with the given package name is installed, by delegating to
 * StartOutActivityUtils.
 */
package com.elvonia.framwork.other;

import android.content.Context;

/**
 * 功能描述：第三方平台相关工具
 */
public class PlatformUtil {

    /**
     * 判断指定包名的应用是否已安装
     */
    public static boolean isInstallApp(Context context, String packageName) {
        return StartOutActivityUtils.get().isAppInstalled(context, packageName);
    }
}
