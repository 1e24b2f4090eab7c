/*
 * Connects an EntrustDialog's layout to its six fields and sends clicks on the buy row, the sell
 * row, close and confirm to its single OnClick method. The constructor uses required lookups, so
 * the entrust_dialog layout must contain each id with the matching view type or the constructor
 * throws. The four clickable views are also kept in private fields so unbind can detach their
 * listeners. unbind resets the dialog's fields to null, removes the listeners, and may run only
 * once; a second call throws IllegalStateException. EntrustDialog.builder calls ButterKnife.bind,
 * which leads here, before it uses any bound field.
 */
package com.zalmetor.uxgk.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class EntrustDialog_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private EntrustDialog target;

  /**
   * This and the next three View fields exist only so unbind can remove the listener each view
   * received.
   */
  private View view7f080350;

  private View view7f08036d;

  private View view7f0800af;

  private View view7f0800b0;

  /**
   * source must be the inflated entrust_dialog layout; the fields are filled in the order they
   * appear in the layout ids listed here.
   */
  public EntrustDialog_ViewBinding(EntrustDialog target, View source) {
    this.target = target;

    View view;
    // The row is found once, then cast to RelativeLayout and kept for its listener; a missing id
    // or a wrong type throws here.
    view = Utils.findRequiredView(source, R.id.llBuy, "field 'llBuy' and method 'OnClick'");
    target.llBuy = Utils.castView(view, R.id.llBuy, "field 'llBuy'", RelativeLayout.class);
    view7f080350 = view;
    // All four listeners call the same OnClick, which tells the views apart by id; the debouncing
    // base class drops a click that follows another too quickly, so a fast double tap on confirm
    // opens only one follow-up dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSell, "field 'llSell' and method 'OnClick'");
    target.llSell = Utils.castView(view, R.id.llSell, "field 'llSell'", RelativeLayout.class);
    view7f08036d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The choice icons get no listener; taps arrive through the rows that contain them.
    target.ivSellChoice = Utils.findRequiredViewAsType(source, R.id.ivSellChoice, "field 'ivSellChoice'", ImageView.class);
    target.ivBuyChoice = Utils.findRequiredViewAsType(source, R.id.ivBuyChoice, "field 'ivBuyChoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btClose, "field 'btClose' and method 'OnClick'");
    target.btClose = Utils.castView(view, R.id.btClose, "field 'btClose'", Button.class);
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'OnClick'");
    target.btConfirm = Utils.castView(view, R.id.btConfirm, "field 'btConfirm'", Button.class);
    view7f0800b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Resets the six fields on the dialog and detaches all four listeners.
   */
  @Override
  public void unbind() {
    EntrustDialog target = this.target;
    // The throw guards against clearing twice, because target becomes null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBuy = null;
    target.llSell = null;
    target.ivSellChoice = null;
    target.ivBuyChoice = null;
    target.btClose = null;
    target.btConfirm = null;

    // Removing the listeners stops the views from calling OnClick on a dialog whose fields are now
    // null.
    view7f080350.setOnClickListener(null);
    view7f080350 = null;
    view7f08036d.setOnClickListener(null);
    view7f08036d = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
  }
}
