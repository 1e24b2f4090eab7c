/*
 * Finds the order fragment's refresh layout and list by id and assigns them to its fields. unbind
 * sets both back to null and may run only once.
 */
package com.zalmetor.uxgk.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widegather.YellowRiverChain.R;

public class MineProjectOrderFragment_ViewBinding implements Unbinder {
  private MineProjectOrderFragment target;

  @UiThread
  public MineProjectOrderFragment_ViewBinding(MineProjectOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or names another view type, so
    // binding fails early.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineProjectOrderFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
