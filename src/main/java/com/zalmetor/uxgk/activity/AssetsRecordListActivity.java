/*
 * Shows a paged list of asset records for one chosen day, which it requests from the server
 * through RequestServer; the results come back in onSuccess, keyed by request code. initView reads
 * the intent extras (action, type, asset_id) that decide which of three list requests getData
 * sends, and it sets the time range to today's 00:00:00–23:59:59. The fields page, asset_id, start
 * and end are shared state: refresh, load-more, date picking, asset picking and reset each change
 * them and then call getData. onSuccess replaces the adapter rows when page is 0 and appends them
 * otherwise. The unpaged asset list must arrive before any filter UI can open.
 */
package com.zalmetor.uxgk.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zalmetor.uxgk.adapter.AssetsRecordListAdapter;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.AssetRecordBean;
import com.zalmetor.uxgk.bean.AssetsInfo;
import com.zalmetor.uxgk.dialog.ShaixuanDialog;
import com.zalmetor.uxgk.dialog.datePicker.DatePickerDialog;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.DateUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

import java.util.ArrayList;
import java.util.List;

public class AssetsRecordListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.widegather.YellowRiverChain.R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private AssetsRecordListAdapter assetsRecordListAdapter;
    /**
     * Asset filter sent with record requests; a reset sets it to empty, and picking an entry sets
     * it to that entry's id.
     */
    private String asset_id;
    @BindView(R.id.select_date)
    TextView select_date;
    private DatePickerDialog dateDialog;
    @BindView(R.id.tv_asset_name)
    TextView tvAssetName;
    @BindView(R.id.tv_restart)
    TextView tvRestart;
    /**
     * Start and end always bound a single day, in "date HH:mm:ss" form; initView sets them, and so
     * does each date pick.
     */
    private String start;
    private String end;
    /**
     * When action is "1", target_type chooses between transactionList and barterAssetRecordList,
     * and the filter uses the options picker instead of ShaixuanDialog.
     */
    private String action;
    private String target_type;
    private String querydate;
    /**
     * Zero-based page index; at 0 the next response replaces the list, and at higher values it is
     * appended.
     */
    int page = 0;
    /**
     * Filter options from the ASSETLIST_UNPAGED response; the list stays empty until that arrives,
     * and onClickRight checks for that.
     */
    private List<AssetsInfo.ListBean> assList = new ArrayList<>();
    @Override
    protected void initView() {

        action=getIntent().getStringExtra("action");
        if(!TextUtils.isEmpty(action)&& action.equals("1")){
            target_type=getIntent().getStringExtra("type");
            // these types show no filter button
            if ("67".equals(target_type)||"66".equals(target_type)||"106".equals(target_type)){
                setTitle(getIntent().getStringExtra("title"));

            }else {
                setToolBar(getIntent().getStringExtra("title"), getString(R.string.library_filter));
            }
        }else {
            setToolBar(getString(R.string.library_asset_breakdown), getString(R.string.library_filter));
        }

        asset_id=getStringExtra("asset_id");
        //初始化资产明细recyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        assetsRecordListAdapter=new AssetsRecordListAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(assetsRecordListAdapter);

        // A date D gives the range D 00:00:00 to D 23:59:59; the same date text is shown so the
        // date dialog can parse it back later.
        start=DateUtils.NowDate()+" 00:00:00";
        end=DateUtils.NowDate()+" 23:59:59";
        select_date.setText(DateUtils.NowDate());
    }




    @Override
    public int getLayout() {
        return R.layout.activity_assetsrecordlist;
    }

    @Override
    public void onClickRight(View v) {
        super.onClickRight(v);
        // Until the asset list has loaded (or if it came back empty), a click only re-requests it,
        // and the user must click again once it arrives.
        if(assList.isEmpty()){
            this.showLoadingDialog();
            RequestServer.assetList_(this,"5","");
        }else if(!TextUtils.isEmpty(action)&& action.equals("1")){
            customOptionPicker();
        }
        else{
            new ShaixuanDialog(this,assList).builder().show();
        }

    }

    @Override
    public void initData() {
        // Both requests go out at once; onSuccess dismisses the loading dialog on whichever
        // response comes first.
        this.showLoadingDialog();
        getData();
        RequestServer.assetList_(this,"5","");
    }

    /**
     * Type "106" calls transactionList with no asset or date filter; other action "1" types call
     * barterAssetRecordList; every other case calls assetRecordList with an empty type. Each call
     * uses the current page.
     */
    private void getData() {
        if(!TextUtils.isEmpty(action)&& action.equals("1")){
            if("106".equals(target_type)){
                RequestServer.transactionList(this, page, "", "");
            }else {
                RequestServer.barterAssetRecordList(this, page, asset_id, start, end, target_type);
            }

        }else {
            RequestServer.assetRecordList(this,page,asset_id,start,end, "");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page=0;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Pre-increment followed by assigning the same value, so page rises by exactly one per
        // load-more.
        page=++page;
        getData();
    }

    @Override
    public void onSuccess(int requestCode, String str) {
        super.onSuccess(requestCode, str);
        try {
            // Dismissed before parsing, so the dialog also closes when parsing throws.
            this.dismissDialog();
            switch (requestCode) {
                // Both record request codes return the same shape. A null list counts as empty, so
                // a page-0 reply still clears rows left from an earlier filter.
                case RequestServer.TRANSACTIONLIST:
                case RequestServer.ASSETRECORDLIST:
                    AssetRecordBean assetRecordBean = GsonUtil.fromJson(str, AssetRecordBean.class);
                    List<AssetRecordBean.ListBean> list = assetRecordBean.getList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    if (page == 0) {
                        assetsRecordListAdapter.setNewData(list);
                    } else {
                        assetsRecordListAdapter.addData(list);
                    }
                    assetsRecordListAdapter.setEmptyView(R.layout.layout_empty_view2);
                    break;
                case RequestServer.ASSETLIST_UNPAGED:
                    /**
                     * 查询资产列表
                     */
                    assList = GsonUtil.fromJson(str, AssetsInfo.class).getList();
                    // In action "1" mode an entry with an empty asset_id and the label 全部 goes
                    // first, so picking index 0 clears the asset filter through selectBiDetail.
                    if(!TextUtils.isEmpty(action)&& action.equals("1")){
                        AssetsInfo.ListBean listBean=new AssetsInfo.ListBean();
                        listBean.setAsset_id("");
                        listBean.setAsset_name("全部");
                        assList.add(0,listBean);
                    }
                    break;

            }
        } catch (Exception e) {
            // A parse failure on the first page clears the list and shows the empty view; a
            // failure on a later page leaves the rows already loaded.
            if ((requestCode == RequestServer.TRANSACTIONLIST || requestCode == RequestServer.ASSETRECORDLIST) && page == 0) {
                assetsRecordListAdapter.setNewData(new ArrayList<>());
                assetsRecordListAdapter.setEmptyView(R.layout.layout_empty_view2);
            }
        }
    }

    @OnClick({R.id.tv_restart,R.id.select_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_date:
                // The displayed date is parsed back into year, month and day to preselect the
                // dialog.
                String selectDate=select_date.getText().toString();
                List<Integer> dateForString = DateUtils.getDateForString(selectDate);
                shouDateDialog(dateForString);
                break;

            case R.id.tv_restart:
                // Clears only the asset filter; the chosen date range is kept, and the list
                // reloads from page 0.
                asset_id = "";
                page = 0;
                this.showLoadingDialog();
                getData();
                tvAssetName.setText("全部");
                break;
            default:
                break;
        }
    }

    public void shouDateDialog(List<Integer> dateForString) {
        DatePickerDialog.Builder mDateBuilder = new DatePickerDialog.Builder(AssetsRecordListActivity.this);
        mDateBuilder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                // Month and day are zero-padded; for example, month 5 and day 7 of year Y give
                // "Y-05-07", the same form initView displays.
                String mouth=dates[1]>9?dates[1]+"":"0"+dates[1];
                String day=dates[2]>9?dates[2]+"":"0"+dates[2];
                String showDate=String.format("%d-%s-%s", dates[0], mouth,day);
                start=showDate+" 00:00:00";
                end=showDate+" 23:59:59";
                // A new date starts over at the first page, so the response replaces the old day's
                // rows.
                page=0;
                showLoadingDialog();
                getData();
                select_date.setText(showDate);

            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(dateForString.get(0) - 1)
                .setSelectMonth(dateForString.get(1) - 1)
                .setSelectDay(dateForString.get(2) - 1);
        // Caps the picker at the current year, month and day, all read from DateUtils.
        mDateBuilder.setMaxYear(DateUtils.getYear());
        mDateBuilder.setMaxMonth(DateUtils.getDateForString(DateUtils.getToday()).get(1));
        mDateBuilder.setMaxDay(DateUtils.getDateForString(DateUtils.getToday()).get(2));

        dateDialog = mDateBuilder.create();
        dateDialog.show();
    }

    /**
     * 查询条件
     */
    private OptionsPickerView<AssetsInfo.ListBean> pvCustomOptions;
    /**
     * The picker is built once and reused; the selected index options1 points into assList.
     */
    private void customOptionPicker() {
        //条件选择器
        if (pvCustomOptions == null) {
            //条件选择器初始化，自定义布局
            pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    AssetsInfo.ListBean optionsItem = assList.get(options1);
                    selectBiDetail(optionsItem);

                }
            }).setLayoutRes(R.layout.pickerview_custom_option_barters, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                    TextView ivCancel = v.findViewById(com.elvonia.widget.R.id.tv_cancel);
                    tvSubmit.setOnClickListener(v1 -> {
                        // returnData fires onOptionsSelect with the current wheel position before
                        // the picker closes.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });
                    ivCancel.setOnClickListener(v1 -> pvCustomOptions.dismiss());

                }
            })
                    .isDialog(false)
                    .setOutSideCancelable(false)
                    .setContentTextSize(22)
                    .build();
            pvCustomOptions.setPicker(assList);
        }
        pvCustomOptions.show();

    }

    /**
     * A null item is ignored; otherwise the asset filter is set, paging restarts at 0, the list
     * reloads, and the asset name and reset button appear.
     */
    public void selectBiDetail(AssetsInfo.ListBean assetsItem) {
        if(assetsItem==null){
            return;
        }

        asset_id=assetsItem.getAsset_id();
        page=0;
        this.showLoadingDialog();
        getData();
        tvAssetName.setText(assetsItem.getAsset_name());
        tvAssetName.setVisibility(View.VISIBLE);
        tvRestart.setVisibility(View.VISIBLE);

    }


}
