/*
 * Binds owned-enterprise rows. Each row shows the asset name, either the enterprise abbreviation
 * or a prompt when it is missing, and the address after WalletUtil.getInvisibleCenterAddress has
 * transformed it.
 */
package com.elvonia.framwork.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.OwnerEnterpriseBean;
import com.elvonia.framwork.other.WalletUtil;

import java.util.List;

public final class BusinessManagerAdapter extends BaseQuickAdapter<OwnerEnterpriseBean,BaseViewHolder> {
    public BusinessManagerAdapter(int layoutResId, @Nullable List<OwnerEnterpriseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OwnerEnterpriseBean item) {
        helper.setText(R.id.tv_asset_name,item.getAsset_name());
        // Both branches set visibility on both views, because a recycled row may carry the
        // opposite state. With an abbreviation "ABC" the row shows "ABC>" and hides
        // tv_perfect_business.
        if(!TextUtils.isEmpty(item.getAbbreviation())){
            helper.setText(R.id.tv_business_name,item.getAbbreviation()+">");
            helper.setGone(R.id.tv_business_name,false);
            helper.setGone(R.id.tv_perfect_business,true);

        }else{
            helper.setGone(R.id.tv_business_name,true);
            helper.setGone(R.id.tv_perfect_business,false);
        }
        helper.setText(R.id.tv_asset_address, WalletUtil.getInvisibleCenterAddress(item.getAddress()));
        // Enlarges the tap area of the copy view by 20 on every bind. No click handler is set
        // here.
        ClickUtils.expandClickArea(helper.getView(R.id.tv_copy_address),20);
    }
}
