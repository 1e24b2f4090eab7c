/*
 * Assigns WinTradeActivity's three @BindView fields from a root view and routes btn_submit clicks
 * to onViewClicked. unbind reverses all of this exactly once.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class WinTradeActivity_ViewBinding implements Unbinder {
  private WinTradeActivity target;

  private View btnSubmitView;

  @UiThread
  public WinTradeActivity_ViewBinding(WinTradeActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinTradeActivity_ViewBinding(final WinTradeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout mismatch fails at bind time instead of leaving a null field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.tvAvailableNum = Utils.findRequiredViewAsType(source, R.id.tvAvailableNum, "field 'tvAvailableNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    // The button is kept only so unbind can detach its listener.
    btnSubmitView = view;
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
    WinTradeActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etNum = null;
    target.tvAvailableNum = null;

    // Removing the listener drops the anonymous listener that holds target.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
