/*
 * Binds SellingUXGKDialog's annotated fields to the views of an inflated layout and routes clicks
 * to its handlers, then undoes all of it in unbind. The constructor runs when builder calls
 * ButterKnife.bind(this, view). It looks up every view by id and keeps the three clickable views
 * so that unbind can detach their listeners. Close and confirm go to onViewClicked(View), and help
 * goes to the no-argument onViewClicked().
 */
package com.zalmetor.uxgk.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class SellingUXGKDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to tell that it has already run.
   */
  private SellingUXGKDialog target;

  /**
   * Held only so unbind can remove the listener; the same view is also stored on the target.
   */
  private View closeClickView;

  private View confirmClickView;

  private View helpClickView;

  @UiThread
  public SellingUXGKDialog_ViewBinding(SellingUXGKDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field when the layout lacks the id,
    // so the layout and these ids must stay in step.
    target.lvTitle = Utils.findRequiredViewAsType(source, R.id.lvTitle, "field 'lvTitle'", TextView.class);
    target.tvUXGKCode = Utils.findRequiredViewAsType(source, R.id.tvUXGKCode, "field 'tvUXGKCode'", TextView.class);
    target.etAssetName = Utils.findRequiredViewAsType(source, R.id.etAssetName, "field 'etAssetName'", EditText.class);
    target.llAssetName = Utils.findRequiredViewAsType(source, R.id.llAssetName, "field 'llAssetName'", LinearLayout.class);
    target.etAssetPrice = Utils.findRequiredViewAsType(source, R.id.etAssetPrice, "field 'etAssetPrice'", EditText.class);
    target.llAssetPrice = Utils.findRequiredViewAsType(source, R.id.llAssetPrice, "field 'llAssetPrice'", LinearLayout.class);
    target.etAssetNumber = Utils.findRequiredViewAsType(source, R.id.etAssetNumber, "field 'etAssetNumber'", EditText.class);
    target.etPurchaseNumber = Utils.findRequiredViewAsType(source, R.id.etPurchaseNumber, "field 'etPurchaseNumber'", EditText.class);
    target.llAssetNumber = Utils.findRequiredViewAsType(source, R.id.llAssetNumber, "field 'llAssetNumber'", LinearLayout.class);
    // The close button is looked up once and serves both as the field and as the click source; the
    // description names the method too, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btClose, "field 'btClose' and method 'onViewClicked'");
    target.btClose = Utils.castView(view, R.id.btClose, "field 'btClose'", TextView.class);
    closeClickView = view;
    // Wrapped in ButterKnife's debouncing listener, which discards rapid repeat clicks before they
    // reach the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.btConfirm, "field 'btConfirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHelp, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tvHelp, "field 'tvHelp'", TextView.class);
    helpClickView = view;
    // Help has a separate no-argument handler, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * A second call throws. Otherwise the target reference goes first, then the fields are nulled
   * and the listeners removed, so neither the dialog nor the views keep the other reachable
   * through bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    SellingUXGKDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTitle = null;
    target.tvUXGKCode = null;
    target.etAssetName = null;
    target.llAssetName = null;
    target.etAssetPrice = null;
    target.llAssetPrice = null;
    target.etAssetNumber = null;
    target.etPurchaseNumber = null;
    target.llAssetNumber = null;
    target.btClose = null;
    target.btConfirm = null;
    target.tvHelp = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
  }
}
