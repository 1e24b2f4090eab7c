/*
 * Shows the trading screen for one coin pair in either subscription mode (type 0) or exchange mode
 * (type 1). initData reads the pair name and mode from the arguments, binds the views and builds
 * two lists: the live pending-order list and the user's own paged records. The live list is loaded
 * by transferList and later replaced by MQTT pushes that arrive through EventBus. All server
 * replies come back through onSuccess, which dispatches on the request code: price info sets the
 * allowed range and the +/- step used by onClick, and a finished trade or cancel reloads prices
 * and records. EventBus registration and the MQTT topic subscription are released in onDestroy.
 */
package com.elvonia.framwork.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.face.utils.GsonUtils;
import com.elvonia.framwork.http.response.EventSZTMsg;
import com.elvonia.framwork.http.response.TradeDetailsBean;
import com.elvonia.framwork.http.response.TransferInfoBean;
import com.elvonia.framwork.http.response.TransferRecodeBean;
import com.elvonia.framwork.mqtt.MqttSimpleClient;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.CalcUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.szt.NewCoinSwapActivity;
import com.elvonia.framwork.ui.activity.szt.TransactionDetailActivity;
import com.elvonia.framwork.ui.dialog.NewSwapCoinDialog;
import com.elvonia.framwork.ui.dialog.SupportSingleBtnDialog;
import com.elvonia.framwork.ui.dialog.SztTradeDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 深证通--申购、兑换
 */

@SuppressWarnings("all")
public class NewCoinSwapFragment extends TitleBarFragment<NewCoinSwapActivity> implements OnRefreshLoadMoreListener {

    /**
     * MQTT topic taken from the TRANSFERLIST response. It is used to subscribe, to filter pushed
     * events in onMessageEvent, and to unsubscribe in onDestroy. It stays null until that response
     * arrives, so no pushed event matches before then.
     */
    private String topic;
    /**
     * Mode read from the "type" argument. It picks colors, hints and label texts, and is sent as
     * the type string with every request.
     */
    private int whichtTabSelected = 0;  //是申购还是兑换，默认申购

    /**
     * yesterday_price is filled by TRANSFERINFO. The coin types come from splitting the title
     * "A/B" into A (left) and B (right). The right coin is shown as the price unit and passed to
     * the confirm dialog.
     */
    private String yesterday_price, mRightCoinType = "", mLeftCoinType = "";

    /**
     * Pair name from the "title" argument. It is sent with every request and handed to the history
     * screen.
     */
    public String transName = "";
    /**
     * Zero-based page of the user's records. onRefresh resets it to 0 and onLoadMore increments
     * it. onSuccess replaces the list on page 0 and appends otherwise, and onFailure rolls it
     * back.
     */
    private int page = 0;
    /**
     * Adapter position of the record whose cancel button was tapped, or -1 when none is pending.
     * It is cleared after the row is removed.
     */
    private int selPosition = -1;

    private TextView tvTopLeftReduce, tvTopRightAdd;
    private EditText etTopInput, etBottomInput;
    private TextView tvYesterdayPrice, tvTradeSection, tvTradeNumber, tvCommit, tvHistory;
    private TextView tvBottomLeftReduce, tvBottomRightAdd;
    private View viewTopLeftLine, viewTopRightLine;
    private View viewBottomLeftLine, viewBottomRightLine;
    private ConstraintLayout clTopBorder, clBottomBorder;
    private RecyclerView mRecyclerView, fragmentRcy;
    private SmartRefreshLayout mSmartRefreshLayout;
    private BaseQuickAdapter<TransferRecodeBean.ListBean, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<TradeDetailsBean.ListBean, BaseViewHolder> mRecodeAdapter;

    private TextView tvCurrentTitle;
    private LinearLayout ll_left_bg, ll_right_bg;

    /**
     * Allowed price range. It stays "0"/"0" until TRANSFERINFO replaces it, and the submit check
     * in onClick compares against whatever values are current.
     */
    private String min_price = "0", max_price = "0";

