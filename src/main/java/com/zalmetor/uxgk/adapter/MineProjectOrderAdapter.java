/*
 * Binds a project subscription order to a row, formatting the time, the quantity and the total
 * amount through the date and decimal helpers. Its status logic follows the exchange-order row:
 * order_status "1" shows the button area and contract text, and sign_status "0" to "3" picks the
 * single visible action view.
 */
package com.zalmetor.uxgk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.bean.ProjectOrderData;
import com.zalmetor.uxgk.utils.DateUtils;
import com.elvonia.framwork.R;
import com.zalmetor.uxgk.utils.BigDecimalUtils;

public class MineProjectOrderAdapter extends BaseQuickAdapter<ProjectOrderData.ProjectOrder, BaseViewHolder> {

    public MineProjectOrderAdapter() {
        super(R.layout.fragment_mine_project_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectOrderData.ProjectOrder item) {
        // ctime must be a decimal string that fits in a long, or Long.parseLong throws
        // NumberFormatException. The amount is price multiplied by number, followed by the symbol.
        helper.setText(R.id.tv_order_no,"订单编号："+item.order_no)
                .setText(R.id.tv_asset_name,item.asset_name)
                .setText(R.id.tv_ctime, DateUtils.ordertime(Long.parseLong(item.ctime)))
                .setText(R.id.tv_number,"申购数量："+ BigDecimalUtils.eightnumber(item.number,4))
                .setText(R.id.tv_amount,"金额："+BigDecimalUtils.munltiplynumber(item.price,item.number)+" "+item.symbol);

        if ("1".equals(item.order_status)){
            helper.setGone(R.id.rlBtnContent,false)
                    .setText(R.id.tvContractNo,item.active_str)
                    .setGone(R.id.ivStatus,true);
            if ("0".equals(item.sign_status)){
                helper.setGone(R.id.tvUnderReview,false)
                        .setGone(R.id.tvSign,true)
                        .setGone(R.id.tvSee,true)
                        .setGone(R.id.tvReject,true);
            }else if ("1".equals(item.sign_status)){
                helper.setGone(R.id.tvSee,false)
                        .setGone(R.id.tvSign,true)
                        .setGone(R.id.tvUnderReview,true)
                        .setGone(R.id.tvReject,true);
            }else if ("2".equals(item.sign_status)){
                helper.setGone(R.id.tvReject,false)
                        .setGone(R.id.tvSee,true)
                        .setGone(R.id.tvUnderReview,true)
                        .setGone(R.id.tvSign,true);
            }else if ("3".equals(item.sign_status)){
                helper.setGone(R.id.tvSign,false)
                        .setGone(R.id.tvSee,true)
                        .setGone(R.id.tvReject,true)
                        .setGone(R.id.tvUnderReview,true);
            }else {
                // Unlike the exchange-order row, an unknown sign_status here removes the whole
                // button area, while ivStatus stays removed from the branch above.
                helper.setGone(R.id.rlBtnContent,true);
            }
        }else {
            helper.setGone(R.id.rlBtnContent,true)
                    .setGone(R.id.ivStatus,false);
        }

    }
}
