/*
 * Picks which tabs to show from the intent's "type" extra. Type 1 gets a created-by-me tab and an
 * involved tab, and type 2 gets only the involved tab. Any other value shows an empty-state view
 * with a not-joined message instead. The fragment list is created in initView and filled in
 * initData, so getUserIdentity relies on initView having run first.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.ui.fragment.ManagerMyCreateFragment;
import com.elvonia.framwork.ui.fragment.MyInvolvedFragment;

import java.util.ArrayList;

public class GeneralManagerActivity extends AppActivity {
    private ViewPager mViewpager;
    private SlidingTabLayout tabLayout;
    private ArrayList<Fragment> mFragments;
    private LinearLayout llEmpty;
    private TextView tvNote;
    private ImageView imgState;
    /**
     * Overwritten in initView, where a missing extra gives 3, the not-in-group case.
     */
    private int type = 1;//1-生产经理 2-普通人员 3-未入群人员

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_manager;
    }

    @Override
    protected void initView() {
        setTitle(R.string.str_general_manager);
        type = getIntent().getIntExtra("type", 3);
        tabLayout = findViewById(R.id.tabLayout);
        mViewpager = findViewById(R.id.mViewpager);
        llEmpty = findViewById(R.id.view_empty);
        tvNote = findViewById(com.widegather.YellowRiverChain.R.id.tv_note);
        imgState = findViewById(R.id.img_state);
        mFragments = new ArrayList<>();
    }

    @Override
    protected void initData() {
        getUserIdentity();
    }

    private void getUserIdentity() {

        if (type == 1) {
            mFragments.add(ManagerMyCreateFragment.newInstance());
            // The boolean passed to MyInvolvedFragment is true only for the manager type.
            mFragments.add(MyInvolvedFragment.newInstance(true));
            tabLayout.setViewPager(mViewpager, new String[]{"我创建的", "我参与的"}, this, mFragments);
        } else if (type == 2) {
            //我参与的
            mFragments.add(MyInvolvedFragment.newInstance(false));
            tabLayout.setViewPager(mViewpager, new String[]{"我参与的"}, this, mFragments);
        } else {
            //未入群
            llEmpty.setVisibility(View.VISIBLE);
            // No fragments are added in this branch, so the pager stays empty behind the visible
            // empty view.
            imgState.setImageResource(R.drawable.img_not_canyu);
            tvNote.setText("暂未参加任何生产线");
        }
    }

}
