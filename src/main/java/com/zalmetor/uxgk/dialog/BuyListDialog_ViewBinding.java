/*
 * Connects BuyListDialog's annotated fields and its OnClick handler to the views of an inflated
 * layout. The constructor looks up each view by id in source and stores it in the target's field.
 * For the five clickable views it also keeps a private reference and installs a listener that
 * forwards to target.OnClick. unbind reverses this by clearing the target fields and removing
 * those listeners, and it may run only once per instance.
 */
package com.zalmetor.uxgk.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class BuyListDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private BuyListDialog target;

  /**
   * Kept only so unbind can remove this view's click listener; the other view fields serve the
   * same purpose.
   */
  private View view2131230895;

  private View view2131231607;

  private View view2131230896;

  private View view2131231608;

  private View view2131231568;

  public BuyListDialog_ViewBinding(BuyListDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source or the view has another type, so a layout mismatch fails at bind time instead of
    // leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvBuyName = Utils.findRequiredViewAsType(source, R.id.tvBuyName, "field 'tvBuyName'", TextView.class);
    target.edInputNumber = Utils.findRequiredViewAsType(source, R.id.edInputNumber, "field 'edInputNumber'", EditText.class);
    // A clickable view is found once, cast into the target field and saved for unbind, so one
    // object serves as both field and listener host.
    view = Utils.findRequiredView(source, R.id.llBuy, "field 'llBuy' and method 'OnClick'");
    target.llBuy = Utils.castView(view, R.id.llBuy, "field 'llBuy'", LinearLayout.class);
    view2131231568 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches OnClick once; for example, confirm does not open two TipsDiaLog prompts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llInput = Utils.findRequiredViewAsType(source, R.id.llInput, "field 'llInput'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btClose, "field 'btClose' and method 'OnClick'");
    target.btClose = Utils.castView(view, R.id.btClose, "field 'btClose'", Button.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'OnClick'");
    target.btConfirm = Utils.castView(view, R.id.btConfirm, "field 'btConfirm'", Button.class);
    view2131230896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvBuyByQuantity = Utils.findRequiredViewAsType(source, R.id.tvBuyByQuantity, "field 'tvBuyByQuantity'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tvLine, "field 'tvLine'", TextView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.llNumber, "field 'llNumber'", LinearLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvHintPrice = Utils.findRequiredViewAsType(source, R.id.tvHintPrice, "field 'tvHintPrice'", TextView.class);
    target.ivWXChoice = Utils.findRequiredViewAsType(source, R.id.ivWXChoice, "field 'ivWXChoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llWxPay, "field 'llWxPay' and method 'OnClick'");
    target.llWxPay = Utils.castView(view, R.id.llWxPay, "field 'llWxPay'", LinearLayout.class);
    view2131231607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivZXFChoice = Utils.findRequiredViewAsType(source, R.id.ivZXFChoice, "field 'ivZXFChoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llZFBPay, "field 'llZFBPay' and method 'OnClick'");
    target.llZFBPay = Utils.castView(view, R.id.llZFBPay, "field 'llZFBPay'", LinearLayout.class);
    view2131231608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyListDialog target = this.target;
    // A second call throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to the layout views while the
    // BuyListDialog object itself stays alive.
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvBuyName = null;
    target.edInputNumber = null;
    target.llBuy = null;
    target.llInput = null;
    target.tvNumber = null;
    target.tvMoney = null;
    target.btClose = null;
    target.btConfirm = null;
    target.tvBuyByQuantity = null;
    target.tvLine = null;
    target.llNumber = null;
    target.tvBuy = null;
    target.tvHintPrice = null;
    target.ivWXChoice = null;
    target.llWxPay = null;
    target.ivZXFChoice = null;
    target.llZFBPay = null;

    // Listeners are removed from each saved view so those views no longer hold the anonymous
    // listeners that reference target.
    view2131231568.setOnClickListener(null);
    view2131231568 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230896.setOnClickListener(null);
    view2131230896 = null;
    view2131231607.setOnClickListener(null);
    view2131231607 = null;
    view2131231608.setOnClickListener(null);
    view2131231608 = null;
  }
}
