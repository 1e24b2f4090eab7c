/*
 * This stub ignores its layout attributes, and it keeps a finished pattern until clearHitState or
 * the next touch. PatternLocker's view reads its colours and options from plv_ attributes, and by
 * default it clears the pattern itself shortly after the finger lifts.
 */
package com.github.ihsg.patternlocker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PatternLocker's PatternLockerView (not served by any reachable registry): a 3x3
 * pattern lock. Dragging a finger over the cells links them with a line; the listener hears the
 * start, each new cell, the end (finger up) and clearing. The pattern stays on screen until
 * {@link #clearHitState()} or the next touch.
 */
public class PatternLockerView extends View {

    private final DefaultLockerNormalCellView mNormalCellView = new DefaultLockerNormalCellView();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<CellBean> mCells = new ArrayList<>();
    private final List<Integer> mHitList = new ArrayList<>();
    private IHitCellView mHitCellView;
    private OnPatternChangeListener mListener;
    private boolean mIsError;
    private float mTouchX = -1;
    private float mTouchY;

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public DefaultLockerNormalCellView getNormalCellView() {
        return mNormalCellView;
    }

    public void setHitCellView(IHitCellView hitCellView) {
        mHitCellView = hitCellView;
        invalidate();
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        mListener = listener;
    }

    /** Marks the pattern on screen as wrong (drawn in the error colour) or right. */
    public void updateStatus(boolean isError) {
        mIsError = isError;
        invalidate();
    }

    /** Removes the pattern and tells the listener. */
    public void clearHitState() {
        for (CellBean cell : mCells) {
            cell.isHit = false;
        }
        mHitList.clear();
        mIsError = false;
        mTouchX = -1;
        invalidate();
        if (mListener != null) {
            mListener.onClear(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square: as wide as allowed, and as high.
        int size = Math.min(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(Integer.MAX_VALUE, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mCells.clear();
        float cell = Math.min(w, h) / 3f;
        float left = (w - cell * 3) / 2;
        float top = (h - cell * 3) / 2;
        for (int i = 0; i < 9; i++) {
            CellBean bean = new CellBean(i, left + (i % 3 + 0.5f) * cell, top + (i / 3 + 0.5f) * cell, cell / 3);
            bean.isHit = mHitList.contains(i);
            mCells.add(bean);
        }
        mLinePaint.setStrokeWidth(cell / 30);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mHitList.isEmpty()) {
                    clearHitState();
                }
                if (mListener != null) {
                    mListener.onStart(this);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                mTouchX = event.getX();
                mTouchY = event.getY();
                for (CellBean cell : mCells) {
                    if (!cell.isHit && cell.of(mTouchX, mTouchY)) {
                        cell.isHit = true;
                        mHitList.add(cell.id);
                        if (mListener != null) {
                            mListener.onChange(this, new ArrayList<>(mHitList));
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchX = -1;
                if (mListener != null && !mHitList.isEmpty()) {
                    mListener.onComplete(this, new ArrayList<>(mHitList));
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mHitList.isEmpty()) {
            Path path = new Path();
            for (int i = 0; i < mHitList.size(); i++) {
                CellBean cell = mCells.get(mHitList.get(i));
                if (i == 0) {
                    path.moveTo(cell.x, cell.y);
                } else {
                    path.lineTo(cell.x, cell.y);
                }
            }
            if (mTouchX >= 0) {
                path.lineTo(mTouchX, mTouchY);
            }
            DefaultLockerNormalCellView.StyleDecorator style = mNormalCellView.getStyleDecorator();
            mLinePaint.setColor(mIsError ? style.errorColor : style.hitColor);
            canvas.drawPath(path, mLinePaint);
        }
        for (CellBean cell : mCells) {
            if (cell.isHit && mHitCellView != null) {
                mHitCellView.draw(canvas, cell, mIsError);
            } else {
                mNormalCellView.draw(canvas, cell, mIsError);
            }
        }
    }
}
