/*
 * Shows one wallet asset: its address, available balance, locked amount and their total, with
 * actions to copy the address, show a QR code, transfer out, receive or view transactions. The
 * asset arrives as the serialized "coin_item" extra and is drawn at once. It is then fetched again
 * from the server by asset id in initData, onResume and pull-to-refresh. Each successful
 * USERASSETDETAILS reply replaces the item field, so later clicks pass the newest data to the next
 * screens.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.AllWalletIndexBean;
import com.elvonia.framwork.http.response.WalletDetailData;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;

/**
 * <p>desc  ：资产详情
 * <p>
 */
public final class AssetDetailActivity extends AppActivity  implements OnRefreshListener {


    /**
     * The current asset, set from the extra in initView and replaced by each parsed server reply;
     * its asset id keys every detail request.
     */
    private AllWalletIndexBean item;
    private TextView tvAssetSum;
    private TextView tvWalletAddress;
    private ImageView imgCopy;
    private ImageView imgQr;
    private TextView tvAccountBalance;
    private TextView tvTransactionDetails;
    private TextView tvLockUp;
    private TextView tvOut;

    /**
     * Shared by every navigation branch of onClick, and each branch builds a fresh Intent before
     * using it.
     */
    private Intent intent;
    private TextView tvIn;



    @Override
    protected int getLayoutId() {
        return R.layout.asset_detail_activity;
    }

    @Override
    protected void initView() {
        item = (AllWalletIndexBean) getSerializable("coin_item");
        // The extra must be present, because item is dereferenced here without a null check; the
        // title is set only here and is not updated after refreshes.
        setTitle(item.getAsset_name());
        tvAssetSum = findViewById(R.id.tv_asset_sum);
        tvWalletAddress = findViewById(R.id.tv_wallet_address);
        imgCopy = findViewById(R.id.img_copy);
        imgQr = findViewById(R.id.img_qr);
        tvAccountBalance = findViewById(R.id.tv_account_balance);
        tvTransactionDetails = findViewById(R.id.tv_transaction_details);
        tvLockUp = findViewById(R.id.tv_lock_up);
        tvOut = findViewById(R.id.tv_out);
        tvIn = findViewById(R.id.tv_in);
        setOnClickListener(imgCopy);
        setOnClickListener(imgQr);
        setOnClickListener(tvOut);
        setOnClickListener(tvIn);
        setOnClickListener(tvTransactionDetails);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Cached values from the extra are drawn before the request is sent, so the fields have
        // content while it is in flight.
        showDetail();
        showDialog();
        RequestServer.userAssetDetails(this,item.getAsset_id());
    }

    private void showDetail() {
        if (item != null){
            tvWalletAddress.setText(item.getAddress());
            // Both amounts go through eightnumber with 4 as the second argument, and the total is
            // computed from the same two raw values, not from the formatted text.
            tvAccountBalance.setText(BigDecimalUtils.eightnumber(item.getQuantity(),4));
            tvLockUp.setText(BigDecimalUtils.eightnumber(item.getLock_quantity(),4));
            String sum = BigDecimalUtils.addnumber(item.getQuantity(), item.getLock_quantity(), 4);
            tvAssetSum.setText(sum);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == imgCopy){
            ViewHelper.copy(this, item.getAddress());
        }else if (view == imgQr){
            // The QR icon passes only the address string, while the receive button below opens the
            // same QrCodeActivity with the whole item plus type 2.
            intent = new Intent(getActivity(), QrCodeActivity.class);
            intent.putExtra("wallet_address",item.getAddress());
            ActivityUtils.startActivity(intent);
        }else if (view == tvOut){
            intent = new Intent(this, AssetTurnOutActivity.class);
            intent.putExtra("coin_item",item);
            startActivity(intent);
        }else if (view == tvIn){
            intent = new Intent(this, QrCodeActivity.class);
            intent.putExtra("coin_item",item);
            intent.putExtra("type",2);
            startActivity(intent);
        }else if (view == tvTransactionDetails){
            intent = new Intent(this, AssetTransactionDetailActivity.class);
            intent.putExtra("coin_item",item);
            ActivityUtils.startActivity(intent);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Unlike initData, this shows no loading dialog before the request.
        RequestServer.userAssetDetails(this,item.getAsset_id());
    }

    @Override
    public void onSuccess(int code, String result) {
        super.onSuccess(code, result);
        switch (code){
            case RequestServer.USERASSETDETAILS:
                try{

                    WalletDetailData walletDetailData = GsonUtil.fromJson(result,WalletDetailData.class);
                    // A null parse result keeps the previous item, and showDetail still runs and
                    // redraws the old values.
                    if (walletDetailData != null){
                        item = walletDetailData.list;
                    }
                    showDetail();
                }catch (Exception e){
                    // Parse or display errors are logged under this tag instead of propagating.
                    Log.e("AssetDetailActivity", "Failed to show asset details", e);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every return to the screen, for example after coming back from the
        // transfer-out screen, so the balances reflect changes made there.
        RequestServer.userAssetDetails(this,item.getAsset_id());
    }
}
