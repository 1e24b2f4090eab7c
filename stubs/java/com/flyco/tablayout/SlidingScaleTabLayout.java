package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for FlycoTabLayout's SlidingScaleTabLayout (not served by any reachable registry): the
 * sliding tab strip with the selected title drawn larger.
 */
public class SlidingScaleTabLayout extends SlidingTabLayout {

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void updateTab(TextView tab, boolean selected) {
        super.updateTab(tab, selected);
        tab.setTextSize(selected ? 18 : 14);
    }
}
