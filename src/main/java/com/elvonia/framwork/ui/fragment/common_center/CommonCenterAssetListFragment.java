/*
 * Shows a paged list of wallet entries with a header row, which the user can pull to refresh or
 * extend by loading more, and opens a detail screen for a tapped row. initView wires the refresh
 * layout and the status page, and initData builds the adapter and sends the first
 * RequestServer.allWalletIndex request with this fragment as the callback. The shared page counter
 * decides in onSuccess whether a response replaces the list or is appended to it. onFailure steps
 * the counter back so that a failed load-more asks for the same page next time.
 */
package com.elvonia.framwork.ui.fragment.common_center;

import android.content.Intent;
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
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.response.AllWalletIndexBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.activity.AssetDetailActivity;
import com.elvonia.framwork.ui.activity.common_center.CommonCenterActivity;
import com.elvonia.framwork.ui.adapter.CommonCenterAssetListAdapter;
import com.elvonia.framwork.widget.StatusLayout;

import java.util.ArrayList;

public final class CommonCenterAssetListFragment extends TitleBarFragment<CommonCenterActivity> implements OnRefreshLoadMoreListener, StatusAction {

    /**
     * Zero-based index of the page last requested; onSuccess treats 0 as "replace the list" and
     * any higher value as "append".
     */
    int page = 0;
    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;
    private RecyclerView recyclerview;
    private CommonCenterAssetListAdapter adapter;

    public static CommonCenterAssetListFragment newInstance() {
        return new CommonCenterAssetListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_center_asset_list_fragment;
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        statusLayout = findViewById(R.id.statusLayout);
        recyclerview = findViewById(R.id.recyclerview);
        ViewHelper.initRecyclerview(recyclerview);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The loading page is shown before initData sends the first request, so the screen is
        // never blank while it waits.
        showLoadingPage();
        // The error-page button resets page to 0 and requests again from the start, so a retry
        // rebuilds the list instead of appending to it.
        setErrorBtn("重新加载", R.color.color_aaaaaa, view -> {
            showDialog();
            page = 0;
            RequestServer.allWalletIndex(this, 0);
        });
    }

    @Override
    protected void initData() {
        adapter = new CommonCenterAssetListAdapter(R.layout.common_center_asset_list_adapter, new ArrayList<>());
        View headerView = ViewHelper.getHeaderView(getActivity(), R.layout.common_center_asset_list_header);
        adapter.setHeaderView(headerView);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AllWalletIndexBean data = (AllWalletIndexBean) adapter.getItem(position);
                // Rows whose is_withdraw flag equals "0" ignore the tap; any other value opens
                // AssetDetailActivity.
                if (data.getIs_withdraw().equals("0")) {
                    return;
                }
                Intent intent = new Intent(getActivity(), AssetDetailActivity.class);
                // The whole bean goes in as the "coin_item" extra, so AllWalletIndexBean must be
                // Serializable or Parcelable for this putExtra overload to apply.
                intent.putExtra("coin_item", data);
                ActivityUtils.startActivity(intent);
            }
        });
        // page is still 0 here, so the first response takes the replace branch in onSuccess.
        RequestServer.allWalletIndex(this, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment asks for the next page; for example, after page 0 this requests page 1,
        // and if it fails onFailure puts page back to 0.
        RequestServer.allWalletIndex(this, ++page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page is reset before the request because onSuccess reads it to choose between replacing
        // and appending.
        page = 0;
        RequestServer.allWalletIndex(this, 0);
    }

    @Override
    public void onSuccess(int requestCode, String content) {
        super.onSuccess(requestCode, content);
        switch (requestCode) {
            case RequestServer.ALLWALLETINDEX: {
                AllWalletIndexBean resp = GsonUtil.fromJson(content, AllWalletIndexBean.class);
                if (page == 0) {
                    adapter.setNewInstance(resp.getList());
                    // Clears the no-more-data state, so loading more works again after a refresh
                    // even if an earlier append reached the end.
                    refreshLayout.setNoMoreData(false);
                } else {
                    adapter.addData(resp.getList());
                    // Only an appended page that is null or empty marks the end, and further
                    // load-more gestures then stay off until a refresh clears the flag.
                    if (resp.getList() == null || resp.getList().isEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                adapter.setEmptyView(R.layout.include_empty);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onFailure(int requestCode, String content) {
        // Rolls back only for this request and only above 0; for example, a failed load of page 3
        // sets page to 2, so the next onLoadMore asks for page 3 again.
        if (requestCode == RequestServer.ALLWALLETINDEX && page > 0) {
            page--;
        }
        return super.onFailure(requestCode, content);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public boolean enableStatusPage() {
        return true;
    }
}
