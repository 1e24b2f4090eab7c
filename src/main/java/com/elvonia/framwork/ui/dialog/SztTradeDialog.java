/*
 * Builds a centered two-button prompt dialog (title, message, hint, confirm and cancel) on top of
 * BaseDialog.Builder using the dialog_szt_trade layout. The constructor inflates the layout and
 * then looks up every view, so all setters work on live views and return the builder for chaining.
 * Setting either button's text re-runs setButtonLineVisible, which shows the `views` separator
 * only while both buttons have text. Button clicks reach onClick, which hands the dialog from
 * getDialog() to the OnListener; onClick itself never dismisses.
 */
package com.elvonia.framwork.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.aop.SingleClick;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.widget.view.SmartTextView;

/**
 *    desc   : 普通提示对话框
 */
public final class SztTradeDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private SmartTextView tvTitle;
        private SmartTextView tvMessage;
        private SmartTextView tvHint;
        private SmartTextView tvConfirm;
        private SmartTextView tvCancel;

        /**
         * Separator between the buttons; its visibility is decided only in setButtonLineVisible.
         */
        private View views;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            // The layout must be set before initView, because the findViewById lookups there
            // search this content view.
            setContentView(R.layout.dialog_szt_trade);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setGravity(Gravity.CENTER);

            initView();
        }

        private void initView() {
            tvTitle = findViewById(R.id.tv_title);
            tvMessage = findViewById(R.id.tv_message);
            tvHint = findViewById(R.id.tv_hint);
            tvConfirm = findViewById(R.id.tv_confirm);
            tvCancel = findViewById(R.id.tv_cancel);
            views = findViewById(R.id.views);
            // The builder becomes the click handler for both buttons; onClick tells them apart by
            // view id.
            setOnClickListener(tvConfirm, tvCancel);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            tvTitle.setText(text);
            return this;
        }

        /**
         * The argument is a color resource id, resolved through Resources, not a packed color int.
         */
        public Builder setTitleColor(@ColorRes int id) {
            tvTitle.setTextColor(getResources().getColor(id));
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            tvMessage.setText(text);
            return this;
        }

        public Builder setMessageColor(@ColorRes int id) {
            tvMessage.setTextColor(getResources().getColor(id));
            return this;
        }

        public Builder setHint(@StringRes int id) {
            return setHint(getString(id));
        }

        public Builder setHint(CharSequence text) {
            tvHint.setText(text);
            return this;
        }

        public Builder setHintColor(@ColorRes int id) {
            tvHint.setTextColor(getResources().getColor(id));
            return this;
        }

        /**
         * The id goes straight to getString, so it must be a string resource id even though it is
         * not annotated as one.
         */
        public Builder setConfirm(int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            tvConfirm.setText(text);
            // Recheck the separator, since this text may have made one button empty or non-empty.
            setButtonLineVisible();
            return this;
        }

        public Builder setConfirmColor(@ColorRes int id) {
            tvConfirm.setTextColor(getResources().getColor(id));
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public Builder setCancel(CharSequence text) {
            tvCancel.setText(text);
            setButtonLineVisible();
            return this;
        }

        public Builder setCancelColor(@ColorRes int id) {
            tvCancel.setTextColor(getResources().getColor(id));
            return this;
        }

        /**
         * Reads the current text of both buttons. For example, confirm "OK" with cancel "" gives
         * GONE, and "OK" with "Cancel" gives VISIBLE. Text changed on the views directly, rather
         * than through setConfirm or setCancel, is not re-evaluated until this is called again.
         */
        public void setButtonLineVisible() {
            if (StringUtils.isNotEmpty(tvConfirm.getText().toString()) && StringUtils.isNotEmpty(tvCancel.getText().toString())) {
                views.setVisibility(View.VISIBLE);
            } else {
                views.setVisibility(View.GONE);
            }
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // Ids other than the two buttons fall through both branches. With a null listener, a
            // click does nothing here.
            int id = v.getId();
            if (id == R.id.tv_confirm) {
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            } else if (id == R.id.tv_cancel) {
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }

    }

    /**
     * Only onConfirm must be implemented. onCancel defaults to a no-op, so a listener that ignores
     * cancel leaves that button without any action in this class.
     */
    public interface OnListener {
        void onConfirm(BaseDialog dialog);

        default void onCancel(BaseDialog dialog) {

        }
    }
}
