/*
 * Lists news entries, writing each one's title and chain time into the tvName and tvTime fields of
 * the row layout given to the constructor.
 */
package com.elvonia.framwork.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.EnterpriseProListBean;

import java.util.List;

/**
 * 功能：资讯列表
 */
public final class NewsAdapter extends BaseQuickAdapter<EnterpriseProListBean, BaseViewHolder> {

    public NewsAdapter(int layoutResId, List<EnterpriseProListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EnterpriseProListBean item) {
        holder.setText(R.id.tvName, item.getTitle())
                .setText(R.id.tvTime, item.getChain_time());
    }


}
