/*
 * Connects IssueDialog's annotated fields to views found in the source layout and routes clicks on
 * the asset row, close and confirm to its single onViewClicked. The constructor resolves each id
 * with its declared type and throws if a view is missing or of another type. unbind clears the
 * fields and listeners so the views no longer reach the dialog.
 */
package com.zalmetor.uxgk.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elvonia.framwork.R;

public class IssueDialog_ViewBinding implements Unbinder {
  private IssueDialog target;

  /**
   * Kept so unbind can detach the listeners after the target's own fields are nulled.
   */
  private View llAssetNameView;

  private View btCloseView;

  private View btConfirmView;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public IssueDialog_ViewBinding(final IssueDialog target, View source) {
    this.target = target;

    View view;
    target.lvTitle = Utils.findRequiredViewAsType(source, R.id.lvTitle, "field 'lvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.etAssetName = Utils.findRequiredViewAsType(source, R.id.etAssetName, "field 'etAssetName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAssetName, "field 'llAssetName' and method 'onViewClicked'");
    target.llAssetName = Utils.castView(view, R.id.llAssetName, "field 'llAssetName'", LinearLayout.class);
    llAssetNameView = view;
    // Debounced, so rapid repeat taps on the asset row are dropped before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAssetPrice = Utils.findRequiredViewAsType(source, R.id.etAssetPrice, "field 'etAssetPrice'", EditText.class);
    target.llAssetPrice = Utils.findRequiredViewAsType(source, R.id.llAssetPrice, "field 'llAssetPrice'", LinearLayout.class);
    // The field etAssetNumber is resolved from the id etassetNumber.
    target.etAssetNumber = Utils.findRequiredViewAsType(source, R.id.etassetNumber, "field 'etAssetNumber'", EditText.class);
    target.llAssetNumber = Utils.findRequiredViewAsType(source, R.id.llAssetNumber, "field 'llAssetNumber'", LinearLayout.class);
    target.etAssetMoney = Utils.findRequiredViewAsType(source, R.id.etAssetMoney, "field 'etAssetMoney'", EditText.class);
    target.llAssetMoney = Utils.findRequiredViewAsType(source, R.id.llAssetMoney, "field 'llAssetMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btClose, "field 'btClose' and method 'onViewClicked'");
    target.btClose = Utils.castView(view, R.id.btClose, "field 'btClose'", TextView.class);
    btCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both btClose and btConfirm are cast to TextView, matching the field types declared in
    // IssueDialog.
    view = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.btConfirm, "field 'btConfirm'", TextView.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IssueDialog target = this.target;
    // A second unbind throws here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTitle = null;
    target.tabLayout = null;
    target.etAssetName = null;
    target.llAssetName = null;
    target.etAssetPrice = null;
    target.llAssetPrice = null;
    target.etAssetNumber = null;
    target.llAssetNumber = null;
    target.etAssetMoney = null;
    target.llAssetMoney = null;
    target.btClose = null;
    target.btConfirm = null;

    // Clearing each listener releases the reference its anonymous class keeps to the target.
    llAssetNameView.setOnClickListener(null);
    llAssetNameView = null;
    btCloseView.setOnClickListener(null);
    btCloseView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
