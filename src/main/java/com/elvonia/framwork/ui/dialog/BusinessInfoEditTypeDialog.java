/*
 * Shows a bottom sheet of EnterpriseTypeBean chips in a flow layout, where taps toggle each bean's
 * select flag and confirm reports the selected beans. Selection state lives on the beans
 * themselves and is shared by the adapter's list, the tap handler and onClick. In single mode a
 * tap selects only the tapped bean. In multi mode selectSize counts selections against selectMax,
 * so setData, selectMax and setSelectSize should be called before the user taps, with the size
 * matching how many supplied beans are already selected.
 */
package com.elvonia.framwork.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.EnterpriseTypeBean;
import com.elvonia.framwork.widget.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public final class BusinessInfoEditTypeDialog {

    public BusinessInfoEditTypeDialog() {

    }

    /**
     * Binds one bean to one chip, using its name as the text and its select flag as the view's
     * selected state.
     */
    public static final class BusinessInfoEditTypeAdapter extends BaseQuickAdapter<EnterpriseTypeBean, BaseViewHolder> {

        public BusinessInfoEditTypeAdapter(int layoutResId, List<EnterpriseTypeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EnterpriseTypeBean item) {
            TextView textView = helper.getView(R.id.tv_title);
            // mutate() gives this chip its own drawable state, so the alpha of 120 out of 255 is
            // not shared with other views using the same background resource.
            textView.getBackground().mutate().setAlpha(120);
            textView.setText(item.getName());
            textView.setSelected(item.isSelect());
        }
    }

    public static final class Builder
            extends com.elvonia.base.BaseDialog.Builder<Builder> {

        private OnListener mListener;
        private boolean isSingle;
        private final BusinessInfoEditTypeAdapter mAdapter;
        private RecyclerView recyclerview;
        private TextView tvConfirm;

        private List<EnterpriseTypeBean> selectList;

        /**
         * Multi-mode selection count, seeded only by setSelectSize and then changed by taps; it is
         * never recomputed from the beans.
         */
        private int selectSize = 0;
        /**
         * With the default of 0 and a count of 0, the first multi-mode tap already meets the
         * limit, so selectMax must be set for multi selection to select anything.
         */
        private int selectMax = 0;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.business_info_edit_type_dialog);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            recyclerview = findViewById(R.id.recyclerview);
            tvConfirm = findViewById(R.id.tv_confirm);

            setOnClickListener(tvConfirm);

            selectList = new ArrayList<>();

            recyclerview.setLayoutManager(new FlowLayoutManager());

            mAdapter = new BusinessInfoEditTypeAdapter(R.layout.business_info_edit_type_adapter, new ArrayList<>());
            recyclerview.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    EnterpriseTypeBean bean = (EnterpriseTypeBean) adapter.getItem(position);
                    // Compares by reference, so only the tapped instance ends up selected and all
                    // others are cleared; selectSize is not touched in this mode.
                    if (isSingle) {
                        for (EnterpriseTypeBean entity : mAdapter.getData()) {
                            if (bean == entity) {
                                entity.setSelect(true);
                            } else {
                                entity.setSelect(false);
                            }
                        }
                    } else {
                        if (bean.isSelect()) {
                            selectSize--;
                            bean.setSelect(false);
                        } else {
                            // Equality test against the limit: with selectMax 3 and three chosen,
                            // a fourth tap shows a toast and is rejected; deselecting one first
                            // drops the count to 2 and frees a slot.
                            if (selectSize == selectMax) {
                                ToastUtils.show("最多选择" + selectMax + "个");
                            } else {
                                selectSize++;
                                bean.setSelect(true);
                            }
                        }
                    }
                    // A full refresh is used because single mode can change every item's state,
                    // not just the tapped one.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        public Builder setData(List<EnterpriseTypeBean> data) {
            mAdapter.setNewInstance(data);
            return this;
        }

        public Builder selectMax(int selectMax) {
            this.selectMax = selectMax;
            return this;
        }

        public Builder selectSingle(boolean isSingle) {
            this.isSingle = isSingle;
            return this;
        }

        /**
         * Derives the count from a comma-separated id string: "4,7,9" gives 3, and null or empty
         * gives 0. It only sets the counter and marks no bean as selected.
         */
        public Builder setSelectSize(String ids) {
            if (TextUtils.isEmpty(ids)) {
                selectSize = 0;
            } else {
                selectSize = ids.split(",").length;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            if (v == tvConfirm) {
                if (mListener != null) {
                    // Rebuilds the list on each confirm from the beans' flags, in adapter order;
                    // the dialog stays open and is passed to the listener.
                    selectList = new ArrayList<>();
                    for (EnterpriseTypeBean bean : mAdapter.getData()) {
                        if (bean.isSelect()) {
                            selectList.add(bean);
                        }
                    }
                    mListener.onConfirm(getDialog(), selectList);
                }
            }
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {
        void onConfirm(BaseDialog dialog, List<EnterpriseTypeBean> data);

        default void onCancel(BaseDialog dialog) {
        }
    }
}