    /**
     * Step for the price +/- buttons. It starts at 1 and is replaced by the smallest decimal unit
     * of min_price when price info arrives.
     */
    private BigDecimal defaultNumber = new BigDecimal("1");

    public NewCoinSwapFragment() {
    }

    /**
     * Stores type and title as arguments, which initData reads back with getArguments. The
     * fragment therefore relies on being created with both keys set.
     */
    public static NewCoinSwapFragment getInstance(int type, String title) {
        NewCoinSwapFragment fragment = new NewCoinSwapFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_szt_trade;
    }

    /**
     * Binds every view field. It must run before onListener and initRecodeAdapter, because both
     * use these fields. Two of the ids come from a different package's R class.
     */
    private void init() {
        tvTopLeftReduce = findViewById(R.id.tv_top_left_reduce);
        viewTopLeftLine = findViewById(R.id.view_top_left_line);
        etTopInput = findViewById(R.id.et_top_input);
        viewTopRightLine = findViewById(R.id.view_top_right_line);
        tvTopRightAdd = findViewById(R.id.tv_top_right_add);
        tvYesterdayPrice = findViewById(R.id.tv_yesterday_price);
        tvTradeSection = findViewById(R.id.tv_trade_section);
        tvBottomLeftReduce = findViewById(R.id.tv_bottom_left_reduce);
        viewBottomLeftLine = findViewById(R.id.view_bottom_left_line);
        etBottomInput = findViewById(R.id.et_bottom_input);
        viewBottomRightLine = findViewById(R.id.view_bottom_right_line);
        tvBottomRightAdd = findViewById(R.id.tv_bottom_right_add);
        tvTradeNumber = findViewById(R.id.tv_trade_number);
        tvCommit = findViewById(R.id.tv_commit);
        mRecyclerView = findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);

        tvCurrentTitle = findViewById(R.id.tv_current_title);
        tvHistory = findViewById(R.id.tv_history);
        mSmartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        fragmentRcy = findViewById(R.id.fragment_rcy);
        clTopBorder = findViewById(R.id.cl_top_border);
        clBottomBorder = findViewById(R.id.cl_bottom_border);

        ll_left_bg = findViewById(R.id.ll_left_bg);
        ll_right_bg = findViewById(R.id.ll_right_bg);

