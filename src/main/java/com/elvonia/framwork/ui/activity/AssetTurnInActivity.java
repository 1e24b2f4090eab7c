/*
 * Shows the balance screen for a fixed WIN asset identified by an optional "xm_id" extra: wallet
 * address, available and locked amounts, and their total. Data comes only from the server.
 * initData reads the id and requests details, pull-to-refresh repeats the request, and each
 * successful WINASSETDETAILS reply replaces item and redraws the fields. Until the first reply,
 * item is null and every click is ignored. After that, the copy, QR, bottom bar and transaction
 * views use the latest bean, which carries the xm_id into later screens.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.AssetInfoBean;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;

/**
 * <p>desc  ：资产详情
 * <p>
 */
public final class AssetTurnInActivity extends AppActivity implements OnRefreshListener {


    /**
     * Holds the whole server reply, with the asset fields under getList(); it stays null until the
     * first successful response.
     */
    private AssetInfoBean item;
    private TextView tvAssetSum;
    private TextView tvWalletAddress;
    private ImageView imgCopy;
    private ImageView imgQr;
    private TextView tvAccountBalance;
    private TextView tvTransactionDetails;
    private TextView tvLockUp;

    private Intent intent;
    private LinearLayout llBottom;
    /**
     * Stays null when the extra is absent, and is then sent as null in each request.
     */
    private String mXmId;


    @Override
    protected int getLayoutId() {
        return R.layout.asset_turn_in_activity;
    }

    @Override
    protected void initView() {
        setTitle("WIN");
        tvAssetSum = findViewById(R.id.tv_asset_sum);
        tvWalletAddress = findViewById(R.id.tv_wallet_address);
        imgCopy = findViewById(R.id.img_copy);
        imgQr = findViewById(R.id.img_qr);
        tvAccountBalance = findViewById(R.id.tv_account_balance);
        tvTransactionDetails = findViewById(R.id.tv_transaction_details);
        tvLockUp = findViewById(R.id.tv_lock_up);
        llBottom = findViewById(R.id.ll_bottom);
        setOnClickListener(imgCopy);
        setOnClickListener(imgQr);
        setOnClickListener(llBottom);
        setOnClickListener(tvTransactionDetails);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Read here before the first getWinAssetInfo call, which sends it.
        if (getIntent().hasExtra("xm_id")){
            mXmId  = getIntent().getStringExtra("xm_id");
        }
        showDialog();
        getWinAssetInfo();
    }

    @Override
    public void onClick(View view) {
        // Guards all branches, because before the first reply there is no address or bean to pass
        // on.
        if (item == null) {
            return;
        }
        if (view == imgCopy) {
            ViewHelper.copy(this, item.getList().getAddress());
        } else if (view == imgQr) {
            // The QR icon passes only the address, while the bottom bar opens the same
            // ChainReformQrCodeActivity with the whole bean plus type 2.
            intent = new Intent(getActivity(), ChainReformQrCodeActivity.class);
            intent.putExtra("wallet_address", item.getList().getAddress());
            ActivityUtils.startActivity(intent);
        } else if (view == llBottom) {
            intent = new Intent(this, ChainReformQrCodeActivity.class);
            intent.putExtra("coin_item", item);
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (view == tvTransactionDetails) {
            intent = new Intent(getActivity(), NewAssetTransactionDetailActivity.class);
            intent.putExtra("coin_item", item);
            ActivityUtils.startActivity(intent);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getWinAssetInfo();
    }

    private void getWinAssetInfo() {
        RequestServer.winAssetDetails(this, mXmId);
    }

    @Override
    public void onSuccess(int code, String result) {
        super.onSuccess(code, result);
        switch (code) {
            case RequestServer.WINASSETDETAILS:
                try {
                    AssetInfoBean walletDetailData = GsonUtil.fromJson(result, AssetInfoBean.class);
                    // Stamps the requested id onto the asset so screens receiving this bean as
                    // "coin_item" get it too. A null list throws here and lands in the catch,
                    // which leaves the previous item in place.
                    walletDetailData.getList().setXm_id(mXmId);
                    item = walletDetailData;
                    showDetail(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Takes the bean as a parameter that shadows the field, and is only called with the field
     * right after it is assigned.
     */
    private void showDetail(AssetInfoBean item) {
        if (item != null) {
            tvWalletAddress.setText(item.getList().getAddress());
            tvAccountBalance.setText(BigDecimalUtils.eightnumber(item.getList().getQuantity(), 4));
            tvLockUp.setText(BigDecimalUtils.eightnumber(item.getList().getLock_quantity(), 4));
            // The total is computed from the raw quantity and locked strings with 4 as the last
            // argument, the same value used for the two formatted fields above.
            String sum = BigDecimalUtils.addnumber(item.getList().getQuantity(), item.getList().getLock_quantity(), 4);
            tvAssetSum.setText(sum);
        }
    }


}
