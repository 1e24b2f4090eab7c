/*
 * Shows a paged list of asset records for the asset_id, start_time and end_time extras, loaded
 * through RequestServer.assetRecordList. Pull to refresh resets page to 0, and load more requests
 * the current page. onSuccess replaces the list on page 0 and appends otherwise, then advances
 * page. For example, a refresh asks for page 0 and leaves page at 1, and the next load more asks
 * for page 1.
 */
package com.zalmetor.uxgk.activity;

import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmetor.uxgk.adapter.ProfitDetailListAdapter;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.AssetRecordBean;
import com.zalmetor.uxgk.net.RequestServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.widegather.YellowRiverChain.R;

import java.util.ArrayList;
import java.util.List;

public class ProfitDetailListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.elvonia.framwork.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    ProfitDetailListAdapter mAdapter;
    /**
     * The next page to request. It advances only after a response parses.
     */
    int page = 0;

    public static final String ASSET_ID = "asset_id";

    private String asset_id,start,end;

    @Override
    protected void initView() {
        tvTitle.setText("收益明细");
        asset_id = getIntent().getStringExtra(ASSET_ID);
        start = getIntent().getStringExtra("start_time");
        end = getIntent().getStringExtra("end_time");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter = new ProfitDetailListAdapter(new ArrayList<>()));
    }

    @Override
    public void initData() {
        // autoRefresh starts the first load through onRefresh, so initData sends no request
        // itself.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        RequestServer.assetRecordList(this, page, asset_id,start,end,"");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests page without resetting it, so it relies on the increment in onSuccess.
        RequestServer.assetRecordList(this, page, asset_id,start,end,"");
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        dismissDialog();
        super.onSuccess(requestCode, json);
        if (requestCode == RequestServer.ASSETRECORDLIST) {
            try {
                List<AssetRecordBean.ListBean> beanList = GsonUtil.fromJson(json, AssetRecordBean.class).getList();
                // page is still the requested page here because the increment comes later, so 0
                // means this response answers a refresh.
                if (page == 0) {
                    mAdapter.setNewData(beanList);
                    mAdapter.setEmptyView(com.elvonia.framwork.R.layout.layout_empty_view2);
                } else
                    mAdapter.addData(beanList);
                page++;
            } catch (Exception e) {
                // On a parse failure page is not advanced, so the next load more asks for the same
                // page again. On page 0 the list is also emptied and shows the empty view.
                if (page == 0) {
                    mAdapter.setNewData(new ArrayList<>());
                    mAdapter.setEmptyView(com.elvonia.framwork.R.layout.layout_empty_view2);
                }
                Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onFailure(int code, String msg) {
        dismissDialog();
        return super.onFailure(code, msg);
    }

    @Override
    public int getLayout() {
        return com.elvonia.framwork.R.layout.activity_profit_detail_list;
    }
}
