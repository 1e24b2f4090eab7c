/*
 * Lists the user's asset balances in a header and a paged list of earning records below it, both
 * reloaded together by pull-to-refresh. A refresh requests the asset list and page 0 of the
 * earning list. Load-more requests the page held in page, which onSuccess advances after each
 * parsed earning reply. The first two assets fill the header and hold the ids used by the two
 * transfer buttons, which open TransferActivity. Returning with RESULT_OK triggers a new refresh,
 * so balances and records are reloaded.
 */
package com.zalmetor.uxgk.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.ManageAssetListData;
import com.zalmetor.uxgk.bean.ManageEarningListData;
import com.zalmetor.uxgk.net.RequestServer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;

/**
 * @包名: com.zalmetor.uxgk.activity
 * @类名称: AssetsManageActivity
 * @备注: 资产管理
 */
public class AssetsManageActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnItemClickListener {

    /**
     * Adapter rows are earning records; the header view is added on top so the rows sit below it.
     */
    BaseQuickAdapter<ManageEarningListData.ManageEarningBean, BaseViewHolder> mAdapter;
    /**
     * Next earning page to request: reset to 0 on refresh and incremented after each reply that
     * parses, so it also decides whether a reply replaces or extends the list.
     */
    int page = 0;
    /**
     * First and second entries of the last asset reply; null until a reply with that many entries
     * arrives, which the transfer clicks check.
     */
    ManageAssetListData.ListBean listBeanOne;
    ManageAssetListData.ListBean listBeanTwo;
    View headerView;
    TextView oneQuantityTv;
    TextView twoQuantityTv;
    LinearLayout llOneTransfer;
    LinearLayout llTwoTransfer;

    TextView tvTitleOne;
    TextView tvTitleTwo;

    @Override
    protected void initView() {
        setTitle("数值管理");
        // The header is inflated with the list's parent for layout params but not attached; the
        // adapter attaches it below.
        headerView = getLayoutInflater().inflate(R.layout.activity_assets_manage_header, (ViewGroup) mRecyclerView.getParent(), false);
        oneQuantityTv = headerView.findViewById(R.id.oneQuantityTv);
        twoQuantityTv = headerView.findViewById(R.id.twoQuantityTv);
        llOneTransfer = headerView.findViewById(R.id.llOnetransfer);
        llTwoTransfer = headerView.findViewById(R.id.llTwotransfer);
        tvTitleOne = headerView.findViewById(R.id.tvTitleOne);
        tvTitleTwo = headerView.findViewById(R.id.tvTitleTwo);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Both transfer rows send their clicks to onClick below.
        llOneTransfer.setOnClickListener(this);
        llTwoTransfer.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mInstances));
        mAdapter = new BaseQuickAdapter<ManageEarningListData.ManageEarningBean, BaseViewHolder>(R.layout.activity_assets_manage_item) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ManageEarningListData.ManageEarningBean manageEarningBean) {
                // Odd layout positions get white and even ones light grey, giving alternating row
                // shades.
                if (baseViewHolder.getLayoutPosition() % 2 == 1) {
                    baseViewHolder.setBackgroundColor(R.id.llbg, Color.parseColor("#ffffff"));
                } else {
                    baseViewHolder.setBackgroundColor(R.id.llbg, Color.parseColor("#fafafa"));
                }

                baseViewHolder.setText(R.id.tvMemo, manageEarningBean.memo).
                        setText(R.id.tvNum, manageEarningBean.num).
                        setText(R.id.tvUnit, manageEarningBean.asset_name).
                        setText(R.id.tvHashrate, manageEarningBean.hashrate).
                        setText(R.id.tvDate, manageEarningBean.date).setText(R.id.tvExponent, manageEarningBean.describes);
            }
        };

        mAdapter.addHeaderView(headerView);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // autoRefresh runs onRefresh through the listener set above, so the first load takes the
        // same path as a manual pull.
        mSmartRefreshLayout.autoRefresh();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        RequestServer.manageAssetList(this);
        // page is reset before the page-0 request so its reply replaces the list instead of
        // appending. Example: a refresh sends page 0, the reply replaces the rows and page becomes
        // 1; the next load-more asks for page 1, appends, and page becomes 2.
        page = 0;
        RequestServer.manageEarningList(this, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        RequestServer.manageEarningList(this, page);
    }

    @Override
    public void onSuccess(int type, String response) {
        dismissDialog();
        super.onSuccess(type, response);
        // Any successful reply closes the refresh and load-more indicators, even while the other
        // request of a refresh is still pending.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        switch (type) {
            case RequestServer.MANAGEEARNINGLIST:
                try {
                    ManageEarningListData data = GsonUtil.fromJson(response, ManageEarningListData.class);
                    if (data != null) {
                        // A null parse leaves the list and page unchanged, so the next load-more
                        // asks for the same page again; parse errors are dropped the same way.
                        if (page == 0) {
                            mAdapter.setNewData(data.list);
                        } else {
                            mAdapter.addData(data.list);
                        }
                        page++;
                    }
                } catch (Exception e) {
                    // ignored
                }

                break;
            case RequestServer.MANAGEASSETLIST:
                try {
                    ManageAssetListData data = GsonUtil.fromJson(response, ManageAssetListData.class);
                    // Only the first two assets are used; with a single asset, listBeanTwo and the
                    // second header row keep whatever an earlier reply set.
                    if (data.list != null && !data.list.isEmpty()) {
                        listBeanOne = data.list.get(0);
                        oneQuantityTv.setText(listBeanOne.quantity);
                        tvTitleOne.setText(listBeanOne.asset_name);
                        if (data.list.size() > 1) {
                            listBeanTwo = data.list.get(1);
                            twoQuantityTv.setText(listBeanTwo.quantity);
                            tvTitleTwo.setText(listBeanTwo.asset_name);
                        }
                    }

                    // Transfer rows are shown after any reply that parses, even with an empty
                    // list; a tap then uses the bean an earlier reply stored, or shows the refresh
                    // toast if there is none.
                    llOneTransfer.setVisibility(View.VISIBLE);
                    llTwoTransfer.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    // ignored
                }
                break;
        }

    }

    @Override
    public boolean onFailure(int type, String response) {
        // Failures only close the dialog here before the base class handles them; the page counter
        // is not advanced.
        dismissDialog();
        return super.onFailure(type, response);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_assets_manage;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llOnetransfer:
                // Without a loaded asset the user is asked to refresh; otherwise the asset's id
                // and name go to TransferActivity under request code 100.
                if (listBeanOne == null) {
                    showToast("请刷新当前页面");
                } else {
                    Intent intent = new Intent(mInstances, TransferActivity.class);
                    intent.putExtra("asset_id", listBeanOne.asset_id);
                    intent.putExtra("asset_name", listBeanOne.asset_name);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.llTwotransfer:
                if (listBeanTwo == null) {
                    showToast("请刷新当前页面");
                } else {
                    Intent intent = new Intent(mInstances, TransferActivity.class);
                    intent.putExtra("asset_id", listBeanTwo.asset_id);
                    intent.putExtra("asset_name", listBeanTwo.asset_name);
                    startActivityForResult(intent, 100);
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished transfer (request 100 with RESULT_OK) reloads; a cancelled one leaves
        // the screen as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mSmartRefreshLayout.autoRefresh();
        }
    }
}
