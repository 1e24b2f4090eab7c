/*
 * Binds a project profit record to a row: order number, asset name, formatted time, the source as
 * phone and nick name separated by a space, and the earnings passed through eightnumber with 5
 * plus the symbol.
 */
package com.zalmetor.uxgk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.bean.ProjectProfitData;
import com.zalmetor.uxgk.utils.DateUtils;
import com.elvonia.framwork.R;
import com.zalmetor.uxgk.utils.BigDecimalUtils;

public class MineProjectProfitAdapter extends BaseQuickAdapter<ProjectProfitData.ProjectProfit, BaseViewHolder> {

    public MineProjectProfitAdapter() {
        super(R.layout.fragment_mine_project_profit_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectProfitData.ProjectProfit item) {
        // Long.parseLong requires ctime to be a decimal string within long range.
        helper.setText(R.id.tv_order_no,"订单编号："+item.order_no)
                .setText(R.id.tv_asset_name,item.asset_name)
                .setText(R.id.tv_ctime, DateUtils.ordertime(Long.parseLong(item.ctime)))
                .setText(R.id.tv_from,item.phone+" "+item.nick_name)
                .setText(R.id.tv_earnings, BigDecimalUtils.eightnumber(item.earnings,5)+" "+item.symbol);
    }
}
