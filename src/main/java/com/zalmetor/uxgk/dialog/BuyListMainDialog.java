/*
 * A confirmation dialog for buying or selling a listed item. The constructor inflates the layout,
 * builds the window through Tools.setDialog and binds the views. One configurer, such as
 * sellListBuy or sellAssets, then fills the labels and stores the price, entrust id, type and
 * buy/sell code before show() is called. While the user types a quantity, a text watcher
 * multiplies it by the stored price and shows the total. On confirm, OnClick uses the stored code
 * and type to choose the arguments for OTCMainActivity.confirmOrder, then dismisses. The two
 * payment rows only switch the selected choice icon and record payTypeCode.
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

import com.zalmetor.uxgk.activity.otc.OTCMainActivity;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.zalmetor.uxgk.utils.Tools;
import com.zalmetor.uxgk.widget.MoneyValueFilter;
import com.elvonia.framwork.R;

/**
 * 商品列表弹框
 */
public class BuyListMainDialog {
    /**
     * Payment choice recorded by the two payment rows: 3 after tapping llWxPay, 1 after llZFBPay,
     * and 1 before either is tapped.
     */
    int payTypeCode = 1;
    /**
     * 1 for a buy and 2 for a sell; the confirm branch in OnClick only acts for these two values.
     */
    int setBuySellCode;
    String entrust_id;
    /**
     * Compared with equals in OnClick: "1" confirms without a quantity, while "2" requires the
     * quantity typed into edInputNumber.
     */
    String type;

