/*
 * Shows each chain-info entry as an icon and a name. GlideApp loads item.getIcon() into img_icon,
 * tied to the adapter's context, and the name goes into tv_title.
 */
package com.elvonia.framwork.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.response.EnterpriseDetailsBean;

import java.util.List;

public final class BusinessManagerDetailAdapter extends BaseQuickAdapter<EnterpriseDetailsBean.BasicChainInfo,BaseViewHolder> {
    public BusinessManagerDetailAdapter(int layoutResId, @Nullable List<EnterpriseDetailsBean.BasicChainInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EnterpriseDetailsBean.BasicChainInfo item) {
        ImageView imageView = helper.getView(R.id.img_icon);
        // Glide's into replaces any earlier request on the same ImageView, so a recycled row ends
        // up with its new icon, not a late-arriving old one.
        GlideApp.with(getContext()).load(item.getIcon()).into(imageView);
        helper.setText(R.id.tv_title,item.getName());
    }
}
