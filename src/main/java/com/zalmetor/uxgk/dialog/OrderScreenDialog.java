/*
 * Shows a full-width filter panel with three groups of toggle buttons: transaction type, order
 * status and order type. Each group stores its choice as a code string. The constructor stores the
 * initial codes, and builder() inflates and binds the views, creates the Dialog and replays the
 * initial selection. Callers then call setOnSubmitClickListener and show, and read getSelect in
 * the submit listener. Every select method stores its code, resets its group to the unselected
 * colour and highlights at most one matching button. Calls must follow that order, since the bound
 * views are null until builder runs.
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

/**
 * 订单筛选弹窗
 */
public class OrderScreenDialog {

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
    @BindView(R.id.tv_order_status3)
    TextView tvOrderStatus3;
    @BindView(R.id.tv_order_status4)
    TextView tvOrderStatus4;
    @BindView(R.id.tv_order_type1)
    TextView tvOrderType1;
    @BindView(R.id.tv_order_type2)
    TextView tvOrderType2;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    Context activity;
    /**
     * An empty string means no button in that group is chosen; clearStatus sets all three back to
     * it.
     */
    String transType = "";
    String orderStatus = "";
    String orderType = "";
    /**
     * Only the two-argument selectOrderType sets this; it records the highlighted button's key,
     * which differs from the stored orderType.
     */
    String selectOrderType = "";
    /**
     * Code strings compared with equals against the stored selections.
     */
    String STATUS_ZERO = "0";
    String STATUS_ONE = "1";
    String STATUS_TWO = "2";
    String STATUS_THREE = "3";
    String STATUS_FOUR = "4";

    /**
     * The three codes must not be null, because builder passes them to select methods that call
     * equals on them.
     */
    public OrderScreenDialog(Context activity, String transType, String orderStatus, String orderType) {
        this.activity = activity;
        this.transType = transType;
        this.orderStatus = orderStatus;
        this.orderType = orderType;
    }


