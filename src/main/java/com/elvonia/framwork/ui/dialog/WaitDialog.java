/*
 * Builds a wait dialog that does not dim the background, cannot be cancelled and uses a
 * toast-style animation. It has an optional message line: setMessage with null hides that line,
 * and any other text shows it.
 */
package com.elvonia.framwork.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;

public final class WaitDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.wait_dialog);
            setAnimStyle(android.R.style.Animation_Toast);
            setBackgroundDimEnabled(false);
            setCancelable(false);

            mMessageView = findViewById(R.id.tv_wait_message);
        }

        public Builder setMessage(int id) {
            // Resolves the string resource and delegates, so the same visibility rule applies.
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            mMessageView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }
    }
}
