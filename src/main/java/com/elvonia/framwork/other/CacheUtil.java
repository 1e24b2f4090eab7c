/*
 * Saves and reads strings in the private preferences file cache_util, kept apart from the file
 * that SPUtils uses.
 */
package com.elvonia.framwork.other;

import android.content.Context;

/**
 * 功能描述：本地缓存（单独的文件，退出登录清空 SPUtils 时不受影响）
 */
public class CacheUtil {

    private static final String SP_NAME = "cache_util";

    public static void putString(Context context, String key, String value) {
        // apply() makes the value readable by getString at once and writes the file in the
        // background.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Returns "" when nothing is stored under key.
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
