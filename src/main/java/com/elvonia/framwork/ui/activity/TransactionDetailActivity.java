/*
 * Shows the details of one transaction. initView reads the transaction id and coin unit from the
 * launching intent, binds the views and turns on pull-to-refresh with load-more switched off.
 * initData, and every later pull, requests the details for that id. onSuccess parses the reply
 * into transactionDetail and calls refreshUi, which fills the views. A progress dialog shown in
 * initData is hidden on either success or failure, and the copy view's click copies the stored
 * hash.
 */
package com.elvonia.framwork.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.TransactionDetailData;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.WalletUtil;

public final class TransactionDetailActivity extends AppActivity implements OnRefreshLoadMoreListener {

    /**
     * Comes from the "transaction_id" extra and is sent with every detail request, both the first
     * one and each refresh.
     */
    String transaction_id;
    /**
     * Comes from the "coin_unit" extra and is shown once in initView. Responses never change it.
     */
    String unit;

    /**
     * Holds the last detail that parsed without error. It stays null until then, and both
     * refreshUi and onClick return early while it is null.
     */
    private TransactionDetailData.TransactionDetail transactionDetail;

    private ImageView stateImage;
    private TextView stateTv;
    private TextView coinNum;
    private TextView unitTv;
    private TextView tipTv;
    private TextView from;
    private TextView to;
    private TextView gas;
    private TextView copy;
    private TextView hash;
    private TextView blockNumber;
    private TextView time;
    private TextView tvMark;

    @Override
    protected int getLayoutId() {
        return R.layout.transaction_detail_activity;
    }


    @Override
    protected void initView() {
        transaction_id = getIntent().getStringExtra("transaction_id");
        unit = getIntent().getStringExtra("coin_unit");
        stateImage = findViewById(R.id.stateImage);
        stateTv = findViewById(R.id.stateTv);
        coinNum = findViewById(R.id.coinNum);
        unitTv = findViewById(R.id.unit);
        tipTv = findViewById(R.id.tipTv);
        from = findViewById(R.id.from);
        to = findViewById(R.id.to);
        gas = findViewById(R.id.gas);
        copy = findViewById(R.id.copy);
        hash = findViewById(R.id.hash);
        blockNumber = findViewById(R.id.blockNumber);
        time = findViewById(R.id.time);
        tvMark = findViewById(R.id.tv_mark);
        unitTv.setText(unit);
        // refreshLayout is inherited from AppActivity. Pulling it calls onRefresh below, and
        // onLoadMore does nothing.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);
        setOnClickListener(copy);

    }

    @Override
    protected void initData() {
        // The dialog is closed in onSuccess or onFailure, whichever reply arrives.
        showDialog();
        RequestServer.chainTransactionDetails(this,transaction_id);
    }



    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    String hashUrl = "https://chain.example/dealDetail?hash=";

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull refresh sends the same request but shows no dialog, because the layout already
        // shows its own refresh state.
        RequestServer.chainTransactionDetails(TransactionDetailActivity.this,transaction_id);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        hideDialog();
        super.onSuccess(requestCode, response);
        // Only requestCode 307 is parsed. Any exception from parsing or from refreshUi is passed
        // to onFailure, and fields after the failing step keep their old text.
        switch (requestCode){
            case RequestServer.CHAINTRANSACTIONDETAILS:
                try {
                    TransactionDetailData transactionList = GsonUtil.fromJson(response, TransactionDetailData.class);
                    this.transactionDetail=transactionList.list;
                    refreshUi();
                } catch (Exception e) {
                    onFailure(requestCode, "数据加载失败");
                }
                break;
        }
    }

    private void refreshUi(){
        if (transactionDetail==null){
            return;
        }
        String tip="";
        // Status 0 means in transfer, 1 success and 2 failure, and -1 means being verified; 0 and
        // -1 share the wait icon. Any other value leaves the tip empty and the image unchanged.
        if(this.transactionDetail.status==0){
            tip=getString(R.string.str_transfer_ing);
            stateImage.setImageResource(R.mipmap.icon_wallet_wait);
        }else if(this.transactionDetail.status==1){
            tip=getString(R.string.str_transfer_successful);
            stateImage.setImageResource(R.mipmap.icon_wallet_success);
        }else if(this.transactionDetail.status==2){
            tip=getString(R.string.str_transfer_fail);
            stateImage.setImageResource(R.mipmap.icon_wallet_fail);
        }else if(this.transactionDetail.status==-1){
            tip=getString(R.string.str_verify_ing);
            stateImage.setImageResource(R.mipmap.icon_wallet_wait);
        }
        stateTv.setText(tip);

        // The quantity string is parsed as a double and shown with four decimals, so "1.5" becomes
        // "1.5000". A null or non-numeric quantity throws here, and the error ends in onFailure.
        coinNum.setText(String.format("%.4f",Double.valueOf(this.transactionDetail.quantity)));
        tipTv.setText(this.transactionDetail.hint);
        from.setText(this.transactionDetail.from);
        to.setText(this.transactionDetail.to);
        gas.setText(this.transactionDetail.gas_used);
        hash.setText(this.transactionDetail.hash);
        blockNumber.setText(this.transactionDetail.block);
        time.setText(this.transactionDetail.format_time);

        // Builds a 100 dp square image from hashUrl followed by the hash. Only whether the result
        // is non-null is used below.
        Bitmap mBitmap = WalletUtil.createImage(hashUrl + this.transactionDetail.hash, SizeUtils.dp2px(100), SizeUtils.dp2px(100), null);
        // copy is only ever made visible here, when the image exists and the status is not 0.
        if (mBitmap!=null && this.transactionDetail.status!=0){
            copy.setVisibility(View.VISIBLE);
        }

        // A null memo keeps whatever text tv_mark already shows.
        if (this.transactionDetail.memo!=null){
            tvMark.setText(this.transactionDetail.memo);
        }



    }

    @Override
    public boolean onFailure(int requestCode, String response) {
        hideDialog();
        return super.onFailure(requestCode, response);
    }


    @Override
    public void onClick(View view) {
        // copy is the only view registered for clicks in initView.
        if(view==copy){
            if (transactionDetail==null){
                return;
            }
            ViewHelper.copy(this,transactionDetail.hash);
        }
    }
}
