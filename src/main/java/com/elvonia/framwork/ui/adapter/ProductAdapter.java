/*
 * Lists enterprise product entries in two display modes chosen by an adapter-wide flag. When the
 * flag is set, rows show a company line and formatted chain date; otherwise rows show the raw date
 * and hide the company line.
 */
package com.elvonia.framwork.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.EnterpriseProListBean;

import java.util.List;

public final class ProductAdapter extends BaseQuickAdapter<EnterpriseProListBean, BaseViewHolder> {

    /**
     * Defaults to false, the short mode. setType only stores it, so rows already drawn keep their
     * old mode until they bind again.
     */
    private boolean type;

    public ProductAdapter(int layoutResId, List<EnterpriseProListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EnterpriseProListBean item) {
        if (type){
            holder.setText(R.id.tv_title,item.getTitle())
                    .setText(com.widegather.YellowRiverChain.R.id.tv_company, String.format(getContext().getString(R.string.str_company_name),item.getAbbreviation()))
                    .setText(R.id.tv_time,String.format(getContext().getString(R.string.str_up_chin_date),item.getChain_time()));
        }else {
            holder.setText(R.id.tv_title,item.getTitle());
            holder.setText(R.id.tv_time,item.getChain_time());
            // Only this branch sets the company line's visibility; the true branch just writes its
            // text.
            holder.setGone(com.widegather.YellowRiverChain.R.id.tv_company,true);
        }
    }

    public void setType(boolean type){
        this.type = type;
    }
}
