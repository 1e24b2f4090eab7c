/*
 * Binds each guide to a row: the head picture goes through loadSmallPic into img_icon, and the
 * name and introduction go into their text views.
 */
package com.elvonia.framwork.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.TouristGuideBean;
import com.elvonia.framwork.other.GlideAppLoadUtils;

import java.util.List;

/**
 * Guide rows: photo, name and introduction.
 */
public final class TouristGuideAdapter extends BaseQuickAdapter<TouristGuideBean, BaseViewHolder> {

    /**
     * The caller picks the layout, which must contain img_icon, tv_name and tv_content; data is
     * the starting list.
     */
    public TouristGuideAdapter(int layoutResId, List<TouristGuideBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TouristGuideBean item) {
        GlideAppLoadUtils.getInstance().loadSmallPic(getContext(), item.getHead(), (ImageView) holder.getView(R.id.img_icon));
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getIntroduce());
    }
}
