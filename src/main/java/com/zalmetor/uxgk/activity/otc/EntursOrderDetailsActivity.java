/*
 * Shows one entrust order fetched by id and lets the user copy its number, open a related order
 * list, or cancel it. initData reads the id from the launch bundle and starts the detail request.
 * onSuccess dispatches on the request code: a detail response becomes a bean that setTextData
 * writes into the bound views and keeps in a field, and a cancel response shows a success dialog.
 * onViewClicked handles the three clickable views, and the cancel path sends the same id back to
 * the server after a confirmation dialog.
 */
package com.zalmetor.uxgk.activity.otc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.EntrustDetailBean;
import com.zalmetor.uxgk.dialog.MessAgeDiaLog;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.zalmetor.uxgk.utils.DateUtils;
import com.zalmetor.uxgk.utils.FitStateUI;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

public class EntursOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tvPayStatus)
    TextView tvPayStatus;
    @BindView(R.id.tvAssetsMoney)
    TextView tvAssetsMoney;
    @BindView(R.id.tvAssetsName)
    TextView tvAssetsName;
    @BindView(R.id.tv_assets_totlePrice)
    TextView tvAssetsTotlePrice;
    @BindView(R.id.tv_assets_unitPrice)
    TextView tvAssetsUnitPrice;
    @BindView(R.id.tv_assets_totleNumbser)
    TextView tvAssetsTotleNumbser;
    @BindView(R.id.tv_assets_surplusNumber)
    TextView tvAssetsSurplusNumber;
    @BindView(R.id.btClose)
    Button btClose;
    @BindView(R.id.tv_overtime)
    TextView tvTime;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;

    @BindView(R.id.tvAssetsName2)
    TextView tvAssetsName2;

    @BindView(R.id.linAssets)
    LinearLayout linAssets;

    /**
     * Id of the order on screen, set by initData and reused by the cancel request.
     */
    private String entrust_id;
    /**
     * Last detail response; null until the first detail request succeeds, which is why the copy
     * action checks it.
     */
    private EntrustDetailBean entrustDetailBean;
    @BindView(R.id.tvLockedQuantity)
    TextView tvLockedQuantity;
    @BindView(R.id.newLl)
    LinearLayout newLl;

    @Override
    protected void initView() {
    }

    @Override
    public int getLayout() {
        FitStateUI.setStatusBar(this, false, true);
        return R.layout.activity_entursorderdetails;
    }

    @Override
    public void initData() {
        // The "id" extra is what EnturstOrderActivity puts into the bundle when a list row is
        // tapped.
        entrust_id = getBundle().getString("id");
        showLoadingDialog();
        RequestServer.entrustDetail(EntursOrderDetailsActivity.this, entrust_id);
    }

    @Override
    public void onSuccess(int requestCode, String json_data) {
        super.onSuccess(requestCode, json_data);
        try {
            // Runs for every request code, so both the detail reply and the cancel reply close the
            // loading dialog shown before their request.
            dismissDialog();
            switch (requestCode) {
                case RequestServer.ENTRUSDETAIL:
                    // This local shadows the field; setTextData copies it into the field.
                    EntrustDetailBean entrustDetailBean = GsonUtil.fromJson(json_data, EntrustDetailBean.class);
                    setTextData(entrustDetailBean);
                    break;
                //撤销委托单
                case RequestServer.CANCELENTRUST:
                    // Reached after the cancel request sent from the confirmation dialog succeeds.
                    showSuccessDialog("撤销委托单成功", true);
                    break;
            }
        } catch (Exception e) {

        }
    }

    @BindView(R.id.llButt)
    LinearLayout llButt;
    @BindView(R.id.tv_enters_number)
    TextView tvEntersNumber;
    @BindView(R.id.tv_detail_str)
    TextView tvDetailStr;

    /**
     * Fills the views in a fixed order. A null field or a non-numeric ctime throws here,
     * onSuccess's catch swallows the exception, and every view after the failing step keeps its
     * layout value.
     */
    private void setTextData(EntrustDetailBean entrustDetailBean) {
        this.entrustDetailBean = entrustDetailBean;
        String paystatus = "";
        // Transaction type "1" gives the buy prefix, and any other value, including an unexpected
        // one, gives the sell prefix.
        if (entrustDetailBean.getTransaction_type().equals("1")) {
            paystatus = "我要买:";
        } else {
            paystatus = "我要卖:";
        }
        //0 进行中 1已取消 2已退回
        if (entrustDetailBean.getStatus().equals("0")) {
            // Within status "0", pay status "0" means the order is still open, so the pending
            // label is appended to the prefix.
            if (entrustDetailBean.getPay_status().equals("0")) {
                paystatus += "委托中";
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_clock);
                tvPayStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvPayStatus.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dp_21));
            } else {
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_paymented);
                tvPayStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvPayStatus.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dp_21));
                // Any other pay status replaces the whole label, so a finished order shows no buy
                // or sell prefix.
                paystatus = "已结束";
            }
        } else if (entrustDetailBean.getStatus().equals("1")) {
            paystatus += "已取消";
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_cancel);
            tvPayStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvPayStatus.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dp_21));

        } else if (entrustDetailBean.getStatus().equals("2")) {
            // Status "2" uses the same icon as status "1"; only the label differs. A status
            // outside 0, 1 and 2 leaves the bare prefix and sets no icon.
            paystatus += "已退回";
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_cancel);
            tvPayStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvPayStatus.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dp_21));
        }
        tvPayStatus.setText(paystatus);
        tvOrderNumber.setText(entrustDetailBean.getOrder_no());
        // ctime must be a string of digits to parse as a long; any other character throws
        // NumberFormatException.
        tvOrderTime.setText(DateUtils.format24DateTime(Long.valueOf(entrustDetailBean.getCtime())));
        tvTime.setText(entrustDetailBean.getOver_time());
        // The detail row is shown only for a non-empty string and hidden otherwise, so no stale
        // text stays visible.
        if (!TextUtils.isEmpty(entrustDetailBean.getDetail_str())) {
            tvDetailStr.setText(entrustDetailBean.getDetail_str());
            tvDetailStr.setVisibility(View.VISIBLE);
        } else {
            tvDetailStr.setVisibility(View.GONE);
        }

        //总价
        tvAssetsMoney.setText("¥" + BigDecimalUtils.doublenumber(entrustDetailBean.getSum()));
        //总价
        tvAssetsTotlePrice.setText("¥" + BigDecimalUtils.doublenumber(entrustDetailBean.getSum()));
        //货币名称
        tvAssetsName.setText(entrustDetailBean.getAsset_name());
        // The asset name appears in two views, just as sum fills both the money and total-price
        // rows, each with the yuan sign.
        tvAssetsName2.setText(entrustDetailBean.getAsset_name());
        // Type "1" hides the price and quantity block and leaves its text views unset. Other types
        // show the block with the unit price, entrust_number in two rows and the remaining
        // inventory.
        if (entrustDetailBean.getType().equals("1")) {
            linAssets.setVisibility(View.GONE);
        } else {
            //单价
            linAssets.setVisibility(View.VISIBLE);
            tvAssetsUnitPrice.setText("¥" + BigDecimalUtils.doublenumber(entrustDetailBean.getPrice()));
            //总数量
            tvAssetsTotleNumbser.setText(BigDecimalUtils.doublenumber(entrustDetailBean.getEntrust_number()));
            //入账数量
            tvEntersNumber.setText(BigDecimalUtils.doublenumber(entrustDetailBean.getEntrust_number()));
            //剩余数量
            tvAssetsSurplusNumber.setText(BigDecimalUtils.doublenumber(entrustDetailBean.getInventory()));
        }

        //锁定数量
        if (!TextUtils.isEmpty(entrustDetailBean.getLock_number())) {
            // An empty lock number leaves the view's current text unchanged.
            tvLockedQuantity.setText(entrustDetailBean.getLock_number());
        }
        // cancel_btn "0" hides both the cancel button and its container, and any other non-empty
        // value shows them. An empty value leaves them as the layout had them.
        if (!TextUtils.isEmpty(entrustDetailBean.getCancel_btn())) {
            if (entrustDetailBean.getCancel_btn().equals("0")) {
                btClose.setVisibility(View.GONE);
                llButt.setVisibility(View.GONE);
            } else {
                btClose.setVisibility(View.VISIBLE);
                llButt.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The binding class forwards clicks on all three views here, and the switch picks the action
     * by view id.
     */
    @OnClick({R.id.btClose, R.id.tv_order_number, R.id.llOrderDetails})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llOrderDetails://订单号
                // Opens OrderActivity with the order number as currently displayed and this class
                // name as a type tag.
                Bundle bundle = new Bundle();
                bundle.putString("text", tvOrderNumber.getText().toString());
                bundle.putString("type", "EntursOrderDetailsActivity");
                ActivityUtils.startActivity(bundle, OrderActivity.class);
                break;
            case R.id.btClose:
                // The cancel request is sent only from the dialog's OK button; dismissing the
                // dialog another way sends nothing.
                MessAgeDiaLog messAgeDiaLog = new MessAgeDiaLog(this, R.style.messageDialog, "提示", "是否取消该委托单");
                messAgeDiaLog.show();
                messAgeDiaLog.setTextOK("确认");
                messAgeDiaLog.tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messAgeDiaLog.dismiss();
                        showLoadingDialog();
                        // Reuses the id from the launch bundle; the reply arrives in onSuccess
                        // under CANCELENTRUST.
                        RequestServer.cancelEntrust(EntursOrderDetailsActivity.this, entrust_id);
                    }
                });
                break;
            case R.id.tv_order_number://复制订单号
                // Before the detail reply arrives there is no order number to copy, so the click
                // does nothing.
                if (entrustDetailBean == null) {
                    break;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The number is taken from the bean, not the TextView, so it is exactly what the
                // server sent.
                ClipData mClipData = ClipData.newPlainText("text", entrustDetailBean.getOrder_no());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShort("复制成功");
                break;
            default:
                break;
        }
    }
}
