/*
 * Shows the user's enterprises in a paged list with pull-to-refresh and load-more. Refresh resets
 * page to 0 and load-more increments it before the request; the response replaces the list on page
 * 0 and appends otherwise, and page is stepped back when a load fails or cannot be parsed. A
 * tapped row opens a detail screen when the enterprise has an abbreviation and the edit screen
 * otherwise, always passing the "asset_id" and "id" extras that BusinessInfoEditActivity reads.
 */
package com.elvonia.framwork.ui.activity.business;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.OwnerEnterpriseBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.activity.CommonNotOpenActivity;
import com.elvonia.framwork.ui.activity.ScenicSpotDetailsActivity;
import com.elvonia.framwork.ui.adapter.BusinessManagerAdapter;
import com.elvonia.framwork.widget.StatusLayout;

import java.util.ArrayList;

public final class BusinessManagerActivity extends AppActivity implements OnRefreshLoadMoreListener, StatusAction {
    private TextView tvManagerCheck;
    private StatusLayout statusLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerview;
    private BusinessManagerAdapter adapter;
    /**
     * Zero-based page index shared by the refresh, load-more and response handlers; 0 means the
     * first page.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.business_manager_activity;
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerview = findViewById(R.id.recyclerview);
        statusLayout = findViewById(R.id.statusLayout);
        tvManagerCheck = findViewById(R.id.tv_manager_check);
        setOnClickListener(tvManagerCheck);
        ViewHelper.initRecyclerview(recyclerview);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The adapter and its listeners are set up before autoRefresh, so the first response
        // already has an adapter to fill.
        adapter = new BusinessManagerAdapter(R.layout.business_manager_adapter, new ArrayList());
        recyclerview.setAdapter(adapter);
        // Only views registered here trigger onItemChildClick.
        adapter.addChildClickViewIds(R.id.tv_copy_address);
        adapter.addChildClickViewIds(R.id.tv_perfect_business);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                OwnerEnterpriseBean bean = (OwnerEnterpriseBean) adapter.getItem(position);
                //是否是完善企业
                if (!TextUtils.isEmpty(bean.getAbbreviation())) {
                    Intent intent;
                    // The type is compared ignoring case, so "ScenicSpot" also opens the scenic
                    // spot screen, with the "from" flag set.
                    if (bean.getType().equalsIgnoreCase("scenicSpot")) {
                        intent = new Intent(BusinessManagerActivity.this, ScenicSpotDetailsActivity.class);
                        intent.putExtra("from", true);
                    } else {
                        intent = new Intent(BusinessManagerActivity.this, BusinessManagerDetailActivity.class);
                    }
                    intent.putExtra("asset_id", bean.getAsset_id());
                    intent.putExtra("id", bean.getEnterprise_id());
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(BusinessManagerActivity.this, BusinessInfoEditActivity.class);
                    intent.putExtra("asset_id", bean.getAsset_id());
                    intent.putExtra("id", bean.getEnterprise_id());
                    startActivity(intent);

                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                OwnerEnterpriseBean bean = (OwnerEnterpriseBean) adapter.getItem(position);
                int i = view.getId();
                if (i == R.id.tv_copy_address) {
                    // Passes the row's address to ViewHelper.copy.
                    ViewHelper.copy(BusinessManagerActivity.this, bean.getAddress());

                } else if (i == R.id.tv_perfect_business) {
                    // This button opens the edit screen whether or not the profile is complete.
                    Intent intent = new Intent(BusinessManagerActivity.this, BusinessInfoEditActivity.class);
                    intent.putExtra("asset_id", bean.getAsset_id());
                    intent.putExtra("id", bean.getEnterprise_id());
                    startActivity(intent);

                }
            }
        });
        // Triggers onRefresh, which loads page 0.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_manager_check) {
            startActivity(new Intent(this, CommonNotOpenActivity.class).putExtra("title", "管理审核"));
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increment: after page 0 is shown, the first load-more requests page 1.
        RequestServer.ownerEnterprise(BusinessManagerActivity.this, ++page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //设置成第一页
        page = 0;
        RequestServer.ownerEnterprise(BusinessManagerActivity.this, page);
    }

    @Override
    public void onSuccess(int userDataCode, String result) {
        super.onSuccess(userDataCode, result);
        // 我的企业列表
        if (userDataCode == RequestServer.OWNERENTERPRISE) {
            try {
                OwnerEnterpriseBean entity = GsonUtil.fromJson(result, OwnerEnterpriseBean.class);
                // Page 0 replaces the whole list, so a refresh drops rows from earlier pages.
                if (page == 0) {
                    adapter.setNewInstance(entity.getList());
                } else {
                    adapter.addData(entity.getList());
                }
                // The empty view is set only after a response, so it does not show while the first
                // page is loading.
                adapter.setEmptyView(R.layout.include_empty);

            }catch (Exception e){
                // The page was not loaded, so the next load-more asks for it again.
                if (page > 0) {
                    page--;
                }
            }


        }
    }

    @Override
    public boolean onFailure(int userDataCode, String message) {
        // The page was not loaded, so the next load-more asks for it again.
        if (userDataCode == RequestServer.OWNERENTERPRISE && page > 0) {
            page--;
        }
        // The base handler still runs for every failure code after the page adjustment.
        return super.onFailure(userDataCode, message);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
