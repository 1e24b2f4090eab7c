/*
 * Wires ExchangeUxgmDialog's annotated fields to views in the layout passed as source and installs
 * its click handlers. ButterKnife.bind finds this class by the _ViewBinding suffix on the target's
 * class name. The constructor looks up each id and casts the view to the declared type, throwing
 * if the view is missing or of another type, and unbind reverses every assignment.
 */
package com.zalmetor.uxgk.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class ExchangeUxgmDialog_ViewBinding implements Unbinder {

  /**
   * Nulled by unbind, so a second unbind can be detected.
   */
  private ExchangeUxgmDialog target;

  /**
   * Kept apart from the target's fields so unbind can still detach the listeners after those
   * fields are cleared.
   */
  private View btCloseView;
  private View btConfirmView;

  public ExchangeUxgmDialog_ViewBinding(ExchangeUxgmDialog target, View source) {
    this.target = target;

    target.tvSzbName = Utils.findRequiredViewAsType(source, R.id.tv_szbName, "field 'tvSzbName'", TextView.class);
    target.tvSzbNumber = Utils.findRequiredViewAsType(source, R.id.tv_szbNumber, "field 'tvSzbNumber'", TextView.class);
    target.tvRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tvRatio'", TextView.class);
    target.editSzbNumber = Utils.findRequiredViewAsType(source, R.id.edit_szbNumber, "field 'editSzbNumber'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btClose, "field 'btClose' and method 'onViewClicked'");
    target.btClose = Utils.castView(view, R.id.btClose, "field 'btClose'", Button.class);
    btCloseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same lookup pattern as close; both buttons feed the single onViewClicked, which switches on
    // the view id.
    view = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.btConfirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExchangeNumber = Utils.findRequiredViewAsType(source, R.id.tv_exchange_number, "field 'tvExchangeNumber'", TextView.class);
    target.tvConvertible = Utils.findRequiredViewAsType(source, R.id.tvConvertible, "field 'tvConvertible'", TextView.class);
    target.tvExchangeName = Utils.findRequiredViewAsType(source, R.id.tvExchangeName, "field 'tvExchangeName'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.tvFeeNumber = Utils.findRequiredViewAsType(source, R.id.tvFeeNumber, "field 'tvFeeNumber'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeUxgmDialog target = this.target;
    // A second unbind throws here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSzbName = null;
    target.tvSzbNumber = null;
    target.tvRatio = null;
    target.editSzbNumber = null;
    target.btClose = null;
    target.btConfirm = null;
    target.tvExchangeNumber = null;
    target.tvConvertible = null;
    target.tvExchangeName = null;
    target.editAddress = null;
    target.tvFee = null;
    target.tvFeeNumber = null;
    target.tvWarning = null;

    // Removing the listeners drops each anonymous class's captured reference to the target.
    btCloseView.setOnClickListener(null);
    btCloseView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
