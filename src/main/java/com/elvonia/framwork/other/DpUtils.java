package com.elvonia.framwork.other;

import android.content.Context;

/**
 * 功能描述：尺寸转换
 */
public class DpUtils {

    /**
     * dp 转 px，四舍五入，例如密度 2.75 时 10dp 得到 28px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
