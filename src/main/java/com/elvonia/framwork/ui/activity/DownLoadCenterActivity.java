/*
 * Lists downloadable apps and opens the detail screen for the one tapped. initData builds the
 * adapter with a loading placeholder and requests the list through RequestServer.downloadCenter.
 * onSuccess swaps in the parsed ChainAppBean list and switches to an empty layout when it has no
 * items. Pull-to-refresh repeats the same request, while load-more sends nothing, so the whole
 * list comes in one response. A tapped ChainAppBean.ListBean is copied into a DownLoadCenterBean
 * and passed under the "data" extra.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ChainAppBean;
import com.elvonia.framwork.http.response.DownLoadCenterBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.adapter.DownLoadCenterAdapter;
import com.elvonia.framwork.widget.StatusLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * 应用下载中心
 */
public final class DownLoadCenterActivity extends AppActivity
        implements OnRefreshLoadMoreListener, StatusAction {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerview;
    private StatusLayout statusLayout;

    private DownLoadCenterAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.download_center_activity;
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        statusLayout = findViewById(R.id.statusLayout);
        recyclerview = findViewById(R.id.recyclerview);
        ViewHelper.initRecyclerview(recyclerview);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {

        adapter = new DownLoadCenterAdapter(R.layout.download_center_adapter, new ArrayList<>(), -1);
        recyclerview.setAdapter(adapter);

        // The loading layout stays visible until the first response replaces the data.
        adapter.setEmptyView(R.layout.include_loading);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter holds ChainAppBean.ListBean items. DownLoadActivity reads a
                // DownLoadCenterBean back from the "data" extra, so the fields are copied across.
                ChainAppBean.ListBean item = (ChainAppBean.ListBean) adapter.getItem(position);
                DownLoadCenterBean bean = new DownLoadCenterBean();
                bean.setDown_path(item.getDown_path());
                bean.setLogo(item.getLogo());
                bean.setTitle(item.getTitle());
                bean.setDownload_id(item.getDownload_id());
                bean.setApplets_path(item.getApplets_path());
                bean.setStar_level(item.getStar_level());
                bean.setAp_describe(item.getAp_describe());
                bean.setAsset_name(item.getAsset_name());
                bean.setDesc_details(item.getDesc_details());
                bean.setVideo_path(item.getVideo_path());
                bean.setVideo_pic(item.getVideo_pic());
                Intent intent = new Intent(DownLoadCenterActivity.this, DownLoadActivity.class);
                intent.putExtra("data", bean);
                startActivity(intent);
            }
        });

        // Sends the first request directly rather than through a refresh gesture.
        getData();
    }

    private void getData() {
        RequestServer.downloadCenter(this);
    }

    @Override
    public void onSuccess(int what, String message) {
        super.onSuccess(what, message);
        if (what == RequestServer.DOWNLOADCENTER) {
            // setNewInstance replaces the whole list, so a refresh does not duplicate rows.
            adapter.setNewInstance(GsonUtil.fromJson(message, ChainAppBean.class).getList());
            // The empty layout replaces the loading layout only after a response that holds no
            // items.
            if (adapter.getData().isEmpty()) {
                adapter.setEmptyView(R.layout.include_empty);
            }
        }
    }

    /**
     * There is no paging, so load-more sends no request.
     */
    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        // Refresh repeats the full-list request.
        getData();
    }

    @NonNull
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
