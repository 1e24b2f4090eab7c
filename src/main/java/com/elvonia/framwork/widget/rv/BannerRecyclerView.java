package com.elvonia.framwork.widget.rv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal card list that reports which card settled in its centre. The report comes once per
 * change of the centred card, when scrolling stops; BannerScaleHelper adds the snapping and the
 * first report.
 */
public class BannerRecyclerView extends RecyclerView {

    private OnPageChangeListener mListener;
    private int mCurrentPage = NO_POSITION;

    public BannerRecyclerView(Context context) {
        this(context, null);
    }

    public BannerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            dispatchPage(getCenterPosition());
        }
    }

    /**
     * Adapter position of the child whose centre is nearest the list's centre.
     */
    int getCenterPosition() {
        int center = getWidth() / 2;
        int best = NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getChildAdapterPosition(child);
            }
        }
        return best;
    }

    void dispatchPage(int position) {
        if (position == NO_POSITION || position == mCurrentPage) {
            return;
        }
        mCurrentPage = position;
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    public interface OnPageChangeListener {
        /**
         * @param position the adapter position, which for an endless adapter runs past the data size
         */
        void onPageSelected(int position);
    }
}
