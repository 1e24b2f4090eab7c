/*
 * Shows a paged list of chain companies fetched with RequestServer.chainCity, where each row shows
 * a full name, source and logo, and a tap opens BusinessListDetailActivity for that enterprise.
 * initView builds the list and registers this activity as the refresh listener, and initData then
 * calls autoRefresh, which leads to onRefresh requesting page 0. Each load-more request raises the
 * shared page counter first. onSuccess reads that counter to decide whether to replace or append
 * rows, then closes the refresh and load indicators.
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
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ChainCityBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.business_list.BusinessListDetailActivity;
import com.widegather.YellowRiverChain.R;

import java.util.List;

public class OnChainCompanyActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private RecyclerView rvCompanyList;
    private BaseQuickAdapter<ChainCityBean.ListBean, BaseViewHolder> adapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Zero-based index of the page last requested; onSuccess reads it to choose between replacing
     * and appending, so each callback sets it before sending its request.
     */
    private int page = 0;
    private String type = "";
    /**
     * Sent as the keyword argument of every chainCity request; nothing shown here assigns it, so
     * requests carry an empty string.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.activity_on_chain_company;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("title"));
        mSmartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        rvCompanyList = findViewById(com.elvonia.framwork.R.id.rv_company_list);
        // The adapter is built here, before any refresh can start, because onSuccess writes
        // straight into it.
        initCompany();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mSmartRefreshLayout.autoRefresh();
    }

    private void initCompany() {
        rvCompanyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<ChainCityBean.ListBean, BaseViewHolder>(com.elvonia.framwork.R.layout.item_hot_shop_list) {
            @Override
            protected void convert(BaseViewHolder holder, ChainCityBean.ListBean bean) {
                holder.setText(com.elvonia.framwork.R.id.tvTitle, bean.getFull_name());
                holder.setText(com.elvonia.framwork.R.id.tv_time, bean.getSource());
                GlideAppLoadUtils.getInstance().loadNoCache(getContext(), bean.getLogo(), holder.getView(com.elvonia.framwork.R.id.imageView));
            }
        };
        rvCompanyList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ChainCityBean.ListBean item = (ChainCityBean.ListBean)adapter.getItem(position);
                Intent intent = new Intent(getActivity(), BusinessListDetailActivity.class);
                // Concatenating with "" turns the enterprise id into a String extra, whatever its
                // declared type.
                intent.putExtra("id", item.getEnterprise_id() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSuccess(int serverCode, String data) {
        super.onSuccess(serverCode, data);
        if (serverCode == RequestServer.CHAINCITY) {
            try {
                ChainCityBean bean = GsonUtil.fromJson(data, ChainCityBean.class);
                List<ChainCityBean.ListBean> list = bean.getList();
                // Page 0 (a refresh) replaces all rows, and any later page is appended to what is
                // already shown.
                if (page == 0) {
                    adapter.setNewInstance(list);
                } else {
                    adapter.addData(list);
                }
                // The empty view is set only when the adapter holds nothing at all, for example
                // when a refresh returns an empty list.
                if (adapter.getItemCount() == 0){
                    adapter.setEmptyView(com.elvonia.framwork.R.layout.layout_empty_view2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Rolls the counter back after a failed parse so the next load-more asks for the
                // same page again: a failed page 2 sets page back to 1, and the next load-more
                // requests 2 again.
                if (page > 0) {
                    page--;
                }
            }
        }
        // Runs for every server code, so the indicators also close after responses to other
        // requests.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.chainCity(this, "", "", keyword, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        RequestServer.chainCity(this, "", "", keyword, page);
    }

}
