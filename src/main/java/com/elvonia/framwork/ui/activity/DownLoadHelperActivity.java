/*
 * Shows a paged list of help articles for one download entry, chosen by the "id" extra that
 * DownLoadActivity sends. initData builds the adapter with a loading placeholder and requests page
 * 0. onRefresh resets page to 0 and onLoadMore increments it, and each calls
 * RequestServer.explainList with the id and the page. onSuccess replaces the list for page 0 and
 * appends later pages. Tapping an item opens WebActivity with that item's detail URL and title.
 */
package com.elvonia.framwork.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ExplainBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.adapter.DownLoadHelperAdapter;
import com.elvonia.framwork.widget.StatusLayout;
import com.zalmetor.uxgk.activity.WebActivity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * 下载中心帮助信息
 */
public final class DownLoadHelperActivity extends AppActivity implements OnRefreshListener, OnRefreshLoadMoreListener {

    private RecyclerView recyclerview;
    private StatusLayout statusLayout;
    /**
     * Defaults to 0, so the first request in initData asks for page 0.
     */
    private int page;
    private DownLoadHelperAdapter adapter;
    /**
     * Read once in initView and sent with every list request. It is null if the intent carries no
     * "id" extra.
     */
    private String download_id;

    @Override
    protected int getLayoutId() {
        return R.layout.download_center_activity;
    }

    @Override
    protected void initView() {
        setTitle("帮助");
        download_id = getIntent().getStringExtra("id");

        statusLayout = findViewById(R.id.statusLayout);
        recyclerview = findViewById(R.id.recyclerview);
        // Registers this activity for both the refresh and the load-more gestures.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        ViewHelper.initRecyclerView(recyclerview, 1, R.color.common_line_color);
    }

    @Override
    protected void initData() {

        adapter = new DownLoadHelperAdapter(R.layout.download_helper_adapter, new ArrayList<>());
        recyclerview.setAdapter(adapter);

        adapter.setEmptyView(R.layout.include_loading);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ExplainBean explainBean = (ExplainBean) adapter.getItem(position);

                Bundle bundle = new Bundle();
                // The bundle keys "url" and "title" carry the article's link and heading to
                // WebActivity.
                bundle.putString("url", explainBean.getDetail_url());
                bundle.putString("title", explainBean.getTitle());
                ActivityUtils.startActivity(bundle, WebActivity.class);
            }
        });

        // The first page is requested directly, with page still at its default of 0.
        RequestServer.explainList(this, download_id, page);
    }

    @Override
    public void onSuccess(int what, String message) {
        super.onSuccess(what, message);
        // Only EXPLAINLIST responses are handled; other codes go only to the base class.
        if (what == RequestServer.EXPLAINLIST) {
            ExplainBean bean = GsonUtil.fromJson(message, ExplainBean.class);

            // For page 0 the list is replaced and the loading placeholder swapped for the empty
            // layout, which the adapter shows only when the list is empty. Later pages are
            // appended without touching the empty view.
            if (page == 0) {
                adapter.setNewInstance(bean.getList());
                adapter.setEmptyView(R.layout.include_empty);
            } else {
                adapter.addData(bean.getList());
            }
        }

    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        // Advanced before the request is sent; a failed request does not step it back.
        page++;
        RequestServer.explainList(this, download_id, page);
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        // Reset so the response replaces the list instead of appending to it.
        page = 0;
        RequestServer.explainList(this, download_id, page);
    }
}
