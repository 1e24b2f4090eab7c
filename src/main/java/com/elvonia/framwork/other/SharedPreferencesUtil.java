/*
 * Keeps strings in the private preferences file shared_data, reached through the application held
 * by Utils, so callers need no Context. PatternHelper saves and checks gesture patterns here.
 */
package com.elvonia.framwork.other;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 功能描述：手势密码等本地数据，存放在单独的文件中，退出登录时不会被清除
 */
public class SharedPreferencesUtil {

    private static final String SP_NAME = "shared_data";

    private static final SharedPreferencesUtil INSTANCE = new SharedPreferencesUtil();

    private SharedPreferencesUtil() {
    }

    public static SharedPreferencesUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences getPreferences() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply() makes the value readable by getString at once and writes the file in the
        // background.
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Returns "" when nothing is stored under key.
     */
    public String getString(String key) {
        return getPreferences().getString(key, "");
    }
}
