package com.elvonia.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * desc   : 提交按钮
 * A click switches the text to a spinning arc until the caller reports the result with
 * showSucceed (check mark) or showError (cross); reset brings the text back. While the arc spins
 * or the check shows, further clicks are swallowed; in the error state a click submits again.
 */
public class SubmitButton extends AppCompatButton {

    private static final int STATE_NONE = 0;
    private static final int STATE_PROGRESS = 1;
    private static final int STATE_SUCCEED = 2;
    private static final int STATE_ERROR = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable mResetRunnable = this::reset;
    private int mState = STATE_NONE;
    /** 进度圆弧的起始角度，每帧转动 */
    private float mAngle;

    public SubmitButton(Context context) {
        this(context, null);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean performClick() {
        if (mState == STATE_PROGRESS || mState == STATE_SUCCEED) {
            return false;
        }
        setState(STATE_PROGRESS);
        return super.performClick();
    }

    public void reset() {
        setState(STATE_NONE);
    }

    public void showSucceed() {
        setState(STATE_SUCCEED);
    }

    /**
     * Stays in the error state until the next click or reset.
     */
    public void showError() {
        setState(STATE_ERROR);
    }

    /**
     * Shows the error, then resets by itself after delayMs milliseconds.
     */
    public void showError(int delayMs) {
        showError();
        postDelayed(mResetRunnable, delayMs);
    }

    private void setState(int state) {
        removeCallbacks(mResetRunnable);
        mState = state;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mResetRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * The background is drawn by View.draw before this; only the text is replaced by the state
     * icon, drawn in the current text color inside a square of half the button height.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mState == STATE_NONE) {
            super.onDraw(canvas);
            return;
        }
        mPaint.setColor(getCurrentTextColor());
        float r = getHeight() / 4f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (mState == STATE_PROGRESS) {
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, mAngle, 270, false, mPaint);
            mAngle = (mAngle + 8) % 360;
            postInvalidateOnAnimation();
        } else if (mState == STATE_SUCCEED) {
            canvas.drawLine(cx - r, cy, cx - r / 3, cy + r * 2 / 3, mPaint);
            canvas.drawLine(cx - r / 3, cy + r * 2 / 3, cx + r, cy - r * 2 / 3, mPaint);
        } else {
            canvas.drawLine(cx - r, cy - r, cx + r, cy + r, mPaint);
            canvas.drawLine(cx - r, cy + r, cx + r, cy - r, mPaint);
        }
    }
}
