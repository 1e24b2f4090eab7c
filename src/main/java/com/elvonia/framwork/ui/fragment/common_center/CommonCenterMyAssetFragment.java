/*
 * Shows the user's own assets in a paged list with refresh and load-more, where each row has an
 * issue button and a copy button. Every fetch is RequestServer.assetList with the page and the
 * fixed arguments "1" and "". getData uses the current page, while onRefresh and onLoadMore set
 * the page first. onSuccess stops both refresh indicators and then replaces or appends rows
 * according to page. onFailure rolls page back after a failed load-more so the same page is asked
 * for again.
 */
package com.elvonia.framwork.ui.fragment.common_center;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.response.AssetsInfo;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.activity.common_center.CommonCenterActivity;
import com.elvonia.framwork.ui.activity.common_center.CommonCenterIssuedAssetActivity;
import com.elvonia.framwork.ui.adapter.CommonCenterMyAssetAdapter;
import com.elvonia.framwork.widget.StatusLayout;

import java.util.List;

public final class CommonCenterMyAssetFragment extends TitleBarFragment<CommonCenterActivity> implements OnRefreshLoadMoreListener, StatusAction {

    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;
    private RecyclerView recyclerview;
    private CommonCenterMyAssetAdapter adapter;
    /**
     * Zero-based page index of the last request; 0 makes onSuccess replace the list.
     */
    private int page = 0;

    public static CommonCenterMyAssetFragment newInstance() {
        return new CommonCenterMyAssetFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comoon_center_my_asset_fragment;
    }

    @Override
    protected void initView() {
        Log.d("devtag", "initView: CommonCenterMyAssetFragment");

        refreshLayout = findViewById(R.id.refreshLayout);
        statusLayout = findViewById(R.id.statusLayout);
        recyclerview = findViewById(R.id.recyclerview);
        ViewHelper.initRecyclerview(recyclerview);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        showLoadingPage();
        // The retry button resets page to 0 before getData, so the list is rebuilt rather than
        // appended to.
        setErrorBtn("重新加载", R.color.color_aaaaaa, view -> {
            showDialog();
            page = 0;
            getData();
        });
    }

    @Override
    protected void initData() {
        adapter = new CommonCenterMyAssetAdapter();
        // Only these two child views report clicks; taps elsewhere in a row are ignored.
        adapter.addChildClickViewIds(R.id.tv_asset_issued, R.id.tv_copy);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes adapter.getData() directly, and the switch below picks the
                // action by which child view was tapped.
                AssetsInfo.ListBean data = (AssetsInfo.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_asset_issued: {
                        Bundle bundle = new Bundle();
                        // The asset's id goes to CommonCenterIssuedAssetActivity under the Bundle
                        // key "asset_id".
                        bundle.putString("asset_id", data.getAsset_id());
                        ActivityUtils.startActivity(bundle, CommonCenterIssuedAssetActivity.class);
                        break;
                    }
                    case R.id.tv_copy: {
                        // Hands the row's address to ViewHelper.copy.
                        ViewHelper.copy(getActivity(), data.getAddress());
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        recyclerview.setAdapter(adapter);
        getData();
    }

    private void getData() {
        RequestServer.assetList(this, page, "1", "");
    }

    @Override
    public void onSuccess(int requestCode, String content) {
        super.onSuccess(requestCode, content);
        // Both indicators are finished before the switch, so any successful response ends the
        // refresh and load-more animations, whatever its request code.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (requestCode) {
            case RequestServer.ASSETLIST: {
                AssetsInfo resp = GsonUtil.fromJson(content, AssetsInfo.class);
                List<AssetsInfo.ListBean> list = resp.getList();
                if (page == 0) {
                    // The empty view is set only when page 0 replaces the list; appending a page
                    // leaves the view as it is, and no no-more-data state is set.
                    adapter.setNewInstance(list);
                    adapter.setEmptyView(R.layout.include_empty);
                } else {
                    adapter.addData(list);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onFailure(int requestCode, String content) {
        // Rolls back only a failed load-more: page 2 failing returns page to 1, so the next
        // onLoadMore asks for page 2 again.
        if (requestCode == RequestServer.ASSETLIST && page > 0) {
            page--;
        }
        return super.onFailure(requestCode, content);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment asks for the page after the last one requested.
        RequestServer.assetList(this, ++page, "1", "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page is reset before the request because onSuccess reads it to decide between replacing
        // and appending.
        page = 0;
        RequestServer.assetList(this, 0, "1", "");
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
