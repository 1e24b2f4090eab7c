/*
 * Binds a project exchange order to a row: order number, time, room details, fees and price as
 * prefixed text, then chooses which action view to show. Only order_status "1" shows the button
 * area with the contract text. There, each sign_status from "0" to "3" shows exactly one of four
 * status views and removes the other three. Any other order status removes the buttons and shows
 * ivStatus instead.
 */
package com.zalmetor.uxgk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.bean.ProjectExchangeOrderData;
import com.elvonia.framwork.R;

public class MineProjectConvertAdapter extends BaseQuickAdapter<ProjectExchangeOrderData.ProjectExchangeOrder, BaseViewHolder> {

    public MineProjectConvertAdapter() {
        super(R.layout.fragment_mine_project_convert_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectExchangeOrderData.ProjectExchangeOrder item) {
        // Values are concatenated as they are, so a null field shows as the text "null" after its
        // prefix.
        helper.setText(R.id.tv_order_no,"订单编号："+item.order_no)
                .setText(R.id.tv_ctime,item.ctime)
                .setText(R.id.tvCondo,"房间："+item.condo)
                .setText(R.id.tvArea,item.area+"㎡")
                .setText(R.id.tvTicket,item.area)
                .setText(R.id.tvBuilding,"楼栋："+item.building)
                .setText(R.id.tvBedrooms,"卧室："+item.bedrooms)
                .setText(R.id.tvBaths,"淋浴间："+item.baths)
                .setText(R.id.tvOrientation,"朝向："+item.orientation)
                .setText(R.id.tvTransferTax,"过户税费："+item.transfer_tax)
                .setText(R.id.tvManagementFee,"物业费："+item.management_fee)
                .setText(R.id.tvPrice,item.price);
        if ("1".equals(item.order_status)){
            // In this library's view holder, setGone(id, false) shows a view and setGone(id, true)
            // removes it from layout. Here that shows the buttons and removes ivStatus.
            helper.setGone(R.id.llBtnContent,false)
                    .setGone(R.id.ivStatus,true)
                    .setText(R.id.tvContractNo,item.active_str);
            // A sign_status outside "0" to "3" changes none of the four views, so they keep
            // whatever visibility the row had before.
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
                        .setGone(R.id.tvSign,true)
                        .setGone(R.id.tvUnderReview,true)
                        .setGone(R.id.tvSee,true);
            }else if ("3".equals(item.sign_status)){
                helper.setGone(R.id.tvSign,false)
                        .setGone(R.id.tvSee,true)
                        .setGone(R.id.tvUnderReview,true)
                        .setGone(R.id.tvReject,true);
            }

        }else {
            helper.setGone(R.id.llBtnContent,true)
                    .setGone(R.id.ivStatus,false);
        }
    }
}
