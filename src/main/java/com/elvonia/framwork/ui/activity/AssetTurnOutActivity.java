/*
 * Lets the user send a wallet asset to an external address. initView reads the "coin_item" extra
 * and wires the buttons and watchers. initData asks the server for that asset's withdraw page, and
 * onSuccess stores the returned fee data and redraws through refreshUi. The address is typed,
 * picked from saved addresses (request 100) or scanned (request 101), with both results handled in
 * onActivityResult. Every edit runs check, which recomputes a percentage fee and enables confirm;
 * confirming opens a password dialog, and a successful withdrawal opens the transaction detail
 * screen and finishes with RESULT_OK.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.hjq.bar.TitleBar;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.aop.SingleClick;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.AllWalletIndexBean;
import com.elvonia.framwork.http.response.WithdrawPageData;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.dialog.PasswordDialog;

/**
 * 钱包 - 钱包管理 - 转出
 */
public final class AssetTurnOutActivity extends AppActivity {

    private ImageView imgAddressList;
    private TitleBar titleBar;
    private EditText editAssetAddress;
    private EditText editCount;
    private TextView tvAll;
    private TextView tvAvailableCount;
    private TextView tvHandlingFee;
    private TextView tvPlatformHandlingFee;
    private ImageView imgQr;
    private TextView tvConfirm;
    private TextView tvAssetTitleName;
    private TextView tvAssetName;
    private TextView tvTransactionTip;

    /**
     * Asset passed in under "coin_item"; its asset_id keys both server requests and its name
     * labels the screen.
     */
    private AllWalletIndexBean item;
    /**
     * Fee data from the withdraw-page response; null until that response arrives, and while it is
     * null refreshUi and check skip all fee output.
     */
    private WithdrawPageData.TransactionFee fee;

    /**
     * Smallest amount check accepts before enabling confirm: with an address filled in, "0.4"
     * leaves confirm disabled while "0.5" or "1" enables it.
     */
    double minNum = 0.5;

    @Override
    protected int getLayoutId() {
        return R.layout.asset_turn_out_activity;
    }

