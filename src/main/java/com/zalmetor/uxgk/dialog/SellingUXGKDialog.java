/*
 * Collects a UXGK sell order in a dialog and checks the fields when confirm is clicked. It then
 * asks for a second confirmation through TipsDiaLog and passes four strings to
 * OTCHomeActivity.relaseUxgk. getInstance hands out the shared instance. builder(context) must run
 * before show, setUxgkNumber or dismiss, because it inflates the layout, binds the views and
 * creates the dialog. The activity is kept only when the context is an OTCHomeActivity; otherwise
 * the publish and help actions skip the activity call.
 */
package com.zalmetor.uxgk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmetor.uxgk.activity.otc.OTCHomeActivity;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.elvonia.framwork.other.MoneyTextWatcher;
import com.zalmetor.uxgk.utils.Tools;
import com.elvonia.framwork.R;

/**
 * Form for publishing a UXGK sell order. There is one shared instance while the form is open, and
 * each builder call re-inflates and rebinds its views.
 */
public class SellingUXGKDialog {
    /**
     * Created or reused through Tools.setDialog in builder; show and dismiss dereference it, so
     * builder has to come first.
     */
    private Dialog dialog;
    private Context context;
    /**
     * Null unless builder received an OTCHomeActivity; both click handlers test it before calling
     * back.
     */
    private OTCHomeActivity otcHomeActivity;
    @BindView(R.id.lvTitle)
    TextView lvTitle;
    @BindView(R.id.tvUXGKCode)
    TextView tvUXGKCode;
    @BindView(R.id.etAssetName)
    EditText etAssetName;
    @BindView(R.id.llAssetName)
    LinearLayout llAssetName;
    @BindView(R.id.etAssetPrice)
    EditText etAssetPrice;
    @BindView(R.id.llAssetPrice)
    LinearLayout llAssetPrice;
    @BindView(R.id.etAssetNumber)
    EditText etAssetNumber;
    @BindView(R.id.etPurchaseNumber)
    EditText etPurchaseNumber;
    @BindView(R.id.llAssetNumber)
    LinearLayout llAssetNumber;
    @BindView(R.id.btClose)
    TextView btClose;
    @BindView(R.id.btConfirm)
    TextView btConfirm;
    @BindView(R.id.tvHelp)
    TextView tvHelp;
    private static SellingUXGKDialog alertDialog;

    /**
     * Double-checked creation: the unlocked test skips the lock once an instance exists, and the
     * second test inside the lock stops two threads that both saw null from each creating one.
     */
    public static SellingUXGKDialog getInstance() {
        if (alertDialog == null) {
            synchronized (SellingUXGKDialog.class) {
                if (alertDialog == null) {
                    alertDialog = new SellingUXGKDialog();
                }
            }
        }
        return alertDialog;
    }


    private SellingUXGKDialog() {

    }

    public SellingUXGKDialog builder(Context context) {
        this.context = context;
        if(context instanceof OTCHomeActivity){
            otcHomeActivity= (OTCHomeActivity) context;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.selling_uxgk_dialog, null);
        ButterKnife.bind(this, view);
        dialog = Tools.setDialog(dialog, view, context);
        // Once the form closes, the shared instance lets go of this activity; the next
        // getInstance() makes a new one.
        dialog.setOnDismissListener(d -> alertDialog = null);
        // The two fields read on confirm as price and delegate count each get a MoneyTextWatcher
        // set to 2 digits.
        etAssetName.addTextChangedListener(new MoneyTextWatcher(etAssetName).setDigits(2));
        etAssetPrice.addTextChangedListener(new MoneyTextWatcher(etAssetPrice).setDigits(2));
        return this;
    }

    public SellingUXGKDialog setUxgkNumber(String number) {
        // The label string is followed by the holding as formatted by
        // BigDecimalUtils.doublenumber; this needs builder to have bound tvUXGKCode and stored
        // context.
        tvUXGKCode.setText(context.getString(R.string.label_your_current_uxgk_ownership) + BigDecimalUtils.doublenumber(number));
        return this;
    }


    /**
     * One handler serves both buttons and tells them apart by view id.
     */
    @OnClick({R.id.btClose, R.id.btConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btClose:
                dismiss();
                break;
            case R.id.btConfirm:
                // Fields are checked in this order: price from etAssetName, delegate count from
                // etAssetPrice, hours from etAssetNumber, then quantity from etPurchaseNumber; the
                // first empty one shows its hint and stops.
                String price = etAssetName.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    Toast.makeText(context, context.getString(R.string.hint_please_enter_the_price_of_a_single_uxgk), Toast.LENGTH_SHORT).show();
                    return;
                }
                final String number = etAssetPrice.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    Toast.makeText(context, context.getString(R.string.hint_please_enter_the_number_of_delegate_uxgk), Toast.LENGTH_SHORT).show();
                    return;
                }
                final String time = etAssetNumber.getText().toString().trim();
                if (TextUtils.isEmpty(time)) {
                    Toast.makeText(context, context.getString(R.string.hint_please_enter_the_commission_time_in_hours), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The hours text must parse as an int, so "12.5" or "99999999999" shows the same
                // hint as an empty field; "15" passes, while "14" parses but fails the minimum
                // check below.
                int hours;
                try {
                    hours = Integer.parseInt(time);
                } catch (NumberFormatException e) {
                    Toast.makeText(context, context.getString(R.string.hint_please_enter_the_commission_time_in_hours), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (hours < 15) {
                    Toast.makeText(context, context.getString(R.string.library_the_sale_time_cannot_be_less_than_15_days), Toast.LENGTH_SHORT).show();
                    return;
                }

                final String purchaseNumber = etPurchaseNumber.getText().toString().trim();
                if (TextUtils.isEmpty(purchaseNumber)) {
                    Toast.makeText(context, context.getString(R.string.hint_please_enter_the_quantity_of_uxgk), Toast.LENGTH_SHORT).show();
                    return;
                }

                // TipsDiaLog finds its views in onCreate, which runs on show(), so show must come
                // before setTextOK and before tvOk is touched, or tvOk would still be null.
                final TipsDiaLog messAgeDiaLog = new TipsDiaLog(context, R.style.messageDialog, context.getString(R.string.label_are_you_sure_to_publish_the_delegate));
                messAgeDiaLog.show();
                messAgeDiaLog.setTextOK(context.getString(R.string.label_determine));
                // Publishing happens only here: the captured strings go out in the order number,
                // price, time, purchaseNumber, and then both dialogs close.
                messAgeDiaLog.tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(otcHomeActivity!=null){
                            otcHomeActivity.relaseUxgk(number,price,time,purchaseNumber);
                        }
                        messAgeDiaLog.dismiss();
                        dismiss();
                    }
                });
                break;
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * The isShowing check makes a repeat call do nothing; a real dismissal fires the listener from
     * builder, which clears the shared instance.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Help link; it does nothing when builder got a context other than OTCHomeActivity.
     */
    @OnClick(R.id.tvHelp)
    public void onViewClicked() {
        if(otcHomeActivity!=null){
            otcHomeActivity.initentWeb();
        }
    }

}
