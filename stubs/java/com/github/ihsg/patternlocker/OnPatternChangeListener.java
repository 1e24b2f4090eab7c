package com.github.ihsg.patternlocker;

import java.util.List;

/**
 * Stand-in for PatternLocker's OnPatternChangeListener (not served by any reachable registry):
 * progress of a pattern drawn on a {@link PatternLockerView}; lists hold cell ids 0..8 in the order
 * they were hit.
 */
public interface OnPatternChangeListener {

    void onStart(PatternLockerView view);

    void onChange(PatternLockerView view, List<Integer> hitIndexList);

    void onComplete(PatternLockerView view, List<Integer> hitIndexList);

    void onClear(PatternLockerView view);
}
