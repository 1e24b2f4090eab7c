/*
 * Shows one trade's detail and lets the user act on it. onResume reads the "id" extra and requests
 * the detail. onSuccess parses the reply, and setTextData fills the views and stores the values
 * that later clicks need: the phone, the appeal state, detailId, entrust_id and the confirm type.
 * Cancelling or confirming sends a request with those stored ids, and each success reloads the
 * detail, so the screen moves to the state in the newest reply. Other taps copy text, open the
 * appeal or order list screens, show the counterpart's phone, or open customer contact.
 */
package com.zalmetor.uxgk.activity.otc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.TradeDetailBean;
import com.zalmetor.uxgk.dialog.CancelDialog;
import com.zalmetor.uxgk.dialog.PhoneDiaLog;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.zalmetor.uxgk.utils.DateUtils;
import com.zalmetor.uxgk.utils.FitStateUI;
import com.zalmetor.uxgk.utils.Tools;
import com.zalmetor.uxgk.widget.QiyuUtils;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

public class PayActivity extends BaseActivity {


    /**
     * Bounds of the character range [0, 3) that changeTextSecondFontColor recolours.
     */
    private static final int START_POSITION = 0;
    private static final int END_POSITION = 3;
    @BindView(R.id.btClose)
    Button btClose;
    @BindView(R.id.btConfirm)
    Button btConfirm;
    @BindView(R.id.llButt)
    LinearLayout llButt;
    @BindView(R.id.tvPayStatus)
    TextView tvPayStatus;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tvAssetsMoney)
    TextView tvAssetsMoney;
    @BindView(R.id.tvAssetNamesMoney)
    TextView tvAssetNamesMoney;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvPayee)
    TextView tvPayee;
    @BindView(R.id.tv_alipay_account)
    TextView tv_alipay_account;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvAppeal)
    TextView tvAppeal;
    @BindView(R.id.rlAssets)
    RelativeLayout rlAssets;
    @BindView(R.id.rlAssetsName)
    RelativeLayout rlAssetsName;
    @BindView(R.id.llContact)
    LinearLayout llContact;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.llOrderDetails)
    LinearLayout llOrderDetails;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.ivBottom)
    ImageView ivBottom;
    @BindView(R.id.tvNumber)
    TextView tvNumber;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.tvsell_count)
    TextView tvsell_count;


    @BindView(R.id.tvAssetsName)
    TextView tvAssetsName;
    @BindView(R.id.tvAssetsTwoName)
    TextView tvAssetsTwoName;


    /**
     * Values from the last detail reply, read later by the click handlers.
     */
    String real_name;
    String phone;
    String complain_btn;
    int confirm_type;
    String nick_name;
    /**
     * Sent by cancelTrade and confirmEntrust. It is 0 until the first detail reply arrives.
     */
    private int detailId;

    /**
     *  确认类型：1 确认付款 2 确认收款
     */
    private int type;
    /**
     * Sent with the confirm request and set together with detailId in setTextData.
     */
    private int entrust_id;
    /**
     * The "id" extra as received. It is used for every detail reload and passed on to
     * AppealActivity.
     */
    private String detail_id;
    /**
     * The last parsed detail. It stays null until the first reply, and the order number copy
     * checks for that.
     */
    private TradeDetailBean tradeDetailBean;

    @Override
    public int getLayout() {
        FitStateUI.setStatusBar(this, false, true);
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

    }


    @Override
    protected void onResume() {
        super.onResume();

        // The detail reloads on every resume, so it is current again after returning from
        // AppealActivity or OrderActivity.
        detail_id = getBundle().getString("id");
        showLoadingDialog();
        RequestServer.tradeDetail(this, detail_id);
    }

    @Override
    public void onSuccess(int requestCode, String message) {
        super.onSuccess(requestCode, message);
        try {
            dismissDialog();
            switch (requestCode) {
                case RequestServer.TRADEDETAIL://卖币详情
                    tradeDetailBean = GsonUtil.fromJson(message, TradeDetailBean.class);
                    setTextData(tradeDetailBean);
                    break;
                case RequestServer.CANCELTRADE: //取消
                    showSuccessDialog("取消成功");
                    // After a cancel or confirm succeeds, the detail is fetched again so the
                    // status, buttons and appeal label follow the new state. No loading dialog is
                    // shown for this reload.
                    RequestServer.tradeDetail(this, detail_id);
                    break;
                case RequestServer.CONFIRMENTRUST://确认
                    showSuccessDialog("确认成功");
                    RequestServer.tradeDetail(this, detail_id);
                    break;

            }
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.btClose, R.id.btConfirm, R.id.llContact, R.id.tvAppeal, R.id.tvContact, R.id.tvPayee, R.id.tv_alipay_account, R.id.llQRCode, R.id.tv_order_number, R.id.llOrderDetails})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_number:
                // Copying waits until a detail has loaded.
                if (tradeDetailBean == null) {
                    break;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData data = ClipData.newPlainText("text", tradeDetailBean.getTrade_no());
                cm.setPrimaryClip(data);
                ToastUtils.showShort("复制成功");
                break;
            case R.id.btClose://取消

                // This only opens a dialog with this activity passed in. No request is sent here.
                new CancelDialog(PayActivity.this).cancel(this).show();

                break;
            case R.id.btConfirm://我已付款

                CancelDialog mCancelDialog = new CancelDialog(PayActivity.this);

                // type holds the last reply's confirm_type: 1 opens the payment confirmation, 2
                // the receipt confirmation, and any other value does nothing.
                if (type == 1) {
                    mCancelDialog.payConfirm(this).show();
                } else if (type == 2) {
                    mCancelDialog.receiptConfirm(this).show();
                }
                break;
            case R.id.llContact:
                QiyuUtils.wyqy(this);

                break;
            case R.id.tvContact:


                // Shows the phone alone, or the phone followed by the real name in brackets when a
                // real name came back.
                String message = TextUtils.isEmpty(real_name) ? phone : phone + "(" + real_name + ")";
                PhoneDiaLog phoneDiaLog = new PhoneDiaLog(PayActivity.this, R.style.messageDialog, "对方手机号", message);
                phoneDiaLog.show();
                phoneDiaLog.tvOk.setOnClickListener(v -> {
                    Tools.callPhone(PayActivity.this, phone);
                    phoneDiaLog.dismiss();
                });
                break;
            case R.id.tvAppeal:
                // Only state "1" opens the appeal screen. States "2" and "3" only show a label.
                if ("1".equals(complain_btn)) {
                    Bundle b = new Bundle();
                    b.putString("detail_id", detail_id);
                    ActivityUtils.startActivity(b, AppealActivity.class);
                }
                break;

            case R.id.llOrderDetails:
                // The order number plus a non-empty type put OrderActivity in single-order mode:
                // no search bar or filter menu, and each refresh searches for this number.
                Bundle b = new Bundle();
                b.putString("text", tv_order_number.getText().toString());
                b.putString("type", "PayActivity");

                ActivityUtils.startActivity(b, OrderActivity.class);
                break;
            case R.id.tvPayee:
                // Blank text is not copied.
                if (!TextUtils.isEmpty(tvPayee.getText().toString().trim())) {
                    Tools.copy(this, tvPayee.getText().toString());
                }
                break;
            case R.id.tv_alipay_account:
                if (!TextUtils.isEmpty(tv_alipay_account.getText().toString().trim())) {
                    Tools.copy(this, tv_alipay_account.getText().toString());
                }
                break;
            case R.id.llQRCode:
                showToast("二维码");
                break;

        }
    }

    /**
     * 取消交易
     */
    public void cancelTrade() {
        // detailId comes from the last detail reply, not from the "id" extra. The result arrives
        // in onSuccess as CANCELTRADE.
        RequestServer.cancelTrade(PayActivity.this, detailId + "");
    }


    /**
     * 确认交易
     */
    public void confirmEntrust() {
        // The ids and the confirm type are sent as strings. Success arrives in onSuccess as
        // CONFIRMENTRUST and reloads the detail.
        RequestServer.confirmEntrust(PayActivity.this, detailId + "", entrust_id + "", type + "");
    }

    /**
     * Most values are written only when the reply carries a non-empty value, so after a reload a
     * missing field keeps the text from an earlier reply. nick_name and phone are kept the same
     * way.
     */
    private void setTextData(TradeDetailBean tradeDetailBean) {
        if (!TextUtils.isEmpty(tradeDetailBean.getStatus())) {
            tvPayStatus.setText(tradeDetailBean.getStatus());
        }
        if (!TextUtils.isEmpty(tradeDetailBean.getOver_time())) {
            tvMessage.setText(tradeDetailBean.getOver_time());
        }
        if (!TextUtils.isEmpty(tradeDetailBean.getNick_name())) {
            nick_name = tradeDetailBean.getNick_name();
            tvNickname.setText(nick_name);
        }
        if (!TextUtils.isEmpty(tradeDetailBean.getPay_name())) {
            tvPayee.setText(tradeDetailBean.getPay_name());
        }

        if (!TextUtils.isEmpty(tradeDetailBean.getPhone())) {
            phone = tradeDetailBean.getPhone();
        }

        if (!TextUtils.isEmpty(tradeDetailBean.getAlipay())) {
            tv_alipay_account.setText(tradeDetailBean.getAlipay());
        }

        // nick_name may still hold a value from an earlier reply, so the payee row is hidden only
        // if no reply so far had a nickname.
        if (TextUtils.isEmpty(nick_name)) {
            Tools.hideView(tvPayee);
        }

        // Type 1 and every other type pass the two asset rows to Tools.showOrHideView in swapped
        // order.
        if (tradeDetailBean.getType() == 1) {
            Tools.showOrHideView(rlAssetsName, rlAssets);
        } else {
            Tools.showOrHideView(rlAssets, rlAssetsName);
        }

        tv_order_number.setText(tradeDetailBean.getTrade_no());

        // Long.valueOf throws NumberFormatException for a null or non-numeric ctime. onSuccess
        // catches it, so the views set below this line then keep their previous values.
        tv_order_time.setText(DateUtils.format24DateTime(Long.valueOf(tradeDetailBean.getCtime())));

        // real_name is replaced even when empty, which makes the contact dialog show the phone
        // alone.
        real_name = tradeDetailBean.getReal_name();
        if (!TextUtils.isEmpty(tradeDetailBean.getSum())) {
            tvAssetsMoney.setText("¥ " + BigDecimalUtils.doublenumber(tradeDetailBean.getSum()));
        }
        //数量
        if (!TextUtils.isEmpty(tradeDetailBean.getNumber())) {
            tvNumber.setText("数量：" + BigDecimalUtils.doublenumber(tradeDetailBean.getNumber()));
        }

        if (!TextUtils.isEmpty(tradeDetailBean.getPrice())) {
            tvPrice.setText("单价：" + "¥" + BigDecimalUtils.doublenumber(tradeDetailBean.getPrice()));
        }

        // This runs after both texts are set. Example: "数量：12" is five characters long, so "数量："
        // gets the fixed colour and "12" keeps its own.
        changeTextSecondFontColor(tvNumber, tvPrice);

        tvAssetsName.setText(tradeDetailBean.getAsset_name());
        // Unlike tvAssetsMoney, this shows the raw sum without BigDecimalUtils formatting, even
        // when it is empty.
        tvAssetNamesMoney.setText("¥ " + tradeDetailBean.getSum());
        tvAssetsTwoName.setText(tradeDetailBean.getAsset_name());

        if (TextUtils.isEmpty(tradeDetailBean.getHint())) {
            tvHint.setVisibility(View.GONE);
        } else {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(tradeDetailBean.getHint());
        }

        // Any non-zero cancel_btn shows the cancel button.
        if (tradeDetailBean.getCancel_btn() == 0) {//关闭取消按钮
            btClose.setVisibility(View.GONE);
        } else {
            btClose.setVisibility(View.VISIBLE);
        }
        tvService.setText(tradeDetailBean.getService());

        /*
          买卖确认类型：0 不显示 1自己确认付款 2自己确认收款
         */
        confirm_type = tradeDetailBean.getConfirm_type();
        // A confirm_type other than 0, 1 or 2 leaves the button as the previous reply left it.
        if (tradeDetailBean.getConfirm_type() == 0) {
            btConfirm.setVisibility(View.GONE);
        } else if (tradeDetailBean.getConfirm_type() == 1) {
            btConfirm.setVisibility(View.VISIBLE);
            btConfirm.setText("我已付款成功");
        } else if (tradeDetailBean.getConfirm_type() == 2) {
            btConfirm.setVisibility(View.VISIBLE);
            btConfirm.setText("我已收款成功");
        }


        detailId = tradeDetailBean.getDetail_id();
        entrust_id = tradeDetailBean.getEntrust_id();

        // type is set from the same confirm_type as the button label, so the label and the dialog
        // opened in onViewClicked agree.
        type = tradeDetailBean.getConfirm_type();

        // setCompoundDrawables draws with the drawable's current bounds, so setBounds must come
        // first. Any other icon_type value keeps the previous icon.
        if (tradeDetailBean.getIcon_type() == 1) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_clock);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPayStatus.setCompoundDrawables(drawable, null, null, null);
        } else if (tradeDetailBean.getIcon_type() == 2) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_paymented);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPayStatus.setCompoundDrawables(drawable, null, null, null);
        } else if (tradeDetailBean.getIcon_type() == 3) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_cancel);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPayStatus.setCompoundDrawables(drawable, null, null, null);
        }
        //  申诉按钮：0 不显示按钮  1 未申诉  2 投诉中  3 已申诉
        complain_btn = tradeDetailBean.getComplain_btn();
        // Values outside "0" to "3" leave tvAppeal as it was.
        if (!TextUtils.isEmpty(tradeDetailBean.getComplain_btn())) {

            switch (tradeDetailBean.getComplain_btn()) {
                case "0":
                    tvAppeal.setVisibility(View.GONE);
                    break;
                case "1":
                    tvAppeal.setVisibility(View.VISIBLE);
                    tvAppeal.setText(getResources().getString(R.string.label_appeal));
                    break;
                case "2":
                    tvAppeal.setVisibility(View.VISIBLE);
                    tvAppeal.setText(getResources().getString(R.string.label_in_the_complaint));
                    break;
                case "3":
                    tvAppeal.setVisibility(View.VISIBLE);
                    tvAppeal.setText(getResources().getString(R.string.label_appealed));
                    break;
            }
        }
        if (!TextUtils.isEmpty(tradeDetailBean.getDeal_count())) {
            tvsell_count.setText(tradeDetailBean.getDeal_count());
        }


        // getMeasuredHeight returns the size from the last measure pass, so it can be 0 if
        // llBottom has not been measured yet.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivBottom.getLayoutParams();
        layoutParams.height = llBottom.getMeasuredHeight();

        ivBottom.setLayoutParams(layoutParams);


    }

    /**
     * Recolours characters 0 to 2 of each non-null view whose trimmed text is longer than three
     * characters. Shorter texts are left unchanged.
     */
    private void changeTextSecondFontColor(TextView... textView) {
        if (textView != null) {
            for (TextView value : textView) {
                if (value != null) {
                    // The length is checked on the trimmed text, but the span is applied to the
                    // untrimmed text starting at index 0.
                    if (value.getText().toString().trim().length() > END_POSITION) {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(value.getText());
//根据开始位置和结束位置设置相应的颜色
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#9EA7AE")), START_POSITION, END_POSITION, Spanned.SPAN_POINT_MARK);
                        value.setText(spannableStringBuilder);
                    }
                }
            }
        }
    }
}
