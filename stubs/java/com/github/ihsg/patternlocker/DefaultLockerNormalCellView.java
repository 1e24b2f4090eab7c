package com.github.ihsg.patternlocker;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Stand-in for PatternLocker's DefaultLockerNormalCellView (not served by any reachable registry):
 * draws a cell as a ring; the colours are in {@link #getStyleDecorator()}.
 */
public class DefaultLockerNormalCellView {

    /** The colours of the lock. */
    public static class StyleDecorator {
        public int normalColor = 0xFFCCCCCC;
        public int hitColor = 0xFF6595F8;
        public int errorColor = 0xFFF44336;
    }

    private final StyleDecorator mStyleDecorator = new StyleDecorator();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultLockerNormalCellView() {
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public StyleDecorator getStyleDecorator() {
        return mStyleDecorator;
    }

    /** Draws the cell, in the hit or error colour when hit (used when no hit cell view is set). */
    public void draw(Canvas canvas, CellBean cellBean, boolean isError) {
        mPaint.setStrokeWidth(cellBean.radius / 15);
        mPaint.setColor(!cellBean.isHit ? mStyleDecorator.normalColor
                : isError ? mStyleDecorator.errorColor : mStyleDecorator.hitColor);
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius, mPaint);
    }
}
