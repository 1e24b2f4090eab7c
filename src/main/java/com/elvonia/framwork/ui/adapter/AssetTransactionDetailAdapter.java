/*
 * Renders one transaction row per item: convert turns the numeric status into a localized label,
 * shows the formatted time, and picks the label, icon and sign from transaction_type.
 */
package com.elvonia.framwork.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.TransactionListData;

import java.util.List;

public final class AssetTransactionDetailAdapter extends BaseQuickAdapter<TransactionListData.TransactionItem,BaseViewHolder> {
    public AssetTransactionDetailAdapter(int layoutResId, @Nullable List<TransactionListData.TransactionItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TransactionListData.TransactionItem item) {
        // Status codes 0, 1, 2 and -1 map to four string resources. Any other code shows an empty
        // status, so a recycled row never keeps the previous label.
        String status;
        if (item.status ==0 ){
            status = getContext().getString(R.string.str_transfer_ing);
        }else if(item.status == 1){
            status = getContext().getString(R.string.str_transfer_successful);
        }else if(item.status==2){
            status = getContext().getString(R.string.str_transfer_fail);
        }else if (item.status == -1){
            status= getContext().getString(R.string.str_verify_ing);
        }else {
            status = "";
        }
        helper.setText(R.id.tv_asset_time,item.format_time);
        helper.setText(R.id.tv_payment_status,status);
        // Only transaction_type 2 gets the plus sign. Every other type, including unknown ones,
        // takes the minus branch.
        if (item.transaction_type  == 2){
            helper.setText(R.id.tv_type,"转入");
            helper.setImageResource(R.id.img_icon,R.drawable.ic_asset_detail_turn_out);
            // %.4f rounds to four decimals using the default locale, so a quantity of 12.34567
            // shows as +12.3457.
            helper.setText(R.id.tv_asset_count,"+"+String.format("%.4f",Double.valueOf(item.quantity)));
        }else{
            helper.setText(R.id.tv_type,"转出");
            helper.setImageResource(R.id.img_icon,R.drawable.ic_asset_detail_transfer_in);
            helper.setText(R.id.tv_asset_count,"-"+String.format("%.4f",Double.valueOf(item.quantity)));
        }
    }
}
