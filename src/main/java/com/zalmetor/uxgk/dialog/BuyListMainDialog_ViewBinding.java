/*
 * Connects a BuyListMainDialog to its inflated view tree. The constructor looks up each view by
 * id, casts it and writes it into the dialog's fields. For the five clickable views it also
 * installs a listener that forwards to the dialog's OnClick. unbind reverses this, nulling the
 * dialog's fields and removing the listeners so that neither side keeps the other alive.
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

/**
 * Holds the target and the five clickable views between construction and unbind.
 */
public class BuyListMainDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private BuyListMainDialog target;

  /**
   * The clickable views are kept separately so unbind can still remove their listeners after the
   * target's fields are cleared.
   */
  private View llBuyView;
  private View btCloseView;
  private View btConfirmView;
  private View llWxPayView;
  private View llZFBPayView;

  /**
   * Each lookup throws if source lacks the id or the view has another type, so the layout must
   * contain all nineteen bound views.
   */
  public BuyListMainDialog_ViewBinding(BuyListMainDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvBuyName = Utils.findRequiredViewAsType(source, R.id.tvBuyName, "field 'tvBuyName'", TextView.class);
    target.edInputNumber = Utils.findRequiredViewAsType(source, R.id.edInputNumber, "field 'edInputNumber'", EditText.class);
    // Views with a click handler use findRequiredView followed by castView, so the untyped view
    // can be kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.llBuy, "field 'llBuy' and method 'OnClick'");
    target.llBuy = Utils.castView(view, R.id.llBuy, "field 'llBuy'", LinearLayout.class);
    llBuyView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, which
    // guards OnClick against rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so OnClick can branch on its id.
        target.OnClick(p0);
      }
    });
    target.llInput = Utils.findRequiredViewAsType(source, R.id.llInput, "field 'llInput'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btClose, "field 'btClose' and method 'OnClick'");
    target.btClose = Utils.castView(view, R.id.btClose, "field 'btClose'", Button.class);
    btCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'OnClick'");
    target.btConfirm = Utils.castView(view, R.id.btConfirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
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
    llWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivZXFChoice = Utils.findRequiredViewAsType(source, R.id.ivZXFChoice, "field 'ivZXFChoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llZFBPay, "field 'llZFBPay' and method 'OnClick'");
    target.llZFBPay = Utils.castView(view, R.id.llZFBPay, "field 'llZFBPay'", LinearLayout.class);
    llZFBPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Runs at most once: the target reference is cleared first, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    BuyListMainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog object outlive its views without holding on to them.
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

    // Listeners are removed through the remembered views, because the target's fields were already
    // nulled above.
    llBuyView.setOnClickListener(null);
    llBuyView = null;
    btCloseView.setOnClickListener(null);
    btCloseView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    llWxPayView.setOnClickListener(null);
    llWxPayView = null;
    llZFBPayView.setOnClickListener(null);
    llZFBPayView = null;
  }
}
