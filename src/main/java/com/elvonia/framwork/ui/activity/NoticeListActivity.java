/*
 * Shows a paged notice list with pull-to-refresh and load-more; tapping a row that has a url opens
 * it in WebActivity. Refresh sets page to 0 and load-more increments it, and then getList calls
 * RequestServer.noticeList. onSuccess replaces or appends rows. A parse error or onFailure moves
 * page back, so the next load-more asks for the same page again. The adapter is an inline
 * BaseQuickAdapter that binds each notice's title and ctime.
 */
package com.elvonia.framwork.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.SymbolNewsData;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.widget.StatusLayout;
import com.widegather.YellowRiverChain.R;
import com.zalmetor.uxgk.activity.WebActivity;

public final class NoticeListActivity extends AppActivity implements StatusAction, OnRefreshLoadMoreListener {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<SymbolNewsData.SymbolNewsBean, BaseViewHolder> mAdapter;
    private StatusLayout statusLayout;
    /**
     * Zero-based page index. It is incremented before a load-more request and decremented if that
     * request fails or its response cannot be parsed.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.activity_notice_list;
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(com.elvonia.framwork.R.id.rv_notice_list);
        statusLayout = findViewById(com.elvonia.framwork.R.id.statusLayout);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row shows only the notice's title and ctime.
        mAdapter = new BaseQuickAdapter<SymbolNewsData.SymbolNewsBean, BaseViewHolder>(com.elvonia.framwork.R.layout.fragment_express_news_item) {
            @Override
            protected void convert(BaseViewHolder holder, SymbolNewsData.SymbolNewsBean itemData) {
                holder.setText(com.elvonia.framwork.R.id.tvTitle, itemData.title);
                holder.setText(com.elvonia.framwork.R.id.tv_ctime, itemData.ctime);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SymbolNewsData.SymbolNewsBean itemData = mAdapter.getItem(position);
                // A row with no url ignores the tap.
                if (itemData != null && !TextUtils.isEmpty(itemData.url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(com.elvonia.framwork.R.string.str_notice_details));
                    bundle.putString("url", itemData.url);
                    // The web screen receives a fixed notice-details title and the row's url in a
                    // Bundle.
                    ActivityUtils.startActivity(bundle, WebActivity.class);
                }
            }
        });
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int code, String result) {
        super.onSuccess(code, result);
        try {
            switch (code) {
                case RequestServer.NOTICELIST:
                    SymbolNewsData symbolNewsData = GsonUtil.fromJson(result, SymbolNewsData.class);
                    // Page 0 replaces all rows, and any later page is appended.
                    if (page == 0) {
                        mAdapter.setNewData(symbolNewsData.list);
                    } else {
                        mAdapter.addData(symbolNewsData.list);
                    }
                    break;

            }
            // Runs for any success code. If parsing throws, the catch below closes the refresh
            // instead.
            SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);

            // The count covers every loaded page, so the empty state shows only when nothing is
            // loaded.
            if (mAdapter.getItemCount() == 0) {
                showEmpty();
            }
        } catch (Exception e) {
            // Undoes the load-more increment. Example: load-more moved page from 1 to 2 and
            // parsing failed, so page returns to 1 and the next load-more asks for 2 again. The
            // guard keeps a failed refresh at 0.
            if (page > 0) {
                page--;
            }
            SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
            if (mAdapter.getItemCount() == 0) {
                showEmpty();
            }
        }

    }

    @Override
    public boolean onFailure(int code, String msg) {
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        // Rolls back page the same way as the parse-error path, then leaves the rest of the
        // failure handling to the base class.
        if (page > 0) {
            page--;
        }
        return super.onFailure(code, msg);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        getList();
    }

    /**
     * Sends the current page value, so callers must set page before calling.
     */
    private void getList() {
        RequestServer.noticeList(this, page);
    }
}