    @Override
    protected void initView() {
        // initData and refreshUi dereference item without a null check, so the screen relies on
        // the caller supplying this extra.
        item = (AllWalletIndexBean)getSerializable("coin_item");
        titleBar = findViewById(R.id.titleBar);
        editAssetAddress = findViewById(R.id.edit_asset_address);
        editCount = findViewById(R.id.edit_count);
        tvAll = findViewById(R.id.tv_All);
        tvAvailableCount = findViewById(R.id.tv_available_count);
        tvHandlingFee = findViewById(R.id.tv_handling_fee);
        tvPlatformHandlingFee = findViewById(R.id.tv_platform_handling_fee);
        imgQr = findViewById(R.id.img_qr);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvAssetTitleName = findViewById(R.id.tv_asset_title_name);
        tvAssetName = findViewById(R.id.tv_asset_name);
        tvTransactionTip = findViewById(R.id.tv_transaction_tip);
        imgAddressList= findViewById(R.id.img_address_list);
        setOnClickListener(tvAll);
        setOnClickListener(imgQr);
        setOnClickListener(tvConfirm);
        setOnClickListener(imgAddressList);
        // Both fields share one watcher, so editing either one re-runs check.
        editAssetAddress.addTextChangedListener(textWatcher);
        editCount.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {
        // This first call shows only the asset names because fee is still null; the WITHDRAWPAGE
        // response calls it again with the fee filled in.
        refreshUi();
        showDialog();
        RequestServer.withdrawPage(this, item.getAsset_id());
    }

    private void refreshUi() {
        tvAssetTitleName.setText (item.getAsset_name());
        tvAssetName.setText(item.getAsset_name());
        if (fee==null){
            return;
        }
        tvAvailableCount.setText(String.format(getString(R.string.str_available_format),""+fee.balance,item.getAsset_name()));
        tvPlatformHandlingFee.setText(fee.service_hit);
        // Type "2" shows service_fee as a fixed fee; type "1" is a percentage that check fills in
        // as the amount changes, and until then, like any other type, the label reads 0.000000.
        if ("2".equals(fee.service_fee_type)) {
            tvHandlingFee.setText(fee.service_fee);
        } else {
            tvHandlingFee.setText("0.000000");
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == tvAll) {
            if (item == null) {
                return;
            }
            // Fills the amount with the asset's full quantity; the text change fires the watcher,
            // so check runs on it.
            editCount.setText(item.getQuantity());
        } else if (view == imgQr) {
            // The scanned text comes back under request code 101 in onActivityResult.
            startActivityForResult(new Intent(AssetTurnOutActivity.this, ScanQRActivity.class), 101);
        } else if (view == tvConfirm) {
            // Only the address is validated here; the minimum amount is enforced through the
            // button's enabled state set by check.
            if (TextUtils.isEmpty(editAssetAddress.getText().toString().trim())) {
                toast(getString(R.string.str_note_enter_income_address));
                return;
            }
            showPwdDialog();
        }else if (view == imgAddressList) {
            // The saved-address picker returns under request code 100.
            ActivityUtils.startActivityForResult(this,AssetTurnOutAddressActivity.class,100);
        }
    }

    private void showPwdDialog() {
        new PasswordDialog.Builder(this)
                .setListener(new PasswordDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        if (TextUtils.isEmpty(content)) {
                            toast(getString(R.string.str_note_enter_trade_password));
                            return;
                        }
                        // The typed password goes out as content together with the trimmed address
                        // and amount; the reply arrives in onSuccess as CHAINWITHDRAW.
                        String address = editAssetAddress.getText().toString().trim();
                        String number = editCount.getText().toString().trim();
                        showDialog();
                        RequestServer.chainWithdraw(AssetTurnOutActivity.this, content, address, number, item.getAsset_id());
                        dialog.dismiss();
                    }

                    @Override
                    public void onForgetPwd(final BaseDialog dialog) {
                        // Opens the reset screen and closes the dialog, leaving this screen open
                        // underneath.
                        ActivityUtils.startActivity(ResetPasswordActivity.class);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();

                    }

                })
                .show();
    }

    private void check(){
        try {
            // An empty or non-numeric amount throws NumberFormatException here and lands in the
            // catch, so the isEmpty test below is only reached for text that already parsed.
            Double countNum = Double.valueOf(editCount.getText().toString().trim());
            if (fee != null && "1".equals(fee.service_fee_type)) {
                // Percentage fee is the amount times service_fee over 100, to six decimals; for
                // example, 200 with service_fee "0.5" gives 1.000000.
                tvHandlingFee.setText(String.format("%.6f", countNum * Double.valueOf(fee.service_fee) / 100.0));
            }
            if (!TextUtils.isEmpty(editCount.getText().toString().trim()) &&
                    !(countNum<minNum)  &&
                    !TextUtils.isEmpty(editAssetAddress.getText().toString().trim())) {
                tvConfirm.setEnabled(true);
            } else {
                tvConfirm.setEnabled(false);
            }

        }catch (NumberFormatException e){
            e.printStackTrace();
            tvConfirm.setEnabled(false);
            // Redraws from fee, which resets a percentage-type fee label to 0.000000 while the
            // amount is not a number.
            refreshUi();
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            check();
        }
    };
    @Override
    public void onSuccess(int resultId, String message) {
        super.onSuccess(resultId, message);
        switch (resultId) {
            case RequestServer.WITHDRAWPAGE:
                try {
                    // Only the list part is kept; a parse failure is swallowed before refreshUi,
                    // leaving the earlier fee shown.
                    WithdrawPageData data = GsonUtil.fromJson(message, WithdrawPageData.class);
                    if (data != null) {
                        fee = data.list;
                    }
                    refreshUi();
                } catch (Exception e) {
                }
                break;
            case RequestServer.CHAINWITHDRAW:
                try{
                    toast(getString(R.string.str_transfer_success));
                    // The detail screen receives the transaction_id from the response and the
                    // asset name as its unit.
                    String transaction_id = JsonUtils.getString(message, "transaction_id");
                    Intent intent  = new Intent(this,TransactionDetailActivity.class);
                    intent.putExtra("transaction_id",transaction_id);
                    intent.putExtra("coin_unit",item.getAsset_name());
                     ActivityUtils.startActivity(intent);
                    // Reports RESULT_OK to whichever screen started this one for a result, then
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                }catch (Exception e){}
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the saved-address list, which supplies "wallet_address" only on
        // RESULT_OK.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK && data != null) {
                String address = data.getStringExtra("wallet_address");
                editAssetAddress.setText(address);
            }
        } else if (requestCode == 101) {
            // Request 101 is the scanner; any result carrying data is accepted regardless of
            // resultCode, and its "scan_info" replaces the address, which re-runs check.
            if (data != null) {
                String scanInfo = data.getStringExtra("scan_info");
                editAssetAddress.setText(scanInfo);
            }
        }
    }
}
