/*
 * Builds a message dialog with confirm and cancel buttons. Each setter fills the title, message or
 * a button text and returns the builder for chaining. The builder itself handles clicks on both
 * buttons: it dismisses the dialog first, then calls onConfirm or onCancel with that dialog,
 * depending on which view was tapped.
 */
package com.elvonia.framwork.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;

/**
 *    desc   : 消息对话框: a title, a message and confirm / cancel buttons. Either button closes the dialog,
 *             then tells the listener.
 */
public final class MessageDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mConfirmView;
        private final TextView mCancelView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.message_dialog);
            setAnimStyle(BaseDialog.ANIM_IOS);
            mTitleView = findViewById(R.id.tv_ui_title);
            mMessageView = findViewById(R.id.tv_ui_message);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            // The builder is the click listener for both buttons; see onClick.
            setOnClickListener(mConfirmView, mCancelView);
        }

        public Builder setTitle(@StringRes int id) {
            // Resolves the string resource, then goes through the CharSequence setter.
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        /**
         * null or "" hides the cancel button.
         */
        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            // TextUtils.isEmpty treats null and "" alike, so either one hides the button. Any
            // other text shows it again.
            mCancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Dismissed before the listener runs, so the dialog closes even when no listener is
            // set. The listener therefore receives a dialog that is already dismissed.
            dismiss();
            if (mListener == null) return;
            if (view == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (view == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        /**
         * Empty by default, so a listener only has to implement onConfirm. A cancel tap then just
         * closes the dialog.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
