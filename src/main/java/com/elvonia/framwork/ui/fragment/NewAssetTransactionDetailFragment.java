/*
 * Lists the win transaction records of one asset page by page and opens a detail screen for a
 * tapped record. newInstance fills the arguments, and initView reads the type and id back and
 * wires the refresh layout. initData builds the adapter and starts the first load by calling
 * onRefresh. Every request goes through getWinTransactionInfo with the shared page counter and id.
 * onSuccess replaces or appends the rows depending on that counter and then advances it, so a pull
 * to refresh resets it to 0 and a load more reuses whatever value the last success left.
 */
package com.elvonia.framwork.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.elvonia.framwork.http.response.AssetInfoBean;
import com.elvonia.framwork.http.response.TransactionRecordListData;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.activity.AssetTransactionDetailActivity;
import com.elvonia.framwork.ui.activity.TransactionDetailActivity;
import com.elvonia.framwork.ui.adapter.AssetTransactionRecordAdapter;
import com.elvonia.framwork.widget.StatusLayout;

import java.util.ArrayList;

/**
 * Shows the paged win transaction records of one asset. The asset item is kept on the instance,
 * while the type, the id and the coin unit passed on click travel in the arguments.
 */
public final class NewAssetTransactionDetailFragment extends TitleBarFragment<AssetTransactionDetailActivity> implements OnRefreshLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerview;
    private StatusLayout statusLayout;
    private AssetTransactionRecordAdapter adapter;
    private int type = 0;
    private String id;
    private AssetInfoBean item;

    /**
     * item and item.getList() must be non-null, because the id and the coin unit are read from
     * them at once; the id then keys every list request.
     */
    public static NewAssetTransactionDetailFragment newInstance(AssetInfoBean item, int type) {
        NewAssetTransactionDetailFragment fragment = new NewAssetTransactionDetailFragment();
        fragment.item = item;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", item.getList().getXm_id());
        bundle.putString("coin_unit", item.getList().getAsset_name());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        Log.d("devlog", "initView: ");
        // getArguments() is assumed non-null here, which holds when the fragment is created
        // through newInstance.
        type = getArguments().getInt("type");
        id = getArguments().getString("id");
        refreshLayout = findViewById(R.id.refreshLayout);
        statusLayout = findViewById(R.id.statusLayout);
        recyclerview = findViewById(R.id.recyclerview);
        ViewHelper.initRecyclerview(recyclerview);
        // This fragment receives both the pull to refresh and the load more callbacks of the
        // layout.
        refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.asset_transaction_detail_fragment;
    }

    @Override
    protected void initData() {
        //中签使用
        adapter = new AssetTransactionRecordAdapter(R.layout.asset_transaction_detail_adapter, new ArrayList<>());
        recyclerview.setAdapter(adapter);
        // Opens the detail screen for the tapped record, passing its transaction id and the coin
        // unit stored in the arguments at creation.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding TransactionRecordListData.ListDTO rows,
                // which are what onSuccess puts there.
                TransactionRecordListData.ListDTO item = (TransactionRecordListData.ListDTO) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), TransactionDetailActivity.class);
                intent.putExtra("transaction_id", item.transaction_id);
                intent.putExtra("coin_unit", getArguments().getString("coin_unit"));
                ActivityUtils.startActivity(intent);

            }
        });
        // The first page is loaded through the same path a pull to refresh uses, so page is reset
        // to 0 before the request goes out.
        onRefresh(refreshLayout);
    }



    private void getWinTransactionInfo() {
        // The answer comes back in onSuccess or onFailure under RequestServer.WINTRANSACTIONLIST;
        // page is sent as it stands, so it names the next page to fetch.
        RequestServer.winTransactionList(this, page, id);
    }

    /**
     * Index of the next page to request: 0 before any success, then raised by one for each parsed
     * response, so after two successful loads it is 2.
     */
    int page = 0;

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is not changed here; this asks for the page that the last success advanced to.
        getWinTransactionInfo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Setting page back to 0 makes onSuccess replace the rows instead of appending to them.
        page = 0;
        getWinTransactionInfo();
    }

    @Override
    public void onSuccess(int reqCode, String s) {
        super.onSuccess(reqCode, s);
        switch (reqCode) {
            case RequestServer.WINTRANSACTIONLIST:
                try {
                    TransactionRecordListData data = GsonUtil.fromJson(s, TransactionRecordListData.class);
                    if (data != null) {
                        // Page 0 means a fresh load, so the rows are replaced and the empty layout
                        // is set, which shows a placeholder for an empty result; later pages are
                        // appended.
                        if (page == 0) {
                            adapter.setNewInstance(data.list);
                            adapter.setEmptyView(R.layout.include_empty);
                        } else {
                            adapter.addData(data.list);
                        }
                        // page advances only after a non-null parse, so an unparsable response
                        // leaves it unchanged and the same page is requested again.
                        page++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onFailure(int reqCode, String errorMsg) {
        toast(errorMsg);
        // Both indicators are finished because the failure may belong to either a refresh or a
        // load more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        return false;
    }



}
