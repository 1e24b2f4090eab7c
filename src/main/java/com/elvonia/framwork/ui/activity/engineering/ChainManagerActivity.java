/*
 * Shows, in one non-paging list, the chain-upload records for the id passed in the launching
 * intent, and opens ImmediatelyChainListActivity for a tapped record. initView reads the id and
 * type extras and turns off pull-to-refresh and load-more. initData wires the adapter and sends
 * the goodsChainManage request. Its reply arrives in onSuccess and replaces the adapter's rows.
 * Tapping a row forwards the same id and type plus that row's goods title.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ChainManagerBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.adapter.ChainManagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 上链管理
 */
public final class ChainManagerActivity extends AppActivity implements OnRefreshLoadMoreListener, OnItemClickListener {
    private RecyclerView recyclerview;
    private int page = 0;
    private String xgId;
    private ChainManagerAdapter adapter;
    private String[] item = {"1", "@", "3", "$", "5"};
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chain_manager;
    }

    @Override
    protected void initView() {
        // Both extras are kept for the life of the screen: xgId is the request parameter, and it
        // is forwarded together with type on every row tap.
        xgId = getString("id");
        type = getString("type");
        setTitle("上链管理");
        getTitleBar().setBackgroundColor(Color.parseColor("#F5F5F5"));
        recyclerview = findViewById(R.id.recyclerview);
        // With both gestures off, the list is filled only by the single request sent at the end of
        // initData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows, so the empty view set below shows until the reply's
        // list is swapped in.
        adapter = new ChainManagerAdapter(R.layout.adapter_chain_manager, new ArrayList<>());
        recyclerview.setAdapter(adapter);
        adapter.setEmptyView(R.layout.include_empty);
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        RequestServer.goodsChainManage(this,xgId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The record is read back from the adapter by position, so the forwarded title belongs to
        // the tapped row.
        ChainManagerBean.ChainManagerListBean item =(ChainManagerBean.ChainManagerListBean) adapter.getItem(position);
        Intent intent = new Intent(this, ImmediatelyChainListActivity.class);
        intent.putExtra("id",xgId);
        intent.putExtra("title",item.getGoods_title());
        intent.putExtra("type",type);
        startActivity(intent);
    }

    @Override
    public void onSuccess(int requestSign, String result) {
        super.onSuccess(requestSign, result);
        // Only the goodsChainManage reply is handled here; setNewInstance makes the parsed list
        // the adapter's data instead of appending to the current rows.
        if (requestSign == RequestServer.GOODSCHAINMANAGE) {
            ChainManagerBean bean = GsonUtil.fromJson(result, ChainManagerBean.class);
            List<ChainManagerBean.ChainManagerListBean> list = bean.getList();
            adapter.setNewInstance(list);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
