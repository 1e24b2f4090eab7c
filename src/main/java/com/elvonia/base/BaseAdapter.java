package com.elvonia.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * desc   : RecyclerView 适配器基类，条目由内部类 {@link ViewHolder} 自行绑定
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context mContext;

    /** 当前绑定的 RecyclerView，条目布局以它为父布局填充 */
    private RecyclerView mRecyclerView;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    /**
     * Inner class, so a holder reaches its adapter's data (e.g. getItem) directly.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Inflated against the attached RecyclerView, so the item keeps its layout_* sizes.
         */
        public ViewHolder(@LayoutRes int id) {
            super(LayoutInflater.from(getContext()).inflate(id, mRecyclerView, false));
        }

        public abstract void onBindView(int position);

        public View getItemView() {
            return itemView;
        }
    }
}
