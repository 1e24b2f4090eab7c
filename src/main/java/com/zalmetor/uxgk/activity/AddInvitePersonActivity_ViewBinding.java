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

/**
 * Wires AddInvitePersonActivity's fields and click handler; each required lookup throws if its id
 * is absent from the layout.
 */
public class AddInvitePersonActivity_ViewBinding implements Unbinder {
  private AddInvitePersonActivity target;

  private View btConfirmView;

  private View tvFindRecodeView;

  private View tvRecordsView;

  @UiThread
  public AddInvitePersonActivity_ViewBinding(AddInvitePersonActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInvitePersonActivity_ViewBinding(final AddInvitePersonActivity target, View source) {
    this.target = target;

    // One variable is reused for each clickable view; each reference is also saved so unbind can
    // detach its listener.
    View view;
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.btConfirm, "field 'btConfirm'", TextView.class);
    btConfirmView = view;
    // Debounced listeners drop rapid repeat clicks, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_recode, "field 'tv_find_recode' and method 'onViewClicked'");
    target.tv_find_recode = Utils.castView(view, R.id.tv_find_recode, "field 'tv_find_recode'", TextView.class);
    tvFindRecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecords, "field 'tvRecords' and method 'onViewClicked'");
    target.tvRecords = Utils.castView(view, R.id.tvRecords, "field 'tvRecords'", TextView.class);
    tvRecordsView = view;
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
    AddInvitePersonActivity target = this.target;
    // Unbinding is one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNum = null;
    target.btConfirm = null;
    target.tv_find_recode = null;
    target.tvRecords = null;

    // Clearing listeners drops the anonymous listeners' hold on the activity.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    tvFindRecodeView.setOnClickListener(null);
    tvFindRecodeView = null;
    tvRecordsView.setOnClickListener(null);
    tvRecordsView = null;
  }
}
