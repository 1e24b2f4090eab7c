/*
 * Connects EnturstOrderScreenDialog's view fields to the inflated layout and sends their clicks
 * back to it. The constructor runs during ButterKnife.bind and handles each of the nine ids in
 * turn. It looks up the required view in source, casts it to the field's type and stores it on the
 * dialog, keeps it in a ClickView field, and attaches a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind reverses this by nulling the dialog's fields, detaching the listeners and
 * dropping its own references; a second call throws.
 */
package com.zalmetor.uxgk.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class EnturstOrderScreenDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already released.
   */
  private EnturstOrderScreenDialog target;

  /**
   * Each ClickView field keeps the view that got a listener, so unbind can still detach it after
   * the dialog's own field has been nulled.
   */
  private View ivBackClickView;
  private View tvTransType1ClickView;
  private View tvTransType2ClickView;
  private View tvOrderStatus1ClickView;
  private View tvOrderStatus2ClickView;
  private View tvOrderType1ClickView;
  private View tvOrderType2ClickView;
  private View tvResetClickView;
  private View tvSubmitClickView;

  public EnturstOrderScreenDialog_ViewBinding(EnturstOrderScreenDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is absent from
    // source. castView does the same if the view is not an ImageView, so a layout mismatch shows
    // up at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener ignores rapid repeat clicks. doClick passes the clicked view on so
    // that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trans_type1, "field 'tvTransType1' and method 'onViewClicked'");
    target.tvTransType1 = Utils.castView(view, R.id.tv_trans_type1, "field 'tvTransType1'", TextView.class);
    tvTransType1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trans_type2, "field 'tvTransType2' and method 'onViewClicked'");
    target.tvTransType2 = Utils.castView(view, R.id.tv_trans_type2, "field 'tvTransType2'", TextView.class);
    tvTransType2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status1, "field 'tvOrderStatus1' and method 'onViewClicked'");
    target.tvOrderStatus1 = Utils.castView(view, R.id.tv_order_status1, "field 'tvOrderStatus1'", TextView.class);
    tvOrderStatus1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_status2, "field 'tvOrderStatus2' and method 'onViewClicked'");
    target.tvOrderStatus2 = Utils.castView(view, R.id.tv_order_status2, "field 'tvOrderStatus2'", TextView.class);
    tvOrderStatus2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_type1, "field 'tvOrderType1' and method 'onViewClicked'");
    target.tvOrderType1 = Utils.castView(view, R.id.tv_order_type1, "field 'tvOrderType1'", TextView.class);
    tvOrderType1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_type2, "field 'tvOrderType2' and method 'onViewClicked'");
    target.tvOrderType2 = Utils.castView(view, R.id.tv_order_type2, "field 'tvOrderType2'", TextView.class);
    tvOrderType2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSubmit is wired like the others, but EnturstOrderScreenDialog.setOnSubmitClickListener
    // later replaces this listener on the same view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnturstOrderScreenDialog target = this.target;
    // A null target means unbind already ran, so a second call fails here before any field is
    // touched. The dialog fields are cleared first, then the stored ClickView references are used
    // to remove each listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTransType1 = null;
    target.tvTransType2 = null;
    target.tvOrderStatus1 = null;
    target.tvOrderStatus2 = null;
    target.tvOrderType1 = null;
    target.tvOrderType2 = null;
    target.tvReset = null;
    target.tvSubmit = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvTransType1ClickView.setOnClickListener(null);
    tvTransType1ClickView = null;
    tvTransType2ClickView.setOnClickListener(null);
    tvTransType2ClickView = null;
    tvOrderStatus1ClickView.setOnClickListener(null);
    tvOrderStatus1ClickView = null;
    tvOrderStatus2ClickView.setOnClickListener(null);
    tvOrderStatus2ClickView = null;
    tvOrderType1ClickView.setOnClickListener(null);
    tvOrderType1ClickView = null;
    tvOrderType2ClickView.setOnClickListener(null);
    tvOrderType2ClickView = null;
    tvResetClickView.setOnClickListener(null);
    tvResetClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
