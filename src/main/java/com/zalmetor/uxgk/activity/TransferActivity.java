/*
 * Moves an amount of one asset between two accounts, in the direction shown by two swappable
 * labels. initView reads asset_id and asset_name from the intent. initData attaches a watcher that
 * enables the button only for positive amounts, then requests both balances. onSuccess stores
 * asset_balance and manage_balance and shows the one that matches transferType. The swap icon
 * flips the labels, the direction and the shown balance. Submit sends accountTransfer with the
 * direction as text, and on success the screen finishes with RESULT_OK.
 */
package com.zalmetor.uxgk.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.MultiClickUtils;
import com.elvonia.framwork.R;

public class TransferActivity extends BaseActivity {
    @BindView(R.id.tvFrom)
    TextView tvFrom;
    @BindView(R.id.tvTo)
    TextView tvTo;
    @BindView(R.id.ivExchange)
    ImageView ivExchange;
    @BindView(R.id.tvCurrencyCode)
    TextView tvCurrencyCode;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvAvailableAmount)
    TextView tvAvailableAmount;
    @BindView(R.id.btnTansfer)
    Button btnTansfer;
    private String asset_id, asset_name;
    /**
     * Both are null until the ACCOUNTTRANSFERDATA reply, so swapping before then shows the text
     * "null".
     */
    String asset_balance, manage_balance;
    /**
     * Sent with the transfer as "1" or "2"; only the swap button changes it.
     */
    private int transferType = 1; //1：数值->管理 2：管理->数值

    @Override
    public int getLayout() {
        return R.layout.activity_consumer_transfer;
    }

    @Override
    protected void initView() {
        asset_id = getIntent().getStringExtra("asset_id");
        asset_name = getIntent().getStringExtra("asset_name");
        tvUnit.setText(asset_name);
        tvCurrencyCode.setText(asset_name);
    }

    @Override
    public void initData() {
        // The watcher is attached before any input, so amounts set in code, such as by tvAll or by
        // the swap's reset, also run check.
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
        // A missing asset_id extra is sent as null.
        RequestServer.accountTransferData(this, asset_id);
    }

    @Override
    public void onSuccess(int type, String data) {
        dismissDialog();
        super.onSuccess(type, data);
        switch (type){
            case RequestServer.ACCOUNTTRANSFERDATA:
                try {
                    JSONObject object = JSONObject.parseObject(data);
                    // The balances sit inside a nested "list" object, which is read as text and
                    // parsed again. For example,
                    // {"list":{"asset_balance":"5","manage_balance":"2"}} gives 5 and 2.
                    data = object.getString("list");
                    object = JSONObject.parseObject(data);
                    asset_balance = object.getString("asset_balance");
                    manage_balance = object.getString("manage_balance");
                    // The shown balance follows the current direction, so a reply that arrives
                    // after a swap still shows the right one.
                    if (transferType == 1) {
                        tvAvailableAmount.setText("可用数量 " + asset_balance);
                    } else {
                        tvAvailableAmount.setText("可用数量 " + manage_balance);
                    }
                }catch (Exception e){

                }
                break;
            case RequestServer.ACCOUNTTRANSFER:
                try {
                    showToast("划转成功！");
                    // The result is set before finish so that the caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                }catch (Exception e){

                }
                break;
        }
    }

    @Override
    public boolean onFailure(int type, String message) {
        dismissDialog();
        return super.onFailure(type, message);
    }

    private void check() {
        try {
            // For example, "0.5" enables the button, while "0", "-1", "" and "." disable it. The
            // last two throw NumberFormatException.
            double num = Double.valueOf(etNum.getText().toString().trim());
            if (num > 0) {
                //支持划转，可以交易
                btnTansfer.setEnabled(true);
            } else {
                btnTansfer.setEnabled(false);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            btnTansfer.setEnabled(false);
        }
    }

    @OnClick({R.id.ivExchange, R.id.tvAll, R.id.btnTansfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivExchange:
                //交换
                String fromStr = tvFrom.getText().toString();
                String toStr = tvTo.getText().toString();
                tvFrom.setText(toStr);
                tvTo.setText(fromStr);
                // Each tap animates the icon toward whichever of 0 and 360 it is not at now.
                if (ivExchange.getRotation() == 360) {
                    ivExchange.animate().rotation(0);
                } else {
                    ivExchange.animate().rotation(360);
                }
                // Clearing the amount runs check, which disables the button until a new amount is
                // typed.
                etNum.setText("");
                // The direction is decided from the label now in tvFrom after the swap, so this
                // literal must match that label's text exactly.
                if ("数值账户".equals(tvFrom.getText().toString())) {
                    tvAvailableAmount.setText("可用数量 " + asset_balance);
                    transferType = 1;
                } else {
                    tvAvailableAmount.setText("可用数量 " + manage_balance);
                    transferType = 2;
                }
                break;
            case R.id.tvAll:
                if (transferType == 1) {
                    // Fills in the full balance for the current direction, and the watcher then
                    // enables the button if that balance is positive.
                    etNum.setText(asset_balance);
                } else {
                    etNum.setText(manage_balance);
                }
                break;
            case R.id.btnTansfer:
                // The amount is sent as the typed text, not as the value that check parsed.
                if (MultiClickUtils.isFastClick()) {
                    showLoadingDialog("请稍后...");
                    RequestServer.accountTransfer(this, asset_id, etNum.getText().toString(), "" + transferType);
                }
                break;
        }
    }
}
