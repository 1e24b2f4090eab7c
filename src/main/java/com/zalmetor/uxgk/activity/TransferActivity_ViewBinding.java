/*
 * Binds the views of a TransferActivity layout to the activity's fields and sends clicks on three
 * of them to its onViewClicked method. The constructor looks up each required view by resource id
 * and casts it to its field type. It then attaches a Butterknife debouncing click listener to the
 * exchange icon, the transfer button and the tvAll view. This object keeps those three views so
 * that unbind can detach their listeners and clear every bound field. unbind works only once per
 * instance.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class TransferActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind nulls it, and a null value marks the bindings as
   * already cleared.
   */
  private TransferActivity target;

  /**
   * Held only so unbind can remove the click listener; the same view is also stored on the target
   * as ivExchange.
   */
  private View ivExchangeView;

  private View btnTansferView;

  /**
   * The tvAll view has no field on the target, so this reference is the only way unbind can reach
   * its listener.
   */
  private View tvAllView;

  public TransferActivity_ViewBinding(TransferActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    target.tvCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvAvailableAmount = Utils.findRequiredViewAsType(source, R.id.tvAvailableAmount, "field 'tvAvailableAmount'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", TextView.class);
    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // not in the layout, so a layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.ivExchange, "field 'ivExchange' and method 'onViewClicked'");
    target.ivExchange = Utils.castView(view, R.id.ivExchange, "field 'ivExchange'", ImageView.class);
    ivExchangeView = view;
    // Butterknife's debouncing listener drops further clicks until it re-enables itself on the
    // next main-thread pass, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnTansfer, "field 'btnTansfer' and method 'onViewClicked'");
    target.btnTansfer = Utils.castView(view, R.id.btnTansfer, "field 'btnTansfer'", Button.class);
    btnTansferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll, "method 'onViewClicked'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferActivity target = this.target;
    // A second call throws here instead of failing later on the view references already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrencyCode = null;
    target.tvUnit = null;
    target.tvAvailableAmount = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.ivExchange = null;
    target.etNum = null;
    target.btnTansfer = null;

    ivExchangeView.setOnClickListener(null);
    ivExchangeView = null;
    btnTansferView.setOnClickListener(null);
    btnTansferView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
