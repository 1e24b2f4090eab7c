/*
 * Shows a list of city and prefecture entries that ViewHelper.data() builds, rendered by a
 * CityPrefectureAdapter. The refresh layout's pull-to-refresh and load-more callbacks are
 * registered but take no action, so the list stays as built in initData.
 */
package com.elvonia.framwork.ui.activity.business_list;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.ui.adapter.CityPrefectureAdapter;
import com.elvonia.framwork.widget.StatusLayout;

/**
 *  城市 地区 列表 activity
 */
public final class CityPrefectureActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private StatusLayout statusLayout;
    private RecyclerView recyclerview;
    private SmartRefreshLayout refreshLayout;
    private CityPrefectureAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.city_prefecture_activity;
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById( R.id.refreshLayout);
        statusLayout = findViewById( R.id.statusLayout);
        recyclerview = findViewById( R.id.recyclerview);
        ViewHelper.initRecyclerview(recyclerview);
        // This activity receives both the refresh and the load-more gestures, and both handlers
        // are empty.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }
    @Override
    protected void initData() {
        // The rows come only from ViewHelper.data() at setup; no request is made for them.
        adapter = new CityPrefectureAdapter(R.layout.city_prefecture_adapter, ViewHelper.data());
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }
}
