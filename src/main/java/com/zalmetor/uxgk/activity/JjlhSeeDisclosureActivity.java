/*
 * Shows the activity_jilh_see_disclosure layout under a fixed title; it loads no data and declares
 * no click handlers.
 */
package com.zalmetor.uxgk.activity;

import com.zalmetor.uxgk.base.BaseActivity;
import com.elvonia.framwork.R;

public class JjlhSeeDisclosureActivity extends BaseActivity {


	@Override
	protected void initView() {
		tvTitle.setText("查看披露");
	}

	@Override
	public int getLayout() {
		return R.layout.activity_jilh_see_disclosure;
	}

	@Override
	public void initData() {

	}
}
