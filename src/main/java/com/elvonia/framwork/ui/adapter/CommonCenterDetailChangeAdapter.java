/*
 * Binds asset-change records: title, asset name, signed amount, the amount before the change, and
 * ctime rendered by DateUtils.getStrTime with the yyyy-MM-dd HH:mm:ss pattern.
 */
package com.elvonia.framwork.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.AssetRecordBean;
import com.zalmetor.uxgk.utils.DateUtils;

import java.util.List;

public final class CommonCenterDetailChangeAdapter extends BaseQuickAdapter<AssetRecordBean.ListBean, BaseViewHolder> {
    public CommonCenterDetailChangeAdapter(int layoutResId, @Nullable List<AssetRecordBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AssetRecordBean.ListBean item) {
        helper.setText(R.id.tv_type_title,item.getName());
        helper.setText(R.id.tv_asset_name,item.getAsset_name());
        // num_type 1 prefixes + and 2 prefixes -, so a num of 5 shows as +5 or -5. Any other
        // num_type leaves tv_asset_count unchanged on this bind.
        if (item.getNum_type()==1){
            helper.setText(R.id.tv_asset_count,"+"+item.getNum());
        }else if (item.getNum_type()==2){
            helper.setText(R.id.tv_asset_count,"-"+item.getNum());
        }
        helper.setText(R.id.tv_transaction_before_count,item.getBefore_num());
        // Appending "" turns ctime into the string that DateUtils.getStrTime takes.
        helper.setText(R.id.tv_time, DateUtils.getStrTime(item.getCtime()+"","yyyy-MM-dd HH:mm:ss"));
    }
}
