/*
 * Binds OrderScreenDialog's views the way ButterKnife does. The constructor looks up each of the
 * eleven annotated views in the inflated layout, casts it into the target's package-private field
 * and gives it a debouncing click listener that forwards to target.onViewClicked. It keeps its own
 * reference to every clicked view, so unbind can detach the listeners and null both its references
 * and the target's fields. unbind works once; a second call throws.
 */
package com.zalmetor.uxgk.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class OrderScreenDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses it to detect a repeated unbind.
   */
  private OrderScreenDialog target;

  /**
   * Held so unbind can remove the listener even after the target's field is nulled.
   */
  private View ivBackView;

  private View transType1View;

  private View transType2View;

  private View orderStatus1View;

  private View orderStatus2View;

  private View orderStatus3View;

  private View orderStatus4View;

  private View orderType1View;

  private View orderType2View;

  private View resetView;

  private View submitView;

  /**
   * source is the view inflated in OrderScreenDialog.builder and passed to ButterKnife.bind.
   */
  public OrderScreenDialog_ViewBinding(OrderScreenDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method given in the
    // description string.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the view is an ImageView and fails with the field description
    // otherwise.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been
    // released, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trans_type1, "field 'tvTransType1' and method 'onViewClicked'");
    target.tvTransType1 = Utils.castView(view, R.id.tv_trans_type1, "field 'tvTransType1'", TextView.class);
    transType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trans_type2, "field 'tvTransType2' and method 'onViewClicked'");
    target.tvTransType2 = Utils.castView(view, R.id.tv_trans_type2, "field 'tvTransType2'", TextView.class);
    transType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status1, "field 'tvOrderStatus1' and method 'onViewClicked'");
    target.tvOrderStatus1 = Utils.castView(view, R.id.tv_order_status1, "field 'tvOrderStatus1'", TextView.class);
    orderStatus1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status2, "field 'tvOrderStatus2' and method 'onViewClicked'");
    target.tvOrderStatus2 = Utils.castView(view, R.id.tv_order_status2, "field 'tvOrderStatus2'", TextView.class);
    orderStatus2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status3, "field 'tvOrderStatus3' and method 'onViewClicked'");
    target.tvOrderStatus3 = Utils.castView(view, R.id.tv_order_status3, "field 'tvOrderStatus3'", TextView.class);
    orderStatus3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status4, "field 'tvOrderStatus4' and method 'onViewClicked'");
    target.tvOrderStatus4 = Utils.castView(view, R.id.tv_order_status4, "field 'tvOrderStatus4'", TextView.class);
    orderStatus4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_type1, "field 'tvOrderType1' and method 'onViewClicked'");
    target.tvOrderType1 = Utils.castView(view, R.id.tv_order_type1, "field 'tvOrderType1'", TextView.class);
    orderType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_type2, "field 'tvOrderType2' and method 'onViewClicked'");
    target.tvOrderType2 = Utils.castView(view, R.id.tv_order_type2, "field 'tvOrderType2'", TextView.class);
    orderType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit listener set here is later replaced by setOnSubmitClickListener; until then
    // onViewClicked has no case for it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is nulled before the target's fields are cleared.
    OrderScreenDialog target = this.target;
    // Makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, OrderScreenDialog methods that touch its views would hit null fields.
    target.ivBack = null;
    target.tvTransType1 = null;
    target.tvTransType2 = null;
    target.tvOrderStatus1 = null;
    target.tvOrderStatus2 = null;
    target.tvOrderStatus3 = null;
    target.tvOrderStatus4 = null;
    target.tvOrderType1 = null;
    target.tvOrderType2 = null;
    target.tvReset = null;
    target.tvSubmit = null;

    // Clears whichever listener is set, including the one installed by setOnSubmitClickListener on
    // submitView.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    transType1View.setOnClickListener(null);
    transType1View = null;
    transType2View.setOnClickListener(null);
    transType2View = null;
    orderStatus1View.setOnClickListener(null);
    orderStatus1View = null;
    orderStatus2View.setOnClickListener(null);
    orderStatus2View = null;
    orderStatus3View.setOnClickListener(null);
    orderStatus3View = null;
    orderStatus4View.setOnClickListener(null);
    orderStatus4View = null;
    orderType1View.setOnClickListener(null);
    orderType1View = null;
    orderType2View.setOnClickListener(null);
    orderType2View = null;
    resetView.setOnClickListener(null);
    resetView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
