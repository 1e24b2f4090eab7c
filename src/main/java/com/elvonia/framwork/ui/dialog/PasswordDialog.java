/*
 * Builds a centered dialog with a title, a password field and cancel, confirm and forgot-password
 * actions, and routes each tap to the matching OnListener callback. Views are bound in the
 * constructor, so setTitle and setMessage can be chained right away, and setListener must be
 * called before taps have any effect.
 */
package com.elvonia.framwork.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;

public final class PasswordDialog {

    public interface OnListener {

        void onConfirm(BaseDialog dialog,String pwd);

        default void onCancel(BaseDialog dialog) {
        }

        /**
         * Unlike onCancel this has no default, so every implementation must handle the
         * forgot-password tap.
         */
        void onForgetPwd(BaseDialog dialog);


    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private TextView tvTitle;
        private EditText editPwd;
        private TextView tvForgetPwd;
        private Button btnBack;
        private Button btnOk;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.password_dialog);
            setAnimStyle(BaseDialog.ANIM_IOS);
            setGravity(Gravity.CENTER);

            initView();
        }
        private void initView(){
            tvTitle = findViewById(R.id.tv_title);
            editPwd = findViewById(R.id.edit_pwd);
            tvForgetPwd = findViewById(R.id.tv_forget_pwd);
            btnBack = findViewById(R.id.btnBack);
            btnOk = findViewById(R.id.btnOk);
            setOnClickListener(btnBack);
            setOnClickListener(btnOk);
            setOnClickListener(tvForgetPwd);

        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            tvTitle.setText(text);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        /**
         * The message is shown as the password field's hint, not as a separate text view.
         */
        public Builder setMessage(CharSequence text) {
            editPwd.setHint(text);
            return this;
        }



        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored until a listener is set.
            OnListener listener = mListener;
            if (listener == null) {
                return;
            }

            if (view == btnBack) {
                listener.onCancel(getDialog());

            } else if (view == btnOk) {
                // The password is trimmed, so leading and trailing spaces are dropped; empty input
                // is passed on without a check.
                listener.onConfirm(getDialog(),editPwd.getText().toString().trim());
            } else if (view == tvForgetPwd){
                listener.onForgetPwd(getDialog());
            }
        }
    }
}
