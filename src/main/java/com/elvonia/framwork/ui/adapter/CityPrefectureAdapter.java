/*
 * Takes a list of strings and a layout, but convert binds nothing. Every row therefore shows the
 * layout exactly as inflated, whatever its string.
 */
package com.elvonia.framwork.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public final class CityPrefectureAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public CityPrefectureAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
    }
}
