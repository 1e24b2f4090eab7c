/*
 * Lists saved transfer-out addresses. Each row binds an item's name and address text into two
 * views through convert, and nothing else in the item is read.
 */
package com.elvonia.framwork.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.AddressListData;

import java.util.List;

/**
 * 转出的通讯录地址
 */
public final class AssetTurnOutAddressAdapter extends BaseQuickAdapter<AddressListData.AddressItem,BaseViewHolder>{
    public AssetTurnOutAddressAdapter(int layoutResId, @Nullable List<AddressListData.AddressItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AddressListData.AddressItem item) {
        // The calls can be chained because each setText returns the same holder.
        helper.setText(R.id.tv_asset_name,item.name).setText(R.id.tv_address,item.address);
    }
}
