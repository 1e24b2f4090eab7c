/*
 * Shows a paged list of asset records for one asset over a single day that the user can change
 * with a date picker. initView reads the asset id and optional start time and fills in today's
 * bounds. initData then starts a refresh whose onRefresh resets page to 0 and sends the request.
 * onSuccess replaces the list when page is 0 and appends otherwise, then advances page, so
 * onLoadMore just requests the current value. Picking a date rewrites start, end and page and
 * requests directly, behind a loading dialog that onSuccess or onFailure dismisses.
 */
package com.zalmetor.uxgk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmetor.uxgk.adapter.WalletBalanceAdapter;
import com.zalmetor.uxgk.base.BaseFragment;
import com.zalmetor.uxgk.bean.AssetRecordBean;
import com.zalmetor.uxgk.dialog.datePicker.DatePickerDialog;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.DateUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.widegather.YellowRiverChain.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产明细
 */
public class WalletBalanceFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(com.elvonia.framwork.R.id.select_date)
    TextView selectDate;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private WalletBalanceAdapter mAdapter;
    private DatePickerDialog dateDialog;
    /**
     * Index of the next page to request; while it is 0 the next result replaces the list instead
     * of extending it.
     */
    int page=0;
    private String start,end,querydate;
    private String asset_id;


    /**
     * Both values go into the arguments bundle so initView can read them again after the fragment
     * is recreated.
     */
    public static WalletBalanceFragment newInstance(String asset_id,String start_time) {
        Bundle args = new Bundle();
        WalletBalanceFragment fragment = new WalletBalanceFragment();
        args.putString("asset_id", asset_id);
        args.putString("start_time",start_time);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        asset_id = arguments.getString("asset_id");
        start = arguments.getString("start_time");

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new WalletBalanceAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);

        // With no start time the window begins today at 00:00:00; otherwise the given start is
        // shown as the label, and the date picker later splits that label on '-' into three
        // integers, so it must be plain yyyy-MM-dd.
        if (TextUtils.isEmpty(start)){
            selectDate.setText(DateUtils.NowDate());
            start = DateUtils.NowDate()+" 00:00:00";
        }else {
            selectDate.setText(start);
        }

        // end is not taken from the arguments, so on first creation it is today's 23:59:59 even
        // when start is another day.
        if (TextUtils.isEmpty(end)){
            end = DateUtils.NowDate()+" 23:59:59";
        }
    }

    @Override
    public void initData() {
        // autoRefresh reaches onRefresh through the listener set in initView, which loads page 0.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayout() {
        return com.elvonia.framwork.R.layout.fragment_wallet_balance;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 0;
        RequestServer.assetRecordList(this, page, asset_id,start, end,"");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is only advanced in onSuccess, so a failed load retries the same page.
        RequestServer.assetRecordList(this, page, asset_id,start, end,"");
    }

    @Override
    public void onSuccess(int type, String result) {
        dismissDialog();

        super.onSuccess(type, result);
        switch (type) {
            case RequestServer.ASSETRECORDLIST:
                try {
                    AssetRecordBean assetRecordBean = GsonUtil.fromJson(result, AssetRecordBean.class);
                    List<AssetRecordBean.ListBean> list = assetRecordBean.getList();
                    // A refresh or a new date leaves page at 0, so the list is replaced and the
                    // empty view appears if it has no items. A parse error is swallowed, leaving
                    // list and page unchanged.
                    if (page==0){
                        mAdapter.setNewInstance(list);
                        mAdapter.setEmptyView(com.elvonia.framwork.R.layout.layout_empty_view2);
                    }else {
                        mAdapter.addData(list);
                    }
                    // Advancing only after a parsed reply keeps page on the next unfetched page,
                    // e.g. after pages 0 and 1 it is 2.
                    page++;
                }catch (Exception e){

                }
                break;
        }
    }

    @Override
    public boolean onFailure(int type, String result) {
        dismissDialog();
        return super.onFailure(type, result);
    }


    @OnClick({com.elvonia.framwork.R.id.select_date})
    public void onViewClicked(View view) {
        if (view.getId() == com.elvonia.framwork.R.id.select_date) {
            shouDateDialog(DateUtils.getDateForString(selectDate.getText().toString()));
        }
    }


    public void shouDateDialog(List<Integer> dateForString) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(mActivity);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] selectedDate) {
                // Zero-pads month and day, e.g. 3 becomes "03" while 12 stays "12", so the label
                // stays in the form getDateForString parses.
                String date = String.format("%d-%s-%s", selectedDate[0], selectedDate[1] > 9 ? selectedDate[1] : "0" + selectedDate[1],
                        selectedDate[2] > 9 ? selectedDate[2] : "0" + selectedDate[2]);


                // Each pick covers one whole day and restarts at page 0 so the reply replaces the
                // list.
                start = date+" 00:00:00";
                end = date+" 23:59:59";
                page=0;
                showLoadingDialog();
                RequestServer.assetRecordList(WalletBalanceFragment.this, page, asset_id,start, end,"");

                selectDate.setText(date);
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(dateForString.get(0) - 1)
                .setSelectMonth(dateForString.get(1) - 1)
                .setSelectDay(dateForString.get(2) - 1);
        builder.setMaxYear(DateUtils.getYear()); // 设置最大日期
        builder.setMaxMonth(DateUtils.getDateForString(DateUtils.getToday()).get(1));
        builder.setMaxDay(DateUtils.getDateForString(DateUtils.getToday()).get(2));
        dateDialog = builder.create();

        dateDialog.show(); // 显示dialog
    }


}