    public OrderScreenDialog builder() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_orderscreen, null);
        // Fills the @BindView fields and routes clicks to onViewClicked through
        // OrderScreenDialog_ViewBinding.
        ButterKnife.bind(this, view);
        dialog = new Dialog(activity, R.style.ordersnreenDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        selectTransType(transType);
        selectOrderStatus(orderStatus);
        // This highlights directly by code, and the next call then overrides it; e.g. orderType
        // "1" first lights tvOrderType1, then selectOrderType("2", "1") lights tvOrderType2 and
        // keeps "1".
        selectOrderType(orderType);
        // This two-argument call runs last: the highlight is the button that stores orderType
        // (the buttons' keys are crossed, see onViewClicked), and orderType keeps its value.
        selectOrderType(STATUS_TWO.equals(orderType) ? STATUS_ONE : STATUS_ONE.equals(orderType) ? STATUS_TWO : "", orderType);

        Window window = dialog.getWindow();
        // Anchored top-left and stretched to the full screen width.
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = SystemInfo.SCREEN_WIDTH;
        window.setAttributes(lp);
        return this;
    }

    public void show() {
        // Fails with a null dialog unless builder was called first.
        dialog.show();
    }

    @OnClick({R.id.iv_back, R.id.tv_trans_type1, R.id.tv_trans_type2, R.id.tv_order_status1,
            R.id.tv_order_status2, R.id.tv_order_status3, R.id.tv_order_status4, R.id.tv_order_type1, R.id.tv_order_type2, R.id.tv_reset,
            R.id.tv_submit
    })
    public void onViewClicked(View view) {
        // Button-to-code mapping is not positional: status buttons 1 to 4 store "0", "4", "1",
        // "2". Order-type button 1 stores "2" and button 2 stores "1". tv_submit has no case, so a
        // submit click does nothing until setOnSubmitClickListener replaces its listener.
        switch (view.getId()) {
            case R.id.iv_back:
                dialog.dismiss();
                break;
            case R.id.tv_trans_type1:
                selectTransType(STATUS_ONE);
                break;
            case R.id.tv_trans_type2:
                selectTransType(STATUS_TWO);
                break;
            case R.id.tv_order_status1:
                selectOrderStatus(STATUS_ZERO);
                break;
            case R.id.tv_order_status2:
                selectOrderStatus(STATUS_FOUR);
                break;
            case R.id.tv_order_status3:
                selectOrderStatus(STATUS_ONE);
                break;
            case R.id.tv_order_status4:
                selectOrderStatus(STATUS_TWO);
                break;
            case R.id.tv_order_type1:
                selectOrderType(STATUS_ONE, "2");
                break;
            case R.id.tv_order_type2:
                selectOrderType(STATUS_TWO, "1");
                break;
            case R.id.tv_reset:
                // Reset clears choices but leaves the dialog open.
                clearStatus();
                break;
        }
    }

    /**
     * Uses the same two colours as the select methods: #113651 for unselected text and #0398F0 for
     * selected text. selectOrderType is not cleared here.
     */
    public void clearStatus() {
        transType = "";
        orderStatus = "";
        orderType = "";
        tvTransType1.setTextColor(Color.parseColor("#113651"));
        tvTransType2.setTextColor(Color.parseColor("#113651"));
        tvOrderStatus1.setTextColor(Color.parseColor("#113651"));
        tvOrderStatus2.setTextColor(Color.parseColor("#113651"));
        tvOrderStatus3.setTextColor(Color.parseColor("#113651"));
        tvOrderStatus4.setTextColor(Color.parseColor("#113651"));
        tvOrderType1.setTextColor(Color.parseColor("#113651"));
        tvOrderType2.setTextColor(Color.parseColor("#113651"));
        tvTransType1.setSelected(false);
        tvTransType2.setSelected(false);
        tvOrderStatus1.setSelected(false);
        tvOrderStatus2.setSelected(false);
        tvOrderStatus3.setSelected(false);
        tvOrderStatus4.setSelected(false);
        tvOrderType1.setSelected(false);
        tvOrderType2.setSelected(false);
    }


    /**
     * Replaces the binding's listener on tvSubmit. The caller's listener runs before dismiss, so
     * it can read getSelect while the dialog is still open.
     */
    public OrderScreenDialog setOnSubmitClickListener(final View.OnClickListener onClickListener) {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(view);
                dialog.dismiss();
            }
        });
        return this;
    }

    public String[] getSelect() {
        // Order is transaction type, order status, order type; each is "" when its group has no
        // choice.
        return new String[]{transType, orderStatus, orderType};
    }

    /**
     * 选择交易类型
     *
     * @param transType
     */
    public void selectTransType(String transType) {
        // Any code other than "1" or "2" leaves both buttons unselected.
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
     * 选择订单状态
     *
     * @param orderStatus
     */
    public void selectOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
        tvOrderStatus1.setTextColor(Color.parseColor("#113651"));
        tvOrderStatus2.setTextColor(Color.parseColor("#113651"));
        tvOrderStatus3.setTextColor(Color.parseColor("#113651"));
        tvOrderStatus4.setTextColor(Color.parseColor("#113651"));
        tvOrderStatus1.setSelected(false);
        tvOrderStatus2.setSelected(false);
        tvOrderStatus3.setSelected(false);
        tvOrderStatus4.setSelected(false);
        // Status codes map to buttons as "0"→1, "4"→2, "1"→3, "2"→4, matching onViewClicked.
        if (orderStatus.equals(STATUS_ZERO)) {
            tvOrderStatus1.setSelected(true);
            tvOrderStatus1.setTextColor(Color.parseColor("#0398F0"));
        }
        if (orderStatus.equals(STATUS_FOUR)) {
            tvOrderStatus2.setSelected(true);
            tvOrderStatus2.setTextColor(Color.parseColor("#0398F0"));
        }
        if (orderStatus.equals(STATUS_ONE)) {
            tvOrderStatus3.setSelected(true);
            tvOrderStatus3.setTextColor(Color.parseColor("#0398F0"));
        }
        if (orderStatus.equals(STATUS_TWO)) {
            tvOrderStatus4.setSelected(true);
            tvOrderStatus4.setTextColor(Color.parseColor("#0398F0"));
        }
    }

    /**
     * 选择订单类型
     *
     * @param orderType
     */
    public void selectOrderType(String orderType) {
        this.orderType = orderType;
        tvOrderType1.setTextColor(Color.parseColor("#113651"));
        tvOrderType2.setTextColor(Color.parseColor("#113651"));
        tvOrderType1.setSelected(false);
        tvOrderType2.setSelected(false);
        if (orderType.equals(STATUS_ONE)) {
            tvOrderType1.setSelected(true);
            tvOrderType1.setTextColor(Color.parseColor("#0398F0"));
        }
        if (orderType.equals(STATUS_TWO)) {
            tvOrderType2.setSelected(true);
            tvOrderType2.setTextColor(Color.parseColor("#0398F0"));
        }
    }

    /**
     * 选择订单类型
     *
     * @param selectOrderType
     * @param orderType
     */
    public void selectOrderType(String selectOrderType, String orderType) {
        // Stores orderType but highlights by selectOrderType; e.g. ("1", "2") lights tvOrderType1
        // while getSelect reports "2".
        this.orderType = orderType;
        this.selectOrderType = selectOrderType;
        tvOrderType1.setTextColor(Color.parseColor("#113651"));
        tvOrderType2.setTextColor(Color.parseColor("#113651"));
        tvOrderType1.setSelected(false);
        tvOrderType2.setSelected(false);
        if (selectOrderType.equals(STATUS_ONE)) {
            tvOrderType1.setSelected(true);
            tvOrderType1.setTextColor(Color.parseColor("#0398F0"));
        }
        if (selectOrderType.equals(STATUS_TWO)) {
            tvOrderType2.setSelected(true);
            tvOrderType2.setTextColor(Color.parseColor("#0398F0"));
        }
    }
}
