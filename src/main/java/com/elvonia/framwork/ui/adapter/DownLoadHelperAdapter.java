/*
 * Lists ExplainBean items with the BaseQuickAdapter library, writing each item's title into
 * tv_name of the row layout given to the constructor; nothing else in the row is bound here.
 */
package com.elvonia.framwork.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.ExplainBean;

import java.util.List;

public final class DownLoadHelperAdapter extends BaseQuickAdapter<ExplainBean, BaseViewHolder> {

    public DownLoadHelperAdapter(int layoutResId, List<ExplainBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExplainBean item) {
        holder.setText(R.id.tv_name,item.getTitle());
    }
}
