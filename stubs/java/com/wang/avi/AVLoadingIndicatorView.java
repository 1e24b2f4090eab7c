package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for AVLoadingIndicatorView (not served by any reachable registry): three dots that
 * pulse in turn while the view is shown; 40dp square unless sized.
 */
public class AVLoadingIndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF6595F8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / 3f;
        float maxRadius = Math.min(step, getHeight()) / 3;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // Each dot swells and shrinks over 750 ms, a third of a cycle after the one before.
            double phase = ((now + i * 250) % 750) / 750.0;
            float radius = maxRadius * (0.4f + 0.6f * (float) Math.abs(Math.sin(phase * Math.PI)));
            canvas.drawCircle(step * (i + 0.5f), getHeight() / 2f, radius, mPaint);
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
