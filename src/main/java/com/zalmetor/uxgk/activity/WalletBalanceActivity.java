/*
 * Shows balance details as two tabs over a pager, one WalletBalanceFragment per asset id taken
 * from the starting intent. initData builds the fragment list from the extras, wraps it in a pager
 * adapter, and then links the tab layout to the pager. Index 0 is always the UXGM tab with the GM
 * id, and index 1 is always the UXGK tab with the GK id.
 */
package com.zalmetor.uxgk.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.fragment.WalletBalanceFragment;
import com.elvonia.framwork.R;

import java.util.ArrayList;
import java.util.List;

public class WalletBalanceActivity extends BaseActivity {


    /**
     * Extra keys that WalletActivity uses when it starts this screen.
     */
    public static final String GM_ASSET_ID = "gm_asset_id";
    public static final String GK_ASSET_ID = "gk_asset_id";
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles are padded with spaces; their index must match the order of the fragments list.
     */
    String[] tabTitle = new String[]{"    UXGM    ", "    UXGK    "};
    List<Fragment> fragments = new ArrayList<>();
    String start="";

    @Override
    protected void initView() {
        setTitle("余额明细");
    }

    @Override
    public void initData() {
        String gm_asset_id = getIntent().getStringExtra(GM_ASSET_ID);
        String gk_asset_id=getIntent().getStringExtra(GK_ASSET_ID);
        // When the intent has no "start_time" extra, getStringExtra returns null and null is
        // passed to both fragments.
        start=getIntent().getStringExtra("start_time");
        // The GM fragment is added first so that position 0 matches the title "UXGM" in tabTitle.
        fragments.add(WalletBalanceFragment.newInstance(gm_asset_id,start));
        fragments.add(WalletBalanceFragment.newInstance(gk_asset_id,start));

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitle[position];
            }
        });

        tabLayout.addTab(tabLayout.newTab().setText(tabTitle[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle[1]));

        // Ties tab selection to the pager pages, whose titles come from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // getTabAt(0) and getTabAt(1) both exist because the adapter always reports two pages.
        tabLayout.getTabAt(0).setText(tabTitle[0]);
        tabLayout.getTabAt(1).setText(tabTitle[1]);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_wallet_balance;
    }
}
