package com.elvonia.widget.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * desc   : 圆角 LinearLayout，背景由 {@link Delegate} 绘制
 */
public class RoundLinearLayout extends LinearLayout {

    private final Delegate mDelegate = new Delegate();

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain color background from XML is carried over into the rounded one.
        int color = getBackground() instanceof ColorDrawable ? ((ColorDrawable) getBackground()).getColor() : 0;
        mDelegate.mDrawable.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        mDelegate.setBackgroundColor(color);
        setBackground(mDelegate.mDrawable);
    }

    public Delegate getDelegate() {
        return mDelegate;
    }

    /**
     * Holds the rounded background (8dp corners); changing its color keeps the corners.
     */
    public static final class Delegate {

        private final GradientDrawable mDrawable = new GradientDrawable();

        public void setBackgroundColor(int color) {
            mDrawable.setColor(color);
        }
    }
}
