/*
 * Moves an amount of one asset into a fixed destination account, with a swap icon that reverses
 * the direction. initView reads asset_id, asset_name and operate from the intent; operate picks
 * the source label, and the destination label is the same in every case. initData watches the
 * amount field and requests balances by operate alone, and onSuccess stores asset_balance and
 * manage_balance. transferType, starting at 1, is shared by the swap handler, the tvAll shortcut
 * and the submit call. Submit disables the button until a failure re-enables it, and success sets
 * RESULT_OK.
 */
package com.zalmetor.uxgk.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.MultiClickUtils;
import com.elvonia.framwork.R;

public class TransferWinFactoryActivity extends BaseActivity {


    @BindView(R.id.tvCurrencyCode)
    TextView tvCurrencyCode;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvAvailableAmount)
    TextView tvAvailableAmount;
    @BindView(R.id.tvFrom)
    TextView tvFrom;
    @BindView(R.id.tvTo)
    TextView tvTo;
    @BindView(R.id.ivExchange)
    ImageView ivExchange;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.btnTansfer)
    Button btnTansfer;
    private String asset_id;
    private String asset_name;

    // 1: transfer from the asset balance, 2: transfer from the manage balance
    private int transferType = 1;

    /**
     * Sent with both requests; "1" and "2" choose their own source labels, and any other value,
     * null included, chooses the third.
     */
    private String operate = "";
    /**
     * The source label first placed in tvFrom; the swap handler compares against it to tell the
     * direction.
     */
    private String fromText = "";
    private String toText = "";

    /**
     * Raw strings from the balance reply, null until it arrives, and shown or copied into etNum as
     * given.
     */
    String asset_balance;
    String manage_balance;

    @Override
    public int getLayout() {
        return R.layout.activity_win_transfer;
    }

    @Override
    protected void initView() {
        this.asset_id = getIntent().getStringExtra("asset_id");
        this.asset_name = getIntent().getStringExtra("asset_name");
        operate = getIntent().getStringExtra("operate");

        tvUnit.setText(asset_name);
        tvCurrencyCode.setText(asset_name);

        // The literal-first equals keeps a null operate from throwing; null takes the last branch.
        if ("1".equals(operate)) {
            fromText = "数值冻结账户";
            toText = "矿厂账户";
        } else if ("2".equals(operate)) {
            fromText = "数值账户";
            toText = "矿厂账户";
        } else {
            fromText = "数值可用账户";
            toText = "矿厂账户";
        }
        tvFrom.setText(fromText);
        tvTo.setText(toText);
        // A zero placeholder shown until the balance reply replaces it.
        tvAvailableAmount.setText("可用数量:0.0000");
    }

    @Override
    public void initData() {

        // Re-checks after every edit, including the text set by the swap and tvAll handlers.
        etNum.addTextChangedListener(new TextWatcher() {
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
        });
        showLoadingDialog();
        // Unlike the data request for the other transfer screen, only operate is sent; asset_id is
        // kept but never used in either request.
        RequestServer.accountTransferOre(this, operate);
    }

    @Override
    public void onSuccess(int type, String result) {
        dismissDialog();
        super.onSuccess(type, result);
        try {
            switch (type) {
                case RequestServer.ACCOUNTTRANSFERORE:

                    JSONObject object = JSON.parseObject(result);
                    // The balances sit under "list", whose value is read as text and parsed again
                    // as an object.
                    JSONObject result1 = JSON.parseObject(object.getString("list"));

                    asset_balance = result1.getString("asset_balance");
                    manage_balance = result1.getString("manage_balance");
                    asset_name = result1.getString("asset_name");
                    tvUnit.setText(asset_name);
                    tvCurrencyCode.setText(asset_name);

                    // On first load transferType is 1, so the label shows asset_balance unless the
                    // user swapped before the reply.
                    if (transferType == 1) {
                        tvAvailableAmount.setText("可用数量:" + asset_balance + asset_name);
                    } else {
                        tvAvailableAmount.setText("可用数量:" + manage_balance + asset_name);
                    }

                    break;
                case RequestServer.OREACCOUNTTRANSFER:
                    // RESULT_OK tells the screen that started this activity that the transfer went
                    // through.
                    setResult(Activity.RESULT_OK);
                    showSuccessDialog("划转成功！", true);
                    break;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onFailure(int type, String result) {
        dismissDialog();
        // Re-enables submit, which was disabled when the transfer request was sent; the call also
        // runs for a failed balance request.
        btnTansfer.setEnabled(true);
        return super.onFailure(type, result);
    }


    /**
     * Enables submit only for text that parses to a number above zero: "2.5" enables, while "0",
     * "", and "x" disable, the last two through NumberFormatException.
     */
    private void check() {
        try {
            double value = Double.valueOf(etNum.getText().toString().trim());
            if (value > 0.0D) {
                btnTansfer.setEnabled(true);
            } else {
                btnTansfer.setEnabled(false);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            btnTansfer.setEnabled(false);
        }
    }

    @OnClick({R.id.ivExchange, R.id.btnTansfer, R.id.tvAll})
    public void onViewClicked(View view) {
        // Unlike the other transfer screen, the isFastClick() guard covers all three clicks; any
        // click proceeds only when it returns true.
        if (!MultiClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivExchange:
                String from = tvFrom.getText().toString();
                String to = tvTo.getText().toString();
                tvFrom.setText(to);
                tvTo.setText(from);

                // Switching the target between 0 and 360 gives a full turn on each tap,
                // alternating direction.
                if (ivExchange.getRotation() == 360.0F) {
                    ivExchange.animate().rotation(0.0F);
                } else {
                    ivExchange.animate().rotation(360.0F);
                }
                // Clearing the field fires check(), which disables submit.
                etNum.setText("");

                // The labels match their initial order on even taps, which selects the asset
                // balance and type 1. After the first tap, tvFrom holds the destination label, so
                // the manage balance and type 2 apply.
                if (fromText.equals(tvFrom.getText().toString())) {
                    tvAvailableAmount.setText("可用数量:" + asset_balance + asset_name);
                    transferType = 1;
                } else {
                    tvAvailableAmount.setText("可用数量:" + manage_balance + asset_name);
                    transferType = 2;
                }
                break;
            case R.id.btnTansfer:


                showLoadingDialog("请稍后...");
                // Blocks repeat submits while the request is pending; onFailure turns the button
                // back on.
                btnTansfer.setEnabled(false);
                // Sends the raw field text, transferType as "1" or "2", and operate; no asset id
                // goes with it.
                RequestServer.oreAccountTransfer(this, etNum.getText().toString(), "" + transferType, operate);

                break;
            case R.id.tvAll:
                // Before the balance reply both values are null, and setText(null) leaves the
                // field empty.
                if (transferType == 1) {
                    etNum.setText(asset_balance);
                } else {
                    etNum.setText(manage_balance);
                }
                break;
        }
    }
}
