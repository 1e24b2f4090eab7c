/*
 * Shows a trade screen for one coin pair, taken from the "title" extra such as "A/B", with an
 * in/out toggle, a paged list of records and a line chart of recent prices. Picking a tab sets
 * type and the row colours, clears the list and starts a refresh; refresh and load-more request
 * pages through RequestServer, and every reply comes back to onSuccess or onFailure keyed by
 * request code. page is shared state: refresh sets it to 0, load-more raises it, and a failed list
 * request lowers it again. Tapping the bottom bar fetches price info, which opens SwapCoinDialog;
 * confirming sends the deal, whose reply shows a message dialog and refreshes the list. The radio
 * group is disabled while a refresh runs and enabled again by the list reply or by any failure.
 */
package com.elvonia.framwork.ui.activity.szt;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.LatelyTransferBean;
import com.elvonia.framwork.http.response.TransferInfoBean;
import com.elvonia.framwork.http.response.TransferRecodeBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.CalcUtils;
import com.elvonia.framwork.other.MultiClickUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.dialog.SupportSingleBtnDialog;
import com.elvonia.framwork.ui.dialog.SwapCoinDialog;
import com.elvonia.framwork.widget.chartview.LineChartView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * 币币交易
 */
public class CoinSwapActivity extends AppActivity implements OnRefreshLoadMoreListener {

    /**
     * Zero-based page index sent with each list request; onRefresh sets 0, onLoadMore adds one,
     * and onFailure takes one back for a failed list page above 0.
     */
    int page = 0;
    /**
     * Sent as the type of the list, info and deal requests, and kept in step with
     * whichtTabSelected by the tab listener.
     */
    private String type = "0";//0 买入 1卖出
    /**
     * Pair name from the "title" extra; used as the screen title, as the name in every request and
     * as the "name" extra for the publicity screen.
     */
    private String transName = "";
    /**
     * Left and right parts of a pair name, filled only when the name holds a slash and otherwise
     * left empty; the right part is the coin name given to the swap dialog.
     */
    private String mLeftCoinType = "";
    private String mRightCoinType = "";
    /**
     * After each list reply this refers to the adapter's data, so clearing it on a tab switch
     * removes the shown rows before the new refresh returns.
     */
    private List<TransferRecodeBean.ListBean> mlist = new ArrayList<>();

