/*
 * Reports screen size, density and system bar heights, and converts dp to pixels. Pixel sizes come
 * from the WindowManager's default display, while dp sizes and density come from the resources'
 * DisplayMetrics. The status and navigation bar methods use reflection and return -1 or 0 when it
 * fails.
 */
package com.elvonia.framwork.other;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 功能描述：屏幕属性工具类
 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        float density = getDensity(context);
        // Truncates toward zero: 1080 px at density 3.0 gives 360 dp, and 1080 px at 2.75 gives
        // 392.
        return (int) (dm.widthPixels / density);
    }

    public static int getScreenHeightDp(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        float density = getDensity(context);
        return (int) (dm.heightPixels / density);
    }

    public static float getDensity(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm.density;
    }

    public static int getDensityDpi(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm.densityDpi;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dpToPx(Context context, int dpValue) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 is 27.5, which
        // becomes 28 px.
        return (int) (dpValue * ScreenUtils.getDensity(context) + 0.5f);
    }

    public static int getStatusHeight(Context context) {
        // Stays -1 if the internal dimension class or field cannot be read.
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            // The field holds a resource id, which is then resolved to a pixel size for this
            // context.
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelOffset(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    public static int getVirtualBarHeigh(Context context) {
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            // Real metrics include the system bars while the default display height leaves them
            // out, so the difference is the virtual bar height, for example 2340 minus 2208 gives
            // 132 px; it stays 0 if reflection fails.
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

}
