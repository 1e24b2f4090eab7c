/*
 * Builds and drives a full-width filter dialog with three groups of two toggle labels: transaction
 * type, order status and order type. Each group holds one selected string code, or an empty string
 * for no choice. The constructor only stores the initial codes. builder() must run next, because
 * it inflates the layout, binds the views, applies those codes and sizes the window, and every
 * other method touches the bound views. A click reaches onViewClicked, which maps the label to its
 * code and calls the matching select method. getSelect hands back the three codes, and a submit
 * listener can read them.
 */
package com.zalmetor.uxgk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmetor.uxgk.utils.SystemInfo;
import com.elvonia.framwork.R;

public class EnturstOrderScreenDialog {
    Context activity;
    private Dialog dialog;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_trans_type1)
    TextView tvTransType1;
    @BindView(R.id.tv_trans_type2)
    TextView tvTransType2;
    @BindView(R.id.tv_order_status1)
    TextView tvOrderStatus1;
    @BindView(R.id.tv_order_status2)
    TextView tvOrderStatus2;
    @BindView(R.id.tv_order_type1)
    TextView tvOrderType1;
    @BindView(R.id.tv_order_type2)
    TextView tvOrderType2;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    /**
     * Only stores the initial codes. None may be null, since builder() passes each one to a select
     * method that calls equals on it. An empty string or an unmatched code leaves that group with
     * nothing highlighted.
     */
    public EnturstOrderScreenDialog(Context activity, String transType, String orderStatus, String orderType) {
        this.activity = activity;
        this.transType = transType;
        this.orderStatus = orderStatus;
        this.orderType = orderType;
    }

    /**
     * Must be called once before show(), setOnSubmitClickListener or any select method, since
     * every view field stays null until ButterKnife.bind runs here.
     */
    public EnturstOrderScreenDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_entrustorderscreen, null);
        ButterKnife.bind(this, view);

        // 定义Dialog布局和参数
        dialog = new Dialog(activity, R.style.ordersnreenDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // These calls come after bind so the labels exist, and they paint the initial selection
        // before the dialog is shown.
        selectTransType(transType);
        selectOrderStatus(orderStatus);
        selectOrderType(orderType);
        Window dialogWindow = dialog.getWindow();
        // The window is anchored at the top-left and its width is set to SystemInfo.SCREEN_WIDTH
        // so the panel spans the screen. The height is left as the window attributes already hold
        // it.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = SystemInfo.SCREEN_WIDTH; // 宽度
        dialogWindow.setAttributes(lp);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * The label-to-code mapping differs by group. Transaction type 1 and 2 give "1" and "2", order
     * status 1 and 2 give "0" and "1", and order type 1 and 2 give "2" and "1". For example,
     * tapping tv_order_type1 stores "2" in orderType and highlights tvOrderType1. tv_submit is
     * listed but has no case, so its click does nothing here.
     */
    @OnClick({R.id.iv_back, R.id.tv_trans_type1, R.id.tv_trans_type2, R.id.tv_order_status1,
            R.id.tv_order_status2, R.id.tv_order_type1, R.id.tv_order_type2, R.id.tv_reset, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dialog.dismiss();
                break;

            case R.id.tv_order_status1:
                selectOrderStatus(STATUS_ZERO);
                break;
            case R.id.tv_order_status2:
                selectOrderStatus(STATUS_ONE);
                break;
            case R.id.tv_order_type1:
                selectOrderType(STATUS_TWO);
                break;
            case R.id.tv_order_type2:
                selectOrderType(STATUS_ONE);
                break;
            case R.id.tv_reset:
                clearStatus();
                break;

            case R.id.tv_trans_type1:
                selectTransType(STATUS_ONE);
                break;
            case R.id.tv_trans_type2:
                selectTransType(STATUS_TWO);
                break;
        }
    }

    /**
     * Sets all three codes to empty strings, so getSelect then returns three empty strings. It
     * also returns all six labels to the unselected color and state, and leaves the dialog open.
     */
    public void clearStatus() {
        transType = "";
        orderStatus = "";
        orderType = "";
        tvTransType1.setTextColor(Color.parseColor("#113651"));
        tvTransType2.setTextColor(Color.parseColor("#113651"));
        tvOrderStatus1.setTextColor(Color.parseColor("#113651"));
        tvOrderStatus2.setTextColor(Color.parseColor("#113651"));
        tvOrderType1.setTextColor(Color.parseColor("#113651"));
        tvOrderType2.setTextColor(Color.parseColor("#113651"));
        tvTransType1.setSelected(false);
        tvTransType2.setSelected(false);
        tvOrderStatus1.setSelected(false);
        tvOrderStatus2.setSelected(false);
        tvOrderType1.setSelected(false);
        tvOrderType2.setSelected(false);
    }

    /**
     * Call after builder(), since tvSubmit must be bound. setOnClickListener replaces the listener
     * the binding attached, so submit runs the caller's listener first and then dismisses. The
     * codes are still intact while that listener runs, so it can read getSelect.
     */
    public EnturstOrderScreenDialog setOnSubmitClickListener(final View.OnClickListener onClickListener) {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                dialog.dismiss();

            }
        });
        return this;
    }

    /**
     * Current code per group; an empty string means no choice in that group.
     */
    String transType = "";
    String orderStatus = "";
    String orderType = "";

    String STATUS_ZERO = "0";
    String STATUS_ONE = "1";
    String STATUS_TWO = "2";
    String STATUS_THREE = "3";
    String STATUS_FOUR = "4";

    /**
     * Index order is fixed: 0 is transaction type, 1 is order status, 2 is order type.
     */
    public String[] getSelect() {
        return new String[]{transType, orderStatus, orderType};
    }


    /**
     * Each select method first resets both labels of its group and then highlights at most one.
     * Calling it again with another code moves the highlight, and a code matching neither label
     * clears it. Here label 1 answers to "1" and label 2 to "2".
     */
    public void selectTransType(String transType) {
        this.transType = transType;
        tvTransType1.setTextColor(Color.parseColor("#113651"));
        tvTransType2.setTextColor(Color.parseColor("#113651"));
        tvTransType1.setSelected(false);
        tvTransType2.setSelected(false);
        if (transType.equals(STATUS_ONE)) {
            tvTransType1.setSelected(true);
            tvTransType1.setTextColor(Color.parseColor("#0398F0"));
        }
        if (transType.equals(STATUS_TWO)) {
            tvTransType2.setSelected(true);
            tvTransType2.setTextColor(Color.parseColor("#0398F0"));
        }
    }

    /**
     * Label 1 answers to "0" and label 2 to "1".
     */
    public void selectOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
        tvOrderStatus1.setTextColor(Color.parseColor("#113651"));
        tvOrderStatus2.setTextColor(Color.parseColor("#113651"));
        tvOrderStatus1.setSelected(false);
        tvOrderStatus2.setSelected(false);
        if (orderStatus.equals(STATUS_ZERO)) {
            tvOrderStatus1.setSelected(true);
            tvOrderStatus1.setTextColor(Color.parseColor("#0398F0"));
        }
        if (orderStatus.equals(STATUS_ONE)) {
            tvOrderStatus2.setSelected(true);
            tvOrderStatus2.setTextColor(Color.parseColor("#0398F0"));
        }
    }

    /**
     * The order is reversed here: label 1 answers to "2" and label 2 to "1".
     */
    public void selectOrderType(String orderType) {
        this.orderType = orderType;
        tvOrderType1.setTextColor(Color.parseColor("#113651"));
        tvOrderType2.setTextColor(Color.parseColor("#113651"));
        tvOrderType1.setSelected(false);
        tvOrderType2.setSelected(false);
        if (orderType.equals(STATUS_TWO)) {
            tvOrderType1.setSelected(true);
            tvOrderType1.setTextColor(Color.parseColor("#0398F0"));
        }
        if (orderType.equals(STATUS_ONE)) {
            tvOrderType2.setSelected(true);
            tvOrderType2.setTextColor(Color.parseColor("#0398F0"));
        }

    }
}
