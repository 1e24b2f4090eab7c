/*
 * Shows a paged, pull-to-refresh list of assets filtered by an action string and handles copy,
 * release and exchange taps on each row. Lifecycle and refresh callbacks send list requests
 * through RequestServer, whose responses reach onSuccess keyed by request code. The page counter
 * decides whether a response replaces or appends rows: it resets to 0 on resume, unhide, refresh
 * and after an exchange, grows on load-more, and steps back when a list request fails. An exchange
 * tap opens ExchangeDialog and separately requests the ratio, which the later response pushes into
 * that dialog.
 */
package com.zalmetor.uxgk.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zalmetor.uxgk.activity.ReleaseAssetsActivity;
import com.zalmetor.uxgk.adapter.AssetsListAdapter;
import com.zalmetor.uxgk.base.BaseFragment;
import com.zalmetor.uxgk.bean.AssetsInfo;
import com.zalmetor.uxgk.dialog.ExchangeDialog;
import com.zalmetor.uxgk.net.RequestServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.elvonia.framwork.other.Tools;
import com.widegather.YellowRiverChain.R;

import java.util.List;

public class AssetsFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private AssetsListAdapter adapter;
    private ExchangeDialog exchangeDialog;

    private String action;
    /**
     * Zero-based page of the latest list request; onSuccess replaces rows for page 0 and appends
     * for any other page.
     */
    int page = 0;
    /**
     * Overwritten by each getInstance call, so it holds the most recently created instance; this
     * is the fragment handed to ExchangeDialog.
     */
    private static AssetsFragment fragment;

    /**
     * Stores action under the "action" argument key, which onResume copies into the action field
     * before each list request.
     */
    public static AssetsFragment getInstance(String action) {
        fragment = new AssetsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_assets;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case RequestServer.ASSETLIST:
                AssetsInfo assetsInfo = GsonUtil.fromJson(result, AssetsInfo.class);
                List<AssetsInfo.ListBean> list = assetsInfo.getList();
                // The adapter and its row listeners are built once, on the first list response;
                // later responses reuse it and only swap or append data.
                if (adapter == null) {
                    adapter = new AssetsListAdapter(getActivity(), list, action);
                    mRecyclerView.setAdapter(adapter);
                    adapter.setEmptyView(R.layout.bilist_empty);
                    adapter.addChildClickViewIds(R.id.tv_copy, R.id.tv_action, R.id.tvExchange);
                    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // position indexes the adapter's current data, so rows appended by
                            // load-more resolve to their own item.
                            AssetsInfo.ListBean item = (AssetsInfo.ListBean) adapter.getData().get(position);
                            switch (view.getId()) {
                                //复制
                                case R.id.tv_copy: {
                                    Tools.copy(mActivity, item.getAddress());
                                    showToast("已复制");
                                    break;
                                }
                                case R.id.tv_action: {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("asset_id", item.getAsset_id());
                                    ActivityUtils.startActivity(bundle, ReleaseAssetsActivity.class);
                                    break;
                                }
                                //兑换
                                case R.id.tvExchange: {
                                    // The ratio request goes out as the dialog is created; the
                                    // SYSPARAMS_HTC_AND_UXGK branch below writes the ratio into
                                    // the exchangeDialog assigned here.
                                    RequestServer.getSysParamsHtcAndUxgk(AssetsFragment.this,"htc2uxgk");
                                    exchangeDialog = new ExchangeDialog(AssetsFragment.fragment, getActivity())
                                            .exchangeHtc(BigDecimalUtils.doublenumber(item.getQuantity()));
                                    exchangeDialog.show();
                                    break;
                                }
                            }
                        }
                    });
                }
                if (page == 0) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                dismissDialog();
                break;
            // Reads htc2uxgk from the JSON response; this branch relies on an exchange tap having
            // already set exchangeDialog.
            case RequestServer.SYSPARAMS_HTC_AND_UXGK:
                String htc2uxgk = JSONObject.parseObject(result).getString("htc2uxgk");
                exchangeDialog.setExchangeHtcRatio(htc2uxgk);
                break;
            // After an exchange the list reloads from page 0, so the response replaces the current
            // rows.
            case RequestServer.UXGKTOHTC_ASSETS:
                dismissDialog();
                page = 0;
                RequestServer.assetList(this, page, action,"");
                showSuccessDialog("兑换成功");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        if (bundle != null) {
            action = bundle.getString("action");
        }
        // Reloads from the first page, so the response replaces the list.
        page = 0;
        RequestServer.assetList(this, page, action,"");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding a fragment does not pass through onResume, so becoming visible reloads
        // page 0 here too, with the action already read.
        if (!hidden) {
            page = 0;
            RequestServer.assetList(this, page, action,"");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        RequestServer.assetList(this, page, action,"");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page; if it fails, onFailure steps page back so the next load-more
        // asks for the same page again.
        page += 1;
        RequestServer.assetList(this, page, action,"");
    }

    /**
     * Shows the loading dialog that the UXGKTOHTC_ASSETS branch of onSuccess dismisses when the
     * exchange response arrives.
     */
    public void uxgkToHTC(String assets_id) {
        showLoadingDialog();
        RequestServer.uxgkToHTC(this, assets_id);
    }

    @Override
    public boolean onFailure(int code, String result) {
        // Only list failures roll the page back, and never below 0; for example a failed load of
        // page 3 leaves page at 2.
        if (code == RequestServer.ASSETLIST && page > 0) page--;
        return super.onFailure(code, result);
    }
}
