/*
 * Lets the user move an amount of one asset between two accounts, with a swap icon that reverses
 * the direction. initView reads asset_id, asset_name and operate from the launching intent and
 * uses operate to choose the pair of account labels. initData starts watching the amount field and
 * requests the balances; the reply in onSuccess fills asset_balance and manage_balance. The swap
 * handler, the tvAll shortcut and the submit request all share transferType, which decides which
 * balance is shown and which is sent. A successful transfer sets RESULT_OK for the caller.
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

public class TransferWinActivity extends BaseActivity {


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
    private int transferType = 2;

    /**
     * Passed unchanged to both requests; "1" selects one label pair, and any other value, null
     * included, selects the other.
     */
    private String operate = "";
    /**
     * The label first placed in tvFrom; the swap handler compares tvFrom against it to learn which
     * direction is active.
     */
    private String fromText = "";
    private String toText = "";

    /**
     * Raw balance strings from the data reply, null until it arrives; they are shown and copied
     * into etNum without parsing.
     */
    String asset_balance;
    String manage_balance;

    @Override
    public int getLayout() {
        return R.layout.activity_win_transfer;
    }

    @Override
    protected void initView() {
        // Writes to tvUnit and tvCurrencyCode below, so the bound views must be set before this
        // method runs.
        this.asset_id = getIntent().getStringExtra("asset_id");
        this.asset_name = getIntent().getStringExtra("asset_name");
        operate = getIntent().getStringExtra("operate");

        tvUnit.setText(asset_name);
        tvCurrencyCode.setText(asset_name);

        // Calling equals on the literal keeps a missing extra from throwing; a null operate falls
        // to the else labels.
        if ("1".equals(operate)) {
            fromText = "数值增长可用账户";
            toText = "数值可用账户";
        } else {
            fromText = "数值增长冻结账户";
            toText = "数值冻结账户";
        }
        tvFrom.setText(fromText);
        tvTo.setText(toText);
    }

    @Override
    public void initData() {

        // Runs check() after every edit, including the setText calls made by the swap and tvAll
        // handlers, so the button state always follows the field.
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
        // The loading dialog stays up until onSuccess or onFailure dismisses it.
        RequestServer.winAccountTransferData(this, asset_id, operate);

    }

    @Override
    public void onSuccess(int type, String result) {
        dismissDialog();
        super.onSuccess(type, result);
        try {
            switch (type) {
                case RequestServer.WINACCOUNTTRANSFERDATA:

                    JSONObject object = JSON.parseObject(result);
                    // The balances sit under the "list" key, whose value is read as text and
                    // parsed again as an object.
                    JSONObject result1 = JSON.parseObject(object.getString("list"));

                    asset_balance = result1.getString("asset_balance");
                    manage_balance = result1.getString("manage_balance");
                    // The name from the server replaces the intent's asset_name and is appended to
                    // the balance label.
                    asset_name = result1.getString("asset_name");
                    tvUnit.setText(asset_name);
                    tvCurrencyCode.setText(asset_name);

                    // On the first reply transferType is still 2, so the label shows
                    // manage_balance, unless the user swapped before the reply arrived.
                    if (transferType == 1) {
                        tvAvailableAmount.setText("可用 " + asset_balance + asset_name);
                    } else {
                        tvAvailableAmount.setText("可用 " + manage_balance + asset_name);
                    }

                    break;
                case RequestServer.WINACCOUNTTRANSFER:
                    // RESULT_OK tells the screen that started this activity that a transfer went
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
        return super.onFailure(type, result);
    }


    /**
     * Enables submit only when the trimmed text parses to a number above zero: "0.5" enables,
     * while "0" or "-3" disable. "" and "abc" throw NumberFormatException and also disable.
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
        switch (view.getId()) {
            case R.id.ivExchange:
                String from = tvFrom.getText().toString();
                String to = tvTo.getText().toString();
                tvFrom.setText(to);
                tvTo.setText(from);

                // Switching the target between 0 and 360 makes each tap animate a full turn, one
                // way and then back.
                if (ivExchange.getRotation() == 360.0F) {
                    ivExchange.animate().rotation(0.0F);
                } else {
                    ivExchange.animate().rotation(360.0F);
                }
                // Clearing the amount triggers check(), which disables submit until a new amount
                // is typed.
                etNum.setText("");

                // The labels are in their initial order only on even taps; then the manage balance
                // and type 2 apply. After the first tap, tvFrom holds toText, so the asset balance
                // and type 1 apply.
                if (fromText.equals(tvFrom.getText().toString())) {
                    tvAvailableAmount.setText("可用 " + manage_balance + asset_name);
                    transferType = 2;
                } else {
                    tvAvailableAmount.setText("可用 " + asset_balance + asset_name);
                    transferType = 1;
                }
                break;
            case R.id.btnTansfer:

                // Submits only when MultiClickUtils.isFastClick() returns true; otherwise the
                // click is ignored without feedback.
                if (!MultiClickUtils.isFastClick()) {
                    return;
                }

                showLoadingDialog("请稍后...");
                // Sends the amount as the raw field text and transferType as the string "1" or
                // "2".
                RequestServer.winAccountTransfer(this, asset_id, etNum.getText().toString(), "" + transferType, operate);

                break;
            case R.id.tvAll:
                // Before the data reply both balances are null, and setText(null) leaves the field
                // empty.
                if (transferType == 1) {
                    etNum.setText(asset_balance);
                } else {
                    etNum.setText(manage_balance);
                }
                break;
        }
    }
}
