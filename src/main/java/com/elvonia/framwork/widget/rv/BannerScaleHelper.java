package com.elvonia.framwork.widget.rv;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a horizontal BannerRecyclerView into a card gallery: one card per swipe snaps to the
 * centre, cards shrink towards {@link #SIDE_SCALE} as they move away from it, and the list starts
 * with the first item position centred and reported to the page listener.
 */
public class BannerScaleHelper {

    private static final float SIDE_SCALE = 0.9f;

    private int mFirstItemPos;

    /**
     * Must be called before attachToRecyclerView. With an endless adapter a large start position
     * leaves room to swipe left.
     */
    public void setFirstItemPos(int firstItemPos) {
        mFirstItemPos = firstItemPos;
    }

    /**
     * The layout manager and adapter must be set first.
     */
    public void attachToRecyclerView(BannerRecyclerView recyclerView) {
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                scaleChildren(rv);
            }
        });
        recyclerView.scrollToPosition(mFirstItemPos);
        // After that layout the first card sits at the start; this moves it to the centre.
        recyclerView.post(() -> {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            View first = manager == null ? null : manager.findViewByPosition(mFirstItemPos);
            if (first != null) {
                int[] distance = snapHelper.calculateDistanceToFinalSnap(manager, first);
                if (distance != null) {
                    recyclerView.scrollBy(distance[0], distance[1]);
                }
            }
            scaleChildren(recyclerView);
            recyclerView.dispatchPage(mFirstItemPos);
        });
    }

    private static void scaleChildren(RecyclerView rv) {
        int center = rv.getWidth() / 2;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            // 0 for the centred card, 1 once a card is a whole card width away.
            float offset = Math.min(1f, Math.abs((child.getLeft() + child.getRight()) / 2f - center) / child.getWidth());
            float scale = 1f - (1f - SIDE_SCALE) * offset;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
