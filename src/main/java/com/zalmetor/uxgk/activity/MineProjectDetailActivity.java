package com.zalmetor.uxgk.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.EventMsg;
import com.zalmetor.uxgk.fragment.MineProjectConvertFragment;
import com.zalmetor.uxgk.fragment.MineProjectOrderFragment;
import com.zalmetor.uxgk.fragment.MineProjectProfitFragment;
import com.zalmetor.uxgk.fragment.MineProjectSubscribeFragment;
import com.elvonia.framwork.R;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One project ("project_id") in four tabs: details, subscription orders, exchange orders and
 * earnings. After a subscription the orders tab is shown, to sign: on launch with "type" "3"
 * (ProjectSubscribeActivity), or on its "SET_VIEWPAGER" event while this screen is open.
 */
public class MineProjectDetailActivity extends BaseActivity {

    private static final String[] TITLES = {"项目详情", "认购订单", "兑换订单", "收益明细"};
    private static final int ORDER_TAB = 1;

    private ViewPager viewPager;

    @Override
    public int getLayout() {
        return R.layout.activity_mine_project_detail;
    }

    @Override
    protected void initView() {
        setTitle("我的项目");
        String projectId = getStringExtra("project_id");
        List<Fragment> fragments = Arrays.asList(MineProjectSubscribeFragment.newInstance(projectId),
                MineProjectOrderFragment.newInstance(projectId), MineProjectConvertFragment.newInstance(projectId),
                MineProjectProfitFragment.newInstance(projectId));
        viewPager = findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(fragments.size());
        // The fragments load on the visible-hint callback, which this adapter constructor keeps.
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
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        if ("3".equals(getStringExtra("type"))) viewPager.setCurrentItem(ORDER_TAB);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
    }

    /**
     * Not sticky, so the event left behind by an earlier subscription does not switch a newly
     * opened screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg eventMsg) {
        if ("SET_VIEWPAGER".equals(eventMsg.getAction())) viewPager.setCurrentItem(ORDER_TAB);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
