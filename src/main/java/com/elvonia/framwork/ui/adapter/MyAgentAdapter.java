/*
 * Shows goods as rows with an image loaded through GlideApp, a title, a digest and the same price
 * twice, the second copy drawn struck through. The row layout comes from the caller.
 */
package com.elvonia.framwork.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.response.PlatinumChangShenBean;

import java.util.List;

public final class MyAgentAdapter extends BaseQuickAdapter<PlatinumChangShenBean.ChangshenGoodsDTO, BaseViewHolder> {

    public MyAgentAdapter(int layoutResId, List<PlatinumChangShenBean.ChangshenGoodsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlatinumChangShenBean.ChangshenGoodsDTO item) {
        // The image is loaded with the adapter's context into the row's imageView.
        GlideApp.with(getContext()).load(item.getPic()).into((ImageView) holder.getView(R.id.imageView));
        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_desc,item.getDigest());
        holder.setText(R.id.tv_price,"¥"+item.getPrice());
        // Both price fields get the identical "¥" plus price text; only the styling below sets
        // them apart.
        holder.setText(R.id.tv_price_hint,"¥"+item.getPrice());
        TextView textView = holder.getView(R.id.tv_price_hint);
        // OR-ing the strike-through flag onto the current flags keeps the others, and applying it
        // again on a recycled row changes nothing.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
