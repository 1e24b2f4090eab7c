/*
 * Shows two index values fetched by RequestServer.winManageData and links to WinUpManageActivity
 * to change them. The fetch runs on entry and again when that screen returns RESULT_OK under
 * request code 100. Both paths land in onSuccess under WINMANAGEDATA. Parse errors and request
 * failures are both shown in a dialog.
 */
package com.zalmetor.uxgk.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.net.RequestServer;
import com.elvonia.framwork.R;

public class WinUpActivity extends BaseActivity {
	@Override
	public int getLayout() {
		return R.layout.activity_win_up;
	}

	@BindView(R.id.tv_lock_index)
	TextView tv_lock_index;
	@BindView(R.id.tv_usable_index)
	TextView tv_usable_index;

	@Override
	protected void initView() {
		// The title is taken from the caller's "title" extra.
		setTitle(getIntent().getStringExtra("title"));
	}

	@Override
	public void initData() {
		RequestServer.winManageData(this);
	}

	@Override
	public void onSuccess(int code, String msg) {
		// finishFirstLoad runs on both success and failure, so the first-load view enabled by
		// isEnterLoadView is cleared either way.
		finishFirstLoad();
		dismissDialog();
		super.onSuccess(code, msg);
		switch (code) {
			case RequestServer.WINMANAGEDATA:
				try {
					// fastjson's getString returns null for a missing key, so an absent field
					// blanks its view rather than throwing. The catch handles malformed JSON.
					JSONObject jsonObject = JSONObject.parseObject(msg);
					String lock_index = jsonObject.getString("lock_index");
					String usable_index = jsonObject.getString("usable_index");
					tv_lock_index.setText(lock_index);
					tv_usable_index.setText(usable_index);
				} catch (Exception e) {
					showSuccessDialog(e.getMessage(), true);
				}
				break;

		}
	}

	@Override
	public boolean onFailure(int code, String msg) {
		finishFirstLoad();
		switch (code) {
			case RequestServer.WINMANAGEDATA:
				showSuccessDialog(msg, true);
				break;
		}
		return super.onFailure(code, msg);
	}

	@OnClick({R.id.rlAssetsManage})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rlAssetsManage:
				// Request code 100 is the one onActivityResult checks before re-fetching.
				startActivityForResult(new Intent(mInstances, WinUpManageActivity.class), 100);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {//修改数值后，重新请求数值
			showLoadingDialog();
			RequestServer.winManageData(this);
		}
	}

	@Override
	public boolean isEnterLoadView() {
		return true;
	}
}
