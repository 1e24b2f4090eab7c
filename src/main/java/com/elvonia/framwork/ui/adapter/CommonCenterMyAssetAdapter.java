/*
 * Shows asset entries in one of two layouts, chosen by a BaseMultiTypeDelegate from the item's
 * type string. convert fills the name in both layouts. Only view type 2 also shows available and
 * locked quantities, plus an optional address after WalletUtil.getInvisibleAddress transforms it.
 */
package com.elvonia.framwork.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.AssetsInfo;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.elvonia.framwork.other.WalletUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class CommonCenterMyAssetAdapter extends BaseDelegateMultiAdapter<AssetsInfo.ListBean, BaseViewHolder> {

    public CommonCenterMyAssetAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<AssetsInfo.ListBean>() {
            @Override
            public int getItemType(@NotNull List<? extends AssetsInfo.ListBean> data, int position) {
                // A switch on a String calls its hashCode, so a null type throws
                // NullPointerException. Any unexpected non-null value falls to view type 1.
                AssetsInfo.ListBean bean = data.get(position);
                // type "0" uses the detailed layout, every other type the simple one
                switch (bean.getType()) {
                    case "1":
                        return 1;
                    case "0":
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        // Each view type is registered with its layout after the delegate is installed, since
        // getMultiTypeDelegate returns the delegate set just above.
        getMultiTypeDelegate()
                .addItemType(1, R.layout.common_center_my_asset_item_one_adapter)
                .addItemType(2,R.layout.common_center_my_asset_item_two_adapter);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AssetsInfo.ListBean item) {
        helper.setText(R.id.tv_asset_name,item.getAsset_name());
        // Only layout two is bound beyond the name; type-1 rows show just tv_asset_name.
        if(helper.getItemViewType()==2){

            helper.setText(R.id.tv_available_count,BigDecimalUtils.doublenumber(item.getQuantity()));
            helper.setText(R.id.tv_lock_count,BigDecimalUtils.doublenumber(item.getLock_quantity()));
            // A null or empty address hides ll_address. Otherwise the view is shown again, which
            // undoes a hide left behind by a recycled row.
            if (TextUtils.isEmpty(item.getAddress())){
                helper.setGone(R.id.ll_address,true);
            }else{
                helper.setGone(R.id.ll_address,false);
                helper.setText(R.id.tv_address,WalletUtil.getInvisibleAddress(item.getAddress()));
            }
        }
    }

}
