package com.zalmetor.uxgk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmetor.uxgk.utils.Tools;
import com.elvonia.framwork.R;

/**
 * Lets the user pick buy or sell from two rows, then confirm opens BuyDialog for buy or
 * IssueDialog for sell and closes this dialog. The fields code and tvSelect hold the choice and
 * start on buy, and builder marks the buy icon selected to match. builder must run before show or
 * dismiss, and the context must be an Activity because confirm casts it.
 */
public class EntrustDialog {
    private Dialog dialog;
    private Context context;
    @BindView(R.id.llBuy)
    RelativeLayout llBuy;
    @BindView(R.id.llSell)
    RelativeLayout llSell;
    @BindView(R.id.ivSellChoice)
    ImageView ivSellChoice;
    @BindView(R.id.ivBuyChoice)
    ImageView ivBuyChoice;
    /**
     * Starts as the buy text to match code 1; the row handlers keep it in step with code.
     */
    private String tvSelect = "我要买";
    @BindView(R.id.btClose)
    Button btClose;
    @BindView(R.id.btConfirm)
    Button btConfirm;
    /**
     * 1 picks BuyDialog and any other value picks IssueDialog; the sell row sets 2.
     */
    private int code = 1;

    public EntrustDialog(Context context){
        this.context = context;
    }

    /**
     * Inflates and binds the layout, creates the dialog through Tools.setDialog, and selects the
     * buy icon to match the default code.
     */
    public EntrustDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.entrust_dialog, null);
        ButterKnife.bind(this, view);
        dialog = Tools.setDialog(dialog, view, context);
        ivBuyChoice.setSelected(true);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Closes only when showing; calling it before builder leaves dialog null.
     */
    public void dismiss() {
        if (dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @OnClick({R.id.btClose,R.id.btConfirm,R.id.llBuy,R.id.llSell})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.btClose:
                dismiss();
                break;
            case R.id.btConfirm:
                // Shows a short toast and keeps this dialog open when no choice text is set.
                if(TextUtils.isEmpty(tvSelect)) {
                    Toast.makeText(context, "您还没有选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: tapping the sell row sets code to 2, so confirm opens IssueDialog.
                if (code==1){
                    // The cast throws ClassCastException when this dialog was built with a context
                    // that is not an Activity.
                    new BuyDialog((Activity) context).builder().show();
                }else {
                    new IssueDialog((Activity) context).builder().show();
                }
                // Closes only after the next dialog has been shown.
                dismiss();
                break;
            case R.id.llBuy:
                // The two icons are set as a pair so exactly one is selected after any row tap.
                ivBuyChoice.setSelected(true);
                ivSellChoice.setSelected(false);
                tvSelect = "我要买";
                code = 1;
                break;
            case R.id.llSell:
                ivBuyChoice.setSelected(false);
                ivSellChoice.setSelected(true);
                tvSelect = "我要卖";
                code = 2;
                break;
        }
    }

}
