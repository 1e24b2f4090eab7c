package com.github.ihsg.patternlocker;

/**
 * Stand-in for PatternLocker's CellBean (not served by any reachable registry): one of the nine
 * cells of a {@link PatternLockerView}, with its centre and radius in view pixels.
 */
public class CellBean {

    /** 0..8, row by row. */
    public final int id;
    public final float x;
    public final float y;
    public final float radius;
    /** Whether the current pattern passes through this cell. */
    public boolean isHit;

    public CellBean(int id, float x, float y, float radius) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    /** Whether the point lies inside the cell. */
    public boolean of(float px, float py) {
        return Math.hypot(px - x, py - y) <= radius;
    }
}
