package com.elvonia.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : ViewPager 的 Fragment 适配器，按添加顺序显示页面和标题
 */
public class FragmentPagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {

    private final List<F> mFragmentSet = new ArrayList<>();
    private final List<CharSequence> mFragmentTitle = new ArrayList<>();

    /**
     * Only the page on screen is resumed; the others stay started.
     */
    public FragmentPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragmentSet.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentSet.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitle.get(position);
    }

    /**
     * Keeps every page made (owners hand data to pages not on screen yet).
     */
    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        if (container instanceof ViewPager) {
            ((ViewPager) container).setOffscreenPageLimit(Math.max(1, getCount()));
        }
    }

    public void addFragment(F fragment) {
        addFragment(fragment, null);
    }

    /**
     * Also refreshes a pager the adapter is already set on.
     */
    public void addFragment(F fragment, CharSequence title) {
        mFragmentSet.add(fragment);
        mFragmentTitle.add(title);
        notifyDataSetChanged();
    }
}
