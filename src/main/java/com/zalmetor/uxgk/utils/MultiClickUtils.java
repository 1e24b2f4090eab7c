package com.zalmetor.uxgk.utils;

/**
 * 防止重复点击
 */
public class MultiClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * Returns true when the tap may proceed: at least one second has passed since the last
     * accepted tap. Only accepted taps restart the interval, so a burst of taps lets the first
     * one through.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
