/*
 * Builds a centered confirmation dialog for a swap order, where the caller supplies prices and a
 * starting quantity through setData and gets the result back through OnListener. The quantity is
 * held both in the EditText and in the count field. Typing updates count through a TextWatcher,
 * while the minus and plus buttons change count and write it back to the field. Each change
 * refreshes a total label equal to count times a fixed multiplier of 100. Confirm checks the text
 * and passes it back with the stored prices.
 */
package com.elvonia.framwork.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ToastUtils;
import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.other.etchangekit.ChangeListener;
import com.elvonia.framwork.other.etchangekit.EtChangeUtil;

public final class NewSwapCoinDialog {

    public interface OnListener {

        /**
         * Receives the stored yes price, the single price given to setData and the trimmed
         * quantity text as typed, so leading zeros such as "007" reach the caller unchanged.
         */
        void onConfirm(BaseDialog dialog,String yesPrice,String singlePrice,String num);

        /**
         * Optional; implementers that do not override it get a no-op when the cancel view is
         * tapped.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private TextView tv_title;
        private TextView tv_price;
        private LinearLayout ll_input_bg;
        private EditText etBuyNum;
        private TextView tv_single_num;
        private TextView tv_sub;
        private TextView tv_add;
        private TextView tv_total_num;

        private TextView btnBack;
        private TextView btnOk;
        /**
         * Mirror of the quantity shown in etBuyNum, kept in step by the TextWatcher and by
         * setCurrentCount, and read by the minus and plus buttons.
         */
        private int count = 0;
        private String mCoinType = "";
        private String mYesPrice = "";
        private String mCurrentMinPrice = "";
        private String mCurrentMaxPrice = "";
        /**
         * Multiplier for the total label; with the default "100", a quantity of 3 shows a total of
         * 300.
         */
        private String mSingleNum = "100";
        private String inputSinglePrice= "";

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_new_swap_coin);
            setAnimStyle(BaseDialog.ANIM_IOS);
            setGravity(Gravity.CENTER);

            // Runs in the constructor after setContentView, so every view is bound before a setter
            // such as setData can be called.
            initView();
        }
        private void initView(){
            tv_title = findViewById(R.id.tv_title);
            tv_price = findViewById(R.id.tv_price);
            ll_input_bg = findViewById(R.id.ll_input_bg);
            etBuyNum = findViewById(R.id.et_buy_num);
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

            EtChangeUtil.etSingleChange(etBuyNum, new ChangeListener<String>() {
                @Override
                public void onSkip(String s) {
                    // Empty text resets count to 0 and writes "0" back into the field, which in
                    // turn fires the TextWatcher below with a parsable value.
                    if (TextUtils.isEmpty(s)){
                        count = 0;
                        setCurrentCount(count);
                    }else {
                        // Integer.valueOf throws NumberFormatException when the text does not fit
                        // in an int.
                        setTotalNum(Integer.valueOf(s));
                    }
                }

                @Override
                public void onNoSkip(String s) {

                }
            });

            etBuyNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String s = editable.toString();
                    // Empty text leaves count at its previous value; only non-empty text is
                    // parsed.
                    if (!TextUtils.isEmpty(s)) count = Integer.parseInt(s);
                }
            });


        }

        /**
         * Writing the text triggers afterTextChanged, which parses the same number back into
         * count. The cursor is moved to the end so further typing appends.
         */
        private void setCurrentCount(int count){
            etBuyNum.setText(String.valueOf(count));
            etBuyNum.setSelection(etBuyNum.getText().length());
            setTotalNum(count);
        }

        /**
         * Both num and type must be non-null, since num is parsed as an int and type is compared
         * with equals. Any type other than "1" takes the second styling branch, which leaves the
         * title and buttons as laid out. The price line is formatted from singlePrice followed by
         * coinType.
         */
        public Builder setData(String type,String coinType,
                               String yesPrice,
                               String currentMinPrice,
                               String currentMaxPrice,
                               String singlePrice,
                               String num){
            mCoinType = coinType;
            mYesPrice = yesPrice;
            mCurrentMinPrice = currentMinPrice;
            mCurrentMaxPrice = currentMaxPrice;
            count = Integer.parseInt(num);
            etBuyNum.setText(num);
            etBuyNum.setSelection(etBuyNum.getText().toString().length());
            inputSinglePrice = singlePrice;

            if (type.equals("1")){
                //下架
                tv_title.setText(getString(R.string.str_sure_swap_out));
                btnOk.setText(getString(R.string.str_sure_swap_out));
                btnOk.setBackgroundResource(R.drawable.shape_left_bottom_red);
                btnBack.setBackgroundResource(R.drawable.shape_right_bottom_red_alpha_10);
                btnBack.setTextColor(getColor(R.color.co_d40303));
                tv_price.setText(String.format(getString(R.string.str_swap_out_price_format),singlePrice,mCoinType));
                tv_single_num.setText(getString(R.string.str_swap_out_number_format2));
                ll_input_bg.setBackgroundColor(getColor(R.color.co_1ad40303));
                tv_sub.setTextColor(getColor(R.color.co_d40303));
                tv_add.setTextColor(getColor(R.color.co_d40303));


            }else {
                //上架

                tv_price.setText(String.format(getString(R.string.str_swap_in_price_format),singlePrice,mCoinType));
                tv_single_num.setText(getString(R.string.str_swap_in_number_format2));
                ll_input_bg.setBackgroundColor(getColor(R.color.co_blue_1a1560ad));
            }
            return this;
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            return this;
        }



        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // With no listener every click is ignored, including the minus and plus buttons, so
            // setListener must be called for the quantity stepper to work.
            OnListener listener = mListener;
            if (listener == null) {
                return;
            }

            if (view == btnBack) {
                listener.onCancel(getDialog());

            } else if (view == btnOk) {
                String data = etBuyNum.getText().toString().trim();
                // Empty text or text made only of zeros is rejected here.
                if (TextUtils.isEmpty(data)|| data.matches("0+")){
                    ToastUtils.showShort("数量需大于0");
                    return;
                }
                // Refreshes the total from the confirmed text before reporting it.
                setTotalNum(Integer.valueOf(data));
                listener.onConfirm(getDialog(),mYesPrice,inputSinglePrice,data);

            } else if (view == tv_sub){
                // Stops at 0, so the minus button never produces a negative quantity; the plus
                // button below has no upper bound.
                if (count > 0){
                    count = count - 1;
                    setCurrentCount(count);
                }
            }else if (view == tv_add){
                count = count + 1;
                setCurrentCount(count);
            }
        }

        /**
         * Shows count times mSingleNum in the label and returns that product, e.g. count 5 gives
         * 500. An empty multiplier returns 0 and leaves the label as it was.
         */
        private int setTotalNum(int count){
            if (TextUtils.isEmpty(mSingleNum)) return 0;
            tv_total_num.setText("总计："+Integer.valueOf(mSingleNum) * count + "个");
             return count*Integer.valueOf(mSingleNum);
        }
    }
}
