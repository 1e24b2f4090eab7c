package com.zalmetor.uxgk.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager for a RecyclerView nested in a scrolling parent. It measures every row, so a
 * wrap_content list takes its full height; RecyclerView's auto-measure does that for a
 * GridLayoutManager, and this class only keeps the name the callers use.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
