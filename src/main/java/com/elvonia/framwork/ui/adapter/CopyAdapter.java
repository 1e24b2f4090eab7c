/*
 * Accepts a list of strings and a layout, but convert leaves every row as inflated, so the strings
 * are never displayed.
 */
package com.elvonia.framwork.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public final class CopyAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public CopyAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
