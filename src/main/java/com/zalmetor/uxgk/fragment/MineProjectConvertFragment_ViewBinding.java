/*
 * Finds the convert fragment's three views by id, assigns them to its fields and sends clicks on
 * the exchange button to onViewClicked. unbind undoes both and may run only once.
 */
package com.zalmetor.uxgk.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widegather.YellowRiverChain.R;

public class MineProjectConvertFragment_ViewBinding implements Unbinder {
  private MineProjectConvertFragment target;

  /**
   * Keeps the exchange button so that unbind can still remove its click listener after the
   * fragment's field is cleared.
   */
  private View view7f0800b7;

  @UiThread
  public MineProjectConvertFragment_ViewBinding(final MineProjectConvertFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has another type, so a layout without
    // these ids fails when it is bound.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.elvonia.framwork.R.id.btnConvert, "field 'btnConvert' and method 'onViewClicked'");
    target.btnConvert = Utils.castView(view, com.elvonia.framwork.R.id.btnConvert, "field 'btnConvert'", TextView.class);
    view7f0800b7 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineProjectConvertFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.btnConvert = null;

    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
  }
}
