/*
 * One layout holds three panels: cancel order, payment or receipt confirmation, and buy/sell
 * choice. Each mode method shows one panel, hides the other two and stores the activity that its
 * buttons will call. A caller picks one of the two constructors, then a mode, then calls show().
 * OnClick sends the cancel buttons to dismiss, the buy and sell labels to
 * OTCMainActivity.setBuySell, and the confirm buttons to PayActivity.cancelTrade or
 * confirmEntrust, closing the dialog after each action.
 */
package com.zalmetor.uxgk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmetor.uxgk.activity.otc.OTCMainActivity;
import com.zalmetor.uxgk.activity.otc.PayActivity;
import com.zalmetor.uxgk.utils.SystemInfo;
import com.zalmetor.uxgk.utils.Tools;
import com.elvonia.framwork.R;

/**
 * 取消订单
 * 确认付款的弹框
 * 设置买卖弹框
 */
public class CancelDialog {
    private Context context;
    @BindView(R.id.tvHint)
    public TextView tvHint;
    @BindView(R.id.tvConfirm)
    public TextView tvConfirm;
    @BindView(R.id.llCancel)
    LinearLayout llCancel;
    @BindView(R.id.tvPayConfirmHint)
    TextView tvPayConfirmHint;
    @BindView(R.id.tvPayTitle)
    TextView tvPayTitle;
    @BindView(R.id.tvPayConfirmMessage)
    TextView tvPayConfirmMessage;
    @BindView(R.id.llPayConfirm)
    LinearLayout llPayConfirm;
    @BindView(R.id.tvMessage)
    public TextView tvMessage;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvSell)
    TextView tvSell;
    @BindView(R.id.llSetBuySell)
    LinearLayout llSetBuySell;
    private Dialog dialog;
    PayActivity payActivity;
    private OTCMainActivity otcMainActivity;
    /**
     * 1 means buy. Only the second constructor sets it; the first leaves it at 0, which setBuySell
     * treats as sell.
     */
    private int setBuySellCode;
    View view;

    /**
     * Builds the Dialog directly: centered and 75% of SystemInfo.SCREEN_WIDTH wide, for example
     * 810 px on a 1080 px screen. It closes only through its own buttons, because back presses and
     * outside taps are disabled.
     */
    public CancelDialog(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel, null);
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.messageDialog);
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        //设置dialog在屏幕中间
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = (int) (SystemInfo.SCREEN_WIDTH * 0.75); //设置宽度
        win.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * setBuySellCode == 1为买
     */
    public CancelDialog(Context context, int setBuySellCode) {
        // Uses the shared Tools.setDialog window setup and records which side setBuySell should
        // highlight.
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel, null);
        ButterKnife.bind(this, view);
        dialog = Tools.setDialog(dialog, view, context);
        this.setBuySellCode = setBuySellCode;
    }

    /**
     * 取消
     */
    public  CancelDialog cancel(PayActivity payActivity){
        // Each mode hides the other two panels, so whichever mode ran last decides the visible
        // panel.
        llCancel.setVisibility(View.VISIBLE);
        llPayConfirm.setVisibility(View.GONE);
        llSetBuySell.setVisibility(View.GONE);
        this.payActivity = payActivity;
        return this;
    }

    /**
     * 付款确认
     */
    public CancelDialog payConfirm(PayActivity payActivity){
        llPayConfirm.setVisibility(View.VISIBLE);
        llCancel.setVisibility(View.GONE);
        llSetBuySell.setVisibility(View.GONE);
        this.payActivity = payActivity;
        return this;
    }

    /**
     * 收款确认
     */
    public CancelDialog receiptConfirm(PayActivity payActivity){
        // Reuses the payment-confirmation panel and its OK button, so confirming still calls
        // confirmEntrust; only the hint, the title and the message text change.
        llPayConfirm.setVisibility(View.VISIBLE);
        llCancel.setVisibility(View.GONE);
        llSetBuySell.setVisibility(View.GONE);
        this.payActivity = payActivity;
        tvPayConfirmHint.setVisibility(View.GONE);
        tvPayTitle.setText("收款确认");
        tvPayConfirmMessage.setText("请到支付宝查看收到的金额是否正确"+"\n"+"确认后数值将自动转入对方账户，不可撤销");
        return this;
    }

    /**
     * 设置买卖
     */
    public CancelDialog setBuySell(OTCMainActivity otcMainActivity){
        llSetBuySell.setVisibility(View.VISIBLE);
        llPayConfirm.setVisibility(View.GONE);
        llCancel.setVisibility(View.GONE);
        // Highlights the current side in the accent colour and greys the other; any code other
        // than 1 highlights sell.
        if (setBuySellCode==1){
            tvBuy.setTextColor(0xfffc6710);
            tvSell.setTextColor(0xff9ea7ae);
        }else {
            tvSell.setTextColor(0xfffc6710);
            tvBuy.setTextColor(0xff9ea7ae);
        }
        this.otcMainActivity = otcMainActivity;
        return this;
    }

    @OnClick({R.id.tvCancel, R.id.tvConfirm,R.id.tvPayConfirmOk, R.id.tvBuy, R.id.tvSell,R.id.tvPayConfirmCancel,R.id.tvBuySellCancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
            case R.id.tvPayConfirmCancel:
            case R.id.tvBuySellCancel:
                dismiss();
                break;
            case R.id.tvBuy:
                // otcMainActivity is null unless setBuySell ran, hence the check; the dialog
                // closes either way.
                if (otcMainActivity!=null) otcMainActivity.setBuySell(1);
                dismiss();
                break;
            case R.id.tvSell:
                if (otcMainActivity!=null) otcMainActivity.setBuySell(2);
                dismiss();
                break;
            // payActivity is set only by cancel, payConfirm or receiptConfirm, so these two
            // buttons need one of those modes to have run first.
            case R.id.tvConfirm:
                payActivity.cancelTrade();
                dismiss();
                break;
            case R.id.tvPayConfirmOk:
                payActivity.confirmEntrust();
                dismiss();
                break;
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * Guarded by isShowing, so each action can close the dialog even if it is already closed.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
