/*
 * Shows a header with two quantities above a paged list of records, both loaded on refresh through
 * two separate requests. winManageAssetList fills the header and stores asset_id, which the
 * header's two transfer rows need before they can open TransferWinActivity. winBonusRecord pages
 * the list through the shared page counter: onRefresh resets it and each parsed list response
 * advances it. When a transfer returns RESULT_OK, the screen refreshes and passes RESULT_OK on to
 * its own caller.
 */
package com.zalmetor.uxgk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.WinUpManageListData;
import com.zalmetor.uxgk.net.RequestServer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;

/**
 * 数值管理
 */
public class WinUpManageActivity extends BaseActivity implements OnRefreshLoadMoreListener {
	@Override
	public int getLayout() {
		return R.layout.activity_win_up_manage;
	}

	@Override
	public boolean isEnterLoadView() {
		return true;
	}

	BaseQuickAdapter<WinUpManageListData.WinUpManageListBean, BaseViewHolder> mAdapter;
	View headerView;//头部数据
	TextView oneQuantityTv;
	TextView twoQuantityTv;
	LinearLayout llOneTransfer;
	LinearLayout llTwoTransfer;
	/**
	 * Stays empty until an asset list response arrives; both transfer rows refuse to open while it
	 * is empty.
	 */
	String asset_id = "";

	@Override
	protected void initView() {
		setTitle("数值管理");
		mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
		// The header is inflated against the RecyclerView's parent with attachToRoot false, so it
		// gets layout params without being added there. It is then given to the adapter as a
		// header.
		headerView = getLayoutInflater().inflate(R.layout.activity_win_up_manage_header, (ViewGroup) mRecyclerView.getParent(), false);
		oneQuantityTv = headerView.findViewById(R.id.oneQuantityTv);
		twoQuantityTv = headerView.findViewById(R.id.twoQuantityTv);
		llOneTransfer = headerView.findViewById(R.id.llOnetransfer);
		llTwoTransfer = headerView.findViewById(R.id.llTwotransfer);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(mInstances));
		mAdapter = new BaseQuickAdapter<WinUpManageListData.WinUpManageListBean, BaseViewHolder>(R.layout.activity_win_up_manage_item) {
			@Override
			protected void convert(BaseViewHolder helper, WinUpManageListData.WinUpManageListBean item) {
				// The layout position counts the header as 0, so the first record (position 1) is
				// white and the second (position 2) is the light grey.
				if (helper.getLayoutPosition() % 2 == 1) {
					helper.setBackgroundColor(R.id.llbg, Color.parseColor("#ffffff"));
				} else {
					helper.setBackgroundColor(R.id.llbg, Color.parseColor("#fafafa"));
				}
				helper.setText(R.id.title_one, item.title_one)
						.setText(R.id.title_one_value, item.title_one_value)
						.setText(R.id.title_two, item.title_two)
						.setText(R.id.title_two_value, item.title_two_value)
						.setText(R.id.title_three, item.title_three)
						.setText(R.id.title_three_value, item.title_three_value);
			}
		};
		mAdapter.addHeaderView(headerView);
		mRecyclerView.setAdapter(mAdapter);

		// Passing `this` works because onClick below switches on the llOnetransfer and
		// llTwotransfer ids.
		llOneTransfer.setOnClickListener(this);
		llTwoTransfer.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// autoRefresh triggers onRefresh through the listener set in initView, so the first load
		// and pull-to-refresh share one path.
		mSmartRefreshLayout.autoRefresh();
	}

	/**
	 * The page number to request next. Page 0 replaces the list contents and later pages append.
	 */
	int page = 0;

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		RequestServer.winManageAssetList(this);
		// The counter is reset before the list request so its response is handled as a first page.
		page = 0;
		RequestServer.winBonusRecord(this, page);
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		// The counter is not changed here; it advances only in onSuccess, so a failed load-more
		// asks for the same page next time.
		RequestServer.winBonusRecord(this, page);
	}

	@Override
	public void onSuccess(int code, String msg) {
		finishFirstLoad();
		dismissDialog();
		super.onSuccess(code, msg);
		// The refresh or load-more indicator is closed on every successful response of either
		// request.
		SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
		switch (code) {
			case RequestServer.WINMANAGEASSETLIST:
				try {
					JSONObject jsonObject = JSONObject.parseObject(msg);
					asset_id = jsonObject.getString("asset_id");
					String frozen_quantity = jsonObject.getString("frozen_quantity");
					String usable_quantity = jsonObject.getString("usable_quantity");
					oneQuantityTv.setText(frozen_quantity);
					twoQuantityTv.setText(usable_quantity);
				} catch (Exception e) {
					e.printStackTrace();
					showToast("数据解析失败，请刷新当前页面");
				}
				break;
			case RequestServer.WINBONUSRECORD:
				try {
					WinUpManageListData bean = GsonUtil.fromJson(msg, WinUpManageListData.class);
					// A null bean leaves both the list and page unchanged.
					if (bean != null) {
						// Example: a refresh requests page 0, the response replaces the data and
						// page becomes 1. The next load-more asks for page 1, appends, and page
						// becomes 2.
						if (page == 0) {
							mAdapter.setNewData(bean.list);
						} else {
							mAdapter.addData(bean.list);
						}
						page++;
					}
				} catch (Exception e) {
					e.printStackTrace();
					showToast("数据解析失败，请刷新当前页面");
				}
				break;
		}
	}

	@Override
	public boolean onFailure(int code, String msg) {
		finishFirstLoad();
		return super.onFailure(code, msg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.llOnetransfer:
				if (TextUtils.isEmpty(asset_id)) {
					showToast("请刷新当前页面");
				} else {
					Intent intent = new Intent(mInstances, TransferWinActivity.class);
					intent.putExtra("asset_id", asset_id);
					intent.putExtra("asset_name", "WIN");
					// The first row sends operate "2" and the second sends "1". Both pass the same
					// asset_id and the asset name "WIN".
					intent.putExtra("operate", "2");
					startActivityForResult(intent, 100);
				}
				break;
			case R.id.llTwotransfer:
				if (TextUtils.isEmpty(asset_id)) {
					showToast("请刷新当前页面");
				} else {
					Intent intent = new Intent(mInstances, TransferWinActivity.class);
					intent.putExtra("asset_id", asset_id);
					intent.putExtra("asset_name", "WIN");
					intent.putExtra("operate", "1");
					startActivityForResult(intent, 100);
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {//修改数值后，重新请求数值
			// Passes the result on so WinUpActivity or YellowRiverActivity, which open this screen
			// with request code 100, re-fetch their index values.
			setResult(Activity.RESULT_OK);
			mSmartRefreshLayout.autoRefresh();
		}
	}
}
