/*
 * Builds a dialog in which the user types a quantity, watches it and a derived amount update as
 * they type, picks one of two payment rows and confirms a purchase or sale. A caller constructs it
 * with a Context, calls one of the configuring methods (sellListBuy, payAssets, payAssetsName,
 * sellAssets or sellAssetsName) to set labels, visible rows and order fields, then calls show().
 * Confirming opens a TipsDiaLog, and its OK button passes the quantity, amount and stored ids to
 * the OTCHomeActivity host, choosing the call by the buytype string. When the Context is not an
 * OTCHomeActivity, clicks still validate and dismiss, but no order call or toast is made.
 */
package com.zalmetor.uxgk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmetor.uxgk.activity.otc.OTCHomeActivity;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.zalmetor.uxgk.utils.Tools;
import com.zalmetor.uxgk.widget.MoneyValueFilter;
import com.elvonia.framwork.R;

public class BuyListDialog {

    /**
     * Payment option sent to aliPay as a string: 1 for the llZFBPay row, which is the default and
     * matches the icon preselected by the String payAssets overload, and 3 for the llWxPay row.
     */
    int payTypeCode = 1;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvBuyName)
    TextView tvBuyName;
    @BindView(R.id.edInputNumber)
    EditText edInputNumber;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llBuy)
    LinearLayout llBuy;
    @BindView(R.id.llInput)
    LinearLayout llInput;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.btClose)
    Button btClose;
    @BindView(R.id.btConfirm)
    Button btConfirm;
    @BindView(R.id.tvBuyByQuantity)
    TextView tvBuyByQuantity;
    @BindView(R.id.tvLine)
    TextView tvLine;
    @BindView(R.id.llNumber)
    LinearLayout llNumber;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvHintPrice)
    TextView tvHintPrice;
    @BindView(R.id.ivWXChoice)
    ImageView ivWXChoice;
    @BindView(R.id.llWxPay)
    LinearLayout llWxPay;
    @BindView(R.id.ivZXFChoice)
    ImageView ivZXFChoice;
    @BindView(R.id.llZFBPay)
    LinearLayout llZFBPay;
    private Dialog dialog;
    private Context context;
    /**
     * Value read by the text watcher on every keystroke, so a configuring method must set it
     * before the user types; otherwise the amount is derived from whatever it held before.
     */
    String price;
    boolean paTypeBoo;
    String type;
    /**
     * Identifies the order passed to confirmOrder when buytype is "3".
     */
    String entrust_id;
    int setBuySellCode;
    /**
     * Selects the confirm path: "1" or "2" call aliPay, "3" calls confirmOrder, and null or any
     * other value only closes both dialogs.
     */
    String buytype;
    /**
     * Passed to aliPay; only the String payAssets overload sets it.
     */
    String agentListId;
    /**
     * Non-null only when the constructor's Context is an OTCHomeActivity; every callback and toast
     * below checks for null first.
     */
    private OTCHomeActivity otcHomeActivity;

    public BuyListDialog(Context context) {
        this.context = context;
        if (context instanceof OTCHomeActivity)
            otcHomeActivity = (OTCHomeActivity) context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.buy_list_dialog, null);
        // The still-null dialog field is passed in and the returned Dialog is kept, and show() and
        // dismiss() rely on it.
        dialog = Tools.setDialog(dialog, contentView, context);
        // Must run before any bound field is touched below, since it fills every @BindView field
        // from contentView and wires the @OnClick handler.
        ButterKnife.bind(this, contentView);
        // MoneyValueFilter limits what can be typed into the quantity field, so the watcher only
        // sees text that the filter accepts.
        edInputNumber.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edInputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: the trimmed text is copied into tvNumber and tvMoney gets
                // BigDecimalUtils.munltiplynumber of the current price and that text; a cleared
                // field blanks both instead of handing an empty string to the helper.
                if (!TextUtils.isEmpty(s)) {
                    tvNumber.setText(s.toString().trim());
                    tvMoney.setText(BigDecimalUtils.munltiplynumber(price, s.toString().trim()));
                } else {
                    tvNumber.setText("");
                    tvMoney.setText("");
                }
            }
        });
    }

    /**
     * Configures a buy against an existing entrust: it shows the llBuy row with the item name,
     * hides both payment rows and sets buytype "3", so confirming calls confirmOrder with
     * entrust_id.
     */
    public BuyListDialog sellListBuy(int setBuySellCode, String title, String buyName, String price, String entrust_id, String type) {
        setText(title, price, "按数量购买", "购买", "确认购买");
        Tools.showView(llBuy, tvBuyName);
        Tools.hideView(llWxPay, llZFBPay);
        tvBuyName.setText(buyName);
        this.price = price;
        this.type = type;
        this.entrust_id = entrust_id;
        this.setBuySellCode = setBuySellCode;
        buytype = "3";
        return this;
    }

    /**
     * Uses the same labels and buytype as sellListBuy, but leaves the item-name row and payment
     * rows as the layout sets them.
     */
    public BuyListDialog payAssets(int setBuySellCode, String title, String price, String entrust_id, String type) {
        setText(title, price, "按数量购买", "购买", "确认购买");
        this.type = type;
        this.entrust_id = entrust_id;
        this.setBuySellCode = setBuySellCode;
        // Orders from the entrust by quantity, as sellListBuy does.
        buytype = "3";
        return this;
    }

    /**
     * Configures a payment through aliPay: buytype comes from the caller, llNumber is hidden, and
     * totalMoney takes the place of price, so the amount shown is derived from totalMoney and the
     * typed quantity.
     */
    public BuyListDialog payAssets(String title, String price, String totalMoney, String agentListId, String buytype) {
        setText(title, price, "购买数量", "购买", "确认购买");
        this.buytype = buytype;
        this.agentListId = agentListId;
        llNumber.setVisibility(View.GONE);
        this.price = totalMoney;
        ivZXFChoice.setSelected(true);
        return this;
    }

    /**
     * Fixed-total purchase: the input row, quantity caption, number row and divider are hidden,
     * and tvMoney shows totalMoney directly because the watcher only rewrites it on edits. buyName
     * ends up in tvPrice through setText, and buytype keeps whatever an earlier call set.
     */
    public BuyListDialog payAssetsName(int setBuySellCode, String title, String buyName, String entrust_id, String totalMoney, String type) {
        Tools.hideView(llInput, tvBuyByQuantity, llNumber, tvLine);
        tvHintPrice.setText("总价:");
        tvMoney.setText(totalMoney);
        setText(title, buyName, "按数量购买", "购买", "确认购买");
        this.type = type;
        this.entrust_id = entrust_id;
        this.setBuySellCode = setBuySellCode;
        return this;
    }

    /**
     * Selling counterpart of sellListBuy: it changes the input hint and labels to selling and
     * routes confirm through buytype "3", so confirmOrder receives the same literal "2" as for a
     * purchase.
     */
    public BuyListDialog sellAssets(int setBuySellCode, String title, String price, String entrust_id, String type) {
        edInputNumber.setHint("请输入需要出售的数量");
        setText(title, price, "按数量出售", "出售", "确认出售");
        this.type = type;
        this.setBuySellCode = setBuySellCode;
        this.entrust_id = entrust_id;
        buytype = "3";
        return this;
    }

    /**
     * Like payAssetsName but for selling, with empty quantity and action captions; buytype is
     * likewise left unchanged.
     */
    public BuyListDialog sellAssetsName(int setBuySellCode, String title, String buyName, String entrust_id, String totalMoney, String type) {
        Tools.hideView(llInput, tvBuyByQuantity, llNumber, tvLine);
        tvHintPrice.setText("总价:");
        tvMoney.setText(totalMoney);
        setText(title, buyName, "", "", "确认出售");
        this.type = type;
        this.setBuySellCode = setBuySellCode;
        this.entrust_id = entrust_id;
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Checks isShowing first, so calling it on an already closed dialog does nothing.
     */
    public void dismiss() {
        if (dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * One handler for all five clickable views, dispatched by view id.
     */
    @OnClick({R.id.btClose, R.id.btConfirm, R.id.llWxPay, R.id.llZFBPay, R.id.llBuy})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btClose:
                dismiss();
                break;
            // The two payment rows act as a radio pair: each sets payTypeCode, selects its own
            // icon and clears the other.
            case R.id.llWxPay:
                payTypeCode = 3;
                paTypeBoo = false;
                ivZXFChoice.setSelected(false);
                ivWXChoice.setSelected(true);
                break;
            case R.id.llZFBPay:
                payTypeCode = 1;
                paTypeBoo = true;
                ivZXFChoice.setSelected(true);
                ivWXChoice.setSelected(false);
                break;
            case R.id.btConfirm:
            case R.id.llBuy:
                // Read now and captured as finals for the inner listener, so OK sends the values
                // that were shown when confirm was pressed.
                final String number = edInputNumber.getText().toString().trim();
                final String money = tvMoney.getText().toString().trim();
                // An empty quantity stops here with a toast, so neither order path runs with an
                // empty number.
                if (TextUtils.isEmpty(number)) {
                    if (otcHomeActivity != null)
                        otcHomeActivity.showDialogToast("请输入购买的数量");
                    return;
                }
                if (payTypeCode == 0) {
                    if (otcHomeActivity != null)
                        otcHomeActivity.showDialogToast("请选择支付方式");
                    return;
                }
                final TipsDiaLog tipsDiaLog = new TipsDiaLog(context, R.style.messageDialog, "是否确定购买");
                tipsDiaLog.show();
                tipsDiaLog.setTextOK("确定");
                // OK dispatches on buytype, then closes the confirmation and this dialog, in that
                // order.
                tipsDiaLog.tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Values "1" and "2" make the same aliPay call with payTypeCode as a
                        // string; for example, 3 after tapping llWxPay is sent as "3".
                        if ("1".equals(buytype)) {
                            if (otcHomeActivity != null)
                                otcHomeActivity.aliPay(agentListId, number, money, payTypeCode + "");
                        } else if ("2".equals(buytype)) {
                            if (otcHomeActivity != null)
                                otcHomeActivity.aliPay(agentListId, number, money, payTypeCode + "");
                        } else if ("3".equals(buytype)) {
                            if (otcHomeActivity != null)
                                otcHomeActivity.confirmOrder("2", number, entrust_id);
                        }
                        tipsDiaLog.dismiss();
                        dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Eight-argument form that also fills tvBuyName, tvNumber and tvMoney; the third argument goes
     * to tvBuyName and the sixth to tvBuyByQuantity.
     */
    public void setText(String title, String price, String buyByQuantity, String buyNumber, String money, String buyByQuantity1, String buy, String confirmText) {
        tvTitle.setText(title);
        tvPrice.setText(price);
        tvBuyName.setText(buyByQuantity);
        tvNumber.setText(buyNumber);
        tvMoney.setText(money);
        tvBuyByQuantity.setText(buyByQuantity1);
        tvBuy.setText(buy);
        btConfirm.setText(confirmText);
    }

    /**
     * Sets only the title, the second argument into tvPrice, the quantity caption, the action
     * label and the confirm text; every other view keeps its previous text.
     */
    public void setText(String title, String price, String buyByQuantity, String buy, String confirmText) {
        tvTitle.setText(title);
        tvPrice.setText(price);
        tvBuyByQuantity.setText(buyByQuantity);
        tvBuy.setText(buy);
        btConfirm.setText(confirmText);
    }
}
