package com.zalmetor.uxgk.dialog.datePicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Vertical wheel of text items. totalScrollY is the scroll in pixels from initPosition, so the item
 * in the middle is initPosition + totalScrollY / item height. Drags move it directly, a fling runs
 * MyTimerTask towards a target item, and every scroll ends with MTimer snapping to the nearest
 * item, after which the listener gets the selected index.
 */
public class LoopView extends View {

    /**
     * Called once the wheel has come to rest, with the index of the middle item.
     */
    public interface LoopListener {
        void onItemSelect(int item);
    }

    private static final int ITEMS_VISIBLE = 5;

    // Written by the timer tasks and read by MessageHandler, see MTimer and MyTimerTask.
    int totalScrollY;
    final Handler handler = new MessageHandler(this);
    float lineSpacingMultiplier = 2.0F;
    int maxTextHeight;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private List<String> items = new ArrayList<>();
    private int initPosition;
    private float lastY;
    private Timer timer;
    private LoopListener listener;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        paintOuter.setTextSize(textSize);
        paintOuter.setColor(Color.parseColor("#AFAFAF"));
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextSize(textSize);
        paintCenter.setColor(Color.parseColor("#23324A"));
        paintCenter.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        maxTextHeight = (int) Math.ceil(fm.descent - fm.ascent);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // An upward fling (negative velocity) moves towards later items, one item per
                // 1000 px/s.
                smoothScrollTo(getSelectItem(LoopView.this) - (int) (velocityY / 1000));
                return true;
            }
        });
    }

    /**
     * Replaces the items and puts position (clamped to the list) in the middle without scrolling.
     */
    public void setItems(List<String> items, int position) {
        cancelTimer();
        this.items = items;
        initPosition = Math.max(0, Math.min(position, items.size() - 1));
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    public int getSelectedItem() {
        return getSelectItem(this);
    }

    private int itemHeight() {
        return (int) (lineSpacingMultiplier * maxTextHeight);
    }

    /**
     * The index nearest the middle, clamped to the list.
     */
    static int getSelectItem(LoopView loopView) {
        int index = loopView.initPosition + Math.round((float) loopView.totalScrollY / loopView.itemHeight());
        return Math.max(0, Math.min(index, loopView.items.size() - 1));
    }

    static void onSmoothScrollFinished(LoopView loopView) {
        loopView.startAdjust();
    }

    void onAdjustFinished() {
        if (listener != null && !items.isEmpty()) listener.onItemSelect(getSelectItem(this));
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Snaps to the nearest item boundary; MTimer reports 3000 when done.
     */
    private void startAdjust() {
        cancelTimer();
        timer = new Timer();
        timer.schedule(new MTimer(this, totalScrollY % itemHeight(), timer), 0, 10);
    }

    private void smoothScrollTo(int target) {
        cancelTimer();
        timer = new Timer();
        timer.schedule(new MyTimerTask(this, Math.max(0, Math.min(target, items.size() - 1)), timer), 0, 10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), itemHeight() * ITEMS_VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelTimer();
                lastY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up scrolls down the list; the scroll stops at the first and last item.
                totalScrollY += (int) (lastY - event.getRawY());
                lastY = event.getRawY();
                int h = itemHeight();
                totalScrollY = Math.max(-initPosition * h, Math.min(totalScrollY, (items.size() - 1 - initPosition) * h));
                invalidate();
                break;
            default:
                startAdjust();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) return;
        int h = itemHeight();
        int centerY = getHeight() / 2;
        // first: the item at or above the middle; offset: how far it has moved past the middle.
        int offset = ((totalScrollY % h) + h) % h;
        int first = initPosition + (totalScrollY - offset) / h;
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = -ITEMS_VISIBLE / 2 - 1; i <= ITEMS_VISIBLE / 2 + 1; i++) {
            int index = first + i;
            if (index < 0 || index >= items.size()) continue;
            int y = centerY + i * h - offset;
            Paint paint = Math.abs(y - centerY) < h / 2 ? paintCenter : paintOuter;
            canvas.drawText(items.get(index), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelTimer();
        super.onDetachedFromWindow();
    }
}
