/*
 * Connects a CancelDialog's layout to its fields and sends clicks from seven views to its single
 * OnClick method. The constructor looks up each id in the given view tree with ButterKnife's Utils
 * helpers, which throw when a required id is missing or has the wrong type, so the layout must
 * contain every id used here. Each clickable view is also kept in a private field so that unbind
 * can later detach its listener. unbind then clears the dialog's view fields and those listeners,
 * and it may run only once.
 */
package com.zalmetor.uxgk.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class CancelDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; a null value marks the bindings as cleared.
   */
  private CancelDialog target;

  /**
   * This and the six View fields below exist only so unbind can remove the listener each one
   * received in the constructor.
   */
  private View view7f0805f5;

  private View view7f0805ea;

  private View view7f08065a;

  private View view7f0805ee;

  private View view7f08063b;

  private View view7f08063e;

  private View view7f0805ed;

  /**
   * Requires source to be the inflated layout of target; views are looked up and listeners
   * attached in a single pass.
   */
  public CancelDialog_ViewBinding(CancelDialog target, View source) {
    this.target = target;

    View view;
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.llCancel, "field 'llCancel'", LinearLayout.class);
    target.llPayConfirm = Utils.findRequiredViewAsType(source, R.id.llPayConfirm, "field 'llPayConfirm'", LinearLayout.class);
    target.llSetBuySell = Utils.findRequiredViewAsType(source, R.id.llSetBuySell, "field 'llSetBuySell'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    // The description string only goes into the error message when the id is missing; this view
    // fills a field and also gets a listener.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'OnClick'");
    // castView checks the found view against TextView and throws on a mismatch instead of failing
    // later at a cast.
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view7f0805f5 = view;
    // Every listener forwards to the same target.OnClick, which has to tell the views apart by the
    // id of v; the debouncing base class drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'OnClick'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    view7f0805ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSell, "field 'tvSell' and method 'OnClick'");
    target.tvSell = Utils.castView(view, R.id.tvSell, "field 'tvSell'", TextView.class);
    view7f08065a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tvPayTitle, "field 'tvPayTitle'", TextView.class);
    target.tvPayConfirmMessage = Utils.findRequiredViewAsType(source, R.id.tvPayConfirmMessage, "field 'tvPayConfirmMessage'", TextView.class);
    target.tvPayConfirmHint = Utils.findRequiredViewAsType(source, R.id.tvPayConfirmHint, "field 'tvPayConfirmHint'", TextView.class);
    // tvCancel has no field on the dialog, so this lookup only attaches a listener, and unbind has
    // nothing but that listener to clear.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'OnClick'");
    view7f0805ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPayConfirmCancel, "method 'OnClick'");
    view7f08063b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPayConfirmOk, "method 'OnClick'");
    view7f08063e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuySellCancel, "method 'OnClick'");
    view7f0805ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Releases the dialog's views and detaches every listener attached by the constructor.
   */
  @Override
  public void unbind() {
    CancelDialog target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the null check above catches any later call.
    this.target = null;

    target.llCancel = null;
    target.llPayConfirm = null;
    target.llSetBuySell = null;
    target.tvHint = null;
    target.tvMessage = null;
    target.tvConfirm = null;
    target.tvBuy = null;
    target.tvSell = null;
    target.tvPayTitle = null;
    target.tvPayConfirmMessage = null;
    target.tvPayConfirmHint = null;

    // Removing the listeners stops the views from calling OnClick on a dialog whose fields are now
    // null.
    view7f0805f5.setOnClickListener(null);
    view7f0805f5 = null;
    view7f0805ea.setOnClickListener(null);
    view7f0805ea = null;
    view7f08065a.setOnClickListener(null);
    view7f08065a = null;
    view7f0805ee.setOnClickListener(null);
    view7f0805ee = null;
    view7f08063b.setOnClickListener(null);
    view7f08063b = null;
    view7f08063e.setOnClickListener(null);
    view7f08063e = null;
    view7f0805ed.setOnClickListener(null);
    view7f0805ed = null;
  }
}
