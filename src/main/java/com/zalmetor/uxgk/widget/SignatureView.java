/*
 * Keeps the whole signature in one Path that touch events extend and that onDraw and
 * getSignatureBitmap both paint with the same Paint. mLastX and mLastY carry the previous touch
 * point between events, so each move segment depends on the one before it. clear is the only way
 * to drop strokes.
 */
package com.zalmetor.uxgk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad: records finger strokes as smoothed black lines. onSigned fires when a stroke
 * ends, onClear after clear(). getSignatureBitmap gives the strokes on a white background at the
 * view's size.
 */
public class SignatureView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mLastX;
    private float mLastY;
    private OnSignedListener mListener;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // 3dp expressed in pixels, so lines keep the same physical width on every screen density.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrapping its content the pad takes all the room it is offered.
        float density = getResources().getDisplayMetrics().density;
        // With no bound from the parent it falls back to 300dp by 200dp; under AT_MOST or EXACTLY
        // it takes the full spec size.
        setMeasuredDimension(size(widthMeasureSpec, (int) (300 * density)), size(heightMeasureSpec, (int) (200 * density)));
    }

    private static int size(int measureSpec, int fallback) {
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED ? fallback : MeasureSpec.getSize(measureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // getActionMasked strips the pointer index, so a second finger's POINTER_DOWN falls to
        // default and draws nothing.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the gesture partway through a stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.moveTo(x, y);
                // A tap without moving still leaves a dot.
                mPath.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Each segment curves through the midpoint of the last two touch points.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                // Move segments end at midpoints, so this line finishes the last half-segment at
                // the point where the finger lifted.
                mPath.lineTo(x, y);
                if (mListener != null) {
                    mListener.onSigned();
                }
                break;
            // Returning false skips the point update and the redraw; ACTION_CANCEL also lands
            // here, so a cancelled stroke stays drawn but onSigned does not fire.
            default:
                return false;
        }
        // Saved after each handled event as the control point for the next move: with last (10,10)
        // and new (20,30) the curve bends at (10,10) and ends at (15,20).
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    public void clear() {
        // Removes every stroke; onClear fires after the redraw has been requested.
        mPath.reset();
        invalidate();
        if (mListener != null) {
            mListener.onClear();
        }
    }

    public Bitmap getSignatureBitmap() {
        // Math.max(1, ...) keeps createBitmap from getting a zero size when the view has not been
        // laid out; the result is then 1x1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so the image has an opaque background instead of transparent pixels around
        // the strokes.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
        return bitmap;
    }

    public interface OnSignedListener {
        void onSigned();

        void onClear();
    }
}
