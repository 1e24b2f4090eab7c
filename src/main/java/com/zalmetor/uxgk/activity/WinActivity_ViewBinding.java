/*
 * Binds tv_change_index on WinActivity and gives the transfer, factory and exponent rows click
 * listeners that all call onViewClicked, which tells them apart by view id. The root is the
 * window's decor view when only the activity is passed. The three row views are kept in fields so
 * unbind can remove their listeners and drop the references. A second unbind throws
 * IllegalStateException.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class WinActivity_ViewBinding implements Unbinder {
  private WinActivity target;

  /**
   * Held only so unbind can detach this row's listener.
   */
  private View view7f0804e6;

  private View view7f0804e5;

  private View view7f0804e4;

  public WinActivity_ViewBinding(WinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WinActivity_ViewBinding(final WinActivity target, View source) {
    this.target = target;

    View view;
    target.tv_change_index = Utils.findRequiredViewAsType(source, R.id.tv_change_index, "field 'tv_change_index'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlWinTransfer, "method 'onViewClicked'");
    view7f0804e6 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWinFactory, "method 'onViewClicked'");
    view7f0804e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWinExponent, "method 'onViewClicked'");
    view7f0804e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_change_index = null;

    // Listeners are cleared so the rows no longer reach the activity through the captured target.
    view7f0804e6.setOnClickListener(null);
    view7f0804e6 = null;
    view7f0804e5.setOnClickListener(null);
    view7f0804e5 = null;
    view7f0804e4.setOnClickListener(null);
    view7f0804e4 = null;
  }
}
