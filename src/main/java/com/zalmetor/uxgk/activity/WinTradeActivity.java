/*
 * Collects a phone number and a quantity, asks for confirmation in a BarterTipDialog, then sends
 * one transfer request through RequestServer.winRoughTransaction. The available quantity comes
 * from the caller as the "AvailableNum" extra and is only displayed. The toolbar's right action
 * opens the transfer record list. A WINROUGHTRANSACTION success sets RESULT_OK so the caller can
 * refresh.
 */
package com.zalmetor.uxgk.activity;

import android.app.Activity;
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

/**
 * 原石互转
 */
public class WinTradeActivity extends BaseActivity {

	@BindView(R.id.etPhone)
	EditText etPhone;
	@BindView(R.id.etNum)
	EditText etNum;
	@BindView(R.id.tvAvailableNum)
	TextView tvAvailableNum;

	private String availableNum;//可用数量

	@Override
	public int getLayout() {
		return R.layout.activity_win_trade;
	}

	@Override
	protected void initView() {
		setToolBar("原石互转", "原石互转记录");
		etNum.addTextChangedListener(new MoneyTextWatcher(etNum));
	}

	@Override
	public void initData() {
		// If the caller omits the extra, string concatenation on the next line shows the text
		// "null".
		availableNum = getIntent().getStringExtra("AvailableNum");
		tvAvailableNum.setText("*可用数量：" + availableNum);
	}

	@Override
	public void onSuccess(int code, String msg) {
		dismissDialog();
		super.onSuccess(code, msg);
		switch (code) {
			case RequestServer.WINROUGHTRANSACTION:
				try {
					// RESULT_OK is set before the dialog, so the caller receives it however this
					// activity is later finished.
					setResult(Activity.RESULT_OK);
					showSuccessDialog("交易成功", true);
				} catch (Exception e) {
				}
				break;
		}
	}

	@Override
	public boolean onFailure(int code, String msg) {
		dismissDialog();
		return super.onFailure(code, msg);
	}

	@Override
	public void onClickRight(View v) {
		Intent intent = new Intent(WinTradeActivity.this, AssetsRecordListActivity.class);
		intent.putExtra("action", "1");
		intent.putExtra("title", "原石互转记录");
		// The record list reads these three string extras: action "1", a title, and type "106".
		intent.putExtra("type", "106");
		startActivity(intent);
	}

	@OnClick({R.id.btn_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_submit:
				String phone = etPhone.getText().toString();
				// Only the length is checked. Any 11 characters pass, while a 10-digit number is
				// rejected.
				if (TextUtils.isEmpty(phone) || phone.length() != 11) {
					showToast("请输入正确手机号");
					return;
				}
				String num = etNum.getText().toString();
				try {
					// parseDouble throws on empty or non-numeric text, and the catch below shows
					// the same prompt as a zero or negative amount. For example, "", "abc", "0"
					// and "-1" all end in the toast.
					if (Double.parseDouble(num) > 0) {
						BarterTipDialog barterTipDialog = new BarterTipDialog(this, "是否确认进行原石交易");
						barterTipDialog.show();
						// phone and num are captured when the dialog opens, so editing the fields
						// afterwards does not change the request.
						barterTipDialog.btConfirm.setOnClickListener(v -> {
							// The dialog is dismissed and the request sent only when isFastClick()
							// returns true. Otherwise the tap does nothing and the dialog stays
							// open.
							if (MultiClickUtils.isFastClick()) {
								barterTipDialog.dismiss();
								showLoadingDialog("请稍后...");
								RequestServer.winRoughTransaction(this, phone, num);
							}
						});
					} else {
						showToast("请输入数量");
					}
				} catch (Exception e) {
					showToast("请输入数量");
				}
				break;
		}
	}

}
