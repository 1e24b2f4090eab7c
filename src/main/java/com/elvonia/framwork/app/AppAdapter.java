/*
 * Holds the items that ViewHolder subclasses read through getItem, and reports their count to the
 * RecyclerView.
 */
package com.elvonia.framwork.app;

import android.content.Context;

import com.elvonia.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据适配器基类: a BaseAdapter over a list of items of type T.
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    private List<T> mDataSet = new ArrayList<>();

    public AppAdapter(Context context) {
        super(context);
    }

    public void setData(List<T> data) {
        // Null becomes an empty list, so getItemCount never dereferences null; a given list is
        // kept as is, not copied.
        mDataSet = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mDataSet.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }
}