    private RadioGroup rgNews;
    private RadioButton rb_swap_in;
    private RadioButton rb_swap_out;
    private LineChartView chartView;
    private LinearLayout ll_bottom;
    private TextView tv_there_is_no_data, tv_in;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<TransferRecodeBean.ListBean, BaseViewHolder> mAdapter;
    private TextView tv_see_publicity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_swap;
    }

    @Override
    protected void initView() {
        transName = getIntent().getStringExtra("title");
        setTitle(transName);//顶部显示
        // Split only when a slash is present, so "A/B" gives left "A" and right "B".
        if (!StringUtils.isEmpty(transName) && transName.contains("/")) {
            String[] temp = transName.split("/");
            mLeftCoinType = temp[0];
            mRightCoinType = temp[1];
        }
        ll_bottom = findViewById(R.id.ll_bottom);
        tv_in = findViewById(R.id.tv_in);
        rgNews = findViewById(R.id.rg_news);
        rb_swap_in = findViewById(R.id.rb_swap_in);
        rb_swap_out = findViewById(R.id.rb_swap_out);
        tv_see_publicity = findViewById(R.id.tv_see_publicity);
        chartView = findViewById(R.id.chart_view);
        tv_there_is_no_data = findViewById(R.id.tv_no_data);
        mSmartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row is rebuilt from scratch on every bind: cleared, filled from the bean, coloured
        // by the current tab, then restyled by status.
        mAdapter = new BaseQuickAdapter<TransferRecodeBean.ListBean, BaseViewHolder>(R.layout.adapter_item_swap) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TransferRecodeBean.ListBean bean) {
                // Rows are recycled, so without this a row whose bean has no "/" in its count
                // would keep the right-hand text of an earlier row.
                clearDisplayData(baseViewHolder);
                baseViewHolder.setText(R.id.tv_coin_name1, bean.getUser_name());
                baseViewHolder.setText(R.id.tv_entrust_value, bean.getPrice());
                // Colour follows the tab selected now, not the row's data: blue for 0, red for 1,
                // and any other value leaves colours and background untouched.
                switch (whichtTabSelected) {
                    case 0:
                        baseViewHolder.setTextColor(R.id.tv_entrust_value, 0xFF1560AD);
                        baseViewHolder.setTextColor(R.id.tv_count_left, 0xFF1560AD);
                        baseViewHolder.setBackgroundResource(R.id.cl_container, R.drawable.shape_item_bg_blue_corner_4);
                        break;
                    case 1:
                        baseViewHolder.setTextColor(R.id.tv_entrust_value, 0xFFD70202);
                        baseViewHolder.setTextColor(R.id.tv_count_left, 0xFFD70202);
                        baseViewHolder.setBackgroundResource(R.id.cl_container, R.drawable.shape_item_bg_red_corner_4);
                        break;
                }
                String tempStr = bean.getTransfer_num();
                // "12/30" shows "12" on the left and "/30" on the right; with no slash the whole
                // string goes left and the right stays empty from clearDisplayData.
                if (!StringUtils.isEmpty(tempStr) && tempStr.contains("/")) {
                    String[] tempCoinTypeArray = tempStr.split("/");
                    baseViewHolder.setText(R.id.tv_count_left, tempCoinTypeArray[0]);
                    baseViewHolder.setText(R.id.tv_count_Right, "/" + tempCoinTypeArray[1]);
                } else {
                    baseViewHolder.setText(R.id.tv_count_left, tempStr);
                }

                //判断状态样式
                if ("0".equals(bean.getStatus())) {
                    baseViewHolder.setTextColor(R.id.tv_count_left, 0xFF333333);
                    baseViewHolder.setText(R.id.tv_count_Right, "");
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        rgNews.setOnCheckedChangeListener(new MyRadioGroupCheckedListener());
        // The listener is attached just above, so checking the default tab applies the in styling
        // and starts a refresh.
        rb_swap_in.setChecked(true);//默认买入
        setOnClickListener(tv_see_publicity);
        setOnClickListener(ll_bottom);
        //加载最新成交数据
        RequestServer.latelyTransfer(this, transName);
    }

    /**
     * 0 for the in tab and 1 for the out tab; read by convert to pick row colours.
     */
    private int whichtTabSelected = 0;

    /**
     * Restyles the checked button, the bottom bar and its label, then sets whichtTabSelected and
     * type before the refresh so the request uses the new side.
     */
    private class MyRadioGroupCheckedListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_swap_in:
                    rb_swap_in.setBackgroundResource(R.drawable.selector_radio_btn_click);
                    rb_swap_in.setTextColor(0XFFFFFFFF);
                    rb_swap_out.setTextColor(0XFF333333);
                    ll_bottom.setBackgroundColor(0xFF1560AD);
                    tv_in.setText("换入");
                    Drawable drawable = getResources().getDrawable(R.mipmap.coin_swap_in);
                    tv_in.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv_in.setCompoundDrawablePadding(10);
                    whichtTabSelected = 0;
                    type = "0";
                    // Clearing and notifying at once removes the other side's rows; the refresh
                    // below then loads page 0 for the new type.
                    if (mlist.size() > 0) {
                        mlist.clear();
                        mAdapter.setEmptyView(R.layout.layout_empty_view2);
                        mAdapter.notifyDataSetChanged();
                    }
                    //自动刷新
                    mSmartRefreshLayout.autoRefresh();
                    break;

                case R.id.rb_swap_out:
                    rb_swap_out.setBackgroundResource(R.drawable.selector_radio_btn_click);
                    rb_swap_out.setTextColor(0XFFFFFFFF);
                    rb_swap_in.setTextColor(0XFF333333);
                    ll_bottom.setBackgroundColor(0xFFD70202);
                    tv_in.setText("换出");
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.coin_swap_out);
                    tv_in.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                    tv_in.setCompoundDrawablePadding(10);
                    whichtTabSelected = 1;
                    type = "1";
                    if (mlist.size() > 0) {
                        mlist.clear();
                        mAdapter.setEmptyView(R.layout.layout_empty_view2);
                        mAdapter.notifyDataSetChanged();
                    }
                    //自动刷新
                    mSmartRefreshLayout.autoRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        // Pulls the first page through the refresh layout, so onRefresh runs and disables the
        // radio group until the reply.
        mSmartRefreshLayout.autoRefresh();
        //显示重新加载按钮
        setErrorBtn("重新加载", R.color.color_aaaaaa, v -> {
            showDialog();
            page = 0;
            RequestServer.transferList(CoinSwapActivity.this, type, transName, 0);
        });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request; onFailure lowers it again, so the same page is asked for on
        // the next load-more.
        page++;
        RequestServer.transferList(CoinSwapActivity.this, type, transName, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 0 makes onSuccess replace the adapter data instead of appending to it.
        page = 0;
        disableRadioGroup(rgNews);//刷新期间不允许点击呢RadioGroup
        RequestServer.transferList(CoinSwapActivity.this, type, transName, page);
    }

    /**
     * Disables each direct child, i.e. both radio buttons; enableRadioGroup undoes it and is
     * called for list replies in onSuccess and for every failure.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    public void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * Blanks the four text fields a row fills, before convert sets them again.
     */
    private void clearDisplayData(BaseViewHolder baseViewHolder) {
        baseViewHolder.setText(R.id.tv_coin_name1, "");
        baseViewHolder.setText(R.id.tv_entrust_value, "");
        baseViewHolder.setText(R.id.tv_count_left, "");
        baseViewHolder.setText(R.id.tv_count_Right, "");
    }

    @Override
    public void onSuccess(int requestCode, String msg) {
        // After the switch, only the list reply closes the refresh and re-enables the radio group.
        // The info, deal and chart replies leave them as they are.
        super.onSuccess(requestCode, msg);
        // Runs for every reply, closing the loading dialog opened by retry, the bottom bar or a
        // confirmed deal.
        hideDialog();
        // A parse error in any case is caught and printed, and control still reaches the refresh
        // close below.
        try {
            switch (requestCode) {
                case RequestServer.TRANSFERLIST://委托列表数据
                    TransferRecodeBean transferRecodeBean = GsonUtil.fromJson(msg, TransferRecodeBean.class);
                    // Page 0 replaces the adapter data; later pages append. mlist then refers to
                    // the adapter's whole data.
                    mlist = transferRecodeBean.getList();
                    if (page == 0) {
                        mAdapter.setNewInstance(mlist);
                    } else {
                        mAdapter.addData(mlist);
                    }
                    mlist = mAdapter.getData();
                    // The empty view is set only when the adapter holds no rows at all, not when a
                    // later page comes back empty.
                    if (mAdapter.getItemCount() == 0) {
                        mAdapter.setEmptyView(R.layout.layout_empty_view2);
                    }
                    break;
                case RequestServer.TRANSFERINFO://交易信息
                    TransferInfoBean bean = GsonUtil.fromJson(msg, TransferInfoBean.class);
                    // Yesterday's price is what the dialog receives as the current price.
                    String currentPrice = bean.getYesterday_price();
                    String minPrice = bean.getMin_price();//最小买入
                    String maxPrice = bean.getMax_price();//最大买入
                    // The dialog gets the type in force when this reply arrives.
                    showSwapCoinDialog(type, mRightCoinType, currentPrice, minPrice, maxPrice);
                    break;
                case RequestServer.TRANSFERDEAL://确定交易
                    if (!TextUtils.isEmpty(msg)) {
                        JSONObject jsonObject = new JSONObject(msg);
                        String tempMess = jsonObject.getString("message");

                        // "Done\nPaid 5" becomes title "Done" and message "Paid 5"; the +1 skips
                        // the newline, and only the first newline splits.
                        if (!TextUtils.isEmpty(tempMess) && tempMess.contains("\n")) {
                            String title = tempMess.substring(0, tempMess.indexOf("\n"));
                            String message = tempMess.substring(title.length() + 1);
                            iKnowDialog(title, message);
                        } else {
                            iKnowDialog("", tempMess);
                        }

                    } else {
                        Log.e("CoinSwapActivity:::", "dataStr 是空");
                    }
                    //自动刷新
                    mSmartRefreshLayout.autoRefresh();
                    break;
                case RequestServer.LATELYTRANSFER://最新成交数据
                    LatelyTransferBean latelyTransferBean = GsonUtil.fromJson(msg, LatelyTransferBean.class);
                    List<LatelyTransferBean.ListBean> list = latelyTransferBean.getList();
                    // An empty list hides the chart and shows the no-data text.
                    if (list.size() > 0) {
                        tv_there_is_no_data.setVisibility(View.GONE);
                        chartView.setVisibility(View.VISIBLE);
                        //计算最大值
                        Double max = CalcUtils.strConvertDouble(list.get(0).getPrice());
                        LinkedList<Double> points = new LinkedList<>();
                        for (int i = 0; i < list.size(); i++) {
                            points.add(CalcUtils.strConvertDouble(list.get(i).getPrice()));
                            if (max < CalcUtils.strConvertDouble(list.get(i).getPrice())) {
                                max = CalcUtils.strConvertDouble(list.get(i).getPrice());
                            }
                        }
                        // One label per point.
                        chartView.chartLabels(list.size());
                        chartView.chartDataSet(points, 5, max);
                    } else {
                        tv_there_is_no_data.setVisibility(View.VISIBLE);
                        chartView.setVisibility(View.GONE);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the refresh closes and the group is enabled again even when parsing
        // threw.
        if (requestCode == RequestServer.TRANSFERLIST) {
            SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
            enableRadioGroup(rgNews);
        }
    }

    @Override
    public boolean onFailure(int requestCode, String msg) {
        hideDialog();
        // Undoes the increment from onLoadMore so the failed page is asked for again next time.
        if (requestCode == RequestServer.TRANSFERLIST && page > 0) {
            page--;
        }
        // Unlike onSuccess, any failed request closes the refresh and enables the group, then
        // shows msg as a toast.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        enableRadioGroup(rgNews);
        ToastUtils.showShort(msg);
        return false;
    }

    @Override
    public void onClick(View view) {
        // Clicks for which MultiClickUtils.isFastClick returns false are dropped.
        if (!MultiClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_see_publicity://查看公示
                // Opens UxgkActivity with the pair name as the "name" extra.
                ActivityUtils.startActivity(new Intent(CoinSwapActivity.this, UxgkActivity.class).putExtra("name", transName));
                break;
            case R.id.ll_bottom:
                // The info reply arrives as TRANSFERINFO and opens the swap dialog.
                showDialog();
                RequestServer.transferInfo(CoinSwapActivity.this, type, transName);
                break;
            default:
                break;
        }
    }


    /**
     * The type parameter shadows the field, so the deal sent on confirm uses the side from when
     * the dialog was built, even if the tab changes later.
     */
    private void showSwapCoinDialog(String type, String names, String currentPrice, String minPrice, String maxPrice) {

        new SwapCoinDialog.Builder(this)
                .setData(names, currentPrice, minPrice, maxPrice, "100")
                .setListener(new SwapCoinDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog, String name, String count, String price) {
                        dialog.dismiss();
                        showDialog();
                        // The reply arrives as TRANSFERDEAL, which shows the result and refreshes
                        // the list.
                        RequestServer.transferDeal(CoinSwapActivity.this, type, transName, count, price);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }, type).show();
    }

    /**
     * One-button dialog whose OK button only dismisses it; the constructor takes the message
     * before the title.
     */
    private void iKnowDialog(String title, String message) {
        SupportSingleBtnDialog dialog = new SupportSingleBtnDialog(this, R.style.messageDialog, message, title, "确定","");
        dialog.show();
        dialog.tvOk.setOnClickListener(view -> dialog.dismiss());
    }

}
