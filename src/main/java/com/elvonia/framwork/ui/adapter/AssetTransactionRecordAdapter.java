/*
 * Binds transaction record entries to rows the same way: the status code becomes a text label, the
 * time is copied as given, and transaction_type selects the label, icon and signed amount.
 */
package com.elvonia.framwork.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.TransactionRecordListData;

import java.util.List;

public final class AssetTransactionRecordAdapter extends BaseQuickAdapter<TransactionRecordListData.ListDTO,BaseViewHolder> {

    public AssetTransactionRecordAdapter(int layoutResId, @Nullable List<TransactionRecordListData.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TransactionRecordListData.ListDTO item) {
        // Codes 0, 1, 2 and -1 each have a string resource. Anything else writes an empty string,
        // which still overwrites text left on a recycled row.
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
        // Type 2 is the only plus case; all other values, known or not, fall through to the minus
        // case.
        if (item.transaction_type  == 2){
            helper.setText(R.id.tv_type,"转入");
            helper.setImageResource(R.id.img_icon,R.drawable.ic_asset_detail_turn_out);
            // The amount is rounded to four decimals, so 3.00005 shows as +3.0001 (half-up
            // rounding).
            helper.setText(R.id.tv_asset_count,"+"+String.format("%.4f",Double.valueOf(item.quantity)));
        }else{
            helper.setText(R.id.tv_type,"转出");
            helper.setImageResource(R.id.img_icon,R.drawable.ic_asset_detail_transfer_in);
            helper.setText(R.id.tv_asset_count,"-"+String.format("%.4f",Double.valueOf(item.quantity)));
        }
    }
}
