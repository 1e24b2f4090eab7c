/*
 * Lists the convertible rooms of the project whose id arrives in the "project_id" intent extra,
 * narrowed by a building filter and an area filter picked from one shared drop-down pop-up. Each
 * ROOMLIST response refills the list, and on the first response only it also seeds the two option
 * lists. The SYSPARAMS response stores the text shown later in the tip dialog. Tapping an item's
 * convert button opens an info dialog, then a tip dialog, then ConvertActivity. A pull-to-refresh,
 * closing the pop-up or an "action_convert" event re-requests the list with the current building
 * and area strings.
 */
package com.zalmetor.uxgk.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.zhouwei.library.CustomPopWindow;
import com.zalmetor.uxgk.adapter.ConvertInfoListAdapter;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.ConvertInfoListData;
import com.zalmetor.uxgk.bean.EventMsg;
import com.zalmetor.uxgk.net.RequestServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConvertInfoListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
	
	@BindView(R.id.rlPopAsDropDown)
	RelativeLayout rlPopAsDropDown;
	@BindView(R.id.tvBuilding)
	TextView tvBuilding;
	@BindView(R.id.tvArea)
	TextView tvArea;
	@BindView(R.id.ivBuilding)
	ImageView ivBuilding;
	@BindView(R.id.ivArea)
	ImageView ivArea;
	@BindView(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout)
	SmartRefreshLayout smartRefreshLayout;
	
	/**
	 * Read once in initData; it is sent with every room-list request and passed on to
	 * ConvertActivity.
	 */
	String project_id;
	ConvertInfoListAdapter mAdapter;
	/**
	 * A tag of -1 matches no pop-up row, so the first opening of each filter highlights nothing.
	 * The EventBus registration here is paired with the unregister in onDestroy.
	 */
	@Override
	protected void initView() {
		setToolBar("兑换信息", "");
		tvBuilding.setTag(-1);
		tvArea.setTag(-1);
		// The subscriber is sticky, so the last sticky EventMsg already posted is delivered right
		// after registering, and that can start a refresh.
		EventBus.getDefault().register(this);
	}
	
	@Override
	public void initData() {
		project_id = getIntent().getStringExtra("project_id");
		smartRefreshLayout.setOnRefreshLoadMoreListener(this);
		// Each request replaces the whole list, so paging is switched off and onLoadMore stays
		// empty.
		smartRefreshLayout.setEnableLoadMore(false);
		
		mAdapter = new ConvertInfoListAdapter();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mInstances));
		// The convert button's id must be registered here, or taps on it never reach the
		// child-click listener below.
		mAdapter.addChildClickViewIds(R.id.tvConvert);
		mRecyclerView.setAdapter(mAdapter);
		// Fetches the tip text in advance, so it is usually present by the time the user taps
		// convert.
		getUrls();
		mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if(view.getId()==R.id.tvConvert){
					// While the tip text is missing (request pending, failed, or key absent), the
					// tap only asks for it again and shows nothing. The user has to tap again
					// after the response arrives.
					if(TextUtils.isEmpty(sign_contract_msg)){
						getUrls();
						return;
					}
					ConvertInfoListData.ConvertInfo item = mAdapter.getItem(position);
					if(null==item)return;
					showInfoDialog(item);
				}
			}
		});
		// The first load sends building and area as empty strings, the same values the pop-up's
		// first row sets.
		RequestServer.roomList(this,project_id,building,area);
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		RequestServer.roomList(this,project_id,building,area);
	}
	/**
	 * Filled only from the first successful room-list response, with a reset entry at index 0.
	 * Later responses leave them unchanged, so the options do not shrink as filters narrow the
	 * list.
	 */
	List<String> areas=new ArrayList<>();
	List<String> buildings=new ArrayList<>();
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventMsg msg) {
		if (null == msg) return;
		if ("action_convert".equals(msg.getAction())) {
			smartRefreshLayout.autoRefresh();
		}
	}
	/**
	 * Current filter values sent with each room-list request. An empty string means nothing was
	 * picked yet or the reset row was picked.
	 */
	String building="";
	String area="";
	@Override
	public void onSuccess(int what, String json) {
		super.onSuccess(what, json);
		switch (what){
			case RequestServer.ROOMLIST:
				try {
					// Called before parsing, so it still runs if the parsing below throws.
					finishFirstLoad();
					ConvertInfoListData modeBean = GsonUtil.fromJson(json, ConvertInfoListData.class);
					// For a response with areas "80" and "120", this gives [reset entry, "80",
					// "120"]; the pop-up then shows the numbers as "80㎡" and "120㎡".
					if(areas.isEmpty()){
						areas.add("不限");
						for (ConvertInfoListData.Area area : modeBean.list.area) {
							areas.add(area.area);
						}
					}
					if(buildings.isEmpty()){
						buildings.add("不限");
						for (ConvertInfoListData.Building building : modeBean.list.building) {
							buildings.add(building.building);
						}
					}
					// Replaces the displayed rows with this response; the empty layout is attached
					// only when the result has no items.
					mAdapter.setNewInstance(modeBean.list.list);
					if(mAdapter.getItemCount()==0){
						mAdapter.setEmptyView(R.layout.layout_empty_view);
					}
				}catch (Exception e){
					Log.d("", "onSuccess: ");
				}
				break;
			case RequestServer.SYSPARAMS:
				
				try {
					dismissDialog();
					JSONObject jsonObject = JSONObject.parseObject(json);
					// Stays null if the key is absent, and then the convert tap keeps
					// re-requesting it.
					sign_contract_msg = jsonObject.getString("sign_contract_msg");
				}catch (Exception e){
					Log.d("", "onSuccess: ");
				}
				break;
		}
	}
	/**
	 * Null until the SYSPARAMS response arrives; the convert tap and showTipDialog both rely on
	 * it.
	 */
	String sign_contract_msg;
	@Override
	public boolean onFailure(int what, String json) {
		return super.onFailure(what, json);
	}
	/**
	 * Asks only for the "sign_contract_msg" parameter; the answer is handled in the SYSPARAMS
	 * branch of onSuccess.
	 */
	private void getUrls() {
		RequestServer.getSysParams(this, "sign_contract_msg");
		
	}
	/**
	 * Does nothing until the first room-list response has filled the options. Building passes an
	 * empty unit and area passes "㎡"; the pop-up's click handler uses that unit to tell which
	 * filter it is setting. The label's tag supplies the row to highlight.
	 */
	@OnClick({R.id.llBuilding, R.id.llArea})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.llBuilding: {
				if(buildings.isEmpty())return;
				// Shows the pressed arrow while the pop-up is open; the pop-up's dismiss listener
				// resets both arrows.
				ivBuilding.setImageResource(R.mipmap.icon_select_down_pre);
				showPopListView(buildings, "", (Integer) tvBuilding.getTag());
				break;
			}
			case R.id.llArea: {
				if(areas.isEmpty())return;
				ivArea.setImageResource(R.mipmap.icon_select_down_pre);
				showPopListView(areas, "㎡", (Integer) tvArea.getTag());
				break;
			}
			
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
	
	}
	
	@Override
	public int getLayout() {
		return R.layout.activity_convert_info_list;
	}
	
	@Override
	public boolean isEnterLoadView() {
		return true;
	}
	
	/**
	 * Created lazily on the first filter tap and then reused for both filters, each time with the
	 * other list loaded.
	 */
	CustomPopWindow mListPopWindow;
	CustomPopWindowAdapter mCustomPopWindowAdapter;
	
	/**
	 * The row at position 0 shows its text bare and every other row gets the unit appended, so
	 * "120" with "㎡" reads "120㎡". The row equal to selectPosition is drawn blue and the others
	 * dark grey.
	 */
	public static class CustomPopWindowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
		
		/**
		 * -1 matches no layout position, so no row is highlighted.
		 */
		private int selectPosition = -1;
		private String unit = "";
		
		public CustomPopWindowAdapter() {
			super(R.layout.layout_pop_list_item);
		}
		
		public void setSelectPosition(int selectPosition) {
			this.selectPosition = selectPosition;
		}
		
		public void setUnit(String unit) {
			this.unit = unit;
		}
		
		public String getUnit() {
			return unit;
		}
		
		@Override
		protected void convert(BaseViewHolder holder, String s) {
			holder.setText(R.id.tvTitle, holder.getLayoutPosition() == 0 ? s : s + unit)
					.setTextColor(R.id.tvTitle, Color.parseColor(holder.getLayoutPosition() == selectPosition ? "#6595F8" : "#ff333333"));
		}
	}
	
	/**
	 * Inflates and wires the pop-up on the first call; later calls only reload the shared adapter
	 * and show it again. The building calls must pass an empty unit and the area calls a non-empty
	 * one, because the click handler branches on that.
	 */
	private void showPopListView(List<String> data, String unit, int selectPosition) {
		if (null == mListPopWindow) {
			View inflate = LayoutInflater.from(this).inflate(R.layout.layout_pop_list, null);
			// Tapping this part of the pop-up layout closes it without picking a row, and the
			// dismiss listener still reloads the list.
			inflate.findViewById(R.id.view).setOnClickListener(view -> {
				if (null != mListPopWindow) mListPopWindow.dissmiss();
			});
			RecyclerView recyclerView = inflate.findViewById(com.luck.picture.lib.R.id.recyclerView);
			LinearLayoutManager manager = new LinearLayoutManager(this);
			manager.setOrientation(RecyclerView.VERTICAL);
			recyclerView.setLayoutManager(manager);
			mCustomPopWindowAdapter = new CustomPopWindowAdapter();
			mCustomPopWindowAdapter.setOnItemClickListener((adapter, view, position) -> {
				String item = mCustomPopWindowAdapter.getItem(position);
				// An empty unit means the building list is loaded, so the building label and
				// filter change; otherwise the area ones change.
				if (TextUtils.isEmpty(mCustomPopWindowAdapter.getUnit())) {
					tvBuilding.setText(item);
					tvBuilding.setTag(position);
					// Row 0 is the reset entry: it is shown as the label but clears the filter
					// value.
					if(position==0){
						building="";
					}else {
						building=item;
					}
					tvBuilding.setTextColor(Color.parseColor("#6595F8"));
				} else {
					// Picking "120" at position 2 shows "120㎡" and sets area to "120". For row 0,
					// the label is reset below to the bare entry text and area becomes empty.
					tvArea.setText(item + mCustomPopWindowAdapter.getUnit());
					tvArea.setTag(position);
					if(position==0){
						area="";
						tvArea.setText(item);
					}else {
						area=item;
					}
					tvArea.setTextColor(Color.parseColor("#6595F8"));
				}
				// Keeps the picked row highlighted the next time the same adapter content is
				// shown.
				mCustomPopWindowAdapter.setSelectPosition(position);
				mCustomPopWindowAdapter.notifyDataSetChanged();
				// Closing the pop-up runs the dismiss listener, whose autoRefresh reloads the list
				// with the new filter.
				if (null != mListPopWindow) mListPopWindow.dissmiss();
			});
			recyclerView.setAdapter(mCustomPopWindowAdapter);
			
			// The unit and selection are set before the data, so the first bind draws the right
			// suffix and highlight.
			mCustomPopWindowAdapter.setSelectPosition(selectPosition);
			mCustomPopWindowAdapter.setUnit(unit);
			mCustomPopWindowAdapter.setNewData(data);
			
			mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
					.setView(inflate)
					.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
					.enableBackgroundDark(false)
					.setBgDarkAlpha(0.7f)
					.setOnDissmissListener(() -> {
						// Runs on each dismissal, whether or not a row was picked, so the list
						// reloads and both arrows return to the normal icon.
						smartRefreshLayout.autoRefresh();
						ivArea.setImageResource(R.mipmap.icon_select_down_nor);
						ivBuilding.setImageResource(R.mipmap.icon_select_down_nor);
					})
					.create()
					.showAsDropDown(rlPopAsDropDown, 0, 0);
		} else {
			// Reuses the existing pop-up: the list, unit and highlight are swapped to the filter
			// that was tapped.
			mCustomPopWindowAdapter.setSelectPosition(selectPosition);
			mCustomPopWindowAdapter.setUnit(unit);
			mCustomPopWindowAdapter.setNewData(data);
			mListPopWindow.showAsDropDown(rlPopAsDropDown, 0, 0);
			
		}
	}
	
	/**
	 * A dialog the user cannot cancel by pressing outside it or pressing back. Its back button
	 * only closes it; its OK button closes it and continues to the tip dialog for the same item.
	 */
	private void showInfoDialog(ConvertInfoListData.ConvertInfo item) {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_convert_info);
		
		TextView tvNum=dialog.findViewById(R.id.tvNum);
		TextView tvBuilding=dialog.findViewById(R.id.tvBuilding);
		TextView tvCondo=dialog.findViewById(R.id.tvCondo);
		TextView tvArea=dialog.findViewById(R.id.tvArea);
		tvNum.setText(item.area);
		tvBuilding.setText(item.building);
		tvCondo.setText(item.condo);
		// The area is shown with the square-metre unit appended.
		tvArea.setText(item.area+"㎡");
		
		dialog.setCancelable(false);
		dialog.findViewById(R.id.btnBack).setOnClickListener(view -> {
			if (dialog.isShowing()) dialog.dismiss();
		});
		dialog.findViewById(R.id.btnOk).setOnClickListener(view -> {
			if (dialog.isShowing()) dialog.dismiss();
			showTipDialog(item);
		});
		
		// A transparent background, 20dp side padding, full width and centring make the dialog
		// span the screen minus the padding; showTipDialog uses the same styling.
		Window window = dialog.getWindow();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		window.getDecorView().setPadding(SizeUtils.dp2px(20),0, SizeUtils.dp2px(20),0);
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.gravity = Gravity.CENTER;
		attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
		attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setAttributes(attributes);
		
		dialog.show();
	}
	
	/**
	 * Shows the stored sign_contract_msg. OK opens ConvertActivity with the project id, the item's
	 * contract and house ids, and the fixed type "PROJECT_EXCHANGE". This activity stays open
	 * underneath.
	 */
	private void showTipDialog(ConvertInfoListData.ConvertInfo item) {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_convert_tip);
		
		TextView tvTip=dialog.findViewById(R.id.tvTip);
		tvTip.setText(sign_contract_msg);
		
		dialog.setCancelable(false);
		dialog.findViewById(R.id.btnBack).setOnClickListener(view -> {
			if (dialog.isShowing()) dialog.dismiss();
		});
		dialog.findViewById(R.id.btnOk).setOnClickListener(view -> {
			if (dialog.isShowing()) dialog.dismiss();
			Intent intent = new Intent(mInstances, ConvertActivity.class);
			intent.putExtra("project_id",project_id);
			intent.putExtra("convert_contract_id",item.contract_id);
			intent.putExtra("convert_house_id",item.id);
			intent.putExtra("convert_type","PROJECT_EXCHANGE");
			startActivity(intent);
			
		});
		
		Window window = dialog.getWindow();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		window.getDecorView().setPadding(SizeUtils.dp2px(20),0, SizeUtils.dp2px(20),0);
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.gravity = Gravity.CENTER;
		attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
		attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setAttributes(attributes);
		
		dialog.show();
	}
}
