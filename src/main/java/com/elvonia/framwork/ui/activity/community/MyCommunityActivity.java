/*
 * Hosts two tabs in a ViewPager driven by a SlidingTabLayout, under a custom toolbar with back and
 * message buttons. The first tab is the created-communities fragment and the second is the joined
 * one. On start it asks the server whether there are tips and shows or hides the red dot from the
 * reply. A "refreshMsgState" event on LiveDataBus repeats that query, so the dot updates whenever
 * any screen posts that event.
 */
package com.elvonia.framwork.ui.activity.community;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.CommunityRedPotBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.LiveDataBus;

import java.util.ArrayList;

/**
 * @Description 我的社区类
 */
public class MyCommunityActivity extends AppActivity {

    private ViewPager mViewpager;
    private SlidingTabLayout tabLayout;
    /**
     * Order matters: index 0 is paired with the first tab title and index 1 with the second.
     */
    private ArrayList<Fragment> mFragments;
    private Toolbar toolbar;
    private TextView ivBack;
    private TextView ivbell;
    private TextView tvRedPot;
    private FrameLayout fl_msg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_community;
    }

    @Override
    protected void initView() {
         /*Toolbar*/
        toolbar = findViewById(R.id.toolbar);
        ivBack = findViewById(R.id.iv_back);
        ivbell = findViewById(R.id.ivbell);
        tvRedPot = findViewById(R.id.tvRedPot);
        fl_msg = findViewById(R.id.fl_msg);


        setSupportActionBar(toolbar);
        // Hides the default title so only the toolbar's own views show; the bar is non-null here
        // because it was set on the line above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Clicks on both views arrive in onClick below, which tells them apart by identity.
        setOnClickListener(ivBack);
        setOnClickListener(fl_msg);

        tabLayout = findViewById(R.id.tabLayout);
        mViewpager = findViewById(R.id.mViewpager);
        mFragments = new ArrayList<>();
        mFragments.add(MyCreatedCommunityFragment.newInstance());
        mFragments.add(MyJoinCommunityFragment.newInstance());
        // Titles are matched to mFragments by index, so a new tab needs both a title and a
        // fragment at the same position.
        tabLayout.setViewPager(mViewpager, new String[]{"我创建的", "我加入的"}, this, mFragments);

        //接收通知的消息通知
        LiveDataBus.getInstance().get("refreshMsgState").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                //刷新小红点状态
                RequestServer.isHasTips(MyCommunityActivity.this);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Compares by reference with the fields bound in initView; other views are ignored.
        if (view == ivBack) {
            finish();
        } else if (view == fl_msg) {
            Intent intent = new Intent(this, CommunityMsgListActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        //查询小红点状态
        RequestServer.isHasTips(this);
    }

    @Override
    public void onSuccess(int type, @NonNull String result) {
        super.onSuccess(type, result);
        // Every successful reply is parsed as a CommunityRedPotBean regardless of type, since
        // isHasTips is the only request this class sends.
        CommunityRedPotBean communityRedPotBean = GsonUtil.fromJson(result, CommunityRedPotBean.class);
        // Only the string "1" shows the dot; any other value, including null, hides it.
        if ("1".equals(communityRedPotBean.getIs_has_tip())) {
            //显示小红点
            tvRedPot.setVisibility(View.VISIBLE);
        } else {
            //不显示
            tvRedPot.setVisibility(View.GONE);
        }
    }
}
