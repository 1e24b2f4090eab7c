/*
 * Lists production lines, showing each line's serial number through str_product_name as a title
 * and its name as a subtitle with a right-arrow icon drawn after the text.
 */
package com.elvonia.framwork.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.ProductLineListBean;

import java.util.List;

/**
 * 功能：生产线管理列表
 */
public final class ProductLineManagementAdapter extends BaseQuickAdapter<ProductLineListBean.ListBean, BaseViewHolder> {
    /**
     * Is reassigned on every bind, so it only holds the drawable of the row bound last.
     */
    Drawable drawableRight;

    public ProductLineManagementAdapter(int layoutResId, List<ProductLineListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductLineListBean.ListBean item) {
        helper.setText(R.id.tv_title, String.format(StringUtils.getString(R.string.str_product_name),item.getSerial_number()));
        TextView textView = helper.getView(R.id.tv_sub_title);
        textView.setText(item.getName());
        // A fresh drawable is loaded for each row from the adapter's context.
        drawableRight = getContext().getDrawable(R.mipmap.arrow_right_greay);
        // setCompoundDrawables draws with the drawable's own bounds, so without this line the
        // arrow would have zero size and not appear.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        textView.setCompoundDrawables(null,null, drawableRight,null);
    }
}