        onListener();
        initRecodeAdapter();
    }

    // 我申购或兑换的记录
    private void initRecodeAdapter() {
        (mRecodeAdapter = new BaseQuickAdapter<TradeDetailsBean.ListBean, BaseViewHolder>(R.layout.adapter_entrust) {
            // Styles each record row by its type: 0 gets the "in" icon, text and blue
            // cancel-button styling, and any other value gets the "out" variant.
            @Override
            protected void convert(@NonNull BaseViewHolder holder, TradeDetailsBean.ListBean entity) {
                if (entity.getType() == 0) {
                    holder.setImageResource(R.id.img_swap, R.mipmap.swap_in);
                    holder.setText(R.id.tv_entrust_adapter, R.string.str_transfer_in);
                    holder.setTextColor(R.id.tv_entrust_adapter, 0xFF1560AD);
                    holder.setTextColor(R.id.tv_cancel_trade, 0xFF1560AD);
                    holder.setBackgroundResource(R.id.tv_cancel_trade, R.drawable.shap_revocation);
                } else {
                    holder.setImageResource(R.id.img_swap, R.mipmap.swap_out);
                    holder.setText(R.id.tv_entrust_adapter, R.string.str_transfer_out);
                    holder.setTextColor(R.id.tv_entrust_adapter, 0xFFD70202);
                    holder.setTextColor(R.id.tv_cancel_trade, 0xFFD70202);
                    holder.setBackgroundResource(R.id.tv_cancel_trade, R.drawable.shap_cancel_red_border);
                }

                holder.setText(R.id.tv_uxgk_aga, entity.getTitle())
                        .setText(R.id.tv_count, entity.getTransfer_num())
                        .setText(R.id.tv_price, entity.getPrice())
                        .setText(R.id.tv_time, entity.getCtime());
            }
        }).addChildClickViewIds(R.id.tv_cancel_trade);

        // The cancel button id was registered with addChildClickViewIds above. Without that
        // registration this child-click listener would never fire for it.
        fragmentRcy.setAdapter(mRecodeAdapter);
        mRecodeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_cancel_trade) {
                    // Remembers the row so a successful TRANSFERCANCEL can remove it. The order id
                    // is passed on as a string.
                    selPosition = position;
                    showCancelOrder("" + mRecodeAdapter.getItem(position).getOrder_id());
                }
            }
        });
    }

    /**
     * Only tab 1 is restyled here, in red, with its own hints and button text. Tab 0 keeps the
     * layout's own styling.
     */
    private void initUI() {
        if (whichtTabSelected == 1) {//卖出tab
            clTopBorder.setBackgroundResource(R.drawable.shape_border_red);
            clBottomBorder.setBackgroundResource(R.drawable.shape_border_red);
            tvTopLeftReduce.setTextColor(getResources().getColor(R.color.co_d40303));
            viewTopLeftLine.setBackgroundColor(getResources().getColor(R.color.co_d40303));
            viewTopRightLine.setBackgroundColor(getResources().getColor(R.color.co_d40303));
            tvTopRightAdd.setTextColor(getResources().getColor(R.color.co_d40303));

            tvBottomLeftReduce.setTextColor(getResources().getColor(R.color.co_d40303));
            tvBottomRightAdd.setTextColor(getResources().getColor(R.color.co_d40303));
            viewBottomLeftLine.setBackgroundColor(getResources().getColor(R.color.co_d40303));
            viewBottomRightLine.setBackgroundColor(getResources().getColor(R.color.co_d40303));
            tvCommit.setBackgroundColor(getResources().getColor(R.color.co_d40303));
            tvCommit.setText(getString(R.string.str_transfer_out));

            etTopInput.setHint("换出价");
            etBottomInput.setHint("换出量");
            tvTradeNumber.setText("换出量：0");
        }

        // The trade number label is formatted with the fixed "100" for both tabs, which replaces
        // the "换出量：0" text set above for tab 1.
        String number = "100";
        tvTradeNumber.setText(String.format(getString(whichtTabSelected == 0 ? R.string.str_swap_in_number_format : R.string.str_swap_out_number_format), number));

        // 右侧背景与左侧等高
        ll_left_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // getHeight is 0 before layout, so the copy waits for the first global layout pass.
            // Errors such as null layout params are printed and ignored.
            @Override
            public void onGlobalLayout() {
                try {
                    int height = ll_left_bg.getHeight();
                    ViewGroup.LayoutParams layoutParams = ll_right_bg.getLayoutParams();
                    layoutParams.height = height;
                    ll_right_bg.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener removes itself even if the copy failed, so later layout passes
                // never resize the right background again.
                ll_left_bg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * All six views route to onClick, which tells them apart by identity.
     */
    private void onListener() {
        setOnClickListener(tvCommit);
        setOnClickListener(tvHistory);
        setOnClickListener(tvTopLeftReduce);
        setOnClickListener(tvTopRightAdd);
        setOnClickListener(tvBottomLeftReduce);
        setOnClickListener(tvBottomRightAdd);
    }

    /**
     * Registers with EventBus before anything else so MQTT pushes can reach onMessageEvent. The
     * views must be bound before the arguments and adapters are used.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        init();
        transName = getArguments().getString("title");

        // Example: "ABC/XYZ" gives left "ABC" and right "XYZ". Without a slash both types stay "".
        // With several slashes only the first two parts are used.
        if (!StringUtils.isEmpty(transName) && transName.contains("/")) {
            String[] data = transName.split("/");
            mLeftCoinType = data[0];
            mRightCoinType = data[1];
        }

        // The mode is read before the adapter and initUI are set up, because both branch on it.
        whichtTabSelected = getArguments().getInt("type");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Adapter for the live pending orders. Its rows come from TRANSFERLIST and from
        // onMessageEvent.
        mAdapter = new BaseQuickAdapter<TransferRecodeBean.ListBean, BaseViewHolder>(R.layout.adapter_item_swap) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, TransferRecodeBean.ListBean entity) {
                holder.setText(R.id.tv_coin_name1, entity.getUser_name());
                holder.setText(R.id.tv_entrust_value, entity.getPrice());
                // Tab colors. A mode other than 0 or 1 leaves the row's existing styling.
                switch (whichtTabSelected) {
                    case 0://申购tab
                        holder.setTextColor(R.id.tv_entrust_value, getColor(R.color.co_blue_FF1560AD));
                        holder.setTextColor(R.id.tv_count_left, getColor(R.color.co_gray_FF999999));
                        holder.setBackgroundResource(R.id.cl_container, R.drawable.shape_item_bg_blue_corner_4);
                        break;
                    case 1://兑换tab
                        holder.setTextColor(R.id.tv_entrust_value, getColor(R.color.co_d40303));
                        holder.setTextColor(R.id.tv_count_left, getColor(R.color.co_gray_FF999999));
                        holder.setBackgroundResource(R.id.cl_container, R.drawable.shape_item_bg_red_corner_4);
                        break;
                }

                // transfer_num may be "remaining/total". For example, "30/100" shows "30" on the
                // left and "/100" on the right. Without a slash the whole value goes left and the
                // right text is left untouched.
                String number = entity.getTransfer_num();
                if (!StringUtils.isEmpty(number) && number.contains("/")) {
                    String[] temp = number.split("/");
                    holder.setText(R.id.tv_count_left, temp[0]);
                    holder.setText(R.id.tv_count_Right, "/" + temp[1]);
                } else {
                    holder.setText(R.id.tv_count_left, number);
                }

                // Status "0" overrides the split display: the left count turns dark and the
                // "/total" part is cleared.
                if ("0".equals(entity.getStatus())) {
                    holder.setTextColor(R.id.tv_count_left, 0xff333333);
                    holder.setText(R.id.tv_count_Right, "");
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        // 历史记录
        {
            // autoRefresh triggers onRefresh, which loads page 0 of the user's records.
            mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
            mSmartRefreshLayout.autoRefresh();
        }

        initUI();
        // Both replies arrive in onSuccess under TRANSFERLIST and TRANSFERINFO.
        RequestServer.transferList(this, "" + whichtTabSelected, transName, 0);
        RequestServer.transferInfo(this, "" + whichtTabSelected, transName);
    }

    @Override
    public void onClick(View view) {
        // Submit checks run in order: the price is non-empty, the price lies inside [min_price,
        // max_price] inclusive, and the quantity is non-empty and not "0". For example, with
        // bounds 0.5 and 1.5 a price of 2 is rejected.
        if (view == tvCommit) {//提交
            String price = etTopInput.getText().toString().trim();
            if (TextUtils.isEmpty(price)) {
                ToastUtils.showShort("请输入价格");
                return;
            }

            if (CalcUtils.strConvertDouble(price)
                    < CalcUtils.strConvertDouble(min_price)
                    || CalcUtils.strConvertDouble(price)
                    > CalcUtils.strConvertDouble(max_price)) {
                ToastUtils.showShort("请输入允许区间内的价格");
                return;
            }

            String number = etBottomInput.getText().toString().trim();
            if (TextUtils.isEmpty(number) || "0".equals(number)) {
                ToastUtils.showShort(whichtTabSelected == 0 ? "换入量需大于0" : "换出量需大于0");
                return;
            }

            // Nothing is sent yet. The trade request goes out only after the user confirms in the
            // dialog.
            showSwapCoinDialog("" + whichtTabSelected, mRightCoinType, yesterday_price, min_price, max_price, price, "" + number);

        } else if (view == tvHistory) {// 历史成交
            // The history screen receives the pair name and the mode.
            Intent intent = new Intent(getActivity(), TransactionDetailActivity.class);
            intent.putExtra("name", transName);
            intent.putExtra("type", whichtTabSelected);
            startActivity(intent);
        } else if (view == tvTopLeftReduce) {//上 左减
            // Subtracts the step, treating empty text as 0, and clamps results below zero to "0".
            // For example, with step 0.01, "0.03" becomes "0.02" and "0.005" becomes "0".
            // BigDecimal keeps the scale, so "1" becomes "0.99".
            String crrentPrice = etTopInput.getText().toString();
            if (TextUtils.isEmpty(crrentPrice)) {
                crrentPrice = "0";
            }

            BigDecimal p = new BigDecimal(crrentPrice);
            BigDecimal result = p.subtract(this.defaultNumber);
            if (result.compareTo(BigDecimal.ZERO) >= 0 && result.compareTo(BigDecimal.ZERO) >= -1) {
                etTopInput.setText(result.toString() + "");
            } else {
                etTopInput.setText("0");
            }
            // Moves the cursor to the end of the new text, since setText otherwise leaves it at
            // the start.
            etTopInput.setSelection(etTopInput.getText().toString().length());
        } else if (view == tvTopRightAdd) { //上 右加
            // Adds the step without an upper bound. For example, "0.99" plus 0.01 gives "1.00",
            // because BigDecimal keeps two decimals.
            String crrentPrice = etTopInput.getText().toString();
            if (TextUtils.isEmpty(crrentPrice)) {
                crrentPrice = "0";
            }

            BigDecimal p = new BigDecimal(crrentPrice);
            BigDecimal result = p.add(this.defaultNumber);
            etTopInput.setText(result.toString() + "");
            etTopInput.setSelection(etTopInput.getText().toString().length());
        } else if (view == tvBottomLeftReduce) { // 下 左减
            // The quantity is parsed as an int and changed by whole units, floored at 0.
            String inputNum = etBottomInput.getText().toString();
            if (TextUtils.isEmpty(inputNum)) {
                inputNum = "0";
            }
            int num = Integer.parseInt(inputNum);
            num = num - 1;
            if (num < 0) {
                etBottomInput.setText("0");
            } else {
                etBottomInput.setText("" + num);
            }
            etBottomInput.setSelection(etBottomInput.getText().toString().length());

        } else if (view == tvBottomRightAdd) { //下 右加
            String inputNum = etBottomInput.getText().toString();
            if (TextUtils.isEmpty(inputNum)) {
                inputNum = "0";
            }
            int num = Integer.parseInt(inputNum);
            num = num + 1;
            etBottomInput.setText("" + num);
            etBottomInput.setSelection(etBottomInput.getText().toString().length());
        }
    }

    /**
     * hideDialog closes the loading dialog opened by the confirm handlers. Exceptions inside the
     * switch are printed and swallowed. The refresh indicator is closed after every reply,
     * whatever its code.
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        hideDialog();
        try {
            switch (requestCode) {
                case RequestServer.TRANSFERLIST: // 当前委托列表
                    // Each successful list reply subscribes again with the topic it carries, which
                    // is the one onMessageEvent filters on.
                    TransferRecodeBean entity = GsonUtil.fromJson(result, TransferRecodeBean.class);
                    topic = entity.getTopic();
                    mAdapter.setNewInstance(entity.getList());

                    if (mAdapter.getItemCount() == 0) {
                        mAdapter.setEmptyView(getEmptyView());
                    }

                    // 订阅主题（挂单交易）
                    MqttSimpleClient.get().subscribe(new String[]{topic});

                    break;
                case RequestServer.TRANSFERINFO: // 价格信息
                    // These bounds feed the range check in onClick and the values passed to the
                    // confirm dialog.
                    TransferInfoBean infoBean = GsonUtil.fromJson(result, TransferInfoBean.class);
                    yesterday_price = infoBean.getYesterday_price();
                    min_price = infoBean.getMin_price();
                    max_price = infoBean.getMax_price();
                    tvYesterdayPrice.setText(String.format(getString(R.string.str_yesterday_price), yesterday_price) + mRightCoinType);
                    tvTradeSection.setText(String.format(getString(R.string.str_current_price),
                            min_price,
                            whichtTabSelected == 0 ? getString(R.string.str_swap_in_price) : getString(R.string.str_swap_out_price),
                            max_price));
                    // 步长取最低价的最小小数位
                    if (min_price.contains(".")) {
                        // Builds one unit of the last decimal place. For example, "0.05" gives
                        // "05", length 2, so "0.01"; "12.345" gives "0.001"; "1.5" gives "0.1".
                        // Without a dot the previous step is kept.
                        String substring = min_price.substring(min_price.indexOf(".") + 1);
                        int len = substring.length();
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < len - 1; i++) {
                            stringBuilder.append("0");
                        }
                        stringBuilder.append("1");

                        String str = "0." + stringBuilder.toString();
                        defaultNumber = new BigDecimal(str);
                    }

                    break;
                case RequestServer.TRANSFERMYLIST: // 我申购或兑换的记录
                    // Page 0 replaces the records and later pages append. The empty view is set
                    // only when the combined list has no items.
                    TradeDetailsBean transferRecodeBean = GsonUtils.fromJson(result, TradeDetailsBean.class);
                    List<TradeDetailsBean.ListBean> list = transferRecodeBean.getList();
                    if (page == 0) {
                        mRecodeAdapter.setNewInstance(list);
                    } else {
                        mRecodeAdapter.addData(list);
                    }

                    if (mRecodeAdapter.getItemCount() == 0) {
                        mRecodeAdapter.setEmptyView(R.layout.layout_empty_view2);
                    }
                    break;
                case RequestServer.TRANSFERDEAL: // 兑换、申购交易
                    // The message is split at its first newline into a title and a body. For
                    // example, "Done\nOrder placed" gives title "Done" and body "Order placed".
                    // Without a newline the title is empty. If the JSON has no "message",
                    // getString throws, the outer catch swallows it, and the refresh steps below
                    // are skipped.
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        String message = jsonObject.getString("message");
                        if (!TextUtils.isEmpty(message) && message.contains("\n")) {
                            String title = message.substring(0, message.indexOf("\n"));
                            String content = message.substring(title.length() + 1);
                            iKnowDialog(title, content);
                        } else {
                            iKnowDialog("", message);
                        }
                    } else {
                        Log.e("CoinSwapActivity:::", "dataStr 是空");
                    }

                    // 刷新最新价格
                    RequestServer.transferInfo(this, "" + whichtTabSelected, transName);
                    mSmartRefreshLayout.autoRefresh();
                    etTopInput.setText("");
                    etBottomInput.setText("");
                    break;
                case RequestServer.TRANSFERCANCEL: // 交易撤销
                    toast("撤销成功");
                    // Removes the row only if a position was recorded and is still in range.
                    // autoRefresh then reloads page 0 in any case.
                    if (selPosition != -1 && mRecodeAdapter.getItemCount() > selPosition) {
                        mRecodeAdapter.remove(selPosition);
                        mRecodeAdapter.notifyDataSetChanged();
                        selPosition = -1;
                    }
                    mSmartRefreshLayout.autoRefresh();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
    }

    @Override
    public boolean onFailure(int requestCode, String result) {
        // For a records request past page 0, the page is rolled back so the next load-more asks
        // for the same page again.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        if (requestCode == RequestServer.TRANSFERMYLIST && page > 0) {
            page--;
        }
        return super.onFailure(requestCode, result);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The first argument is always "0" here and in onRefresh. The reply is handled under
        // TRANSFERMYLIST.
        page++;
        RequestServer.transferMyList(this, "0", transName, "" + whichtTabSelected, page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.transferMyList(this, "0", transName, "" + whichtTabSelected, page);
    }

    /**
     * 兑换、申购
     */
    private void showSwapCoinDialog(String type, String coinType, String bid, String min_price, String max_price, String topNumber, String bottomNumber) {
        // The request uses the numbers returned by the dialog and the outer type, not the raw
        // input fields. showDialog is paired with hideDialog in onSuccess.
        NewSwapCoinDialog.Builder builder = new NewSwapCoinDialog.Builder(getActivity());
        builder.setData(type, coinType, bid, min_price, max_price, topNumber, bottomNumber)
                .setListener(new NewSwapCoinDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String dialogType, String topNumber, String bottomNumber) {
                        dialog.dismiss();
                        showDialog();
                        // 兑换、申购交易
                        RequestServer.transferDeal(NewCoinSwapFragment.this, type, transName, topNumber, bottomNumber);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 提醒对话框
     */
    private void iKnowDialog(String title, String msg) {
        // Single-button notice built from the message, the title and a confirm label. The OK
        // button only dismisses it.
        SupportSingleBtnDialog dialog = new SupportSingleBtnDialog(getActivity(), R.style.messageDialog, msg, title, "确定", "");
        dialog.show();

        dialog.tvOk.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * 撤销委托
     */
    private void showCancelOrder(String order_id) {
        // The dialog is not cancelable, so the user must pick one of the two buttons. Confirm
        // sends transferCancel, whose reply is handled under TRANSFERCANCEL.
        SztTradeDialog.Builder builder = new SztTradeDialog.Builder(getActivity());
        builder.setCancelable(false)
                .setMessage("\n\n是否确定撤销当前委托？\n")
                .setMessageColor(R.color.color_24324A)
                .setConfirm("撤销")
                .setConfirmColor(R.color.color_1560AD)
                .setCancel("取消")
                .setCancelColor(R.color.color_C7C7C7)
                .setListener(new SztTradeDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                        showDialog();
                        // 交易撤销
                        RequestServer.transferCancel(NewCoinSwapFragment.this, order_id);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Runs on the main thread. It only accepts events whose source is "other" and whose topic
     * equals the subscribed one. The pushed payload replaces the whole live list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventSZTMsg event) {
        if (null != event) {
            String src = event.getMsgSource();
            if (src.equals("other") && event.getTopic().equals(topic)) {
                // 当前委托
                String data = event.getData();
                try {
                    JSONObject object = new JSONObject(data);
                    String topic = object.getString("topic");
                    String list = object.getString("list");

                    TransferRecodeBean entity = new TransferRecodeBean();
                    List<TransferRecodeBean.ListBean> mDatas = new ArrayList<>();
                    entity.setTopic(topic);
                    // The list arrives with HTML-escaped quotes and backslashes. For example,
                    // &quot;price&quot; becomes "price" and every backslash is dropped before
                    // JSONArray parses the text.
                    list = list.replaceAll("&quot;", "\"").replaceAll("\\\\", "");
                    JSONArray array = new JSONArray(list);
                    // Each entry must have price, status, transfer_num and user_name. A missing
                    // key throws JSONException, which is caught and leaves the list unchanged.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        TransferRecodeBean.ListBean bean = new TransferRecodeBean.ListBean();
                        bean.setPrice(json.getString("price"));
                        bean.setStatus(json.getString("status"));
                        bean.setTransfer_num(json.getString("transfer_num"));
                        bean.setUser_name(json.getString("user_name"));
                        mDatas.add(bean);
                    }
                    entity.setList(mDatas);

                    mAdapter.setNewInstance(entity.getList());

                    if (mAdapter.getItemCount() == 0) {
                        mAdapter.setEmptyView(getEmptyView());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes only if a topic was ever received. It then unregisters from EventBus to
        // match the register call in initData.
        if (!TextUtils.isEmpty(topic))
            MqttSimpleClient.get().unSubscribe(new String[]{topic}, false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inflates a fresh empty view on every call with the image hidden and the note shown in gray
     * at 14. The adapter therefore never reuses an earlier instance.
     */
    private View getEmptyView() {
        View view = View.inflate(getActivity(), R.layout.layout_empty_view2, null);
        view.findViewById(R.id.img_state).setVisibility(View.GONE);

        TextView tvNote = view.findViewById(com.widegather.YellowRiverChain.R.id.tv_note);
        tvNote.setTextColor(getColor(R.color.co_gray_FF999999));
        tvNote.setTextSize(14);
        return view;
    }
}
