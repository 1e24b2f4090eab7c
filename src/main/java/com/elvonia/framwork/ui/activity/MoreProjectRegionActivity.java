/*
 * Hosts a VideoFragment built from the caller's "data" list and forwards work to it:
 * pull-to-refresh, load-more, pause, resume, destroy and back presses. The fragment is created and
 * added in initView, so all later forwarding depends on that method having run.
 */
package com.elvonia.framwork.ui.activity;

import android.os.Bundle;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.ui.fragment.VideoFragment;

import java.util.List;

public class MoreProjectRegionActivity extends AppActivity implements OnRefreshLoadMoreListener {
    private SmartRefreshLayout mSmartRefreshLayout;
    private VideoFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fragment is assigned only in initView, so this call needs initView to have run during
        // super.onCreate.
        fragment.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void initView() {
        List data  = (List) getSerializable("data");
        setTitle(getString(R.string.str_project_region));
        mSmartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        fragment = VideoFragment.newInstance(-1, data);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fm_container, fragment)
                .commit();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The activity owns the refresh layout but the fragment owns the data, so both gestures
        // are handed to the fragment.
        fragment.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.onLoadMore(refreshLayout);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragment.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragment.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragment.destroy();
    }

    @Override
    public void onBackPressed() {
        // A true result means the fragment handled the back press, so the activity stays open;
        // otherwise the default back handling runs.
        if (fragment.backPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
