/*
 * Shows an order confirmation with the amount paid, a fixed payment method, the price and the
 * quantity. Pressing confirm calls confirmOrder on the hosting OTCMainActivity with "2", the
 * quantity and the entrust id, then closes the dialog. builder must run before show or dismiss,
 * because both use the Dialog that builder creates.
 */
package com.zalmetor.uxgk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmetor.uxgk.activity.otc.OTCMainActivity;
import com.zalmetor.uxgk.utils.Tools;
import com.elvonia.framwork.R;

/**
 * 确认下单页面
 */
public class ConfirmBuyDialog {

    private Dialog dialog;
    private Context context;
    @BindView(R.id.icReturn)
    ImageView icReturn;
    @BindView(R.id.tvRealPayment)
    TextView tvRealPayment;
    @BindView(R.id.tvPayMode)
    TextView tvPayMode;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.btConfirmPurchasebt)
    Button btConfirmPurchasebt;

    /**
     * Null when the context is not an OTCMainActivity; confirm then only closes the dialog.
     */
    OTCMainActivity otcMainActivity;

    String entrust_id;
    String number;

    public ConfirmBuyDialog(Context context) {
        this.context = context;
        if(context instanceof OTCMainActivity){
            otcMainActivity = (OTCMainActivity)context;
        }
    }

    /**
     * Inflates and binds the layout, stores the values confirm needs, then fills the labels; for
     * example price "6.5" with unit "X" shows "6.5/X".
     */
    public ConfirmBuyDialog builder(String price, String realPayment, String number, String unit, String entrust_id) {
        View view = LayoutInflater.from(context).inflate(R.layout.confirmbuy, null);
        ButterKnife.bind(this,view);
        this.entrust_id = entrust_id;
        this.number = number;
        // The current dialog field and the new view go to Tools.setDialog, and its result becomes
        // the dialog that show and dismiss use.
        dialog = Tools.setDialog(dialog, view, context);
        tvRealPayment.setText("¥ " + realPayment);
        // The payment method label does not come from any parameter.
        tvPayMode.setText("支付宝");
        tvPrice.setText(price + "/" + unit);
        tvNumber.setText(number + "/" + unit);
        return  this;
    }

    @OnClick({R.id.icReturn,R.id.btConfirmPurchasebt})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.icReturn:
                dismiss();
                break;
            case R.id.btConfirmPurchasebt:
                if(otcMainActivity!=null) {
                    // The order is placed before the dialog closes; both close paths go through
                    // dismiss.
                    otcMainActivity.confirmOrder("2", number, entrust_id);
                }
                dismiss();
                break;
        }
    }

    public void show(){
        dialog.show();
    }

    /**
     * Closes only when the dialog is showing; calling it before builder leaves dialog null.
     */
    public void dismiss(){
        if(dialog.isShowing()){
            dialog.dismiss();
        }
    }

}
