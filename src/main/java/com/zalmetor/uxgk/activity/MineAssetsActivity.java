/*
 * Two-tab screen linking a TabLayout to a ViewPager that holds two AssetsFragment pages, created
 * with "1" and "2". Each tab gets a custom tab_item view. The tab listener colors the selected
 * tab's name and shows its icon, then resets the unselected tab. The tvRight text opens
 * CreateAssetsActivity only when isJion() returns true, while iv_back and tvDetail are handled by
 * onViewClicked.
 */
package com.zalmetor.uxgk.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.tabs.TabLayout;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.fragment.AssetsFragment;
import com.elvonia.framwork.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的数值
 */
public class MineAssetsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * This holder is overwritten by every tab callback and rebuilt from that tab's custom view, so
     * it carries no state between calls.
     */
    private ViewHolder holder;

    @Override
    protected void initView() {
        setTitle("数值管理");

        tvRight.setText("创建数值");
        tvRight.setVisibility(View.VISIBLE);
        //标题
        final String[] titles = {"我的数值代码", "我的数值"};
        //页面还是用Fragment
        final List<Fragment> fragmentList = new ArrayList<>();
        // Position 0 gets "1" and position 1 gets "2", matching the order of titles.
        fragmentList.add(AssetsFragment.getInstance("1"));
        fragmentList.add(AssetsFragment.getInstance("2"));

        //关联
        tabLayout.setupWithViewPager(viewPager);

        //这里为避免懒加载，所有fragment页面都一次性创建
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // TabLayout builds its tabs from this adapter when it is set, using getPageTitle for the
        // initial texts.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        // This call must come after setAdapter, because getTabAt(i) returns a tab only once the
        // adapter has populated them.
        setTabView();

    }


    private void setTabView() {
        holder = null;
        //定义标题
        List<String> strings = new ArrayList<>();
        // This list must not be longer than the number of tabs, otherwise getTabAt returns null
        // and setCustomView throws.
        strings.add("我的数值代码");
        strings.add("我的数值");


        //循环添加标题
        for (int i = 0; i < strings.size(); i++) {
            //获取对应index的tab
            TabLayout.Tab tabAtTwo = tabLayout.getTabAt(i);
            //加载自定义布局
            tabAtTwo.setCustomView(R.layout.tab_item);
            //对自定义布局进行焊接
            holder = new ViewHolder(tabAtTwo.getCustomView());
            holder.tvTabName.setText(strings.get(i));
            // Only tab 0 is highlighted at first, matching the ViewPager's starting page. The
            // other tab keeps the colors from tab_item.
            if (i == 0) {
                holder.tvTabName.setTextColor(Color.parseColor("#6495FF"));
                holder.ivTabIcon.setVisibility(View.VISIBLE);
            }

        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                // Selected tabs use #6495FF with the icon visible, and unselected tabs use #8DA2AD
                // with the icon hidden.
                holder.tvTabName.setTextColor(Color.parseColor("#6495FF"));
                holder.ivTabIcon.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.tvTabName.setTextColor(Color.parseColor("#8DA2AD"));
                holder.ivTabIcon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // This replaces any earlier click listener on tvRight, and nothing opens when isJion()
        // returns false.
        tvRight.setOnClickListener(v -> {
            if (!isJion()) return;
            ActivityUtils.startActivity(CreateAssetsActivity.class);
        });
    }

    @OnClick({R.id.iv_back, R.id.tvDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvDetail:
                ActivityUtils.startActivity(AssetsRecordListActivity.class);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mineassets;
    }

    @Override
    public void initData() {

    }

    /**
     * Wraps a tab's custom view. Both tv_tab_name and ivTabicon are looked up as TextView.
     */
    class ViewHolder {
        TextView tvTabName;
        TextView ivTabIcon;

        public ViewHolder(View view) {
            tvTabName = view.findViewById(R.id.tv_tab_name);
            ivTabIcon = view.findViewById(R.id.ivTabicon);
        }
    }

}
