/*
 * Binds profit rows in one of two modes set by flag. A positive flag shows the title and the
 * number as given. Zero or a negative flag shows only the number, with a "+" added when it has
 * none, and leaves tv_title as it was. The date is set in both modes.
 */
package com.zalmetor.uxgk.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.base.BaseAdapter;
import com.zalmetor.uxgk.bean.WhaleProfitListBean;
import com.elvonia.framwork.R;

import java.util.List;

public class JilhProfitListAdapter extends BaseAdapter<WhaleProfitListBean.ListBean> {

    public JilhProfitListAdapter(Context context, int layout, List<WhaleProfitListBean.ListBean> list, int flag) {
        super(context, layout, list);
        this.flag=flag;
    }
    /**
     * flag is set once in the constructor and never changed.
     */
    private int flag;
    @Override
    protected void convert(BaseViewHolder holder, WhaleProfitListBean.ListBean item) {
        if (flag > 0) {
            holder.setText(R.id.tv_title, item.getTitle());
            holder.setText(R.id.tvNum, item.getNum());
        }else {
            // The check looks for "+" anywhere in the string, so "3.5" shows "+3.5" and "+3.5"
            // stays as it is.
            if (item.getNum().contains("+")) {
                holder.setText(R.id.tvNum, "" + item.getNum());
            } else {
                holder.setText(R.id.tvNum,"+" + item.getNum());
            }
        }
        holder.setText(R.id.tvDate, item.getCtime());

    }
}
