/*
 * Binds JjlhHoldActivity's etNum input, btConfirm button and tvLp label from a view tree, and
 * routes clicks on btConfirm and tvRecords to the activity's onViewClicked. unbind clears the
 * three fields and detaches both listeners.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class JjlhHoldActivity_ViewBinding implements Unbinder {
  private JjlhHoldActivity target;

  /**
   * These two views are kept so unbind can remove their listeners. btConfirm is also assigned to a
   * field on the activity, while tvRecords only gets a click handler.
   */
  private View btConfirmView;
  private View tvRecordsView;

  public JjlhHoldActivity_ViewBinding(JjlhHoldActivity target) {
    // The window's decor view is used as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public JjlhHoldActivity_ViewBinding(final JjlhHoldActivity target, View source) {
    this.target = target;

    View view;
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.btConfirm, "field 'btConfirm'", TextView.class);
    btConfirmView = view;
    // Both listeners call the same onViewClicked, so that method must tell the two views apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLp = Utils.findRequiredViewAsType(source, R.id.tvLp, "field 'tvLp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRecords, "method 'onViewClicked'");
    tvRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JjlhHoldActivity target = this.target;
    // A second unbind call fails here instead of passing silently. Clearing target just below is
    // what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNum = null;
    target.btConfirm = null;
    target.tvLp = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    tvRecordsView.setOnClickListener(null);
    tvRecordsView = null;
  }
}
