/*
 * Builds a centered dialog for entering a unit price and a quantity of lots, showing the allowed
 * price range and a running total of units. The quantity is held both in count and in the etBuyNum
 * text: typing updates count, and the minus and plus buttons change count and write it back into
 * the field. setData supplies the range and lot size that the total and the confirm check rely on,
 * and setListener must be called before any button responds. Confirm validates price and quantity
 * and hands them to the listener.
 */
package com.elvonia.framwork.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.other.CalcUtils;
import com.elvonia.framwork.other.DecimPointUtils;
import com.elvonia.framwork.other.etchangekit.ChangeListener;
import com.elvonia.framwork.other.etchangekit.EtChangeUtil;

public final class SwapCoinDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private TextView tv_yes_price;
        private TextView tv_min_price;
        private EditText etSinglePrice;
        private EditText etBuyNum;
        private TextView tv_max_price;
        private TextView tv_coin_type;
        private TextView tv_single_num;
        private TextView tv_sub;
        private TextView tv_add;
        private TextView tv_total_num;

        private TextView btnBack;
        private TextView btnOk;

        /**
         * Quantity in lots; the minus button stops at 0, while the plus button has no upper bound.
         */
        private int count = 0;
        private String mCoinType = "";
        private String mYesPrice = "";
        private String mCurrentMinPrice = "";
        private String mCurrentMaxPrice = "";
        private String mSingleNum = "";

        private SwapCoinDialog.OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_swap_coin);
            setAnimStyle(BaseDialog.ANIM_IOS);
            setGravity(Gravity.CENTER);

            initView();

        }

        private void initView() {

            tv_yes_price = findViewById(R.id.tv_yes_price);
            tv_min_price = findViewById(R.id.tv_min_price);
            etSinglePrice = findViewById(R.id.etSinglePrice);
            etBuyNum = findViewById(R.id.et_buy_num);
            tv_max_price = findViewById(R.id.tv_max_price);
            tv_coin_type = findViewById(R.id.tv_coin_type);
            tv_single_num = findViewById(R.id.tv_single_num);
            tv_sub = findViewById(R.id.tv_sub);
            tv_add = findViewById(R.id.tv_add);
            tv_total_num = findViewById(R.id.tv_total_num);

            btnBack = findViewById(R.id.tvCancel);
            btnOk = findViewById(R.id.tvOk);

            setOnClickListener(tv_sub);
            setOnClickListener(tv_add);
            setOnClickListener(btnBack);
            setOnClickListener(btnOk);

            DecimPointUtils decimPointUtils = new DecimPointUtils(etSinglePrice);
            etSinglePrice.addTextChangedListener(decimPointUtils.setDigits(4));
            EtChangeUtil.etSingleChange(etBuyNum,new ChangeListener<String>() {
                @Override
                public void onSkip(String t) {
                    if (!TextUtils.isEmpty(t)) {
                        // Integer.valueOf throws NumberFormatException on text that is not an int,
                        // such as a value above 2147483647.
                        count = Integer.valueOf(t);
                        setTotalNum(count);
                    } else {
                        // Empty text resets count to 0 and writes "0" back into the field, so the
                        // field shows 0 rather than staying blank.
                        count = 0;
                        setCurrentCount(count);
                    }
                }

                @Override
                public void onNoSkip(String t) {

                }
            });
        }

        /**
         * Writes the count into the field, puts the cursor at its end and refreshes the total
         * label.
         */
        private void setCurrentCount(int count) {
            etBuyNum.setText(String.valueOf(count));
            etBuyNum.setSelection(etBuyNum.getText().length());
            setTotalNum(count);

        }

        /**
         * Stores the range and lot size as strings for the later checks and fills the labels.
         * mSingleNum must parse as an int or setTotalNum throws, and a null argument shows as the
         * text "null" in the labels.
         */
        public Builder setData(String mCoinType, String mYesPrice, String mCurrentMinPrice, String mCurrentMaxPrice, String mSingleNum) {
            this.mCoinType = mCoinType;
            this.mYesPrice = mYesPrice;
            this.mCurrentMinPrice = mCurrentMinPrice;
            this.mCurrentMaxPrice = mCurrentMaxPrice;
            this.mSingleNum = mSingleNum;
            tv_yes_price.setText("昨日价格：" + mYesPrice + mCoinType);
            tv_min_price.setText(mCurrentMinPrice + "≤");
            tv_max_price.setText("≤" + mCurrentMaxPrice);
            tv_single_num.setText("（" + mSingleNum + "个/手）");
            tv_coin_type.setText(mCoinType);
            return this;
        }

        public Builder setTitle(int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            return this;
        }

        public Builder setMessage(int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            return this;
        }

        /**
         * A type of "0" gives the confirm button the first label; any other value, null included,
         * gives the second.
         */
        public Builder setListener(SwapCoinDialog.OnListener listener, String type) {
            mListener = listener;
            if ("0".equals(type)) {
                btnOk.setText("换入");
            } else {
                btnOk.setText("换出");
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            // With no listener every click here is ignored, including minus and plus.
            if (mListener == null) return;

            if (v == btnBack) {

                mListener.onCancel(getDialog());

            } else if (v == btnOk) {
                if (TextUtils.isEmpty(etSinglePrice.getText().toString().trim())) {
                    ToastUtils.showShort("请输入价格");
                    return;
                }

                // The range is inclusive; e.g. with min "1.5" and max "2.0", a price of "2.0"
                // passes and "2.1" is rejected.
                if (CalcUtils.strConvertDouble(etSinglePrice.getText().toString().trim()) < CalcUtils.strConvertDouble(mCurrentMinPrice)
                        || CalcUtils.strConvertDouble(etSinglePrice.getText().toString().trim()) > CalcUtils.strConvertDouble(mCurrentMaxPrice)) {
                    ToastUtils.showShort("请输入允许区间内的价格");
                    return;
                }

                String trim = etBuyNum.getText().toString().trim();
                // An empty or all-zero quantity stops with a toast. Otherwise confirm passes the
                // trimmed price and quantity text and does not dismiss; the listener gets the
                // dialog to close it.
                if (TextUtils.isEmpty(trim) || trim.matches("0+")) {
                    ToastUtils.showShort("数量需大于0");
                } else {
                    // Refreshes the total label from the validated quantity before reporting it.
                    setTotalNum(Integer.valueOf(trim));
                    mListener.onConfirm(getDialog(), mYesPrice,etSinglePrice.getText().toString().trim(),trim);
                }
            } else if (v == tv_sub) {
                if (count > 0) {
                    count--;
                    setCurrentCount(count);
                }

            } else if (v == tv_add) {
                count = count + 1;
                setCurrentCount(count);
            }
        }

        /**
         * Multiplies the lot size by num and shows the product in the total label; e.g. mSingleNum
         * "100" and num 3 give "总计：300个" and return 300. An empty lot size returns 0 and leaves
         * the label unchanged, and the int product wraps on overflow.
         */
        private int setTotalNum(int num) {
            if (TextUtils.isEmpty(mSingleNum)) return 0;

            tv_total_num.setText("总计：" + (Integer.valueOf(mSingleNum) * num) + "个");
            return (num * Integer.valueOf(mSingleNum));
        }
    }

    public interface OnListener {

        /**
         * 点击确定
         *
         * @param dialog                        对话框
         */
        void onConfirm(BaseDialog dialog, String yesPrice, String singlePrice, String num);

        /**
         * 点击取消
         *
         * @param dialog                        对话框
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
