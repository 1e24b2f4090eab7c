/*
 * Shared adapter base for BaseQuickAdapter lists. It can add a standard empty view and footer, and
 * registers itself for item and child clicks. It also implements ResponseListener with no-op
 * handlers, so subclasses override only the callbacks they need.
 */
package com.zalmetor.uxgk.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.net.listener.ResponseListener;

import java.util.List;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements ResponseListener,  OnItemClickListener, OnItemChildClickListener {

    protected LayoutInflater inflater;

    public BaseAdapter(Context context, @LayoutRes int layoutResId, @Nullable List data) {
        // Short form that adds no empty view and no footer.
        this(context, layoutResId, data, false, false);
    }

    public BaseAdapter(Context context, @LayoutRes int layoutResId,
                       @Nullable List data, boolean hasEmptyView, boolean hasFooterView) {
        super(layoutResId, data);
        inflater = LayoutInflater.from(context);

        // Views are inflated with a null root, so layout parameters come from the adapter when
        // they are attached.
        if (hasEmptyView) {
            View emptyView = inflater.inflate(R.layout.layout_list_empty, null);//获取空试图布局
            setEmptyView(emptyView);
        }

        if (hasFooterView) {
            View footView = inflater.inflate(R.layout.layout_list_footer, null);//获取底部布局
            setFooterView(footView);
        }

        // The adapter listens to its own clicks; the empty handlers below do nothing until a
        // subclass overrides them.
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void setNoMore() {
        // Inflates a new footer on each call and hands it to BaseQuickAdapter as the list footer.
        View footView = inflater.inflate(R.layout.layout_list_footer, null);//获取底部布局
        setFooterView(footView);
    }

    @Override
    public void onSuccess(int requestCode, String result) {

    }

    @Override
    public void onSuccess(int requestCode, String result, Bundle extras) {

    }

    @Override
    public boolean onFailure(int requestCode, String result) {
        // Returning false reports that the adapter did not handle the failure itself.
        return false;
    }

    @Override
    public boolean onFailure(int requestCode, String result, Bundle extras) {
        return false;
    }
}
