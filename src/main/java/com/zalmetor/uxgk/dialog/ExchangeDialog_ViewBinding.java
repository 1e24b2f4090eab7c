/*
 * Attaches ExchangeDialog's nine view fields to the inflated layout during ButterKnife.bind and
 * clears them in unbind. Each field is looked up by id and cast to its type. The lookup throws
 * with a message naming the field if the view is absent or of another type. Only btClose and
 * btConfirm get a DebouncingOnClickListener that forwards to onViewClicked. Their views are also
 * kept here so that unbind can detach those listeners.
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

public class ExchangeDialog_ViewBinding implements Unbinder {
  private ExchangeDialog target;

  /**
   * Held separately so the listeners can still be removed after the dialog's button fields are set
   * to null.
   */
  private View btCloseClickView;
  private View btConfirmClickView;

  public ExchangeDialog_ViewBinding(ExchangeDialog target, View source) {
    this.target = target;

    View view;
    target.tvSzbName = Utils.findRequiredViewAsType(source, R.id.tv_szbName, "field 'tvSzbName'", TextView.class);
    target.tvSzbNumber = Utils.findRequiredViewAsType(source, R.id.tv_szbNumber, "field 'tvSzbNumber'", TextView.class);
    target.tvRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tvRatio'", TextView.class);
    target.editSzbNumber = Utils.findRequiredViewAsType(source, R.id.edit_szbNumber, "field 'editSzbNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btClose, "field 'btClose' and method 'onViewClicked'");
    target.btClose = Utils.castView(view, R.id.btClose, "field 'btClose'", Button.class);
    btCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.btConfirm, "field 'btConfirm'", Button.class);
    btConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExchangeNumber = Utils.findRequiredViewAsType(source, R.id.tv_exchange_number, "field 'tvExchangeNumber'", TextView.class);
    target.tvConvertible = Utils.findRequiredViewAsType(source, R.id.tvConvertible, "field 'tvConvertible'", TextView.class);
    target.tvExchangeName = Utils.findRequiredViewAsType(source, R.id.tvExchangeName, "field 'tvExchangeName'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeDialog target = this.target;
    // A null target means unbind already ran, so a repeat call throws IllegalStateException. All
    // nine fields are nulled first, then the two stored click views lose their listeners.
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

    btCloseClickView.setOnClickListener(null);
    btCloseClickView = null;
    btConfirmClickView.setOnClickListener(null);
    btConfirmClickView = null;
  }
}
