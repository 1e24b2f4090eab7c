/*
 * Connects an OrderActivity to its views. The constructor looks up each required view by id in the
 * source view, assigns it to the matching activity field and wires the back button to
 * onViewClicked. unbind undoes this. The binding keeps the target and the back button so unbind
 * can clear both, and a second unbind call throws IllegalStateException.
 */
package com.zalmetor.uxgk.activity.otc;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetor.uxgk.widget.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widegather.YellowRiverChain.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View view7f0802a9;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // The window's decor view is used as the source, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, com.elvonia.framwork.R.id.search, "field 'searchView'", SearchView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, com.elvonia.framwork.R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.llBar = Utils.findRequiredViewAsType(source, com.elvonia.framwork.R.id.llBar, "field 'llBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.elvonia.framwork.R.id.iv_back, "method 'onViewClicked'");
    view7f0802a9 = view;
    // The debouncing listener ignores a click that follows right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind call fails the check
    // above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.searchView = null;
    target.llSearch = null;
    target.llBar = null;

    // Removing the listener drops its reference to the activity.
    view7f0802a9.setOnClickListener(null);
    view7f0802a9 = null;
  }
}
