/*
 * Lists chain apps handed in by the caller and opens a download page for the tapped one. The list
 * comes from the serializable "data" extra and is shown by DownLoadCenterAdapter; this screen
 * sends no request of its own. A tap copies the item's fields into a DownLoadCenterBean and passes
 * it to DownLoadActivity as the "data" extra.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ChainAppBean;
import com.elvonia.framwork.http.response.DownLoadCenterBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.ui.adapter.DownLoadCenterAdapter;

import java.util.List;

public class MoreChainAppActivity extends AppActivity implements OnRefreshLoadMoreListener {
    private DownLoadCenterAdapter adapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_chain_app;
    }

    @Override
    protected void initView() {
        // Unchecked raw list whose items must be ChainAppBean.ListBean, because the click handler
        // casts each item to that type and would throw a ClassCastException otherwise.
        List data  = (List) getSerializable("data");
        setTitle(getString(R.string.str_app_region));
        mSmartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        ViewHelper.initRecyclerview(mRecyclerView);
        adapter = new DownLoadCenterAdapter(R.layout.download_center_adapter, data,-1);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position is the adapter position of the tapped row, so getItem returns the
                // matching entry of the list passed in through the extra.
                ChainAppBean.ListBean appData = (ChainAppBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(MoreChainAppActivity.this,DownLoadActivity.class);
                // DownLoadActivity is given a DownLoadCenterBean, so the chain-app item is
                // converted field by field; any field not copied here stays unset on the new bean.
                DownLoadCenterBean data = new DownLoadCenterBean();
                data.setDown_path(appData.getDown_path());
                data.setLogo(appData.getLogo());
                data.setTitle(appData.getTitle());
                data.setDownload_id(appData.getDownload_id());
                data.setApplets_path(appData.getApplets_path());
                data.setStar_level(appData.getStar_level());
                data.setAp_describe(appData.getAp_describe());
                data.setAsset_name(appData.getAsset_name());
                data.setDesc_details(appData.getDesc_details());
                data.setVideo_path(appData.getVideo_path());
                data.setVideo_pic(appData.getVideo_pic());
                intent.putExtra("data",data);
                startActivity(intent);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
