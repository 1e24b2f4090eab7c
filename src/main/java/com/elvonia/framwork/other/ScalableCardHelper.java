/*
 * Makes a horizontal RecyclerView behave as a paged card carousel. A PagerSnapHelper settles one
 * card in the centre, and every scroll callback rescales the visible cards by their distance from
 * the centre. When scrolling stops, the listener is told the centred position.
 * attachToRecyclerView wires both parts, and mCurrentPosition is the only state kept between
 * callbacks.
 */
package com.elvonia.framwork.other;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 功能描述：横向卡片列表，一次滑动一页，居中的卡片正常大小，两侧卡片缩小
 */
public class ScalableCardHelper {

    /** 离中心一个卡片宽度及以上时的缩放比例 */
    private static final float MIN_SCALE = 0.85f;

    private final OnPageChangeListener mListener;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    /**
     * Starts as NO_POSITION, so the first settled card is reported even when it is position 0.
     */
    private int mCurrentPosition = RecyclerView.NO_POSITION;

    public ScalableCardHelper(OnPageChangeListener listener) {
        mListener = listener;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Also runs after each layout (dx = dy = 0), so cards are scaled before any scroll.
                scaleChildren(recyclerView);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // Reports the snapped card once per change of page.
                View snapView = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
                // findSnapView may find no card to snap to; that case, like an unbound child,
                // yields NO_POSITION and is ignored.
                int position = snapView == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(snapView);
                if (position != RecyclerView.NO_POSITION && position != mCurrentPosition) {
                    mCurrentPosition = position;
                    mListener.onPageSelected(position);
                }
            }
        });
    }

    /**
     * Scale falls linearly from 1 at the centre to MIN_SCALE one card width away.
     */
    private void scaleChildren(RecyclerView recyclerView) {
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Skips children that are not yet measured, since their offset would divide by a zero
            // width.
            if (child.getWidth() == 0) {
                continue;
            }
            // Example: a 300-wide card centred at 450 in a 600-wide list (centre 300) gives offset
            // 0.5 and scale 1 − 0.15 × 0.5 = 0.925. The offset is capped at 1, so the scale never
            // drops below MIN_SCALE.
            float offset = Math.min(1f, Math.abs((child.getLeft() + child.getRight()) / 2f - center) / child.getWidth());
            float scale = 1f - (1f - MIN_SCALE) * offset;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    public interface OnPageChangeListener {
        /** 滑动停止后居中的卡片位置 */
        void onPageSelected(int pos);
    }
}
