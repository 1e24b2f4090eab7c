/*
 * Builds a bottom-anchored dialog with a text field and a commit button. The constructor sets the
 * layout, slide animation and gravity before initView looks up the views, because lookups need the
 * content view. initView routes the button's clicks to the builder's onClick. A commit is dropped
 * when no listener is set or when MultiClickUtils rejects it; empty input shows a toast. Otherwise
 * the dialog and the entered text go to onConfirm. The builder never dismisses the dialog itself,
 * so closing it is left to the listener.
 */
package com.elvonia.framwork.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.framwork.other.MultiClickUtils;

/**
 *    desc   : 增加产线商品对话框
 */
public final class ProductLineManagerAddGoodsDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private EditText editContent;
        private Button btnCommit;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_product_line_manager_add_goods);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            // 初始化控件
            initView();
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private void initView() {
            editContent = findViewById(R.id.edit_content);
            btnCommit = findViewById(R.id.btn_commit);
            setOnClickListener(btnCommit);
        }
        @Override
        public void onClick(View view) {
            if (mListener == null) {
                return;
            }

            if (view == btnCommit){
                // The click proceeds only when isFastClick() returns true.
                if (!MultiClickUtils.isFastClick()) {
                    return;
                }
                String content = editContent.getText().toString();
                if (!StringUtils.isNotEmpty(content)) {
                    ToastUtils.show("请输入商品名称");
                    return;
                }
                // getDialog() is passed so the listener can dismiss or keep the dialog open, for
                // example after server-side validation.
                mListener.onConfirm(getDialog(),content);
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
