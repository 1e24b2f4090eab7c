/*
 * Shows a paged board of asset holdings: a header with user name, address and total market value,
 * above a list of assets with their quantity and market value. SmartRefreshLayout drives the
 * loading. initData calls autoRefresh, onRefresh resets page to 0, and onLoadMore advances it;
 * both send RequestServer.uxgkData with this activity as the callback. onSuccess parses the JSON,
 * fills the header, and either replaces the list (page 0) or appends to it. The page field is the
 * state shared between the listeners and the response handler, so a failed response steps it back.
 */
package com.elvonia.framwork.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.DataLookBoardBean;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class DataLookBoardActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private Toolbar toolbar;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvAssetAddress;
    private TextView tvTotalMarketValue;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Zero-based page index sent with each request; 0 means the response replaces the list rather
     * than adding to it.
     */
    private int page = 0;
    private BaseQuickAdapter<DataLookBoardBean.DataLookBoard, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_lookboard;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvName = findViewById(R.id.tv_name);
        tvAssetAddress = findViewById(R.id.tv_asset_address);
        tvTotalMarketValue = findViewById(R.id.tv_total_market_value);
        mRecyclerView = findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        mSmartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        tvTitle.setText("数值宝");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        initRecyclerview();
        setOnClickListener(ivBack);
    }

    private void initRecyclerview() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row binds the icon, the asset name, and quantity and market value, both formatted
        // by BigDecimalUtils.fourNumber with 4 as its second argument.
        adapter = new BaseQuickAdapter<DataLookBoardBean.DataLookBoard, BaseViewHolder>(R.layout.item_adapter_lookboard) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, DataLookBoardBean.DataLookBoard item) {
                GlideAppLoadUtils.getInstance().loadSmallPic(getContext(), item.icon, holder.getView(R.id.iv_empty_circle));
                holder.setText(R.id.tv_name, item.asset_name)
                        .setText(R.id.tv_hold_nums, BigDecimalUtils.fourNumber(item.quantity, 4))
                        .setText(R.id.tv_market_value, BigDecimalUtils.fourNumber(item.market_value, 4));
            }
        };
        mRecyclerView.setAdapter(adapter);
        // This registration routes the pull-to-refresh and load-more gestures to onRefresh and
        // onLoadMore below.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // autoRefresh goes through the refresh listener, so the first request is made by onRefresh
        // with page 0.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(@NonNull View v) {
        if (v == ivBack) {
            finish();
        }
    }

    @Override
    public void onSuccess(int what, String message) {
        super.onSuccess(what, message);
        // Only UXGKDATA responses update the screen; any other code falls through to closing the
        // refresh indicator.
        if (what == RequestServer.UXGKDATA) {
            try {
                DataLookBoardBean dataLookBoardBean = GsonUtil.fromJson(message, DataLookBoardBean.class);
                DataLookBoardBean.ItemBean item = dataLookBoardBean.item;
                // An empty name or address in the response leaves the header's previous text in
                // place.
                if (!StringUtils.isEmpty(item.username)) {
                    tvName.setText(item.username);
                }

                if (!StringUtils.isEmpty(item.address)) {
                    tvAssetAddress.setText(item.address);
                }

                String z_market_value = item.z_market_value;
                tvTotalMarketValue.setText("总市值：" + BigDecimalUtils.fourNumber(z_market_value, 4));
                List<DataLookBoardBean.DataLookBoard> list = dataLookBoardBean.list;
                // Page 0 replaces the whole list, so a pull-to-refresh drops every page loaded
                // before; later pages are appended.
                if (page == 0) {
                    adapter.setNewInstance(list);
                } else {
                    adapter.addData(list);
                }
                // The empty view is set only when the resulting list has no items, for example a
                // first page with no assets.
                if (adapter.getItemCount() == 0) {
                    adapter.setEmptyView(R.layout.layout_empty_view2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while parsing or binding undoes the page++ from onLoadMore, so the
                // next load-more asks for the same page again; page 0 stays at 0.
                if (page > 0) {
                    page--;
                }
                Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs after every response, including other request codes and caught failures, so the
        // refresh or load-more indicator is closed each time.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        // Incremented before the request; onSuccess decrements it again if that page fails to
        // load.
        page++;
        RequestServer.uxgkData(this, page);
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.uxgkData(this, page);
    }
}
