package com.github.ihsg.patternlocker;

import android.graphics.Canvas;

/**
 * Stand-in for PatternLocker's IHitCellView (not served by any reachable registry): draws a cell
 * the pattern passes through.
 */
public interface IHitCellView {

    /** Draws the hit cell; isError is set after the pattern was marked wrong (updateStatus(true)). */
    void draw(Canvas canvas, CellBean cellBean, boolean isError);
}
