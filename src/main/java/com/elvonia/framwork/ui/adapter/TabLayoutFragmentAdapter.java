package com.elvonia.framwork.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager tied to a TabLayout, one per fragment in list order. The tab labels are set by the
 * caller after setupWithViewPager.
 */
public final class TabLayoutFragmentAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> mFragments;

    public TabLayoutFragmentAdapter(@NonNull FragmentManager fm, int behavior, ArrayList<Fragment> fragments) {
        super(fm, behavior);
        mFragments = fragments;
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
}
