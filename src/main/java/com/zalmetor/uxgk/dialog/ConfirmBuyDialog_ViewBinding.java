/*
 * Connects a ConfirmBuyDialog's layout to its six fields and sends clicks on the return icon and
 * the confirm button to its OnClick method. Every lookup is required, so the layout must contain
 * each id with the matching view type or the constructor throws. Both clickable views are kept so
 * unbind can detach their listeners. unbind clears the fields and listeners and may be called
 * once.
 */
package com.zalmetor.uxgk.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class ConfirmBuyDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind call throw.
   */
  private ConfirmBuyDialog target;

  /**
   * Kept, along with the next field, only so unbind can remove the click listener attached to this
   * view.
   */
  private View view7f08023c;

  private View view7f0800b1;

  /**
   * source must be the inflated confirmbuy layout; ButterKnife.bind in ConfirmBuyDialog.builder
   * passes the dialog and that view.
   */
  public ConfirmBuyDialog_ViewBinding(ConfirmBuyDialog target, View source) {
    this.target = target;

    View view;
    // This view both fills a field and gets a listener, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.icReturn, "field 'icReturn' and method 'OnClick'");
    target.icReturn = Utils.castView(view, R.id.icReturn, "field 'icReturn'", ImageView.class);
    view7f08023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvRealPayment = Utils.findRequiredViewAsType(source, R.id.tvRealPayment, "field 'tvRealPayment'", TextView.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tvPayMode, "field 'tvPayMode'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btConfirmPurchasebt, "field 'btConfirmPurchasebt' and method 'OnClick'");
    target.btConfirmPurchasebt = Utils.castView(view, R.id.btConfirmPurchasebt, "field 'btConfirmPurchasebt'", Button.class);
    view7f0800b1 = view;
    // Both listeners call the same OnClick, which picks the action from the clicked view's id; the
    // debouncing base class drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Resets the bound fields to null and detaches both listeners.
   */
  @Override
  public void unbind() {
    ConfirmBuyDialog target = this.target;
    // target is set to null right after this check, so the exception fires on any call after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icReturn = null;
    target.tvRealPayment = null;
    target.tvPayMode = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.btConfirmPurchasebt = null;

    // Without this the views would keep calling OnClick on a dialog whose fields are now null.
    view7f08023c.setOnClickListener(null);
    view7f08023c = null;
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
  }
}
