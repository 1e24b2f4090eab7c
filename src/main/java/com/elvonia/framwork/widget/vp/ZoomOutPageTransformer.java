/*
 * Scales each page by its distance from a reference position taken from the first transformPage
 * call. The distance is clamped to [-1, 1] and mapped linearly, so a page sits at full size at the
 * reference and at 0.85 one page away.
 */
package com.elvonia.framwork.widget.vp;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * zoom out animation ViewPager：页面离中心越远缩放越小
 */

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MAX_SCALE = 1f;
    private static final float MIN_SCALE = 0.85f;

    /**
     * These fields are shared by every page this transformer handles, so whichever page is
     * transformed first sets the reference.
     */
    public float initialPosition = 0f;
    public boolean initialized = false;

    @Override
    public void transformPage(View page, float position) {
        if (!initialized) {
            initialized = true;
            //把第一次得到的position值作为不被缩放的位置
            initialPosition = Math.abs(position);
        }
        // The offset is measured from the reference, not from the center.
        position = position - initialPosition;

        // 限制在[-1,1]范围内
        if (position < -1f) {
            position = -1f;
        } else if (position > 1f) {
            position = 1f;
        }

        // Linear between MIN_SCALE and MAX_SCALE, e.g. position -0.5 gives 0.5 * 0.15 + 0.85 =
        // 0.925, and ±1 gives 0.85.
        float scaleFactor = (position < 0 ? position + 1f : 1f - position) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
    }

}
