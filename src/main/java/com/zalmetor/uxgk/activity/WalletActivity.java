/*
 * Runs a wallet screen whose list header shows two balance rows and three action buttons, and
 * whose body is a paged list of earnings entries. A refresh, including the first load, sends a
 * balance request and a page-0 earnings request. Load-more asks for the current page. Each server
 * reply comes back through onSuccess and is dispatched by request code: it fills the header and
 * stores the two asset ids, replaces or appends list pages, or opens a dialog. Each button first
 * fetches text or a price for a dialog, and confirming that dialog sends the real request, whose
 * reply shows a tip or refreshes the screen.
 */
package com.zalmetor.uxgk.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalmetor.uxgk.adapter.WalletProfitAdapter;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.ProfitData;
import com.zalmetor.uxgk.bean.UserBalanceData;
import com.zalmetor.uxgk.dialog.ExchangeDialog;
import com.zalmetor.uxgk.dialog.TipsDiaLog;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.MultiClickUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.zalmetor.uxgk.utils.BigDecimalUtils;

/**
 * Passed as `this` to every click listener and every RequestServer call, so taps, refresh gestures
 * and server replies all come back to this one object.
 */
public class WalletActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(com.widegather.YellowRiverChain.R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    View headerView;
    Button btnExchange, btnUnlocked, btnSubmit;
    TextView uxgkQuantityTv, uxgkLockQuantityTv, uxgmQuantityTv, uxgmLockQuantityTv;

    /**
     * Both ids stay null until a balance reply with a non-null list arrives; the menu and
     * item-click handlers check gk_asset_id to decide whether they can navigate yet.
     */
    String gk_asset_id;
    String gm_asset_id;

    WalletProfitAdapter mAdapter;

    /**
     * Next earnings page to request: set back to 0 on refresh and incremented only when a page
     * reply parses to a non-null object, so a load-more whose reply fails asks for the same page
     * again.
     */
    int page = 0;

    /**
     * Replaced by a new dialog on every price reply; it is only read where it is created.
     */
    ExchangeDialog exchangeDialog;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wallet, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Until a balance reply has set the asset id, this starts a refresh instead of opening the
        // balance detail screen, so a later tap can navigate.
        if (item.getItemId() == R.id.menu_info) {
            if (TextUtils.isEmpty(gk_asset_id)){
                initData();
            }else {
                // Sends both asset ids under the keys that WalletBalanceActivity reads to build
                // its two tabs.
                Intent intent = new Intent(mInstances, WalletBalanceActivity.class);
                intent.putExtra(WalletBalanceActivity.GK_ASSET_ID, gk_asset_id);
                intent.putExtra(WalletBalanceActivity.GM_ASSET_ID, gm_asset_id);
                startActivity(intent);
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {

        tvTitle.setText("UXGM");


        // Inflated with the recycler's parent only to get layout params (attach is false), because
        // the adapter adds the view to the list as its header.
        headerView = getLayoutInflater().inflate(R.layout.activity_wallet_header, (ViewGroup) mRecyclerView.getParent(), false);
        uxgkQuantityTv = headerView.findViewById(R.id.uxgkQuantityTv);
        uxgkLockQuantityTv = headerView.findViewById(R.id.uxgkLockQuantityTv);
        uxgmQuantityTv = headerView.findViewById(R.id.uxgmQuantityTv);
        uxgmLockQuantityTv = headerView.findViewById(R.id.uxgmLockQuantityTv);

        btnExchange = headerView.findViewById(R.id.btnExchange);
        // All three header buttons and the back icon share this activity's onClick, which picks
        // the action by view id.
        btnExchange.setOnClickListener(this);

        btnUnlocked = headerView.findViewById(R.id.btnUnlocked);
        btnUnlocked.setOnClickListener(this);

        btnSubmit = headerView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

        ivBack.setOnClickListener(this);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mInstances));
        mAdapter = new WalletProfitAdapter();
        mAdapter.addHeaderView(headerView);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A null item ends the handler; otherwise the same asset-id check as the options
                // menu decides between refreshing and opening the detail list for this row's asset
                // and time range.
                ProfitData.Profit profit = mAdapter.getItem(position);
                if (profit == null) return;

                if (TextUtils.isEmpty(gk_asset_id)){
                    initData();
                }else {
                    Intent intent = new Intent(mInstances, ProfitDetailListActivity.class);
                    intent.putExtra("asset_id", profit.asset_id);
                    intent.putExtra("start_time", profit.start);
                    intent.putExtra("end_time", profit.end);
                    startActivity(intent);
                }


            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // autoRefresh starts the refresh animation and calls back into onRefresh through the
        // listener set in initView, so the first load and every later refresh follow the same
        // path.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        RequestServer.userBalance(this, 0);
        // Resets the page before the earnings request so the reply handler sees page 0 and
        // replaces the list instead of appending to it.
        page = 0;
        RequestServer.uxgmEarningsList(this, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the page left by the last parsed reply. For example, after the page-0 and page-1
        // replies have arrived, page is 2 and page 2 is requested.
        RequestServer.uxgmEarningsList(this, page);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Dismisses the loading dialog before any branch runs, so it also closes when the reply
        // cannot be parsed.
        dismissDialog();
        super.onSuccess(requestCode, result);

        try {
            switch (requestCode) {
                case RequestServer.USERBALANCE:
                    UserBalanceData userBalanceData = GsonUtil.fromJson(result, UserBalanceData.class);
                    // Only the exact string "1" shows the submit button with the server's label.
                    // Any other value, including null, hides it with INVISIBLE, which keeps its
                    // layout space.
                    if ("1".equals(userBalanceData.xjb_btn)) {
                        btnSubmit.setVisibility(View.VISIBLE);
                        btnSubmit.setText(userBalanceData.xjb_btn_text);
                    } else {
                        btnSubmit.setVisibility(View.INVISIBLE);
                    }

                    btnUnlocked.setVisibility(View.VISIBLE);
                    btnUnlocked.setText(userBalanceData.htc_btn_text);

                    // With a null list the header keeps its earlier numbers and ids, and the
                    // exchange button keeps its earlier visibility.
                    if (userBalanceData.list == null) return;

                    // The server's list order decides the mapping: entry 0 fills the UXGK row and
                    // gk_asset_id, and entry 1 fills the UXGM row and gm_asset_id.
                    UserBalanceData.UserBalance uxgkBalance = userBalanceData.list.get(0);
                    gk_asset_id = uxgkBalance.asset_id;
                    uxgkQuantityTv.setText(uxgkBalance.quantity);
                    uxgkLockQuantityTv.setText(uxgkBalance.lock_quantity);

                    UserBalanceData.UserBalance uxgmBalance = userBalanceData.list.get(1);
                    gm_asset_id = uxgmBalance.asset_id;
                    uxgmQuantityTv.setText(uxgmBalance.quantity);
                    uxgmLockQuantityTv.setText(uxgmBalance.lock_quantity);

                    // Becomes visible only after both balance rows have been filled.
                    btnExchange.setVisibility(View.VISIBLE);
                    break;
                case RequestServer.UXGMTOUXGK:

                    // After an exchange succeeds, the balances and the first list page are
                    // reloaded, and then the success message is shown.
                    mSmartRefreshLayout.autoRefresh();
                    showSuccessDialog("兑换成功");
                    break;
                case RequestServer.UXGKUNLOCKTOUXGM:
                    showTipDialog("成功！");
                    break;
                case RequestServer.UXGKTOHTC:
                    showTipDialog("成功！");
                    // The tip's OK button also calls autoRefresh, so the screen can be reloaded
                    // twice in a row.
                    mSmartRefreshLayout.autoRefresh();
                    break;
                case RequestServer.GETUXGKPRICE:
                    // The "list" field is read as a string and parsed again as its own JSON object
                    // before price and str are read from it.
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    JSONObject list = JSONObject.parseObject(jsonObject.getString("list"));
                    String price = list.getString("price");
                    String str = list.getString("str");

                    exchangeDialog = new ExchangeDialog(this).exchangeHtc(price);
                    // Passes the UXGM amount as it is currently shown in the header text, not a
                    // freshly fetched value.
                    exchangeDialog.setExchangePrice(price, str, uxgmQuantityTv.getText().toString());
                    exchangeDialog.show();
                    break;
                case RequestServer.UXGMEARNINGSLIST:
                    ProfitData profitData = GsonUtil.fromJson(result, ProfitData.class);
                    if (profitData != null) {
                        // For example, a refresh sets page to 0, so this reply replaces the rows
                        // and page becomes 1. The next load-more requests 1, appends its rows, and
                        // page becomes 2.
                        if (page == 0) {
                            mAdapter.setNewData(profitData.list);
                        } else {
                            mAdapter.addData(profitData.list);
                        }
                        page++;
                    }
                    break;
                case RequestServer.XJBBACKTEXT:
                    // The four fields go to show() in the order text, title, confirm-button label,
                    // checkbox label.
                    JSONObject jsonObject4 = JSONObject.parseObject(result);
                    JSONObject list4 = JSONObject.parseObject(jsonObject4.getString("list"));
                    String title = list4.getString("title");
                    String checkText = list4.getString("check_text");
                    String text = list4.getString("text");
                    String confirmBtn = list4.getString("confirm_btn");
                    show(text, title, confirmBtn, checkText);
                    break;
                case RequestServer.XJBBACK:
                    showTipDialog("成功！");
                    mSmartRefreshLayout.autoRefresh();
                    break;
                case RequestServer.UXGKTOHTCTEXT:

                    // The title, rate, hint and exchange texts fill the amount-entry sheet opened
                    // by showXjinbao.
                    JSONObject jsonObject5 = JSONObject.parseObject(result);
                    JSONObject list5 = JSONObject.parseObject(jsonObject5.getString("list"));
                    String title1 = list5.getString("title");
                    String rateText = list5.getString("rate_text");
                    String hintStr = list5.getString("hint_str");
                    String exchangeText = list5.getString("exchange_text");

                    showXjinbao(title1, rateText, hintStr, exchangeText);
                    break;
                case 322:
                    // A status of "0" hides OK, so the dialog only informs. For any other status,
                    // OK closes it, shows the loading dialog and sends the unlock request.
                    JSONObject jsonObject3 = JSONObject.parseObject(result);
                    JSONObject list3 = JSONObject.parseObject(jsonObject3.getString("list"));

                    String str1 = list3.getString("str");
                    String status = list3.getString("status");
                    TipsDiaLog tipsDiaLogGK = new TipsDiaLog(WalletActivity.this, R.style.messageDialog, str1);
                    tipsDiaLogGK.show();
                    tipsDiaLogGK.setTextOK("确定");

                    if ("0".equals(status)){
                        tipsDiaLogGK.tvOk.setVisibility(View.GONE);
                    }

                    tipsDiaLogGK.tvOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipsDiaLogGK.dismiss();

                            showLoadingDialog("请稍后...");
                            RequestServer.uxgkUnlockToUxgm(WalletActivity.this);

                        }
                    });
                    break;
            }

        } catch (Exception e) {
            // 响应解析失败时忽略
        }
    }

    @Override
    public boolean onFailure(int requestCode, String result) {
        // Closes the loading dialog and then lets the base class handle the failure and decide the
        // return value.
        dismissDialog();
        return super.onFailure(requestCode, result);
    }

    @Override
    public void onClick(View view) {
        // Each button only loads the content for a dialog. The operation itself is sent later,
        // from that dialog's confirm action.
        switch (view.getId()) {
            case R.id.btnExchange:
                showLoadingDialog();
                RequestServer.getUxgkPrice(this);
                break;
            case R.id.btnSubmit:
                showLoadingDialog();
                RequestServer.xjbBackText(this);
                break;
            case R.id.btnUnlocked:
                showLoadingDialog();
                RequestServer.uxgkToHtcText(this);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Sends the UXGM-to-UXGK request for the amount string as given. Its reply reaches the
     * UXGMTOUXGK branch of onSuccess, which refreshes the screen.
     */
    public void exchange(String num) {
        showLoadingDialog("请稍后...");
        RequestServer.uxgmToUxgk(this, num);
    }

    /**
     * Opens a centred, non-cancelable tip whose only way out is OK. OK dismisses the tip and
     * refreshes the screen.
     */
    private void showTipDialog(String tip) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_layout_password_tip);
        dialog.setCancelable(false);
        TextView tipTv = dialog.findViewById(R.id.tipTv);
        tipTv.setText(tip);
        dialog.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                mSmartRefreshLayout.autoRefresh();
            }
        });

        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own shape show. Because the width is
        // MATCH_PARENT, the 40dp padding on the decor view becomes the side margins.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(SizeUtils.dp2px(40), 0, SizeUtils.dp2px(40), 0);

        WindowManager.LayoutParams params = window.getAttributes();
        //设置对话框位于屏幕中央
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        dialog.show();
    }

    /**
     * Bottom sheet for a text that must be acknowledged. Its confirm button is enabled only while
     * the checkbox is ticked, and the layout alone sets its enabled state before the first change.
     */
    private void show(String text, String title, String tipText, String cancelText) {
        Dialog dialog = new AppCompatDialog(this);
        dialog.setContentView(R.layout.dialog_unknow);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvText = dialog.findViewById(R.id.tvText);
        CheckBox checkBox = dialog.findViewById(R.id.checkBox);
        Button ok = dialog.findViewById(R.id.btConfirm);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> ok.setEnabled(isChecked));

        tvTitle.setText(title);
        tvText.setText(text);
        checkBox.setText(cancelText);
        ok.setText(tipText);
        ok.setText(tipText);
        dialog.findViewById(R.id.btClose).setOnClickListener(v -> dialog.dismiss());

        // Confirming closes the sheet and sends the request. Its reply shows a tip and refreshes
        // the screen.
        dialog.findViewById(R.id.btConfirm).setOnClickListener(v -> {

            dialog.dismiss();
            showLoadingDialog("请稍后...");
            RequestServer.xjbBack(this);

        });

        // 获取window
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Zero padding with MATCH_PARENT width makes the sheet span the whole bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        // 放在底部
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        // 将Dialog显示
        dialog.show();
    }

    /**
     * Bottom sheet for entering an amount.
     */
    private void showXjinbao(String title, String rateText, String hintText, String exchangeText) {
        Dialog dialog = new AppCompatDialog(this);
        dialog.setContentView(R.layout.dialog_xianjinbao);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvRate = dialog.findViewById(R.id.tvRate);
        TextView tvExchangeText = dialog.findViewById(R.id.tvExchangeText);
        TextView tvHintstr = dialog.findViewById(R.id.tvHintstr);
        EditText editNumber = dialog.findViewById(R.id.editNumber);
        Button btConfirm = dialog.findViewById(R.id.btConfirm);


        tvTitle.setText(title);
        tvRate.setText(rateText);
        tvExchangeText.setText(exchangeText);
        tvHintstr.setText(hintText);

        editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit. The trimmed text is compared with "0" through
                // BigDecimalUtils.compare, and a true result enables confirm.
                boolean valid = BigDecimalUtils.compare(s.toString().trim(), "0");
                if (valid) {
                    btConfirm.setEnabled(true);
                } else {
                    btConfirm.setEnabled(false);
                }
            }
        });
        dialog.findViewById(R.id.btClose).setOnClickListener(v -> dialog.dismiss());

        dialog.findViewById(R.id.btConfirm).setOnClickListener(v -> {
            // When MultiClickUtils.isFastClick() returns false, the tap is ignored and the sheet
            // stays open.
            if (!MultiClickUtils.isFastClick()) return;

            dialog.dismiss();
            //兑换
            showLoadingDialog("请稍后...");
            // Sends the same trimmed text that the watcher checked.
            RequestServer.uxgkToHtc(WalletActivity.this, editNumber.getText().toString().trim());

        });

        // 获取window
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        // 放在底部
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        // 将Dialog显示
        dialog.show();
    }

    @Override
    public int getLayout() {
        // BaseActivity uses this layout, which must contain the views bound by id in
        // WalletActivity_ViewBinding.
        return R.layout.activity_wallet;
    }
}
