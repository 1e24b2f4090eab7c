/*
 * Builds a modal exchange dialog from the exchange_uxgm_dialog layout, lets the user type an
 * amount capped at a supplied total, and previews the converted amount and the service fee on
 * every edit. A constructor inflates the layout, wraps it with Tools.setDialog and binds the
 * annotated views through ButterKnife. exchangeHtc fills the static labels, and setExchangePrice
 * stores the cap, fee and alert text and attaches the input watchers, so both should run before
 * show. Confirm checks for a positive amount and, only when the host is a MineProjectActivity,
 * hands the entered and computed texts to its showTipDialog.
 */
package com.zalmetor.uxgk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmetor.uxgk.activity.MineProjectActivity;
import com.zalmetor.uxgk.base.BaseFragment;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.elvonia.framwork.other.MoneyTextWatcher;
import com.zalmetor.uxgk.utils.Tools;
import com.elvonia.framwork.R;
import com.elvonia.framwork.other.TextParser;

public class ExchangeUxgmDialog {

    @BindView(R.id.tv_szbName)
    TextView tvSzbName;
    @BindView(R.id.tv_szbNumber)
    TextView tvSzbNumber;
    @BindView(R.id.tv_ratio)
    TextView tvRatio;
    @BindView(R.id.edit_szbNumber)
    EditText editSzbNumber;
    @BindView(R.id.tv_exchange_number)
    TextView tvExchangeNumber;
    @BindView(R.id.btClose)
    Button btClose;
    @BindView(R.id.btConfirm)
    Button btConfirm;
    @BindView(R.id.tvConvertible)
    TextView tvConvertible;
    @BindView(R.id.tvExchangeName)
    TextView tvExchangeName;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.tvFee)
    TextView tvFee;
    @BindView(R.id.tvFeeNumber)
    TextView tvFeeNumber;
    @BindView(R.id.tvWarning)
    TextView tvWarning;

    private Dialog dialog;
    private BaseFragment baseFragment;
    private Activity context;
    /**
     * Upper limit for the typed amount, replaced by totalPrice in setExchangePrice; it is parsed
     * with Double.valueOf on every edit, so it must hold a numeric string.
     */
    private String num="0";
    /**
     * Whole-number percentage, so 5 means 5%.
     */
    private int fee;
    private String alertStr;

    public ExchangeUxgmDialog(Activity context) {
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.exchange_uxgm_dialog, null);
        dialog = Tools.setDialog(dialog, inflate, context);
        // Binding fills every @BindView field and routes both button clicks to onViewClicked, so
        // no view field is usable before this line.
        ButterKnife.bind(this, inflate);
    }

    public ExchangeUxgmDialog(BaseFragment baseFragment, Activity context) {
        this.context = context;
        this.baseFragment = baseFragment;
        View inflate = LayoutInflater.from(context).inflate(R.layout.exchange_uxgm_dialog, null);
        dialog = Tools.setDialog(dialog, inflate, context);
        ButterKnife.bind(this, inflate);

    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Returns this so it can be chained after the constructor; the price goes into a second colour
     * span after the ≈￥ prefix.
     */
    public ExchangeUxgmDialog exchangeHtc(String price) {
        tvSzbName.setText("兑换 UXGM");

        TextParser textParser = new TextParser();
        textParser.append("项目金当前单价 ", 0, Color.parseColor("#23324A"));
        textParser.append("≈￥" + price, 0, Color.parseColor("#6495FF"));
        textParser.parse(tvSzbNumber);

        tvConvertible.setText("可兑换UXGM");
        tvExchangeName.setText("项目金");

        return this;
    }

    /**
     * Each call adds another pair of watchers to editSzbNumber, so the preview logic runs once per
     * call on every edit.
     */
    public void setExchangePrice(String usdPrice,String currentRatio, String totalPrice, int fee,String warning,String alertStr) {
        this.alertStr=alertStr;
        this.fee=fee;
        tvFee.setText( "服务费("+fee+"%)");
        tvWarning.setText(warning);
        num=totalPrice;
        tvRatio.setText(currentRatio);
        // Registered before the preview watcher, so the 8-digit MoneyTextWatcher handles each edit
        // first.
        editSzbNumber.addTextChangedListener(new MoneyTextWatcher(editSzbNumber).setDigits(8));
        editSzbNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                String numStr = editSzbNumber.getText().toString().trim();
                try{
                    // Double.valueOf throws NumberFormatException on "" or ".", so empty or
                    // partial input reaches the catch block and shows zero. Clamping calls
                    // setText(num), which fires this watcher again with num itself; that pass is
                    // not greater and goes on to compute the preview.
                    if(Double.valueOf(numStr) > Double.valueOf(num)){
                        editSzbNumber.setText(num);
                        return;
                    }else if(TextUtils.isEmpty(numStr)){
                        tvExchangeNumber.setText("≈ "+"0"+" UXGM");
                        tvFeeNumber.setText("= "+"0.0000"+" 项目金");
                    }else{
                        // With fee 5, the converted line multiplies this result by
                        // String.valueOf(95 / 100f), which is "0.95", and the fee line multiplies
                        // the raw input by "0.05". The integer subtraction runs before the float
                        // division.
                        String munltiplynumber = BigDecimalUtils.munltiplynumber(numStr, usdPrice, 4);
                        tvExchangeNumber.setText("≈ "+BigDecimalUtils.munltiplynumber(munltiplynumber, String.valueOf((100 - fee) / 100f), 4)+" UXGM");
                        tvFeeNumber.setText("= "+BigDecimalUtils.munltiplynumber(numStr, String.valueOf(fee / 100f), 4)+" 项目金");
                    }
                }catch (NumberFormatException e){
                    e.printStackTrace();
                    tvExchangeNumber.setText("≈ "+"0"+" UXGM");
                    tvFeeNumber.setText("= "+"0.0000"+" 项目金");
                }

            }
        });
    }

    @OnClick({R.id.btClose, R.id.btConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close only hides the dialog; the watchers and bound views stay attached.
            case R.id.btClose:
                dismiss();
                break;
            case R.id.btConfirm:
                // An empty field makes Double.valueOf throw, and the catch shows the same prompt
                // as a zero or negative amount.
                String szbNumber = editSzbNumber.getText().toString().trim();
                try {
                    if (Double.valueOf(szbNumber) <= Double.valueOf("0")) {
                        Toast.makeText(context, "请输入兑换数量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }catch (NumberFormatException e){
                    e.printStackTrace();
                    Toast.makeText(context, "请输入兑换数量", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Outside a MineProjectActivity a valid confirm does nothing more, and in either
                // case the dialog stays open.
                if(context instanceof MineProjectActivity){
                    ((MineProjectActivity) context).showTipDialog(editSzbNumber.getText().toString().trim(),tvExchangeNumber.getText().toString().trim(),
                            tvFee.getText().toString().trim(),tvFeeNumber.getText().toString().trim(),editAddress.getText().toString().trim(),alertStr);
                }
                break;
            default:
                break;
        }
    }
}
