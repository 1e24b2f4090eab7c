/*
 * Collects a phone number and an amount and, after the user confirms, sends a trade request.
 * initData shows the AvailableNum extra that SuperMineActivity passes. Submit checks the phone
 * length and that the amount is positive, then opens BarterTipDialog, whose confirm button sends
 * RequestServer.rawStoneTrading. A RAWSTONETRADING success sets RESULT_OK, which makes
 * SuperMineActivity reload its figures.
 */
package com.zalmetor.uxgk.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.dialog.BarterTipDialog;
import com.zalmetor.uxgk.net.RequestServer;
import com.elvonia.framwork.other.MoneyTextWatcher;
import com.zalmetor.uxgk.utils.MultiClickUtils;
import com.elvonia.framwork.R;

public class SuperMineTradeActivity extends BaseActivity {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.tvAvailableNum)
    TextView tvAvailableNum;
    private String availableNum;

    @Override
    public int getLayout() {
        return R.layout.activity_super_mine_trade;
    }

    @Override
    protected void initView() {
        setToolBar("原石交易", "交易记录");
        etNum.addTextChangedListener(new MoneyTextWatcher(etNum));
    }

    @Override
    public void initData() {
        availableNum = getIntent().getStringExtra("AvailableNum");
        // If the extra is missing, the concatenation shows the text "null".
        tvAvailableNum.setText("*可用数量："+availableNum);
    }

    @Override
    public void onSuccess(int type, String data) {
        dismissDialog();
        super.onSuccess(type, data);
        switch (type){
            case RequestServer.RAWSTONETRADING:
                try {
                    // The result is set before the dialog, so RESULT_OK is already in place
                    // whenever this activity finishes.
                    setResult(RESULT_OK);
                    showSuccessDialog("交易成功", true);
                }catch (Exception e){

                }
                break;
        }
    }

    @Override
    public boolean onFailure(int type, String message) {
        dismissDialog();
        // Only the loading dialog is cleared here; the rest of failure handling is left to the
        // base class.
        return super.onFailure(type, message);
    }

    @Override
    public void onClickRight(View view) {
        Intent intent = new Intent(this, AssetsRecordListActivity.class);
        intent.putExtra("action", "1");
        intent.putExtra("title", "原石交易记录");
        intent.putExtra("type", "66");
        startActivity(intent);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_submit:
                String phone = etPhone.getText().toString();
                // Only the length is checked. For example, "1234567890a" has eleven characters and
                // passes.
                if(TextUtils.isEmpty(phone) || phone.length() != 11){
                    showToast("请输入正确手机号");
                    return;
                }
                String num = etNum.getText().toString();
                try {
                    // For example, "" or "abc" throw and reach the catch, while "0" or "-3" reach
                    // the else branch. Both cases show the same toast.
                    double n0 = Double.parseDouble(num);
                    if(n0>0){
                        BarterTipDialog tipDialog = new BarterTipDialog(this, "是否确认进行原石交易");
                        tipDialog.show();
                        // A new dialog and confirm listener are made on every valid submit.
                        tipDialog.btConfirm.setOnClickListener(view1 -> {
                            // A tap rejected by isFastClick does nothing and leaves the dialog
                            // open.
                            if (!MultiClickUtils.isFastClick()) return;
                            tipDialog.dismiss();
                            showLoadingDialog("请稍后...");
                            // phone and num are the values read at submit time, so editing the
                            // fields while the dialog is open does not change what is sent.
                            RequestServer.rawStoneTrading(SuperMineTradeActivity.this, phone, num);
                        });
                    }else {
                        showToast("请输入数量");
                    }
                }catch (Exception ignored){
                    showToast("请输入数量");
                }
                break;
        }
    }
}
