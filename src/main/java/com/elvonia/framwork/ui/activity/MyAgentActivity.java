/*
 * Lists paged items from RequestServer.changShenDetail in a pull-to-refresh list and sends any
 * tapped row to CommonNotOpenActivity. Here the page counter holds the next page to fetch.
 * initData sends it, onSuccess advances it after each response, and onRefresh resets it to 0
 * before calling initData again.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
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
import com.elvonia.framwork.http.response.PlatinumChangShenBean;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.adapter.MyAgentAdapter;

import java.util.ArrayList;
import java.util.List;

public final class MyAgentActivity extends AppActivity implements OnRefreshLoadMoreListener, OnItemClickListener {
    private RecyclerView recyclerview;
    private MyAgentAdapter adapter;
    /**
     * Next page to request. It is advanced only in onSuccess, for the CHANGSHEN code.
     */
    private int page = 0;
    private PlatinumChangShenBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_agent;
    }

    @Override
    protected void initView() {
        setTitle(getString("title"));
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAgentAdapter(R.layout.adapter_my_agent, new ArrayList<>());
        recyclerview.setAdapter(adapter);
        // The loading layout fills the empty list until the first response replaces it.
        adapter.setEmptyView(R.layout.include_loading);
        adapter.setOnItemClickListener(this);
        // refreshLayout is inherited from AppActivity, not declared here.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        RequestServer.changShenDetail(this, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Re-sends the current page, which onSuccess has already moved past the last loaded one.
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        initData();
    }

    @Override
    public void onSuccess(int requestCode, String str) {
        super.onSuccess(requestCode, str);
        if (requestCode == RequestServer.CHANGSHEN) {//长深产品请求
            bean = GsonUtil.fromJson(str, PlatinumChangShenBean.class);
            List<PlatinumChangShenBean.ChangshenGoodsDTO> data = bean.getChangshenGoods();
            // Page 0 replaces the list even when data is null; later pages append only non-null
            // lists.
            if (page == 0) {
                adapter.setNewInstance(data);
            } else if (data != null) {
                adapter.addData(data);
            }
            // This still reads 0 for the first page just loaded, because the increment comes
            // afterwards. When the video URL, the description and the goods all count as empty,
            // the list is cleared and the loading view is swapped for the empty layout.
            if (page == 0 && !StringUtils.isNotEmpty(bean.getVideoUrl())
                    && !StringUtils.isNotEmpty(bean.getChangshenDesc())
                    && !StringUtils.isNotEmpty(bean.getChangshenGoods())) {
                List<PlatinumChangShenBean.ChangshenGoodsDTO> data1 = new ArrayList<>();
                adapter.setNewInstance(data1);
                adapter.setEmptyView(R.layout.include_empty);
            }
            // For example, the first response for page 0 leaves page at 1, so the next load-more
            // asks for page 1.
            page++;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Every row opens the same screen with an empty title; the position is not read.
        startActivity(new Intent(getActivity(), CommonNotOpenActivity.class).putExtra("title",""));
    }
}
