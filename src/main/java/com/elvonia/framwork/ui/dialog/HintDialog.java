/*
 * Shows a short hint with an icon and a message, then closes it on a timer. The builder sets up a
 * non-cancelable, undimmed dialog with a toast animation. show() posts the builder itself as a
 * Runnable on the message view, and run() dismisses the dialog once the delay has passed.
 */
package com.elvonia.framwork.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;

/**
 *    desc   : 提示对话框: an icon and a message, closed by itself after the duration (2000 ms unless set).
 */
public final class HintDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> implements Runnable {

        private final TextView mMessageView;
        private final ImageView mIconView;
        /**
         * Read when show() runs, so setDuration only takes effect if called before show.
         */
        private int mDuration = 2000;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.hint_dialog);
            setAnimStyle(android.R.style.Animation_Toast);
            setBackgroundDimEnabled(false);
            // Back presses and outside touches don't close it. Only the timed run() or the caller
            // can dismiss it.
            setCancelable(false);
            mMessageView = findViewById(R.id.tv_hint_message);
            mIconView = findViewById(R.id.iv_hint_icon);
        }

        public Builder setIcon(@DrawableRes int id) {
            mIconView.setImageResource(id);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setDuration(int duration) {
            mDuration = duration;
            return this;
        }

        @Override
        public BaseDialog show() {
            BaseDialog dialog = super.show();
            // The builder is posted on the message view as the Runnable whose run() closes the
            // dialog.
            mMessageView.postDelayed(this, mDuration);
            return dialog;
        }

        @Override
        public void run() {
            // If the dialog was already closed before the delay ran out, the delayed run does
            // nothing.
            if (getDialog() != null && getDialog().isShowing()) {
                dismiss();
            }
        }
    }
}
