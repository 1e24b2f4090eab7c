/*
 * Looks up YellowRiverActivity's eleven @BindView TextViews in a root view and wires its three
 * buttons so each click calls viewClick with the tapped view. The button references are kept only
 * so unbind can remove their listeners. unbind clears every field it set and may run once; a
 * second call throws.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class YellowRiverActivity_ViewBinding implements Unbinder {
  private YellowRiverActivity target;

  private View tvFindRecodeView;

  private View tvFindRecode2View;

  private View tvWinManagerView;

  @UiThread
  public YellowRiverActivity_ViewBinding(YellowRiverActivity target) {
    // The decor view is used as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YellowRiverActivity_ViewBinding(final YellowRiverActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, and the error message
    // names the field.
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvMyNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_number, "field 'tvMyNumber'", TextView.class);
    target.tvPtabcNumber = Utils.findRequiredViewAsType(source, R.id.tv_ptabc_number, "field 'tvPtabcNumber'", TextView.class);
    target.tvFrozenPtabcNumber = Utils.findRequiredViewAsType(source, R.id.tv_frozen_ptabc_number, "field 'tvFrozenPtabcNumber'", TextView.class);
    target.tvDividendIncome = Utils.findRequiredViewAsType(source, R.id.tv_dividend_income, "field 'tvDividendIncome'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubtitle'", TextView.class);
    target.tvDividendIncome2 = Utils.findRequiredViewAsType(source, R.id.tv_dividend_income2, "field 'tvDividendIncome2'", TextView.class);
    target.tvTotalIncome2 = Utils.findRequiredViewAsType(source, R.id.tv_total_income2, "field 'tvTotalIncome2'", TextView.class);
    target.tv_lock_index = Utils.findRequiredViewAsType(source, R.id.tv_lock_index, "field 'tv_lock_index'", TextView.class);
    target.tv_usable_index = Utils.findRequiredViewAsType(source, R.id.tv_usable_index, "field 'tv_usable_index'", TextView.class);
    // The local view is reused for each button, so each one is stored in its own field before
    // reassignment, because unbind needs all three.
    view = Utils.findRequiredView(source, R.id.tv_find_recode, "method 'viewClick'");
    tvFindRecodeView = view;
    // viewClick tells the buttons apart by view id, so all three listeners call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_recode2, "method 'viewClick'");
    tvFindRecode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_win_manager, "method 'viewClick'");
    tvWinManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YellowRiverActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, in the same order.
    target.tvTotalNumber = null;
    target.tvMyNumber = null;
    target.tvPtabcNumber = null;
    target.tvFrozenPtabcNumber = null;
    target.tvDividendIncome = null;
    target.tvTotalIncome = null;
    target.tvSubtitle = null;
    target.tvDividendIncome2 = null;
    target.tvTotalIncome2 = null;
    target.tv_lock_index = null;
    target.tv_usable_index = null;

    // Detaching each listener drops the anonymous classes that hold target.
    tvFindRecodeView.setOnClickListener(null);
    tvFindRecodeView = null;
    tvFindRecode2View.setOnClickListener(null);
    tvFindRecode2View = null;
    tvWinManagerView.setOnClickListener(null);
    tvWinManagerView = null;
  }
}
