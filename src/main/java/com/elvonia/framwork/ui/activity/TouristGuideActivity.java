/*
 * Shows a paged list of tourist guides under a fixed header, loaded through pull-to-refresh and
 * load-more. Both gestures go through getData, which requests the current page. onSuccess replaces
 * the list when page is 0 or appends to it otherwise, and then advances the page. Tapping a guide
 * opens TouristGuideDetailActivity with that guide's id.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.TouristGuideBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.adapter.TouristGuideAdapter;

import java.util.ArrayList;
import java.util.List;

public final class TouristGuideActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private RecyclerView recyclerview;

    @Override
    protected int getLayoutId() {
        return R.layout.tourist_guide_activity;
    }

    @Override
    protected void initView() {

        recyclerview = findViewById(R.id.recyclerview);
        ViewHelper.initRecyclerview(recyclerview);

        // refreshLayout comes from the base activity; autoRefresh fires onRefresh, so the first
        // page loads when the screen opens.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    private TouristGuideAdapter adapter;

    @Override
    protected void initData() {
        adapter = new TouristGuideAdapter(R.layout.tourist_guide_adapter, new ArrayList<>());
        recyclerview.setAdapter(adapter);
        // The loading layout shows until the first reply or failure swaps in the empty layout.
        adapter.setEmptyView(R.layout.include_loading);
        adapter.setHeaderView(ViewHelper.getHeaderView(this, R.layout.tourist_guide_header));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List<TouristGuideBean> data = baseQuickAdapter.getData();
                Intent intent = new Intent(TouristGuideActivity.this, TouristGuideDetailActivity.class);
                // The id is sent as a string, and the detail screen reads it back under the same
                // 'id' key.
                intent.putExtra("id", data.get(i).getGuideId()+"");
                startActivity(intent);
            }
        });
    }



    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * The next page to request; it advances only after a reply parses, so the next load-more after
     * a failed parse asks for the same page again.
     */
    int page = 0;
    /**
     * It is never changed in this class, so every request sends an empty search string.
     */
    String searchStr = "";

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        getData();
    }

    private void getData() {
        RequestServer.getGuiList(this, page, searchStr);
    }

    @Override
    public void onSuccess(int tag, String body) {
        super.onSuccess(tag, body);
        switch (tag) {
            case RequestServer.GUILDLIST:
                try {
                    List<TouristGuideBean> list = GsonUtil.fromJsonList(body, TouristGuideBean.class);
                    // Example: a refresh sets page to 0, the reply replaces the list and page
                    // becomes 1; a load-more then requests page 1, appends the result, and page
                    // becomes 2.
                    if (page == 0) {
                        adapter.setNewInstance(list);
                    } else {
                        adapter.addData(list);
                    }
                    adapter.setEmptyView(R.layout.include_empty);
                    page++;
                } catch (Exception e) {
                    adapter.setEmptyView(R.layout.include_empty);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onFailure(int tag, String body) {
        // A failed request also swaps out the loading layout, so the screen does not keep showing
        // it.
        adapter.setEmptyView(R.layout.include_empty);
        return super.onFailure(tag, body);
    }
}
