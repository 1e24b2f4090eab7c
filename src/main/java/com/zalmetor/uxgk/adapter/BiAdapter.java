/*
 * Lists asset names in adapter_bi and marks the row whose layout position equals selectPosition
 * through the selected state of ivChoice. selectItem only stores the position, so the caller must
 * refresh the adapter to redraw. The context passed in is stored in mContext, but convert never
 * reads it.
 */
package com.zalmetor.uxgk.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.bean.AssetsInfo;
import com.elvonia.framwork.R;

import java.util.List;

public class BiAdapter extends BaseQuickAdapter<AssetsInfo.ListBean, BaseViewHolder> {
    public BiAdapter(Context context, List<AssetsInfo.ListBean> data) {
        super(R.layout.adapter_bi, data);
        mContext=context;
    }
    Context mContext;
    /**
     * -1 means no row is selected.
     */
    int selectPosition=-1;
    @Override
    protected void convert(BaseViewHolder holder, AssetsInfo.ListBean item) {
        holder.setText(R.id.bi_name, item.getAsset_name());
        ImageView ivChoice = holder.getView(R.id.ivChoice);
        if (selectPosition==holder.getLayoutPosition()){
            ivChoice.setSelected(true);
        }else {
            ivChoice.setSelected(false);
        }

    }
    /**
     * Rows already on screen keep their old selected state until they are bound again, for example
     * after notifyDataSetChanged.
     */
    public void selectItem(int position){
        selectPosition=position;

    }
}
