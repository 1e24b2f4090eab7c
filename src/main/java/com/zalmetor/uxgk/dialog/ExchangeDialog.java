/*
 * Shows a one-field conversion dialog. The user types an amount, a live label shows the converted
 * amount, and confirm hands the typed amount to the screen that opened the dialog. A constructor
 * inflates the layout, wraps it in a Dialog through Tools.setDialog and binds the views. One setup
 * method then attaches the input watchers: setData multiplies by the account's ratio,
 * setExchangeHtcRatio divides by a given ratio, and setExchangePrice divides by a price and caps
 * input at an available amount. exchangeHtc only relabels texts.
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

import com.zalmetor.uxgk.activity.SzbActivity;
import com.zalmetor.uxgk.activity.WalletActivity;
import com.zalmetor.uxgk.base.BaseFragment;
import com.zalmetor.uxgk.bean.MmyUserInfo;
import com.zalmetor.uxgk.fragment.AssetsFragment;
import com.elvonia.framwork.other.MoneyTextWatcher;
import com.zalmetor.uxgk.utils.MultiClickUtils;
import com.elvonia.framwork.R;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.elvonia.framwork.other.TextParser;
import com.elvonia.framwork.other.Tools;

public class ExchangeDialog {

    @BindView(R.id.tv_szbName)
    TextView tvSzbName;
    @BindView(R.id.tv_szbNumber)
    TextView tvSzbNumber;
    @BindView(R.id.tv_ratio)
    TextView tvRatio;
    @BindView(R.id.edit_szbNumber)
    EditText editSzbNumber;
    @BindView(R.id.btClose)
    Button btClose;
    @BindView(R.id.btConfirm)
    Button btConfirm;
    @BindView(R.id.tv_exchange_number)
    TextView tvExchangeNumber;
    @BindView(R.id.tvConvertible)
    TextView tvConvertible;
    @BindView(R.id.tvExchangeName)
    TextView tvExchangeName;
    private Activity context;
    private Dialog dialog;

    /**
     * When set, confirm sends the amount to this fragment, which is cast to AssetsFragment, and
     * the activity checks are skipped.
     */
    private BaseFragment baseFragment;

    /**
     * Upper bound for input used by setExchangePrice's watcher. It stays "0" unless that method
     * sets it, and confirm reads the EditText, not this field.
     */
    private String num = "0";

    public ExchangeDialog(Activity context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.exchange_dialog, null);
        // The dialog field is still null when passed in; the returned Dialog is the one that show
        // and dismiss use.
        dialog = Tools.setDialog(dialog, contentView, context);
        ButterKnife.bind(this, contentView);
    }

    public ExchangeDialog(BaseFragment baseFragment, Activity context) {
        this.context = context;
        this.baseFragment = baseFragment;
        View contentView = LayoutInflater.from(context).inflate(R.layout.exchange_dialog, null);
        dialog = Tools.setDialog(dialog, contentView, context);
        ButterKnife.bind(this, contentView);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The isShowing check skips the call when the dialog is not on screen, so both close and
        // confirm can call dismiss.
        if (dialog.isShowing()) dialog.dismiss();
    }


    /**
     * Reads infoinfo.getList() for the balance label and the ratio text, and the watcher captures
     * infoinfo so each edit uses that ratio. A MoneyTextWatcher with setDigits(2) is added ahead
     * of the conversion watcher. Empty input shows "0" in the result label.
     */
    public ExchangeDialog setData(MmyUserInfo infoinfo) {
        TextParser textParser = new TextParser();
        textParser.append("UXGM拥有量：", 0, Color.parseColor("#23324A"));
        textParser.append(infoinfo.getList().getHtc_balance() + "", 0, Color.parseColor("#6495FF"));
        textParser.parse(tvSzbNumber);
        tvRatio.setText("兑换说明：1UXGM可兑换" + infoinfo.getList().getChange_ratio() + "UXGK");
        editSzbNumber.addTextChangedListener(new MoneyTextWatcher(editSzbNumber).setDigits(2));
        editSzbNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = editSzbNumber.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    tvExchangeNumber.setText("0");
                } else {
                    String result = BigDecimalUtils.munltiplynumber(num, infoinfo.getList().getChange_ratio() + "");
                    tvExchangeNumber.setText(result);
                }
            }
        });

        return this;
    }

    //UXGM兑换UXGK
    public ExchangeDialog exchangeHtc(String uxgkPrice) {
        // Only changes label texts: the title, the price line, the caption and the input unit
        // name. It adds no watcher, so setExchangeHtcRatio must also run for the result label to
        // update.
        tvSzbName.setText("兑换 UXGK");
        TextParser textParser = new TextParser();
        textParser.append("UXGK当前单价 ", 0, Color.parseColor("#23324A"));
        textParser.append("≈￥" + uxgkPrice, 0, Color.parseColor("#6495FF"));
        textParser.parse(tvSzbNumber);
        tvConvertible.setText("可兑换UXGK");
        tvExchangeName.setText("UXGM");
        return this;
    }


    /**
     * Returns void, so it ends a call chain. addTextChangedListener appends rather than replaces,
     * so each call adds another pair of watchers to the same EditText.
     */
    public void setExchangeHtcRatio(String ratio) {
        tvRatio.setText("兑换说明：" + ratio + "UXGM可兑换1UXGK");
        editSzbNumber.addTextChangedListener(new MoneyTextWatcher(editSzbNumber).setDigits(2));
        editSzbNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = editSzbNumber.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    tvExchangeNumber.setText("0");
                } else {
                    // Divides the typed amount by ratio, matching the label text saying that ratio
                    // units convert into one.
                    String result = BigDecimalUtils.divide(num, ratio);
                    tvExchangeNumber.setText(result);
                }
            }
        });

    }

    /**
     * price is the divisor and htmPrice replaces the ratio text as given. num becomes the cap
     * checked on every edit. Input is set up with setDigits(8), and the result is divided to 8
     * places and prefixed with ≈.
     */
    public void setExchangePrice(String price, String htmPrice, String num) {
        this.num = num;
        tvRatio.setText(htmPrice);
        editSzbNumber.addTextChangedListener(new MoneyTextWatcher(editSzbNumber).setDigits(8));
        editSzbNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = editSzbNumber.getText().toString().trim();
                try {
                    if (TextUtils.isEmpty(num)) {
                        tvExchangeNumber.setText("≈0");
                        return;
                    }
                    // 输入超过可用数量时回填为最大值
                    if (Double.valueOf(num) > Double.valueOf(ExchangeDialog.this.num)) {
                        editSzbNumber.setText(ExchangeDialog.this.num);
                        return;
                    }
                    String result = BigDecimalUtils.divide(num, price, 8);
                    tvExchangeNumber.setText("≈" + result);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @OnClick({R.id.btClose, R.id.btConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btClose:
                dismiss();
                break;
            case R.id.btConfirm:
                // When MultiClickUtils.isFastClick returns false, this press is ignored.
                if (!MultiClickUtils.isFastClick()) return;

                String num = editSzbNumber.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    Toast.makeText(context, "请输入兑换数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // If the fragment is null and the context is neither activity type, nothing
                // receives the amount, yet the dialog still closes.
                if (baseFragment != null) {
                    ((AssetsFragment) baseFragment).uxgkToHTC(num);
                } else if (context instanceof SzbActivity) {
                    ((SzbActivity) context).exchange(num);
                } else if (context instanceof WalletActivity) {
                    ((WalletActivity) context).exchange(num);
                }
                dismiss();
                break;
        }
    }
}
