package com.elvonia.framwork.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.ProjectData;
import com.zalmetor.uxgk.utils.BigDecimalUtils;

/**
 * Binds the user's project rows into a fixed layout, showing name, price with its symbol, asset
 * name and quantity; both numbers go through the BigDecimalUtils.eightnumber helper first.
 */
public class MineProjectAdapter extends BaseQuickAdapter<ProjectData.Project, BaseViewHolder> {

    public MineProjectAdapter() {
        super(R.layout.activity_mine_project_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectData.Project item) {
        // The price is passed with 5 and the quantity with 0, and the symbol follows the price
        // after one space.
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_price, BigDecimalUtils.eightnumber(item.price, 5) + " " + item.symbol)
                .setText(R.id.tv_asset_name, item.asset_name)
                .setText(R.id.tv_quantity, BigDecimalUtils.eightnumber(item.quantity, 0));
    }
}
