package com.elvonia.framwork.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and wraps to a new line when the next item would not fit, like
 * words in a paragraph; scrolls vertically when the lines are taller than the list. Every item is
 * laid out, so it suits short tag lists.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int mScrollY;
    private int mContentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            // An item wider than the whole line still gets a line of its own.
            if (x + width > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(view, x, y, x + width, y + height);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        mContentHeight = y + lineHeight + getPaddingBottom();
        // Keeps the scroll offset inside the new content, e.g. after items were removed.
        mScrollY = Math.max(0, Math.min(mScrollY, mContentHeight - getHeight()));
        offsetChildrenVertical(-mScrollY);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int delta = Math.max(-mScrollY, Math.min(dy, mContentHeight - getHeight() - mScrollY));
        if (delta == 0 || mContentHeight <= getHeight()) {
            return 0;
        }
        mScrollY += delta;
        offsetChildrenVertical(-delta);
        return delta;
    }
}
