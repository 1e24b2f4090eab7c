/*
 * Lists wallet assets by name and quantity, with the quantity passed through
 * BigDecimalUtils.doublenumber. Rows are striped by tinting each RoundLinearLayout background
 * through its delegate.
 */
package com.elvonia.framwork.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.AllWalletIndexBean;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.elvonia.widget.view.RoundLinearLayout;

import java.util.List;

public final class CommonCenterAssetListAdapter extends BaseQuickAdapter<AllWalletIndexBean, BaseViewHolder> {
    public CommonCenterAssetListAdapter(int layoutResId, @Nullable List<AllWalletIndexBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllWalletIndexBean item) {
        int resId ;
        // Even adapter positions get color_F7F7F7 and odd ones color_F1F8FF, so rows 0, 1, 2
        // alternate F7F7F7, F1F8FF, F7F7F7. The resource is resolved to a color int before it
        // reaches the delegate.
        if (helper.getAdapterPosition() % 2 == 0) {
            resId = R.color.color_F7F7F7;
        } else {
            resId = R.color.color_F1F8FF;
        }
        helper.setText(R.id.tv_asset_name,item.getAsset_name());
        helper.setText(R.id.tv_asset_count,BigDecimalUtils.doublenumber(item.getQuantity()));

        ((RoundLinearLayout)helper.getView(R.id.ll_parent)).getDelegate().setBackgroundColor(getContext().getResources().getColor(resId));
    }
}
