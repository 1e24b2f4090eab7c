/*
 * Lists a user's transfer records for one symbol and type, with pull-to-refresh and paging.
 * getInstance puts the symbol and the type in the arguments, and initView reads them back and
 * wires the list and the refresh control. initData starts an automatic refresh, which calls
 * onRefresh and requests page 0. Each response reaches onSuccess, which closes the indicator and
 * either replaces or appends rows depending on page. onFailure rolls page back so that a failed
 * load-more can be retried, and the page field is the state linking the request methods to the
 * response handlers.
 */
package com.elvonia.framwork.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.face.utils.GsonUtils;
import com.elvonia.framwork.http.response.TradeDetailsBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.szt.DetailActivity;
import com.elvonia.framwork.ui.activity.szt.TransactionDetailActivity;
import com.widegather.YellowRiverChain.R;

import java.io.Serializable;
import java.util.List;

/**
 * 我的历史
 */
public class HistoryFragment extends TitleBarFragment<TransactionDetailActivity> implements OnRefreshLoadMoreListener {
    /**
     * Stores the symbol under "name" and the type under "type" in the arguments Bundle; initView
     * reads both back, so the fragment must be created through this method.
     */
    public static HistoryFragment getInstance(String symbol, int type) {
        HistoryFragment mFragment = new HistoryFragment();
        Bundle arguments = new Bundle();
        arguments.putString("name", symbol);
        arguments.putInt("type", type);
        mFragment.setArguments(arguments);
        return mFragment;
    }


    private RecyclerView fragmentRcy;
    private SmartRefreshLayout mSmartRefreshLayout;
    private BaseQuickAdapter<TradeDetailsBean.ListBean, BaseViewHolder> mAdapter;
    private int type;
    private String name;
    /**
     * Zero-based index of the last requested page; onRefresh resets it, onLoadMore raises it and
     * onFailure lowers it again.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.fragment_history;
    }

    @Override
    protected void initView() {
        super.initView();
        type = getArguments().getInt("type");
        name = getArguments().getString("name");
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        fragmentRcy = findViewById(com.elvonia.framwork.R.id.fragment_rcy);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new BaseQuickAdapter<TradeDetailsBean.ListBean, BaseViewHolder>(com.elvonia.framwork.R.layout.adapter_history) {
            @Override
            protected void convert(BaseViewHolder holder, TradeDetailsBean.ListBean item) {
                // Record type 0 is shown as incoming with a blue label, every other value as
                // outgoing with a red one; the colors are opaque ARGB ints.
                if (item.getType() == 0) {
                    holder.setImageResource(com.elvonia.framwork.R.id.img_swap, com.elvonia.framwork.R.mipmap.swap_in);
                    holder.setText(com.elvonia.framwork.R.id.entrust_adapter, com.elvonia.framwork.R.string.str_transfer_in);
                    holder.setTextColor(com.elvonia.framwork.R.id.entrust_adapter, 0xff1560ad);
                } else {
                    holder.setImageResource(com.elvonia.framwork.R.id.img_swap, com.elvonia.framwork.R.mipmap.swap_out);
                    holder.setText(com.elvonia.framwork.R.id.entrust_adapter, com.elvonia.framwork.R.string.str_transfer_out);
                    holder.setTextColor(com.elvonia.framwork.R.id.entrust_adapter, 0xffd70202);
                }
                holder.setText(com.elvonia.framwork.R.id.uxgk_aga, item.getTitle())
                        .setText(com.elvonia.framwork.R.id.tv_count, item.getTransfer_num())
                        .setText(com.elvonia.framwork.R.id.tv_price, item.getPrice())
                        .setText(com.elvonia.framwork.R.id.tv_time, item.getCtime())
                        .setText(com.elvonia.framwork.R.id.tv_trade_price, item.getAverage_price())
                        .setText(com.elvonia.framwork.R.id.tv_trade_total, item.getTotal() )
                        .setText(com.elvonia.framwork.R.id.tv_trade_count, item.getTurnover());

            }
        };
        fragmentRcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent i = new Intent(getActivity(), DetailActivity.class);
                // Hands the whole row object to the detail screen, so the bean class must
                // implement Serializable or the cast throws; the order id goes along as a separate
                // extra.
                i.putExtra("bean", (Serializable) mAdapter.getItem(position));
                i.putExtra("order_id", mAdapter.getItem(position).getOrder_id());
                startActivity(i);
            }
        });
    }

    @Override
    protected void initData() {
        // Triggers the refresh listener, so the first page loads through onRefresh rather than
        // through a direct request here.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);
        // Runs for every request code, so the indicator stops whether or not the response is the
        // transfer list.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        if (requestCode == RequestServer.TRANSFERMYLIST) {
            try {
                TradeDetailsBean payResult = GsonUtils.fromJson(json, TradeDetailsBean.class);
                //RV显示
                List<TradeDetailsBean.ListBean> list = payResult.getList();
                // Page 0 replaces the rows, so a refresh discards earlier pages, while later pages
                // append; a refresh followed by two load-mores shows pages 0, 1 and 2 in order.
                if (page == 0) {
                    mAdapter.setNewInstance(list);
                } else {
                    mAdapter.addData(list);
                }
                // The empty view is set only when the adapter holds no rows after a response.
                if (mAdapter.getItemCount() == 0) {
                    mAdapter.setEmptyView(com.elvonia.framwork.R.layout.layout_empty_view2);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onFailure(int requestCode, String json) {
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // a failed request for page 2 sets page back to 1, and the following load-more requests 2.
        // Page 0 is never lowered.
        if (requestCode == RequestServer.TRANSFERMYLIST && page > 0) {
            page--;
        }
        return super.onFailure(requestCode, json);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before sending, so the request carries the next page; the type is sent as its
        // decimal string.
        page++;
        RequestServer.transferMyList(this, "1", name, type + "", page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.transferMyList(this, "1", name, type + "", page);
    }
}
