/*
 * Lists the transactions of one wallet asset, filtered by a type code, with pull-to-refresh and
 * load-more. newInstance puts the asset bean and type into the arguments and initView reads them
 * back, so both are restored if the fragment is recreated. initData builds the adapter and then
 * calls onRefresh directly. Each request sends the current page, the asset id and the type as text
 * to RequestServer.chainTransactionList. onSuccess replaces or appends rows and advances page, and
 * tapping a row opens the transaction detail with its id and the asset name.
 */
package com.elvonia.framwork.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.response.AllWalletIndexBean;
import com.elvonia.framwork.http.response.TransactionListData;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.activity.AssetTransactionDetailActivity;
import com.elvonia.framwork.ui.activity.TransactionDetailActivity;
import com.elvonia.framwork.ui.adapter.AssetTransactionDetailAdapter;
import com.elvonia.framwork.widget.StatusLayout;

import java.util.ArrayList;

public final class AssetTransactionDetailFragment extends TitleBarFragment<AssetTransactionDetailActivity> implements
        OnRefreshLoadMoreListener {

    private com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;
    private RecyclerView recyclerview;
    private AssetTransactionDetailAdapter adapter;
    /**
     * Holds the next page to request: refresh resets it to 0 and it advances only after a response
     * parses, so refresh loads 0, then load-more loads 1, 2 and so on.
     */
    int page = 0;
    private AllWalletIndexBean item;
    private int type = 0;

    public static AssetTransactionDetailFragment newInstance(AllWalletIndexBean item, int type) {
        AssetTransactionDetailFragment fragment = new AssetTransactionDetailFragment();
        // The field is also set directly, but initView overwrites it from the arguments.
        fragment.item = item;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putSerializable("item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.asset_transaction_detail_fragment;
    }

    @Override
    protected void initView() {
        Log.d("liuyi", "initView: ");
        // getArguments() is read without a null check, so the fragment must be created through
        // newInstance.
        type = getArguments().getInt("type");
        item = (AllWalletIndexBean) getArguments().getSerializable("item");
        refreshLayout = findViewById(R.id.refreshLayout);
        statusLayout = findViewById(R.id.statusLayout);
        recyclerview = findViewById(R.id.recyclerview);
        ViewHelper.initRecyclerview(recyclerview);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        adapter = new AssetTransactionDetailAdapter(R.layout.asset_transaction_detail_adapter, new ArrayList<>());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TransactionListData.TransactionItem item = (TransactionListData.TransactionItem) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), TransactionDetailActivity.class);
                intent.putExtra("transaction_id", item.transaction_id);
                // AssetTransactionDetailFragment.this is needed because the local item shadows the
                // asset field; the asset name is passed as coin_unit.
                intent.putExtra("coin_unit", AssetTransactionDetailFragment.this.item.getAsset_name());
                ActivityUtils.startActivity(intent);
            }
        });
        // Runs after the adapter exists, so the first response always has an adapter to fill.
        onRefresh(refreshLayout);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests page as it stands, since onSuccess already moved it past the last loaded page.
        RequestServer.chainTransactionList(this, page, item.getAsset_id(), type + "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.chainTransactionList(this, page, item.getAsset_id(), type + "");
    }

    @Override
    public void onSuccess(int id, String result) {
        super.onSuccess(id, result);
        if (id == RequestServer.CHAINTRANSACTIONLIST) {
            try {
                TransactionListData listData = GsonUtil.fromJson(result, TransactionListData.class);
                if (listData != null) {
                    if (page == 0) {
                        adapter.setNewInstance(listData.list);
                        // The empty view is set with the first page, so it shows whenever that
                        // page has no rows.
                        adapter.setEmptyView(R.layout.include_empty);
                    } else {
                        adapter.addData(listData.list);
                    }
                    // Advanced after any non-null parse, whether it came from refresh or
                    // load-more.
                    page++;
                }
            } catch (Exception e) {
                // Parse errors are logged and leave both the list and page unchanged.
                Log.e("liuyi", "onSuccess: parse failed", e);
            }
        }
    }
}
