/*
 * Menu screen with three rows: rlAgent opens AgentActivity, rlDisclosure opens
 * JjlhSeeDisclosureActivity, and rlExit starts a two-step exit request. The exit flow first
 * fetches the "sign_out_whale_tips" system parameter and shows its text in ApplyQuitDialog.
 * Confirming the dialog sends activationExit, and that reply sets RESULT_OK and shows a success
 * dialog. Both replies arrive in onSuccess and are told apart by their code.
 */
package com.zalmetor.uxgk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.dialog.ApplyQuitDialog;
import com.zalmetor.uxgk.net.RequestServer;
import com.elvonia.framwork.R;

public class JjlhOtherActivity extends BaseActivity {

	@Override
	protected void initView() {
		tvTitle.setText("其他功能");
	}

	@OnClick({R.id.rlAgent, R.id.rlDisclosure, R.id.rlExit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rlAgent:
				startActivity(new Intent(mInstances, AgentActivity.class));
				break;
			case R.id.rlDisclosure:
				startActivity(new Intent(mInstances, JjlhSeeDisclosureActivity.class));
				break;
			case R.id.rlExit:
				// The loading dialog shown here is dismissed at the start of onSuccess.
				showLoadingDialog();
				RequestServer.getSysParams(this, "sign_out_whale_tips");
				break;
		}
	}

	@Override
	public int getLayout() {
		return R.layout.activity_jilh_other;
	}

	@Override
	public void initData() {

	}

	@Override
	public void onSuccess(int code, String result) {
		// The dialog is dismissed for every reply code, including codes this method does not
		// handle.
		dismissDialog();
		super.onSuccess(code, result);
		try {
			if (code == RequestServer.SYSPARAMS) {
				JSONObject jsonObject = JSONObject.parseObject(result);
				String s = jsonObject.getString("sign_out_whale_tips");

				// The dialog text is the fetched parameter. Only confirming shows the loading
				// dialog again and sends activationExit.
				new ApplyQuitDialog(mInstances, s, () -> {
					showLoadingDialog();
					RequestServer.activationExit(JjlhOtherActivity.this);
				}).show();

			} else if (code == RequestServer.ACTIVATIONEXIT) {
				// RESULT_OK tells the calling activity that the exit request succeeded.
				setResult(RESULT_OK);
				showSuccessDialog("申请成功", true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The same toast appears if either branch throws, including the ACTIVATIONEXIT branch.
			Toast.makeText(mInstances, "获取提示失败，请稍后重试", Toast.LENGTH_SHORT).show();
		}

	}
}
