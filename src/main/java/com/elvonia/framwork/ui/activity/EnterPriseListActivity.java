/*
 * Pages through the chain's enterprises with RequestServer.chainCity. A refresh resets page to 0
 * and load-more increments it, both sending the current keyword. onSuccess reads the same page
 * field to choose between replacing and appending rows, so page must match the request being
 * answered. The search key stores the keyword and calls autoRefresh, which leads to onRefresh. A
 * row opens BusinessListDetailActivity with the enterprise id as a string extra.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ChainCityBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.business_list.BusinessListDetailActivity;

import java.util.List;

/**
 * 企业搜索: paged list of the chain's enterprises (chainCity), narrowed by the keyword typed in the search
 * box; a row opens the enterprise's detail.
 */
public final class EnterPriseListActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private EditText editSearch;
    private RecyclerView recyclerview;
    private BaseQuickAdapter<ChainCityBean.ListBean, BaseViewHolder> adapter;
    /**
     * Zero-based page of the latest request, read in onSuccess to tell a first page from a later
     * one.
     */
    private int page = 0;
    /**
     * Sent with every request and kept across load-more pages, so later pages belong to the same
     * search. It stays empty until the first search.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initView() {
        setTitle("企业搜索");
        editSearch = findViewById(R.id.edit_search);
        recyclerview = findViewById(R.id.recyclerview);
        editSearch.setHint("请输入企业名称");
        // The search key reloads from page 0 with the trimmed text.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so the default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            keyword = editSearch.getText().toString().trim();
            // autoRefresh starts the refresh animation and calls onRefresh, which resets page
            // before requesting.
            refreshLayout.autoRefresh();
            return true;
        });
        // refreshLayout comes from AppActivity; this activity answers both its refresh and
        // load-more callbacks.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        ViewHelper.initRecyclerview(recyclerview);
        adapter = new BaseQuickAdapter<ChainCityBean.ListBean, BaseViewHolder>(R.layout.item_hot_shop_list) {
            @Override
            protected void convert(BaseViewHolder holder, ChainCityBean.ListBean bean) {
                holder.setText(R.id.tvTitle, bean.getFull_name())
                        .setText(R.id.tv_time, bean.getSource());
                GlideAppLoadUtils.getInstance().loadNoCache(getContext(), bean.getLogo(), holder.getView(R.id.imageView));
            }
        };
        recyclerview.setAdapter(adapter);
        // The id is turned into a String by concatenation, so the detail page receives "id" as a
        // string extra.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(this, BusinessListDetailActivity.class)
                .putExtra("id", adapter.getItem(position).getEnterprise_id() + "")));
        // The first load starts only after the adapter is set, because onSuccess writes rows into
        // it.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        if (requestCode == RequestServer.CHAINCITY) {
            List<ChainCityBean.ListBean> list = GsonUtil.fromJson(data, ChainCityBean.class).getList();
            // Page 0 replaces the rows, later pages append.
            if (page == 0) {
                adapter.setNewInstance(list);
            } else {
                adapter.addData(list);
            }
            // The empty view is set only when no rows exist after replacing or appending.
            if (adapter.getItemCount() == 0) {
                adapter.setEmptyView(R.layout.layout_empty_view2);
            }
        }
        // This runs for every successful request code, so the refresh or load-more animation
        // always stops.
        SmartRefreshLayoutUtil.closeRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        // The first two arguments are always empty here; only the keyword and page change.
        RequestServer.chainCity(this, "", "", keyword, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is incremented before the request, so onSuccess sees a non-zero page and appends.
        page++;
        RequestServer.chainCity(this, "", "", keyword, page);
    }
}
