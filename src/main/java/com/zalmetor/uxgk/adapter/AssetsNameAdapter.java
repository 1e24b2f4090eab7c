/*
 * Lists asset names and marks one row as chosen by setting the selected state of its ivChoice
 * image. A row is marked when its layout position equals po. The caller sets po through po(int)
 * and then has to refresh the list itself, because that method redraws nothing.
 */
package com.zalmetor.uxgk.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.bean.AssetsInfo;
import com.elvonia.framwork.R;

import java.util.List;

public class AssetsNameAdapter extends BaseQuickAdapter<AssetsInfo.ListBean, BaseViewHolder> {
    public AssetsNameAdapter(List<AssetsInfo.ListBean> data) {
        super(R.layout.item_asstes_name, data);
    }

    /**
     * -1 matches no layout position, so no row is selected until po is called.
     */
    int po = -1;

    public void po(int po) {
        this.po = po;
    }

    @Override
    protected void convert(BaseViewHolder holder, AssetsInfo.ListBean item) {
        holder.setText(R.id.tvName, item.getAsset_name());
        ImageView ivChoice = holder.getView(R.id.ivChoice);
        // Both branches set the state explicitly, so a recycled view never keeps the selection of
        // the row it showed before.
        if (po == holder.getLayoutPosition()) {
            ivChoice.setSelected(true);
        } else {
            ivChoice.setSelected(false);
        }
    }
}
