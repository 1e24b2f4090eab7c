/*
 * Lists asset change records for one chosen day and, optionally, one asset, with pull-to-refresh
 * and paged loading. The fields start, end and asset_id form the query filter. The date dialog and
 * the option picker update it and then call autoRefresh, which reaches onRefresh and requests page
 * 0 again. An unpaged asset-list request fills assList, the picker's data, and puts an extra "全部"
 * entry with an empty asset_id first. onSuccess uses page to replace or append records, and
 * onFailure rolls the counter back after a failed load-more.
 */
package com.elvonia.framwork.ui.fragment.common_center;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.response.AssetRecordBean;
import com.elvonia.framwork.http.response.AssetsInfo;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.zalmetor.uxgk.utils.DateUtils;
import com.elvonia.framwork.ui.activity.common_center.CommonCenterActivity;
import com.elvonia.framwork.ui.adapter.CommonCenterDetailChangeAdapter;
import com.elvonia.framwork.ui.dialog.CalendarUtils;
import com.elvonia.framwork.ui.dialog.DatePickerDialog;
import com.elvonia.framwork.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

public final class CommonCenterDetailChangeFragment extends TitleBarFragment<CommonCenterActivity> implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;
    private RecyclerView recyclerview;
    private int page = 0;
    private CommonCenterDetailChangeAdapter adapter;
    private TextView tvSelectTime;
    private TextView tvFilter;
    /**
     * start and end hold one day's bounds in the form "<day> 00:00:00" and "<day> 23:59:59"; they
     * are set from today in initView and from the dialog's date afterwards.
     */
    private String start;
    private String end;
    /**
     * Stays null until the picker makes a choice, so the first record requests send a null
     * asset_id.
     */
    private String asset_id;
    private OptionsPickerView<AssetsInfo.ListBean> pvCustomOptions;

    /**
     * Starts empty and is replaced by the list from each ASSETLIST_UNPAGED response; after a
     * successful parse its index 0 is the added entry.
     */
    private List<AssetsInfo.ListBean> assList = new ArrayList<>();

    public static CommonCenterDetailChangeFragment newInstance() {
        return new CommonCenterDetailChangeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_center_detail_change_fragment;
    }

    @Override
    protected void initView() {
        Log.d("devtag", "initView: CommonCenterDetailChangeFragment");

        refreshLayout = findViewById(R.id.refreshLayout);
        statusLayout = findViewById(R.id.statusLayout);
        recyclerview = findViewById(R.id.recyclerview);
        tvSelectTime = findViewById(R.id.tv_select_time);
        tvFilter = findViewById(R.id.tv_filter);
        setOnClickListener(tvSelectTime);
        setOnClickListener(tvFilter);
        ViewHelper.initRecyclerview(recyclerview);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        showLoadingPage();
        // The retry button requests both lists again, so the picker data and the records are
        // reloaded together.
        setErrorBtn("重新加载", R.color.color_aaaaaa, view -> {
            showDialog();
            page = 0;
            RequestServer.assetList_(this, "5", "");
            RequestServer.assetRecordList(this, page, asset_id, start, end, "");
        });
        // initData sends start and end in its first request, so they must be set before it runs.
        start = DateUtils.NowDate() + " 00:00:00";
        end = DateUtils.NowDate() + " 23:59:59";
        tvSelectTime.setText(DateUtils.NowDate());
    }

    @Override
    protected void initData() {
        adapter = new CommonCenterDetailChangeAdapter(R.layout.common_center_detail_change_adapter, new ArrayList<>());
        recyclerview.setAdapter(adapter);
        RequestServer.assetList_(this, "5", "");
        RequestServer.assetRecordList(this, page, asset_id, start, end, "");
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean enableStatusPage() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_time: {
                // Opens the date dialog at the day currently shown in tvSelectTime, parsed back
                // into a date by DateUtils.getDateForString.
                CalendarUtils.shouDateDialog(getActivity(), DateUtils.getDateForString(tvSelectTime.getText().toString()), new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // Pads month and day to two digits: a month of 3 becomes "03", while 12
                        // stays "12", so the string matches the one DateUtils.NowDate sets at
                        // start.
                        String str = String.format("%d-%s-%s", date[0], (date[1] > 9 ? date[1] : "0" + date[1]), (date[2] > 9 ? date[2] : "0" + date[2]));
                        start = str + " 00:00:00";
                        end = str + " 23:59:59";
                        page = 0;
                        // autoRefresh calls onRefresh, which sends the page-0 request with the new
                        // start and end.
                        refreshLayout.autoRefresh();
                        tvSelectTime.setText(str);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            }
            case R.id.tv_filter: {
                customOptionPicker();
                break;
            }
            default:
                break;
        }
    }

    private void customOptionPicker() {//条件选择器初始化，自定义布局
        // The picker is built on first use only. setPicker receives the current assList instance
        // each time the picker is shown.
        if (pvCustomOptions == null) {
            pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is the selected row of assList; row 0 is the prepended entry, so
                    // choosing it sets asset_id to its empty string.
                    AssetsInfo.ListBean info = assList.get(options1);
                    asset_id = info.getAsset_id();
                    page = 0;
                    refreshLayout.autoRefresh();
                }
            }).setLayoutRes(R.layout.pickerview_custom_option_barters, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView tvFinish = v.findViewById(R.id.tv_finish);
                    final TextView tvCancel = v.findViewById(R.id.tv_cancel);

                    tvFinish.setOnClickListener((view -> {
                        // returnData passes the current selection to onOptionsSelect before the
                        // picker closes; Cancel only dismisses, so the filter stays the same.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }));

                    tvCancel.setOnClickListener(view -> pvCustomOptions.dismiss());
                }
            }).isDialog(false).setOutSideCancelable(false).setContentTextSize(22)
                    .build();
        }
        // If the asset list has not arrived yet, the picker opens with the empty starting list.
        pvCustomOptions.setPicker(assList);
        pvCustomOptions.show();
    }

    @Override
    public void onSuccess(int requestCode, String content) {
        super.onSuccess(requestCode, content);
        switch (requestCode) {
            case RequestServer.ASSETRECORDLIST: {
                try {
                    AssetRecordBean resp = GsonUtil.fromJson(content, AssetRecordBean.class);
                    List<AssetRecordBean.ListBean> list = resp.getList();
                    // page 0 replaces the records and later pages append; both indicators are
                    // finished on every parsed response, and no no-more-data state is set here.
                    if (page == 0) {
                        adapter.setNewInstance(list);
                    } else {
                        adapter.addData(list);
                    }
                    adapter.setEmptyView(R.layout.include_empty);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e) {
                    // On a parse error the adapter keeps its previous records.
                    Log.e("devtag", "onSuccess: asset record parse failed", e);

                }

                break;

            }
            case RequestServer.ASSETLIST_UNPAGED: {
                try {
                    AssetsInfo info = GsonUtil.fromJson(content, AssetsInfo.class);
                    assList = info.getList();
                    AssetsInfo.ListBean listBean = new AssetsInfo.ListBean();
                    listBean.setAsset_id("");
                    listBean.setAsset_name("全部");
                    // Inserting at index 0 needs the list that Gson built to be mutable; it also
                    // shifts every real asset down by one picker row.
                    assList.add(0, listBean);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e) {

                }
            }
            default:
                break;
        }
    }

    @Override
    public boolean onFailure(int requestCode, String content) {
        // Same rollback as for a failed load-more: page 2 failing returns page to 1, so the next
        // load asks for page 2 again.
        if (requestCode == RequestServer.ASSETRECORDLIST && page > 0) {
            page--;
        }
        return super.onFailure(requestCode, content);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment requests the next page with the current day and asset filter.
        RequestServer.assetRecordList(this, ++page, asset_id, start, end, "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.assetRecordList(this, 0, asset_id, start, end, "");
    }
}
