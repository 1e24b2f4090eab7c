/*
 * Assigns WinUpActivity's two index TextViews and wires the rlAssetsManage row to onViewClicked,
 * starting from a root view. unbind releases them and may run only once.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class WinUpActivity_ViewBinding implements Unbinder {
  private WinUpActivity target;

  private View rlAssetsManageView;

  @UiThread
  public WinUpActivity_ViewBinding(WinUpActivity target) {
    // Uses the decor view as root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinUpActivity_ViewBinding(final WinUpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or is not a TextView, and the message names the
    // field.
    target.tv_lock_index = Utils.findRequiredViewAsType(source, R.id.tv_lock_index, "field 'tv_lock_index'", TextView.class);
    target.tv_usable_index = Utils.findRequiredViewAsType(source, R.id.tv_usable_index, "field 'tv_usable_index'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAssetsManage, "method 'onViewClicked'");
    rlAssetsManageView = view;
    // DebouncingOnClickListener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WinUpActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lock_index = null;
    target.tv_usable_index = null;

    // Detaching the listener releases the anonymous class that references target.
    rlAssetsManageView.setOnClickListener(null);
    rlAssetsManageView = null;
  }
}
