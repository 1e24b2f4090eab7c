/*
 * Hosts history and order pages in a tabbed pager and picks the layout from the intent. A "type"
 * extra other than -1 shows a single HistoryFragment built from that type and the "name" extra,
 * hides the card, and sets a history title. Without that extra, two default fragments get fixed
 * tab labels. initData does nothing.
 */
package com.elvonia.framwork.ui.activity.szt;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.ui.adapter.TabLayoutFragmentAdapter;
import com.elvonia.framwork.ui.fragment.EntrustFragment;
import com.elvonia.framwork.ui.fragment.HistoryFragment;

import java.util.ArrayList;

/**
 * 委托相关
 */
public class TransactionDetailActivity extends AppActivity {
    private TabLayout mTab;
    private ViewPager mVp;
    private CardView cardView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_detail;
    }

    @Override
    protected void initView() {
        mTab = findViewById(R.id.tab);
        mVp = findViewById(R.id.vp);
        cardView = findViewById(R.id.card_view);
        // -1 is the default when the extra is absent, and it selects the two-tab mode.
        int type = getIntent().getIntExtra("type",-1);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        if (type != -1){
            String name = getIntent().getStringExtra("name");
            // Only this mode hides the card view; the two-tab mode leaves it as the layout
            // declares it.
            cardView.setVisibility(View.GONE);
            fragmentList.add(HistoryFragment.getInstance(name,type));
            TabLayoutFragmentAdapter fragmentAdapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragmentList);
            //viewPager 加载adapter
            mVp.setAdapter(fragmentAdapter);
            //TabLayout 加载viewPager
            mTab.setupWithViewPager(mVp);
            setTitle("历史记录");
        }else {
            fragmentList.add(new EntrustFragment());
            fragmentList.add(new HistoryFragment());
            TabLayoutFragmentAdapter fragmentAdapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragmentList);

            //viewPager 加载adapter
            mVp.setAdapter(fragmentAdapter);
            //TabLayout 加载viewPager
            mTab.setupWithViewPager(mVp);
            // Labels are set after setupWithViewPager, which creates one tab per page. The
            // single-page branch sets no label.
            mTab.getTabAt(0).setText("当前委托");
            mTab.getTabAt(1).setText("历史记录");
        }



    }

    @Override
    protected void initData() {



    }
}
