/*
 * Shows a paged list of trade-pool orders that switches between a buy and a sell mode, and starts
 * quick-buy, order-confirmation and entrust-publishing flows from it. initView wires the list and
 * pull-to-refresh, and initData asks RequestServer for the user's rule check and the first page.
 * Every response comes back through onSuccess, keyed by a request code, which fills the list or
 * opens the next dialog. The fields setBuySellCode and page are shared by the refresh, load-more,
 * failure and mode-switch paths, so each request and its result agree on mode and page. The chosen
 * asset arrives as an EventMsg on the main thread, so the activity registers with EventBus in
 * initView and unregisters in onDestroy.
 */
package com.zalmetor.uxgk.activity.otc;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalmetor.uxgk.adapter.MainBuyAdapter;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.CheckUserRuleBean;
import com.zalmetor.uxgk.bean.EntrustTransactioBean;
import com.zalmetor.uxgk.bean.EventMsg;
import com.zalmetor.uxgk.bean.QuicklyTransactionBean;
import com.zalmetor.uxgk.bean.TradePoolBean;
import com.zalmetor.uxgk.dialog.BuyListMainDialog;
import com.zalmetor.uxgk.dialog.CancelDialog;
import com.zalmetor.uxgk.dialog.ConfirmBuyDialog;
import com.zalmetor.uxgk.dialog.EntrustDialog;
import com.zalmetor.uxgk.dialog.MessAgeDiaLog;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.TextChangeUtils;
import com.zalmetor.uxgk.utils.Tools;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.other.Constant;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OTCMainActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tvMyWantBuy)
    TextView tvMyWantBuy;
    @BindView(R.id.tvRelease)
    TextView tvRelease;
    @BindView(R.id.tvSelectAssets)
    TextView tvSelectAssets;
    @BindView(R.id.edInputNumber)
    EditText edInputNumber;
    @BindView(R.id.llBuy)
    LinearLayout llBuy;
    @BindView(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(com.widegather.YellowRiverChain.R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.llOneTitle)
    LinearLayout llOneTitle;
    @BindView(R.id.llInput)
    LinearLayout llInput;
    @BindView(R.id.iv_menu)
    ImageView icMenu;

    /**
     * Current mode: 1 is buy, and any other value is treated as sell by the item click handler and
     * setBuySell. It is also sent as the trade-pool request's type string.
     */
    private int setBuySellCode = 1;

    private MainBuyAdapter mainBuyAdapter;
    /**
     * Zero-based page last requested from the trade pool; 0 makes the next TRADEPOOL result
     * replace the list, and anything above makes it append.
     */
    private int page = 0;

    /**
     * Node flag taken from the CHECK_USER_RULE response; 1 reveals the release button and the
     * entrust menu entries. It stays 0 until that response arrives.
     */
    private int is_node;

    /**
     * Created on first use and then reused, so the release button and the quick-buy fallback both
     * show the same dialog instance.
     */
    private EntrustDialog entrustDialog;
    /**
     * asset_name and asset_id are set together by onMessageEvent; OneBuy refuses to run while
     * asset_name is empty, and the name is also shown in ConfirmBuyDialog.
     */
    private String asset_name;
    private String asset_id;

    @Override
    protected void initView() {
        setTitle(Constant.ASSET_NAME);
        // Must happen before any asset is chosen, or onMessageEvent never fires; it is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        icMenu.setVisibility(View.VISIBLE);
        icMenu.setImageResource(R.mipmap.icon_menu_order);
        TextChangeUtils.textchangeNumber(edInputNumber, 8);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; the TRADEPOOL response fills it.
        mainBuyAdapter = new MainBuyAdapter(new ArrayList<>(), this);
        mRecyclerView.setAdapter(mainBuyAdapter);
        mainBuyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view, int position) {
                TradePoolBean.ListBean listBean = (TradePoolBean.ListBean) adapter.getData().get(position);
                // Any order needs a bound payment method: when the stored certificate has no
                // Alipay value, the bind prompt is shown and no order dialog opens.
                if (TextUtils.isEmpty(AppEngine.findUserCertificate().getAlipay())) {
                    showMessAgeDiaLog();
                    return;
                }
                // The dialog is chosen by mode and item type: buy mode opens a purchase, sell mode
                // opens a sale, and items of type 1 use the variant that also receives the price a
                // second time.
                if (setBuySellCode == 1) {
                    if (listBean.getType() == 1) {
                        new BuyListMainDialog(OTCMainActivity.this).payAssetsName(setBuySellCode, "购买 " + listBean.getAsset_name(),
                                listBean.getPrice(), listBean.getId() + "", listBean.getPrice(), listBean.getType() + "").show();
                    } else {
                        new BuyListMainDialog(OTCMainActivity.this).payAssets(setBuySellCode, "购买 " + listBean.getAsset_name(),
                                listBean.getPrice(), listBean.getId() + "", listBean.getType() + "").show();
                    }
                } else {
                    if (listBean.getType() == 1) {
                        new BuyListMainDialog(OTCMainActivity.this).sellAssetsName(setBuySellCode, "出售 " + listBean.getAsset_name(),
                                listBean.getPrice(), listBean.getId() + "", listBean.getPrice(), listBean.getType() + "").show();
                    } else {
                        new BuyListMainDialog(OTCMainActivity.this).sellAssets(setBuySellCode, "出售" + listBean.getAsset_name(),
                                listBean.getPrice(), listBean.getId() + "", listBean.getType() + "").show();
                    }
                }
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.activity_otc_main;
    }

    @Override
    public boolean isEnterLoadView() {
        return true;
    }

    @Override
    public void initData() {
        // Both requests are asynchronous; their results come back in onSuccess under
        // CHECK_USER_RULE and TRADEPOOL, with page still at 0.
        RequestServer.checkUserRule(this);
        RequestServer.tradePool(this, page, setBuySellCode + "");
    }

    @OnClick({R.id.tvMyWantBuy, R.id.iv_menu, R.id.tvRelease, R.id.tvSelectAssets, R.id.llBuy})
    public void OnClick(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.tvMyWantBuy:
                new CancelDialog(this, setBuySellCode).setBuySell(this).show();
                break;
            case R.id.tvRelease:
                // Built lazily so repeated taps reuse one dialog instead of stacking new ones.
                if (entrustDialog == null) {
                    entrustDialog = new EntrustDialog(this);
                }
                entrustDialog.builder().show();
                break;
            case R.id.tvSelectAssets:
                bundle = new Bundle();
                bundle.putString("type", "3");
                ActivityUtils.startActivity(bundle, AssetsNameActivity.class);
                break;
            case R.id.llBuy:
                OneBuy();
                break;

            case R.id.iv_menu:
                showPopMenu();
                break;
        }
    }

    /**
     * Runs on the main thread because it updates tvSelectAssets; msg1 is used as the display name
     * and msg2 as the id sent with a quick buy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg event) {
        asset_name = event.getMsg1();
        asset_id = event.getMsg2();
        tvSelectAssets.setText(asset_name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(int code, String json) {
        super.onSuccess(code, json);
        // Every response, whatever its code, ends the first-load view and closes the loading
        // dialog that the request methods open.
        finishFirstLoad();
        dismissDialog();

        TradePoolBean tradePoolBean;
        EntrustTransactioBean entrustTransactionBean;
        CheckUserRuleBean checkUserRuleBean;
        QuicklyTransactionBean quicklyTransactionBean;
        switch (code) {
            case RequestServer.QUICKLYTRANSACTION:
                try {
                    quicklyTransactionBean = GsonUtil.fromJson(json, QuicklyTransactionBean.class);
                    // An entrust id of 0 is treated as not purchasable: the user is told to
                    // publish an entrust, and OK opens the entrust dialog. Any other id opens
                    // ConfirmBuyDialog with the quoted price, sum and number, the selected asset
                    // name and that id.
                    if (quicklyTransactionBean != null && quicklyTransactionBean.getEntrust_id() == 0) {
                        MessAgeDiaLog messAgeDiaLog = new MessAgeDiaLog(OTCMainActivity.this, R.style.messageDialog, "该数值暂不能购买,请前往发布委托");
                        messAgeDiaLog.show();
                        messAgeDiaLog.setTextOK("确定");
                        messAgeDiaLog.tvOk.setOnClickListener(v -> {
                            messAgeDiaLog.dismiss();
                            if (entrustDialog == null)
                                entrustDialog = new EntrustDialog(this);
                            entrustDialog.builder().show();
                        });
                    } else {
                        ConfirmBuyDialog confirmBuyDialog = new ConfirmBuyDialog(this);
                        confirmBuyDialog.builder(quicklyTransactionBean.getPrice(),
                                quicklyTransactionBean.getSum() + "",
                                quicklyTransactionBean.getNumber(),
                                asset_name, quicklyTransactionBean.getEntrust_id() + "").show();
                    }
                } catch (Exception e) {

                }
                break;
            case RequestServer.APPLYTRANSACTION:
                try {
                    showSuccessDialog("发布委托成功");
                } catch (Exception e) {

                }
                break;
            case RequestServer.ENTRUSTTRANSACTION:
                try {
                    showSuccessDialog("下单成功");
                    // The success dialog is shown first, then the new order's detail id is passed
                    // to PayActivity under the key "id".
                    entrustTransactionBean = GsonUtil.fromJson(json, EntrustTransactioBean.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", entrustTransactionBean.getDetail_id());
                    ActivityUtils.startActivity(bundle, PayActivity.class);

                } catch (Exception e) {

                }
                break;
            case RequestServer.TRADEPOOL:
                try {
                    tradePoolBean = GsonUtil.fromJson(json, TradePoolBean.class);
                    // The adapter gets the current mode before the new rows are handed to it.
                    mainBuyAdapter.setBuySellCode(setBuySellCode);
                    // Page 0 (first load, refresh or mode switch) replaces the rows, and later
                    // pages append. For example, a load-more from page 0 requests page 1, and its
                    // items are added after the existing rows.
                    if (page == 0) {
                        mainBuyAdapter.setNewInstance(tradePoolBean.getList());
                    } else {
                        mainBuyAdapter.addData(tradePoolBean.getList());
                    }
                    // The empty view is only set when no rows remain after the merge.
                    if (mainBuyAdapter.getItemCount() == 0) {
                        mainBuyAdapter.setEmptyView(R.layout.layout_empty_view2);
                    }
                } catch (Exception e) {

                }
                break;
            case RequestServer.CHECK_USER_RULE:
                try {
                    checkUserRuleBean = GsonUtil.fromJson(json, CheckUserRuleBean.class);
                    CheckUserRuleBean.ListBean lis = checkUserRuleBean.getList();
                    is_node = lis.getIs_node();
                    // Node users get the release button; it is never hidden again here.
                    if (is_node == 1) {
                        tvRelease.setVisibility(View.VISIBLE);
                    }
                    // Code 2 shows the server's message with only a bind action, which opens
                    // PayTypeActivity.
                    if (lis.getCode() == 2) {
                        MessAgeDiaLog messAgeDiaLog = new MessAgeDiaLog(OTCMainActivity.this, R.style.messageDialog, lis.getMsg());
                        messAgeDiaLog.show();
                        messAgeDiaLog.setCancelGone();
                        messAgeDiaLog.setTextOK("去绑定");
                        messAgeDiaLog.tvOk.setOnClickListener(v -> {
                            ActivityUtils.startActivity(PayTypeActivity.class);
                            messAgeDiaLog.dismiss();
                        });
                    }
                } catch (Exception exception) {

                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes the response replace the list instead of appending to it.
        page = 0;
        RequestServer.tradePool(this, page, setBuySellCode + "");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment advances page before the request; onFailure undoes it if the call fails.
        RequestServer.tradePool(this, ++page, setBuySellCode + "");
    }

    @Override
    public boolean onFailure(int code, String result) {
        // Only TRADEPOOL failures after a load-more roll back. For example, a failure while
        // fetching page 3 leaves page at 2, so the next load-more asks for page 3 again. Page 0 is
        // never decremented.
        if (code == RequestServer.TRADEPOOL && page > 0) page--;
        return super.onFailure(code, result);
    }


    /**
     * Bind-payment prompt shared by the item click handler and OneBuy; its OK button opens
     * PayTypeActivity and closes the dialog.
     */
    private void showMessAgeDiaLog() {
        MessAgeDiaLog messAgeDiaLog = new MessAgeDiaLog(OTCMainActivity.this, R.style.messageDialog, "您还未绑定收款方式");
        messAgeDiaLog.show();
        messAgeDiaLog.setTextOK("去绑定");
        messAgeDiaLog.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(PayTypeActivity.class);
                messAgeDiaLog.dismiss();
            }
        });
    }

    /**
     * 一键购买
     */
    private void OneBuy() {

        // The checks run in order (asset chosen, quantity entered, payment bound), and the first
        // one that fails stops the quick buy.
        if (TextUtils.isEmpty(asset_name)) {
            showToast("请选择数值种类");
            return;
        }
        String number_rights = edInputNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number_rights)) {
            showToast("请输入数量");
            return;
        }

        if (TextUtils.isEmpty(AppEngine.findUserCertificate().getAlipay())) {
            showMessAgeDiaLog();
            return;
        }

        // Quick buy always sends type "1"; its result comes back as QUICKLYTRANSACTION in
        // onSuccess.
        quicklyTransaction("1", number_rights, asset_id);

        Tools.closeKeybord(this);

    }


    /**
     * Switches the mode, resets to page 0 and reloads the pool. Buy mode shows the quick-buy input
     * and title rows, and any other value hides them. The loading dialog stays open until
     * onSuccess dismisses it.
     */
    public void setBuySell(int buySell) {
        setBuySellCode = buySell;
        showLoadingDialog();
        page = 0;
        if (setBuySellCode == 1) {
            tvMyWantBuy.setText(getString(R.string.label_i_want_to_buy));
            llInput.setVisibility(View.VISIBLE);
            llOneTitle.setVisibility(View.VISIBLE);
            RequestServer.tradePool(this, page, setBuySellCode + "");
        } else {
            tvMyWantBuy.setText(getString(R.string.label_i_want_to_sell));
            llInput.setVisibility(View.GONE);
            llOneTitle.setVisibility(View.GONE);
            RequestServer.tradePool(this, page, setBuySellCode + "");
        }
    }

    /**
     * 下单接口
     *
     * @param asset_id      数值id
     * @param number_rights 数量
     * @param amount        总价
     * @param wallet_pwd    钱包密码
     * @param entrust_id    交易委托单Id
     * @param type          委托类型（1:购买，2,出售）
     */
    public void applyTransaction(String asset_id, String number_rights, String amount,
                                 String wallet_pwd, String entrust_id, String type) {
        // The result comes back as APPLYTRANSACTION, which only shows a success dialog.
        showLoadingDialog();
        RequestServer.applyTransaction(this, asset_id, number_rights, amount, wallet_pwd, entrust_id, type);
    }

    /**
     * 下单接口
     *
     * @param wallet_pwd 钱包密码
     * @param entrust_id 交易委托单Id
     * @param price      价格
     */
    public void confirmOrder(String price, String wallet_pwd, String entrust_id) {
        // The result comes back as ENTRUSTTRANSACTION, which opens PayActivity with the new
        // order's detail id.
        showLoadingDialog();
        RequestServer.entrustTransaction(this, price, wallet_pwd, entrust_id);
    }


    public void quicklyTransaction(String type, String number, String asset_id) {
        showLoadingDialog();
        RequestServer.quicklyTransaction(this, type, number, asset_id);
    }


    /**
     * Builds a new popup on each tap, dropped below the menu icon at the end edge and 5 px down.
     * The entrust-order entry and its divider are only made visible for node users, while the
     * order entry is always shown and wired.
     */
    private void showPopMenu() {
        View menuView = LayoutInflater.from(this).inflate(R.layout.pop_menu_order, null);
        PopupWindow popupWindow = new PopupWindow(menuView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置菜单外可点击
        popupWindow.setContentView(menuView);
        popupWindow.setOutsideTouchable(true);
        // The background drawable is set along with outside touch so that taps outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        PopupWindowCompat.showAsDropDown(popupWindow, icMenu, 0, 5, Gravity.END);
        TextView tvMyWt = menuView.findViewById(R.id.tv_my_wt);
        View viewLine = menuView.findViewById(R.id.view_line);
        View viewEmpty = menuView.findViewById(R.id.view_empty);

        if (is_node == 1) {
            tvMyWt.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.VISIBLE);
        }

        // The listener is attached even when the entry is hidden; a hidden view gets no clicks, so
        // non-node users cannot reach the entrust orders.
        tvMyWt.setOnClickListener(v -> {
            ActivityUtils.startActivity(EnturstOrderActivity.class);
            popupWindow.dismiss();
        });

        View tvMyOrder = menuView.findViewById(R.id.tv_my_order);
        tvMyOrder.setOnClickListener(v -> {
            ActivityUtils.startActivity(OrderActivity.class);
            popupWindow.dismiss();
        });
    }
}