    private Context context;
    private Dialog dialog;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvBuyName)
    TextView tvBuyName;
    @BindView(R.id.edInputNumber)
    EditText edInputNumber;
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
    /**
     * Set only when the constructing context is an OTCMainActivity; while it is null, the confirm
     * click does nothing.
     */
    private OTCMainActivity otcMainActivity;
    /**
     * Mirrors the last payment row tapped: true after llZFBPay, false after llWxPay.
     */
    boolean paTypeBoo;

    public BuyListMainDialog(Context context) {
        this.context = context;
        if (context instanceof OTCMainActivity) {
            otcMainActivity = (OTCMainActivity) context;
        }
        // Inflated without a parent; the same view goes to Tools.setDialog and then to
        // ButterKnife, so the bound fields and click handlers all refer to this one view tree.
        View view = LayoutInflater.from(context).inflate(R.layout.buy_list_dialog, null);
        dialog = Tools.setDialog(dialog, view, context);
        // Must run before the next lines, which use edInputNumber; until binding runs, every
        // @BindView field is null.
        ButterKnife.bind(this, view);
        // Typed text passes through MoneyValueFilter before it reaches the watcher below.
        edInputNumber.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edInputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: with price "2.5" and input "4", tvNumber shows 4 and tvMoney shows ¥
                // followed by the product 10, in whatever form BigDecimalUtils.munltiplynumber
                // returns. Clearing the field blanks both. price is read on each edit, so a
                // configurer must have stored it before the user types.
                if (!TextUtils.isEmpty(editable)) {
                    tvNumber.setText(editable.toString().trim());
                    tvMoney.setText("¥ " + BigDecimalUtils.munltiplynumber(price, editable.toString().trim()));
                } else {
                    tvNumber.setText("");
                    tvMoney.setText("");
                }
            }
        });
    }

    /**
     * 商品列表购买
     */
    public BuyListMainDialog sellListBuy(int setBuySellCode, String title, String buyName, String price, String entrust_id, String type) {
        // Buy from the list: shows the buy row and the item name, hides both payment rows and sets
        // buytype to "3".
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
     * 按资产购买
     */
    public BuyListMainDialog payAssets(int setBuySellCode, String title, String price, String entrust_id, String type) {
        // Uses the same buy labels as sellListBuy, but leaves llBuy and tvBuyName as they are and
        // does not touch buytype.
        setText(title, price, "按数量购买", "购买", "确认购买");
        Tools.hideView(llWxPay, llZFBPay);
        this.type = type;
        this.entrust_id = entrust_id;
        this.setBuySellCode = setBuySellCode;
        this.price = price;
        return this;
    }

    /**
     * 按资产购买
     */
    public BuyListMainDialog payAssets(String title, String priceText, String price, String agentListId, String buytype) {
        // This overload takes display text separate from the numeric price used for the total. It
        // hides the quantity row and preselects the ivZXFChoice icon, matching the default
        // payTypeCode of 1.
        setText(title, priceText, "购买数量", "购买", "确认购买");
        this.buytype = buytype;
        this.agentListId = agentListId;
        llNumber.setVisibility(View.GONE);
        this.price = price;
        ivZXFChoice.setSelected(true);
        return this;
    }


    /**
     * @param money 总价传给这个
     */
    public BuyListMainDialog payAssetsName(int setBuySellCode, String title, String priceText, String entrust_id, String money, String type) {
        //发布商品购买不需要数量
        Tools.hideView(llInput, tvBuyByQuantity, llNumber, tvLine);
        // Total-price mode: the quantity input is hidden and tvMoney takes the given total
        // directly, so the watcher never runs and price is not stored. The five-argument setText
        // called afterwards leaves tvMoney untouched.
        tvHintPrice.setText("总价:");
        tvMoney.setText(money);
        setText(title, priceText, "按数量购买", "购买", "确认购买");
        this.type = type;
        this.entrust_id = entrust_id;
        this.setBuySellCode = setBuySellCode;
        return this;
    }


    /**
     * 资产出售
     */
    public BuyListMainDialog sellAssets(int setBuySellCode, String title, String assets, String entrust_id, String type) {

        // Sell by quantity: assets becomes both the displayed value and the price that the typed
        // amount is multiplied by.
        Tools.hideView(llWxPay, llZFBPay);
        edInputNumber.setHint("请输入需要出售的数量");
        setText(title, assets, "按数量出售", "出售", "确认出售");
        this.type = type;
        price = assets;
        this.setBuySellCode = setBuySellCode;
        this.entrust_id = entrust_id;
        return this;
    }


    /**
     * @param money 总价格
     */
    public BuyListMainDialog sellAssetsName(int setBuySellCode, String title, String assets, String entrust_id, String money, String type) {

        //发布商品出售不需要数量
        Tools.hideView(llInput, tvBuyByQuantity, llNumber, tvLine);
        // Same as payAssetsName but for selling; the empty strings blank the quantity caption and
        // the tvBuy label.
        tvHintPrice.setText("总价:");
        tvMoney.setText(money);

        setText(title, assets, "", "", "确认出售");
        this.type = type;
        this.setBuySellCode = setBuySellCode;
        this.entrust_id = entrust_id;
        return this;
    }


    /**
     * Unit price read by the text watcher on each edit. It stays null until sellListBuy, a
     * payAssets overload or sellAssets sets it.
     */
    String price;

    /**
     * Call after a configurer has run; otherwise the labels stay as inflated and OnClick sees
     * default code and type values.
     */
    public void show() {
        dialog.show();
    }

    /**
     * Checks isShowing first, so it can be called whether or not the dialog is open, including
     * twice in a row.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Full overload that also overwrites tvBuyName, tvNumber and tvMoney; the configurers use the
     * five-argument form instead.
     */
    public void setText(String title,
                        String price,
                        String buyByQuantityName,
                        String number,
                        String money,
                        String buyByQuantity,
                        String buy,
                        String confirm) {
        tvTitle.setText(title);
        tvPrice.setText(price);
        tvBuyName.setText(buyByQuantityName);
        tvNumber.setText(number);
        tvMoney.setText(money);
        tvBuyByQuantity.setText(buyByQuantity);
        tvBuy.setText(buy);
        btConfirm.setText(confirm);
    }

    /**
     * Sets only the title, the price and the three action captions, leaving the item name,
     * quantity and total as they were.
     */
    public void setText(String title,
                        String price,
                        String buyByQuantity,
                        String buy,
                        String confirm) {
        tvTitle.setText(title);
        tvPrice.setText(price);
        tvBuyByQuantity.setText(buyByQuantity);
        tvBuy.setText(buy);
        btConfirm.setText(confirm);
    }

    //类型
    String buytype;
    /**
     * Stored by the payAssets overload that takes priceText; buytype is set there and by
     * sellListBuy.
     */
    String agentListId;

    /**
     * Wired by the binding class to the five clickable views; the buy row and the confirm button
     * share one branch.
     */
    @OnClick({R.id.btConfirm, R.id.btClose, R.id.llBuy, R.id.llWxPay, R.id.llZFBPay})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btClose:
                dismiss();
                break;
            case R.id.llBuy:
            case R.id.btConfirm:
                // Without an OTCMainActivity there is no one to confirm to, so the dialog stays
                // open.
                if (otcMainActivity == null) return;
                // Example: code 1 with type "1" confirms with an empty amount. Code 1 with type
                // "2" sends the trimmed input, and an empty field shows a toast and keeps the
                // dialog open. Code 2 follows the same pattern with sell wording. Any other
                // combination calls nothing and leaves the dialog open.
                if (setBuySellCode == 1 && type.equals("1")) {
                    otcMainActivity.confirmOrder(type, "", entrust_id);
                    dismiss();
                } else if (setBuySellCode == 1 && type.equals("2")) {
                    String amount = edInputNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(amount)) {
                        new DialogToastUtil().showDialogToast(context, "请输入购买的数量");
                        return;
                    }
                    otcMainActivity.confirmOrder(type, amount, entrust_id);
                    dismiss();
                } else if (setBuySellCode == 2 && type.equals("1")) {
                    otcMainActivity.confirmOrder(type, "", entrust_id);
                    dismiss();
                } else if (setBuySellCode == 2 && type.equals("2")) {
                    String amount = edInputNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(amount)) {
                        new DialogToastUtil().showDialogToast(context, "请输入需要出售的数量");
                        return;
                    }
                    otcMainActivity.confirmOrder(type, amount, entrust_id);
                    dismiss();
                }
                break;
            // The two payment rows are mutually exclusive: each selects its own icon and clears
            // the other one.
            case R.id.llWxPay:
                payTypeCode = 3;
                paTypeBoo = false;
                if (paTypeBoo == false) {
                    ivZXFChoice.setSelected(false);
                    ivWXChoice.setSelected(true);
                }
                break;
            case R.id.llZFBPay:
                payTypeCode = 1;
                paTypeBoo = true;
                if (paTypeBoo == true) {
                    ivZXFChoice.setSelected(true);
                    ivWXChoice.setSelected(false);
                }
                break;

        }
    }


}
