/*
 * Thin wrappers over android.util.Log that turn a null message into the text "null" through
 * String.valueOf before it reaches Log; e takes no tag and always logs under TAG.
 */
package com.zalmetor.uxgk.utils;

import android.util.Log;

/**
 * 日志工具：单参数的方法使用默认 tag。
 */
public class Logger {

    private static final String TAG = "uxgk";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
