/*
 * Connects EntursOrderDetailsActivity to its layout. The constructor looks up each view by id,
 * assigns it to the matching activity field and routes clicks on three views to onViewClicked
 * through debouncing listeners. unbind reverses this, clearing every field and listener so the
 * activity no longer holds its views, and it can succeed only once per binding.
 */
package com.zalmetor.uxgk.activity.otc;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class EntursOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private EntursOrderDetailsActivity target;

  /**
   * Clickable views are kept here as well, so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View btCloseView;

  private View orderNumberView;

  private View llOrderDetailsView;

  public EntursOrderDetailsActivity_ViewBinding(EntursOrderDetailsActivity target) {
    // With no root given, lookups search the whole window through its decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EntursOrderDetailsActivity_ViewBinding(final EntursOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tvPayStatus, "field 'tvPayStatus'", TextView.class);
    target.tvAssetsMoney = Utils.findRequiredViewAsType(source, R.id.tvAssetsMoney, "field 'tvAssetsMoney'", TextView.class);
    target.tvAssetsName = Utils.findRequiredViewAsType(source, R.id.tvAssetsName, "field 'tvAssetsName'", TextView.class);
    target.tvAssetsName2 = Utils.findRequiredViewAsType(source, R.id.tvAssetsName2, "field 'tvAssetsName2'", TextView.class);
    target.tvAssetsTotlePrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_totlePrice, "field 'tvAssetsTotlePrice'", TextView.class);
    target.tvAssetsUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_unitPrice, "field 'tvAssetsUnitPrice'", TextView.class);
    target.tvAssetsTotleNumbser = Utils.findRequiredViewAsType(source, R.id.tv_assets_totleNumbser, "field 'tvAssetsTotleNumbser'", TextView.class);
    target.tvEntersNumber = Utils.findRequiredViewAsType(source, R.id.tv_enters_number, "field 'tvEntersNumber'", TextView.class);
    target.tvAssetsSurplusNumber = Utils.findRequiredViewAsType(source, R.id.tv_assets_surplusNumber, "field 'tvAssetsSurplusNumber'", TextView.class);
    target.linAssets = Utils.findRequiredViewAsType(source, R.id.linAssets, "field 'linAssets'", LinearLayout.class);
    // btClose is both a field and a click source, so it is found as a plain View, cast for the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.btClose, "field 'btClose' and method 'onViewClicked'");
    target.btClose = Utils.castView(view, R.id.btClose, "field 'btClose'", Button.class);
    btCloseView = view;
    // The debouncing listener ignores a repeat click on any bound view until the main thread has
    // handled the previous one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_overtime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber' and method 'onViewClicked'");
    target.tvOrderNumber = Utils.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    orderNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvLockedQuantity = Utils.findRequiredViewAsType(source, R.id.tvLockedQuantity, "field 'tvLockedQuantity'", TextView.class);
    target.newLl = Utils.findRequiredViewAsType(source, R.id.newLl, "field 'newLl'", LinearLayout.class);
    target.tvDetailStr = Utils.findRequiredViewAsType(source, R.id.tv_detail_str, "field 'tvDetailStr'", TextView.class);
    target.llButt = Utils.findRequiredViewAsType(source, R.id.llButt, "field 'llButt'", LinearLayout.class);
    // llOrderDetails has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.llOrderDetails, "method 'onViewClicked'");
    llOrderDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EntursOrderDetailsActivity target = this.target;
    // A second unbind fails at once instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayStatus = null;
    target.tvAssetsMoney = null;
    target.tvAssetsName = null;
    target.tvAssetsName2 = null;
    target.tvAssetsTotlePrice = null;
    target.tvAssetsUnitPrice = null;
    target.tvAssetsTotleNumbser = null;
    target.tvEntersNumber = null;
    target.tvAssetsSurplusNumber = null;
    target.linAssets = null;
    target.btClose = null;
    target.tvTime = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvLockedQuantity = null;
    target.newLl = null;
    target.tvDetailStr = null;
    target.llButt = null;

    // Removing the listeners drops the views' references back to the activity held by the click
    // callbacks.
    btCloseView.setOnClickListener(null);
    btCloseView = null;
    orderNumberView.setOnClickListener(null);
    orderNumberView = null;
    llOrderDetailsView.setOnClickListener(null);
    llOrderDetailsView = null;
  }
}
