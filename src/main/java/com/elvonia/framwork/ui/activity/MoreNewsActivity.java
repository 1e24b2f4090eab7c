/*
 * Shows a paged news list for one category and opens a tapped item in NewsDetailsActivity. The
 * category id and an optional title come from the intent extras "id" and "title". initData builds
 * the adapter and then starts an auto refresh, which leads to onRefresh. onRefresh and onLoadMore
 * set the shared page counter and call chainDataMore. onSuccess replaces or appends rows based on
 * that counter and switches the status layout between its empty state and hidden.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.MoreNewsBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.widget.StatusLayout;

import java.util.List;

/**
 * 区块链大数据-企业动向
 */
public final class MoreNewsActivity extends AppActivity implements OnRefreshLoadMoreListener, StatusAction {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerview;
    private StatusLayout statusLayout;

    /**
     * Zero-based page of the last request: 0 replaces rows and anything above appends. A refresh
     * resets it, and load-more increments it before asking.
     */
    private int page = 0;
    private BaseQuickAdapter<MoreNewsBean.ListBean, BaseViewHolder> mListAdapter;
    /**
     * Category id from the "id" extra, sent with every page request; it is null when the extra is
     * absent.
     */
    private String cate_id;

    @Override
    protected int getLayoutId() {
        return R.layout.product_activity;
    }


    @Override
    protected void initView() {
        String intent_title = getIntent().getStringExtra("title");
        cate_id = getIntent().getStringExtra("id");
        // Without a "title" extra, the default news title string is used.
        if (intent_title != null) {
            setTitle(intent_title);
        } else {
            setTitle(getString(R.string.str_news));
        }
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerview = findViewById(R.id.recyclerview);
        statusLayout = findViewById(R.id.statusLayout);
        ViewHelper.initRecyclerview(recyclerview);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new BaseQuickAdapter<MoreNewsBean.ListBean, BaseViewHolder>(R.layout.adapter_enterprise_news_list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MoreNewsBean.ListBean listBean) {
                baseViewHolder.setText(R.id.tvName,listBean.getTitle())
                        .setText(R.id.tvTime,listBean.getChain_time());
            }
        };
        recyclerview.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MoreNewsBean.ListBean item = mListAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                // Type "2" plus the item's id and title are the extras NewsDetailsActivity
                // receives from this list.
                intent.putExtra("type","2");
                intent.putExtra("id",item.getId());
                intent.putExtra("title",item.getTitle());
                startActivity(intent);
            }
        });

        // Must come after the adapter is set, because the reply handled in onSuccess writes into
        // mListAdapter.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        if (what == RequestServer.MORENEWS) {
            MoreNewsBean moreNewsBean = GsonUtil.fromJson(result, MoreNewsBean.class);
            List<MoreNewsBean.ListBean> list = moreNewsBean.getList();
            // Page 0 replaces the rows with the new list; later pages add to the end.
            if (page == 0) {
                mListAdapter.setNewData(list);
            } else {
                mListAdapter.addData(list);
            }

            // An empty result on the first page shows the status layout's empty state; otherwise
            // the status overlay is hidden so the list is visible.
            if (mListAdapter.getItemCount() == 0) {
                showEmpty();
            } else {
                statusLayout.hide();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page ++;
        RequestServer.chainDataMore(this,cate_id,page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.chainDataMore(this,cate_id,page);
    }

    /**
     * Supplies the StatusLayout for StatusAction, whose showEmpty is used in onSuccess.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
