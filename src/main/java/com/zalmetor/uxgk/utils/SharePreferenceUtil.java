/*
 * Wraps blankj's SPUtils on one named store; each call fetches the store again through
 * SPUtils.getInstance, so no reference is kept here, and clearPreference empties only that store.
 */
package com.zalmetor.uxgk.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * 用户资料等字符串配置，存放在独立的 "uxgk_user" 文件里，与 SPUtils 默认文件互不影响。
 */
public class SharePreferenceUtil {

    private static SPUtils sp() {
        return SPUtils.getInstance("uxgk_user");
    }

    public static void putString(String key, String value) {
        sp().put(key, value);
    }

    public static String getPrefString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * 清空本文件的全部内容
     */
    public static void clearPreference() {
        sp().clear();
    }
}
