/*
 * Hosts the 公共中心 screen. initView finds the tab strip and the pager. initData then builds four
 * fragments and hands them to TabLayoutFragmentAdapter on the pager. It then links the tabs to the
 * pager and labels each tab from TITLES by index, so tab i shows fragment i and the two lists
 * belong together.
 */
package com.elvonia.framwork.ui.activity.common_center;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.ui.adapter.TabLayoutFragmentAdapter;
import com.elvonia.framwork.ui.fragment.common_center.CommonCenterAssetListFragment;
import com.elvonia.framwork.ui.fragment.common_center.CommonCenterCreateAssetFragment;
import com.elvonia.framwork.ui.fragment.common_center.CommonCenterDetailChangeFragment;
import com.elvonia.framwork.ui.fragment.common_center.CommonCenterMyAssetFragment;

import java.util.ArrayList;

/**
 * 公共中心: four tabs — all assets, my assets, create an asset and the day's asset changes.
 */
public final class CommonCenterActivity extends AppActivity {

    /**
     * Labels by tab index. It must hold exactly as many entries as initData adds fragments,
     * because each label is placed with getTabAt(i).
     */
    private static final String[] TITLES = {"数值列表", "我的数值", "创建数值", "明细变动"};

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_center;
    }

    @Override
    protected void initView() {
        setTitle("公共中心");
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    protected void initData() {
        // The order must match TITLES.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(CommonCenterAssetListFragment.newInstance());
        fragments.add(CommonCenterMyAssetFragment.newInstance());
        fragments.add(CommonCenterCreateAssetFragment.newInstance());
        fragments.add(CommonCenterDetailChangeFragment.newInstance());
        // A limit equal to the page count, 4 here, keeps every page's fragment alive while
        // swiping. The resume-only-current behavior still resumes just the visible one.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new TabLayoutFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        // setupWithViewPager rebuilds the tabs from the adapter, which supplies no page titles.
        // The labels are therefore set after this call, once the tabs exist.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < TITLES.length; i++) {
            tabLayout.getTabAt(i).setText(TITLES[i]);
        }
    }
}
