/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views found by id under the
 * given root view, and ButterKnife's required-view lookup fails if either is missing or of another
 * type. unbind clears both fields and drops the target.
 */
package com.zalmetor.uxgk.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widegather.YellowRiverChain.R;

public class AssetsFragment_ViewBinding implements Unbinder {
    private AssetsFragment target;

    public AssetsFragment_ViewBinding(AssetsFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AssetsFragment target = this.target;
        // The first unbind nulls target, so any second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
