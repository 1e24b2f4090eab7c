package com.elvonia.widget.customtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 可横向滑动的标签栏，跟随 ViewPager 切换，选中标签下画一条指示线
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_UNSELECTED = Color.parseColor("#999999");

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    /** 滑动中的页面及其偏移，用于画指示线 */
    private int mCurrentTab;
    private float mCurrentOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mIndicatorPaint.setColor(Color.parseColor("#1560AD"));
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Gives the pager a new adapter over copies of titles and fragments (callers refill their
     * lists later) and rebuilds one tab per title. Pages of an earlier call are removed from the
     * FragmentManager first, so new fragments are not swapped for old ones at the same position.
     */
    public void setViewPager(ViewPager viewPager, String[] titles, FragmentActivity activity, ArrayList<Fragment> fragments) {
        mViewPager = viewPager;
        if (viewPager.getAdapter() instanceof InnerPagerAdapter) {
            InnerPagerAdapter old = (InnerPagerAdapter) viewPager.getAdapter();
            viewPager.setAdapter(null);
            old.removeAll();
        }
        viewPager.setAdapter(new InnerPagerAdapter(managerOf(viewPager, activity), fragments, titles));
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);

        mTabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(dp(12), 0, dp(12), 0);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mCurrentTab = viewPager.getCurrentItem();
        mCurrentOffset = 0;
        updateTabStyles(mCurrentTab);
    }

    /**
     * The pages belong to the fragment whose view holds the pager (several such pagers, with the same id, may sit
     * in one activity); the activity's manager when the pager is not inside a fragment.
     */
    private static FragmentManager managerOf(ViewPager viewPager, FragmentActivity activity) {
        try {
            return FragmentManager.findFragment(viewPager).getChildFragmentManager();
        } catch (IllegalStateException e) {
            return activity.getSupportFragmentManager();
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * A tap on another tab moves the pager and reports onTabSelect; a tap on the current tab
     * only reports onTabReselect.
     */
    private void onTabClick(int position) {
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
            if (mListener != null) mListener.onTabSelect(position);
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    private void updateTabStyles(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            tab.setTextSize(selected ? 16 : 15);
            tab.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentTab = position;
        mCurrentOffset = positionOffset;
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Keeps the moving tab centred in the strip.
            int offset = (int) (positionOffset * tab.getWidth());
            smoothScrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabStyles(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * Draws a 20dp × 3dp line under the current tab, sliding toward the next one while the pager
     * is dragged.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) return;
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        if (next != null && mCurrentOffset > 0) {
            center += mCurrentOffset * (next.getLeft() + next.getWidth() / 2f - center);
        }
        float half = dp(10);
        canvas.drawRect(center - half, getHeight() - dp(3), center + half, getHeight(), mIndicatorPaint);
    }

    /**
     * Keeps its own copies, so later changes to the caller's lists do not touch a live adapter.
     */
    private static final class InnerPagerAdapter extends FragmentPagerAdapter {

        private final FragmentManager mManager;
        private final List<Fragment> mFragments;
        private final String[] mTitles;

        InnerPagerAdapter(FragmentManager manager, List<Fragment> fragments, String[] titles) {
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mManager = manager;
            mFragments = new ArrayList<>(fragments);
            mTitles = titles.clone();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        void removeAll() {
            androidx.fragment.app.FragmentTransaction transaction = mManager.beginTransaction();
            for (Fragment fragment : mFragments) {
                if (fragment.isAdded() || fragment.isDetached()) transaction.remove(fragment);
            }
            transaction.commitNowAllowingStateLoss();
        }
    }
}
