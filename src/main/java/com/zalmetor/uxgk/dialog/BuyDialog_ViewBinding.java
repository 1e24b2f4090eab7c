/*
 * Connects the annotated fields of BuyDialog to views in the inflated layout and wires the three
 * clickable views to its onViewClicked. ButterKnife.bind(this, view) in BuyDialog.builder
 * constructs it, and unbind reverses every assignment and listener. The three view references kept
 * as fields exist only so that unbind can detach those listeners.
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

public class BuyDialog_ViewBinding implements Unbinder {
  private BuyDialog target;

  private View viewLlAssetName;

  private View viewBtClose;

  private View viewBtConfirm;

  public BuyDialog_ViewBinding(BuyDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has the wrong type, so a layout change breaks binding at once instead of leaving a null
    // field.
    target.lvTitle = Utils.findRequiredViewAsType(source, R.id.lvTitle, "field 'lvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.etAssetName = Utils.findRequiredViewAsType(source, R.id.etAssetName, "field 'etAssetName'", TextView.class);
    // findRequiredView and castView split the lookup from the cast so the same View can also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.llAssetName, "field 'llAssetName' and method 'onViewClicked'");
    target.llAssetName = Utils.castView(view, R.id.llAssetName, "field 'llAssetName'", LinearLayout.class);
    viewLlAssetName = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAssetPrice = Utils.findRequiredViewAsType(source, R.id.etAssetPrice, "field 'etAssetPrice'", EditText.class);
    target.llAssetPrice = Utils.findRequiredViewAsType(source, R.id.llAssetPrice, "field 'llAssetPrice'", LinearLayout.class);
    target.etAssetNumber = Utils.findRequiredViewAsType(source, R.id.etAssetNumber, "field 'etAssetNumber'", EditText.class);
    target.llAssetNumber = Utils.findRequiredViewAsType(source, R.id.llAssetNumber, "field 'llAssetNumber'", LinearLayout.class);
    target.etAssetMoney = Utils.findRequiredViewAsType(source, R.id.etAssetMoney, "field 'etAssetMoney'", EditText.class);
    target.llAssetMoney = Utils.findRequiredViewAsType(source, R.id.llAssetMoney, "field 'llAssetMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btClose, "field 'btClose' and method 'onViewClicked'");
    target.btClose = Utils.castView(view, R.id.btClose, "field 'btClose'", TextView.class);
    viewBtClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.btConfirm, "field 'btConfirm'", TextView.class);
    viewBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyDialog target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields below, so any later unbind call hits the throw above.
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

    // Detaching the listeners drops their references to target, so views that outlive the binding
    // no longer reach the BuyDialog.
    viewLlAssetName.setOnClickListener(null);
    viewLlAssetName = null;
    viewBtClose.setOnClickListener(null);
    viewBtClose = null;
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
  }
}
