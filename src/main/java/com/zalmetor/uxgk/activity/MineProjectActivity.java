/*
 * Every request goes through RequestServer with this screen as the callback, and each answer
 * returns to onSuccess or onFailure, told apart by requestCode. The list requests share the page
 * counter: initData, refresh and load-more all request the current page, and only a parsed list
 * response advances it. The USDT answer builds and shows the exchange dialog, and showTipDialog
 * sends the final exchange, whose answer is the USDTTOUXGM case.
 */
package com.zalmetor.uxgk.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalmetor.uxgk.bean.UserUSDTData;
import com.zalmetor.uxgk.dialog.ExchangeUxgmDialog;
import com.zalmetor.uxgk.dialog.MessAgeDiaLog;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.base.BaseActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.ProjectData;
import com.elvonia.framwork.ui.adapter.MineProjectAdapter;

/**
 * 我的项目: the user's projects, page by page. A row opens MineProjectDetailActivity. The title
 * bar's right action opens ExchangeUxgmDialog with the userUSDT figures, and this screen confirms
 * the exchanges it collects.
 */
public class MineProjectActivity extends BaseActivity {

    private final MineProjectAdapter mAdapter = new MineProjectAdapter();
    /**
     * Next page to request. Refresh sets it to 0, so the next response replaces the rows.
     */
    private int page = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_mine_project;
    }

    @Override
    protected void initView() {
        setTitle("我的项目");
        setTitleRight("兑换UXGM");
        mRecyclerView.setAdapter(mAdapter);
        // The click opens the detail screen with the clicked row's project_id as its only extra.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, MineProjectDetailActivity.class);
            intent.putExtra("project_id", mAdapter.getItem(position).project_id);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        showLoadingDialog();
        RequestServer.projectList(this, page);
    }

    @Override
    public void onClickRight(View view) {
        showLoadingDialog();
        // The exchange dialog needs the user's USDT figures, so it is built only when this answer
        // arrives.
        RequestServer.userUSDT(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.projectList(this, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // There is no increment here, because onSuccess already advanced page after the last page
        // it received.
        RequestServer.projectList(this, page);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        dismissDialog();
        super.onSuccess(requestCode, result);
        try {
            if (requestCode == RequestServer.PROJECTLIST) {
                ProjectData data = GsonUtil.fromJson(result, ProjectData.class);
                // Example: refresh sets page to 0, the answer replaces the rows and page becomes
                // 1; load-more then asks for page 1, appends the rows and moves page to 2.
                if (page == 0) {
                    mAdapter.setNewInstance(data.list);
                } else if (data.list != null) {
                    mAdapter.addData(data.list);
                }
                mAdapter.setEmptyView(R.layout.layout_empty_view2);
                // On a parse failure the catch skips this step, so the same page is asked for
                // again next time.
                page++;
            } else if (requestCode == RequestServer.USERUSDT) {
                UserUSDTData data = GsonUtil.fromJson(result, UserUSDTData.class);
                ExchangeUxgmDialog exchange = new ExchangeUxgmDialog(this).exchangeHtc(data.price);
                exchange.setExchangePrice(data.usd_price, data.current_ratio, data.total_price, data.fee, data.warning, data.alert_str);
                exchange.show();
            } else if (requestCode == RequestServer.USDTTOUXGM) {
                showSuccessDialog("兑换成功");
            }
        } catch (Exception e) {
            Log.d("", "onSuccess: ");
        }
    }

    @Override
    public boolean onFailure(int requestCode, String result) {
        dismissDialog();
        return super.onFailure(requestCode, result);
    }

    /**
     * Shows the amounts ExchangeUxgmDialog computed, as displayed there, and on OK exchanges
     * number to UXGM paid out to address.
     */
    public void showTipDialog(String number, String exchangeNumber, String fee, String feeNumber, String address, String alertStr) {
        // Lines: number with exchangeNumber, then fee with feeNumber, then address, then alertStr
        // only when it is not empty.
        String message = "兑换 " + number + " 项目金 " + exchangeNumber + "\n" + fee + " " + feeNumber + "\n" + address;
        if (!TextUtils.isEmpty(alertStr)) message += "\n" + alertStr;
        MessAgeDiaLog dialog = new MessAgeDiaLog(this, R.style.messageDialog, "确认兑换", message);
        dialog.show();
        dialog.tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            showLoadingDialog("正在提交...");
            // Only number and address are sent, and the answer arrives as USDTTOUXGM.
            RequestServer.usdtToUxgm(this, number, address);
        });
    }
}
