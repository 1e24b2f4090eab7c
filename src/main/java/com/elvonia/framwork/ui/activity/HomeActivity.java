/*
 * Builds the tab shell in two passes: initView fills the parallel lists mTitles and mFragments,
 * and initData creates one TextView tab for each entry, then shows index 0. Each fragment is added
 * under a tag equal to its index. After the activity is recreated, addTab therefore reuses the
 * fragment the manager restored under that tag instead of the new instance. Tab order, list index
 * and fragment tag must stay the same. switchFragment keeps exactly one page visible, recolours
 * the tabs and records mCurrent.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.ui.fragment.ApplicationFragment;
import com.elvonia.framwork.ui.fragment.EconomicsFragment;
import com.elvonia.framwork.ui.fragment.HomeFragment;
import com.elvonia.framwork.ui.fragment.HomeFragmentIteration;
import com.elvonia.framwork.ui.fragment.MineFragment;
import com.elvonia.framwork.ui.fragment.NewHomeFragment;
import com.zalmetor.uxgk.fragment.BusinessCentreNewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the app's shell. A row of tabs along the bottom, each showing one page fragment; the first is shown at
 * start. Back from here leaves the app.
 */
public final class HomeActivity extends AppActivity {

    /**
     * Indexed the same as mTitles and the tab views; index i is the tab at position i.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private LinearLayout mTabs;
    /**
     * -1 means no page is shown yet, so the first switchFragment(0) is not skipped as a repeat.
     */
    private int mCurrent = -1;

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    protected void initView() {
        mTabs = findViewById(R.id.ll_home_tabs);
        addTab(getString(R.string.home_tab_home), NewHomeFragment.newInstance());
        addTab(getString(R.string.home_tab_discover), HomeFragmentIteration.newInstance());
        addTab(getString(R.string.home_tab_chain), HomeFragment.newInstance());
        addTab(getString(R.string.home_tab_application), ApplicationFragment.newInstance());
        addTab(getString(R.string.home_tab_business), BusinessCentreNewFragment.newInstance());
        addTab(getString(R.string.home_tab_economics), EconomicsFragment.newInstance());
        addTab(getString(R.string.home_tab_mine), MineFragment.newInstance());
    }

    @Override
    protected void initData() {
        for (int i = 0; i < mFragments.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(mTitles.get(i));
            tab.setGravity(android.view.Gravity.CENTER);
            tab.setTextSize(12);
            // The tag carries the tab's index, which onClick hands to switchFragment.
            tab.setTag(i);
            tab.setOnClickListener(this);
            // Width 0 with weight 1 splits the row evenly: each of the seven tabs gets a seventh.
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        switchFragment(0);
    }

    private void addTab(String title, Fragment fragment) {
        mTitles.add(title);
        // Before the add, mFragments.size() equals this tab's index, which is the tag
        // switchFragment gives the fragment when it first adds it.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(mFragments.size()));
        mFragments.add(restored != null ? restored : fragment);
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() instanceof Integer) {
            switchFragment((Integer) view.getTag());
        }
    }

    /**
     * Shows the page at index, adding it the first time, and hides the one shown before.
     */
    private void switchFragment(int index) {
        // Tapping the current tab does nothing, and an index past the list is ignored.
        if (index == mCurrent || index >= mFragments.size()) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = mFragments.get(index);
        for (Fragment other : mFragments) {
            // Every other added fragment is hidden, not only the previous one, so at most one page
            // stays visible.
            if (other != fragment && other.isAdded()) transaction.hide(other);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The tag is the index, so addTab can find this fragment again after recreation.
            transaction.add(R.id.fl_home_container, fragment, String.valueOf(index));
        }
        // Committing synchronously makes isAdded true before the next switch, so the page is not
        // added twice; state loss is allowed, so the switch still runs after state is saved.
        transaction.commitNowAllowingStateLoss();
        // The chosen tab gets colorPrimary and the rest color_999999; the cast relies on every
        // child being a TextView built in initData.
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.colorPrimary : R.color.color_999999));
        }
        mCurrent = index;
    }
}
