/*
 * Binds child rows of production line management, showing the goods title and choosing between a
 * view button and an on-chain button from the row's code.
 */
package com.elvonia.framwork.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.ProductLineManagerChildBean;

import java.util.List;

public final class ProductLineManagerChildAdapter extends BaseQuickAdapter<ProductLineManagerChildBean.ListDTO, BaseViewHolder> {

    public ProductLineManagerChildAdapter(int layoutResId, List<ProductLineManagerChildBean.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductLineManagerChildBean.ListDTO item) {
        holder.setText(R.id.tv_title, item.getGoodsTitle());
        TextView btn_look = holder.getView(R.id.btn_look);
        TextView btn_chain = holder.getView(R.id.btn_chain);
        TextView btn_manager = holder.getView(R.id.btn_manager);

        // The two buttons are exclusive: code 1 shows only btn_look, and any other code, such as
        // 0, shows only btn_chain.
        btn_look.setVisibility(item.getCode()==1?View.VISIBLE:View.GONE);
        btn_chain.setVisibility(item.getCode()==1?View.GONE:View.VISIBLE);

    }
}
