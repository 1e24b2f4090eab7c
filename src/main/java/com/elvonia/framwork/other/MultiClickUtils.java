package com.elvonia.framwork.other;

/**
 * 功能描述：防止重复点击
 */
public class MultiClickUtils {

    /** 两次有效点击的最小间隔 */
    private static final long MIN_CLICK_DELAY_TIME = 1000;

    private static long lastClickTime;

    /**
     * Returns true when the click may go on, i.e. at least one second has passed since the last
     * accepted click; rejected clicks do not restart the interval. Wall-clock time is used, so
     * the first click is always accepted.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
