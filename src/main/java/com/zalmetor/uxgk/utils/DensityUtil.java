package com.zalmetor.uxgk.utils;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * dp 转 px，四舍五入，例如密度 3 时 9dp 得 27px。
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
