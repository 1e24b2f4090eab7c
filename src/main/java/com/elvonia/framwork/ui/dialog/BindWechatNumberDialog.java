/*
 * Builds a bottom-anchored dialog with a text field and cancel and confirm buttons, and hands the
 * entered text to an OnListener when confirm is tapped. The constructor inflates the layout and
 * then wires the clicks through initView, so the views exist before onClick can run. setListener
 * must be called for confirm to do anything.
 */
package com.elvonia.framwork.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.manager.StringUtils;

public final class BindWechatNumberDialog {

    public BindWechatNumberDialog() {
    }

    public static final class Builder
            extends com.elvonia.base.BaseDialog.Builder<Builder> {

        private TextView tvTitle;
        private EditText editNumber;

        private TextView tvCancel;
        private TextView tvConfirm;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.bind_wechat_number_dialog);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            initView();
        }

        /**
         * Looks up views in the layout set by the constructor, so it must run after
         * setContentView; registering tvCancel and tvConfirm routes their clicks into onClick.
         */
        private void initView() {
            tvTitle = findViewById(R.id.tv_title);
            editNumber = findViewById(R.id.edit_number);

            tvCancel = findViewById(R.id.tv_cancel);
            tvConfirm = findViewById(R.id.tv_confirm);

            setOnClickListener(tvCancel, tvConfirm);
        }

        @Override
        public void onClick(View v) {
            // Cancel dismisses at once, while confirm leaves the dialog open and passes it to the
            // listener, which decides whether to dismiss it.
            if (v == tvCancel) {
                getDialog().dismiss();
                if (mListener != null) {
                }
            } else if (v == tvConfirm) {
                // With no listener set, confirm does nothing at all, not even the empty-input
                // check.
                if (mListener != null) {
                    String number = editNumber.getText().toString();
                    // Input that StringUtils.isNotEmpty rejects shows a toast and returns before
                    // the listener, so onConfirm only receives text it accepts.
                    if (!StringUtils.isNotEmpty(number)) {
                        ToastUtils.show("请输入微信号");
                        return;
                    }
                    mListener.onConfirm(getDialog(), number);
                }
            }
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    /**
     * onCancel has an empty default body, so implementers need only supply onConfirm.
     */
    public interface OnListener {
        void onConfirm(BaseDialog dialog, String content);

        default void onCancel(BaseDialog dialog) {
        }
    }
}
