/*
 * Shows a pull-to-refresh, paged list of entries fetched with RequestServer.latestChain, and opens
 * a detail screen for the tapped entry. initView collects the titles and a type filter from the
 * launching intent. initData wires up the list and then calls autoRefresh, which makes the refresh
 * layout invoke onRefresh for the first request. onRefresh and onLoadMore share the page counter:
 * each request sends it, and onSuccess reads it again to decide whether the response replaces the
 * list or extends it. The same type string both filters the request and picks the detail screen on
 * tap.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.elvonia.framwork.http.response.LatestChainBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.business_list.BusinessListDetailActivity;
import com.elvonia.framwork.widget.StatusLayout;

import java.util.List;

public final class MoreShopListActivity extends AppActivity
                implements StatusAction, OnRefreshLoadMoreListener {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView rvShop;
    /**
     * Zero-based page index. 0 means the list is rebuilt from scratch, and any higher value means
     * the response is appended.
     */
    private int page = 0;
    private String keyword;
    private StatusLayout statusLayout;
    private TextView tvNoteTitle;
    private TextView tvNoteTitleEn;

    private BaseQuickAdapter<LatestChainBean, BaseViewHolder> mListAdapter;
    /**
     * Starts empty so it is non-null before any extra is read. An empty type sends an empty filter
     * and routes taps to the business detail screen.
     */
    private String type="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_shop_list;
    }

    @Override
    protected void initView() {
        tvNoteTitle = findViewById(R.id.tv_note_title);
        tvNoteTitleEn = findViewById(R.id.tv_note_title_en);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        if (title!=null){
            tvNoteTitle.setText(title);
        }
        String titleEn = intent.getStringExtra("title_en");
        if (titleEn!=null){
            tvNoteTitleEn.setText(titleEn);
        }
        String typeTemp = intent.getStringExtra("type");
        if (typeTemp!=null){
            type = typeTemp;
        }
        mSmartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        rvShop = findViewById(R.id.rv_shop);
        statusLayout = findViewById(R.id.statusLayout);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Bundle values are applied after the intent extras, so they take precedence. The type
        // falls back to the extra's value, but each title is overwritten with an empty string when
        // the bundle lacks that key.
        Bundle mBundle = getBundle();
        if (mBundle != null) {
            type = mBundle.getString("type", type);
            tvNoteTitle.setText(mBundle.getString("title", ""));
            tvNoteTitleEn.setText(mBundle.getString("title_en", ""));
        }
    }

    @Override
    protected void initData() {
        rvShop.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the name, the location and the chain time formatted into the
        // str_time_up_chain resource, with the logo loaded by Glide into the row image.
        mListAdapter = new BaseQuickAdapter<LatestChainBean, BaseViewHolder>(R.layout.item_hot_shop_list) {
            @Override
            protected void convert(BaseViewHolder helper, LatestChainBean item) {
                helper.setText(R.id.tvTitle,item.getFull_name())
                      .setText(R.id.tv_address,item.getLocation())
                      .setText(R.id.tv_time,String.format(getString(R.string.str_time_up_chain),item.getChain_time()));
                Glide.with(MoreShopListActivity.this).load(item.getLogo()).apply(new RequestOptions()).into((ImageView) helper.getView(R.id.imageView));
            }
        };
        rvShop.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LatestChainBean latestChainBean = (LatestChainBean) adapter.getItem(position);
                // The match ignores case, so "ScenicSpot" and "scenicspot" both open the scenic
                // spot screen. Every other type, including the empty default, opens
                // BusinessListDetailActivity.
                if (type.equalsIgnoreCase("scenicSpot")){//景区
                    Intent intent = new Intent(MoreShopListActivity.this, ScenicSpotDetailsActivity.class);
                    intent.putExtra("id", latestChainBean.getEnterprise_id());
                    intent.putExtra("from", false);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(MoreShopListActivity.this, BusinessListDetailActivity.class);
                    intent.putExtra("id", latestChainBean.getEnterprise_id());
                    startActivity(intent);
                }
            }
        });
        // Starts the first load through onRefresh rather than calling the server here, so the
        // refresh header shows while page 0 is fetched.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int requestCode, String str) {
        super.onSuccess(requestCode, str);
        if(requestCode==RequestServer.LATESTCHAIN){
            try {
                LatestChainBean chainBean = GsonUtil.fromJson(str, LatestChainBean.class);
                List<LatestChainBean> data = chainBean.getList();
                // The page checked here is whatever it is when the response arrives. After a
                // refresh it is 0 and the reply replaces the list; after two load-mores it is 2
                // and the reply is appended.
                if (page == 0) {
                    mListAdapter.setNewData(data);
                } else {
                    mListAdapter.addData(data);
                }
                SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
                // Checked on the adapter after replacing or appending, not on this response's data
                // alone.
                if (mListAdapter.getItemCount() == 0) {
                    showEmpty();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Supplies the StatusLayout that the StatusAction interface works with, such as for showEmpty
     * in onSuccess.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so the next page is asked for: from page 0, the first
        // load-more requests page 1.
        page++;
        RequestServer.latestChain(this,"",type,page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting first makes the reply go through setNewData in onSuccess.
        page = 0;
        RequestServer.latestChain(this,"",type,page);
    }
}
