package com.zalmetor.uxgk.activity.otc;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.zalmetor.uxgk.activity.WebActivity;
import com.zalmetor.uxgk.adapter.MainBuyAdapter;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.EntrustTransactioBean;
import com.zalmetor.uxgk.bean.TradePoolBean;
import com.zalmetor.uxgk.dialog.BuyListDialog;
import com.zalmetor.uxgk.dialog.DialogToastUtil;
import com.zalmetor.uxgk.dialog.SellingUXGKDialog;
import com.zalmetor.uxgk.net.RequestServer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.other.Constant;

import java.util.ArrayList;

/**
 * The older OTC home: the UXGK buy pool, where a row opens BuyListDialog to order from that
 * entrust, and a sell button opening SellingUXGKDialog. Both dialogs call back into the public
 * methods here; the requests are those OTCMainActivity uses.
 */
public class OTCHomeActivity extends BaseActivity {

    private static final String HELP_URL_KEY = "otc_help_url";

    private MainBuyAdapter mAdapter;
    /**
     * Zero-based pool page; page 0 replaces the rows and later pages append.
     */
    private int page = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_otc_home;
    }

    @Override
    protected void initView() {
        setTitle(Constant.ASSET_NAME);
        mAdapter = new MainBuyAdapter(new ArrayList<>(), this);
        mAdapter.setBuySellCode(1);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TradePoolBean.ListBean item = mAdapter.getItem(position);
            // sellListBuy confirms through confirmOrder("2", number, entrust id).
            new BuyListDialog(this).sellListBuy(1, "购买 " + item.getAsset_name(), item.getNick_name(),
                    item.getPrice(), item.getId() + "", item.getType() + "").show();
        });
        findViewById(R.id.tvRelease).setOnClickListener(v -> SellingUXGKDialog.getInstance().builder(this).show());
    }

    @Override
    public void initData() {
        RequestServer.tradePool(this, page, "1");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.tradePool(this, page, "1");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        RequestServer.tradePool(this, ++page, "1");
    }

    @Override
    public void onSuccess(int code, String json) {
        super.onSuccess(code, json);
        dismissDialog();
        try {
            switch (code) {
                case RequestServer.TRADEPOOL:
                    TradePoolBean tradePoolBean = GsonUtil.fromJson(json, TradePoolBean.class);
                    if (page == 0) {
                        mAdapter.setNewInstance(tradePoolBean.getList());
                    } else {
                        mAdapter.addData(tradePoolBean.getList());
                    }
                    if (mAdapter.getItemCount() == 0) mAdapter.setEmptyView(R.layout.layout_empty_view2);
                    break;
                case RequestServer.ENTRUSTTRANSACTION:
                    // Ordered from an entrust: the trade opens for payment.
                    showSuccessDialog("下单成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", GsonUtil.fromJson(json, EntrustTransactioBean.class).getDetail_id());
                    ActivityUtils.startActivity(bundle, PayActivity.class);
                    break;
                case RequestServer.ZFB_CODE:
                    showSuccessDialog("下单成功");
                    break;
                case RequestServer.APPLYTRANSACTION_FULL:
                    showSuccessDialog("发布委托成功");
                    break;
                case RequestServer.SYSPARAMS:
                    Bundle web = new Bundle();
                    web.putString("url", JSONObject.parseObject(json).getString(HELP_URL_KEY));
                    web.putString("title", "帮助");
                    ActivityUtils.startActivity(web, WebActivity.class);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onFailure(int code, String result) {
        dismissDialog();
        if (code == RequestServer.TRADEPOOL && page > 0) page--;
        return super.onFailure(code, result);
    }

    /**
     * Buys number UXGK for money from an agent, paid with payType (1 Alipay, 3 WeChat).
     */
    public void aliPay(String agentListId, String number, String money, String payType) {
        showLoadingDialog();
        RequestServer.buyUxgkAlipay(this, agentListId, number, money, payType);
    }

    /**
     * Orders number from the entrust entrustId; type is passed through as in OTCMainActivity.
     */
    public void confirmOrder(String type, String number, String entrustId) {
        showLoadingDialog();
        RequestServer.entrustTransaction(this, type, number, entrustId);
    }

    /**
     * Publishes a UXGK sell entrust paid by Alipay: number at price, open for time, with
     * purchaseNumber as the least a buyer may take.
     */
    public void relaseUxgk(String number, String price, String time, String purchaseNumber) {
        showLoadingDialog();
        RequestServer.applyTransaction(this, "2", "1", Constant.ASSET_ID, "2", number, price, time, purchaseNumber);
    }

    /**
     * Opens the OTC help page, whose address comes from the system parameters.
     */
    public void initentWeb() {
        showLoadingDialog();
        RequestServer.getSysParams(this, HELP_URL_KEY);
    }

    public void showDialogToast(String msg) {
        new DialogToastUtil().showDialogToast(this, msg);
    }
}
