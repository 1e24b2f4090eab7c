/*
 * Binds one property listing row from ConvertInfo: room, area, building, rooms, orientation,
 * taxes, fees and price, each behind its label. The numeric status decides which of two status
 * views is collapsed and which icon ivStatus receives.
 */
package com.zalmetor.uxgk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.bean.ConvertInfoListData;
import com.elvonia.framwork.R;

public class ConvertInfoListAdapter extends BaseQuickAdapter<ConvertInfoListData.ConvertInfo, BaseViewHolder> {

    public ConvertInfoListAdapter() {
        // The adapter starts with no data; the list is supplied later.
        super(R.layout.activity_convert_info_list_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConvertInfoListData.ConvertInfo item) {

        // Values are joined to labels by string concatenation, so a null field is displayed as
        // "null".
        helper.setText(R.id.tvCondo, "房间：" + item.condo)
                .setText(R.id.tvArea, item.area + "㎡")
                .setText(R.id.tvTicket, item.area)
                .setText(R.id.tvBuilding, "楼栋：" + item.building)
                .setText(R.id.tvBedrooms, "卧室：" + item.bedrooms)
                .setText(R.id.tvBaths, "淋浴间：" + item.baths)
                .setText(R.id.tvOrientation, "朝向：" + item.orientation)
                .setText(R.id.tvTransferTax, "过户税费：" + item.transfer_tax)
                .setText(R.id.tvManagementFee, "物业费：" + item.management_fee)
                .setText(R.id.tvPrice, item.price)
                .setGone(R.id.llStatus,false)
                .setGone(R.id.ivStatus,false);

        // Both status views are reset before the switch so a recycled row doesn't keep an earlier
        // state. Status 1 changes only ivStatus from that reset. Statuses 2 and 3 swap the two
        // views and set the locked or sold-out icon. Any other value keeps the reset.
        switch (item.status){
            case 1:
                helper.setGone(R.id.llStatus,false).setGone(R.id.ivStatus,true);
                break;
            case 2:
                helper.setGone(R.id.ivStatus,false).setGone(R.id.llStatus,true).setImageResource(R.id.ivStatus,R.mipmap.icon_locked);
                break;
            case 3:
                helper.setGone(R.id.ivStatus,false).setGone(R.id.llStatus,true).setImageResource(R.id.ivStatus,R.mipmap.icon_sell_out);
                break;
        }
    }
}
