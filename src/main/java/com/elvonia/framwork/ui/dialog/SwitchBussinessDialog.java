/*
 * Shows a bottom dialog listing companies, where rows are picked one at a time or several at once,
 * and confirm reports the picked rows. Selection lives in each CompanyListBean's select flag. The
 * adapter also highlights the row whose xm_id matches the id given to setData, but only until the
 * first click turns that highlight off. Confirm collects the flagged rows in list order and passes
 * them to the listener without closing the dialog.
 */
package com.elvonia.framwork.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.CompanyListBean;

import java.util.ArrayList;
import java.util.List;

public final class SwitchBussinessDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private final RecyclerView recyclerview;
        private TextView tvConfirm;
        private final BusinessInfoEditTypeAdapter mAdapter;

        private OnListener mListener;

        // 是否是单选
        private boolean isSingle;
        /**
         * Rebuilt on each confirm, so every listener call gets a fresh list, which is empty when
         * no row is flagged.
         */
        private List<CompanyListBean> selectList;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.switch_business_dialog);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            recyclerview = findViewById(R.id.recyclerview);
            tvConfirm = findViewById(R.id.tv_confirm);
            setOnClickListener(tvConfirm);

            selectList = new ArrayList<>();

            recyclerview.setLayoutManager(new LinearLayoutManager(context));

            mAdapter = new BusinessInfoEditTypeAdapter(R.layout.dialog_item_swich_business,
                    new ArrayList<>());

            recyclerview.setAdapter(mAdapter);

            // In single mode the clicked row becomes the only selected one, matched by reference.
            // Without single mode a click toggles the clicked row's flag.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {

                CompanyListBean data = (CompanyListBean) adapter.getItem(position);

                // In single mode, clicking the row that is already selected keeps it selected, so
                // a row cannot be cleared that way.
                if (isSingle) {
                    for (CompanyListBean datum : mAdapter.getData()) {
                        if (data == datum) {
                            datum.setSelect(true);
                        } else {
                            datum.setSelect(false);
                        }
                    }
                } else {
                    data.setSelect(!data.isSelect());
                }
                // From here on the adapter ignores the xm_id match, so only select flags are
                // highlighted.
                mAdapter.refresh(true);
                adapter.notifyDataSetChanged();
            });

        }

        /**
         * Sets the id before the data so the first bind already sees it; xm_id must not be null,
         * because convert calls equals on it.
         */
        public Builder setData(List<CompanyListBean> list,String xm_id) {
            mAdapter.setXmId(xm_id);
            mAdapter.setNewInstance(list);
            return this;
        }

        /**
         * Read at click time, so changing it affects only later clicks and leaves current flags as
         * they are.
         */
        public Builder selectSingle(boolean isSingle) {
            this.isSingle = isSingle;
            return this;
        }

        public Builder setListener(SwitchBussinessDialog.OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            if (v == tvConfirm) {
                // Without a listener the confirm tap does nothing.
                if (mListener != null) {

                    selectList = new ArrayList<>();
                    for (CompanyListBean datum : mAdapter.getData()) {
                        if (datum.isSelect()) {
                            selectList.add(datum);
                        }
                    }
                    mListener.onConfirm(getDialog(), selectList);
                }

            }
        }

    }

    /**
     * Binds each company name into its row and marks the row selected from its flag, with the
     * xm_id match as an extra highlight while refreshing is false.
     */
    public static final class BusinessInfoEditTypeAdapter extends BaseQuickAdapter<CompanyListBean, BaseViewHolder> {
        private String xmId = "";
        private boolean refreshing = false;

        public BusinessInfoEditTypeAdapter(int layoutResId, List<CompanyListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CompanyListBean item) {
            TextView tvTitle = holder.getView(R.id.tv_title);
            tvTitle.setText(item.getName());
            tvTitle.setSelected(item.isSelect());
            // This highlight only changes the view and does not set the bean's flag, so the row
            // reaches the confirm list only if its flag is already true or a click sets it.
            if (!refreshing && xmId.equals(item.getXm_id())) {
                tvTitle.setSelected(true);
            }
        }

        public void setXmId(String xmId) {
            this.xmId = xmId;
        }

        /**
         * Only ever called with true in this class, after which convert stops applying the xm_id
         * match.
         */
        public void refresh(boolean refreshing) {
            this.refreshing = refreshing;
        }
    }

    public interface OnListener {

        /**
         * 点击确定
         *
         * @param dialog                        对话框
         */
        void onConfirm(BaseDialog dialog, List<CompanyListBean> selectedList);

        /**
         * 点击取消
         *
         * @param dialog                        对话框
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
