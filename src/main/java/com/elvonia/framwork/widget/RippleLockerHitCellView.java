package com.elvonia.framwork.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.ihsg.patternlocker.CellBean;
import com.github.ihsg.patternlocker.IHitCellView;

/**
 * Hit cell of a PatternLockerView drawn as a ripple: a translucent disc over the whole cell with a
 * solid dot of a third of its radius in the middle, in the hit colour, or the error colour once the
 * pattern was marked wrong.
 */
public class RippleLockerHitCellView implements IHitCellView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mHitColor;
    private int mErrorColor;

    public RippleLockerHitCellView setHitColor(int hitColor) {
        mHitColor = hitColor;
        return this;
    }

    public RippleLockerHitCellView setErrorColor(int errorColor) {
        mErrorColor = errorColor;
        return this;
    }

    @Override
    public void draw(Canvas canvas, CellBean cellBean, boolean isError) {
        int color = isError ? mErrorColor : mHitColor;
        // The outer disc keeps the colour at about a fifth of its opacity.
        mPaint.setColor(Color.argb(Color.alpha(color) / 5, Color.red(color), Color.green(color), Color.blue(color)));
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius, mPaint);
        mPaint.setColor(color);
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius / 3, mPaint);
    }
}
