/*
 * Shows goods rows with an image loaded through GlideApp, a title, a digest and a "¥"-prefixed
 * price, all into the row layout given by the caller.
 */
package com.elvonia.framwork.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.response.PlatinumChangShenBean;

import java.util.List;

public final class PlatinumChangShenAdapter extends BaseQuickAdapter<PlatinumChangShenBean.ChangshenGoodsDTO, BaseViewHolder> {

    public PlatinumChangShenAdapter(int layoutResId, List<PlatinumChangShenBean.ChangshenGoodsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlatinumChangShenBean.ChangshenGoodsDTO item) {
        // The image is loaded with the adapter's context into the row's imageView.
        GlideApp.with(getContext()).load(item.getPic()).into((ImageView) holder.getView(R.id.imageView));
        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_intro,item.getDigest());
        holder.setText(R.id.tv_price,"¥"+item.getPrice());
    }
}
