/*
 * Binds eighteen text views of PlatinumPartnerActivity by id and sends clicks from eight views to
 * its viewClick method, which tells the views apart by id. Six of these click views are also
 * stored in activity fields, while tv_find_recode and cl_invite get only a listener. Each click
 * view is kept here so unbind can detach its listener, and unbind clears every field it set.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class PlatinumPartnerActivity_ViewBinding implements Unbinder {
  private PlatinumPartnerActivity target;

  /**
   * One reference per listened view. These are needed because two of the views have no activity
   * field through which unbind could reach them.
   */
  private View ptabcZyClick;
  private View ptabcJcClick;
  private View uxgkZyClick;
  private View uxgkJcClick;
  private View winZyClick;
  private View winJcClick;
  private View findRecodeClick;
  private View inviteClick;

  public PlatinumPartnerActivity_ViewBinding(PlatinumPartnerActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PlatinumPartnerActivity_ViewBinding(final PlatinumPartnerActivity target, View source) {
    this.target = target;

    View view;
    // Any required id that is missing from the layout, or found with another class, throws here
    // and leaves the activity's fields partly filled.
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvMyNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_number, "field 'tvMyNumber'", TextView.class);
    target.tvPtabcNumber = Utils.findRequiredViewAsType(source, R.id.tv_ptabc_number, "field 'tvPtabcNumber'", TextView.class);
    target.tvFrozenPtabcNumber = Utils.findRequiredViewAsType(source, R.id.tv_frozen_ptabc_number, "field 'tvFrozenPtabcNumber'", TextView.class);
    target.tvDividendIncome = Utils.findRequiredViewAsType(source, R.id.tv_dividend_income, "field 'tvDividendIncome'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubtitle'", TextView.class);
    target.tv_distributor_no = Utils.findRequiredViewAsType(source, R.id.tv_distributor_no, "field 'tv_distributor_no'", TextView.class);
    target.tv_ptabc_num = Utils.findRequiredViewAsType(source, R.id.tv_ptabc_num, "field 'tv_ptabc_num'", TextView.class);
    // The field and its listener share one lookup. The message names both, so a failure points at
    // either use.
    view = Utils.findRequiredView(source, R.id.tv_ptabc_zy, "field 'tv_ptabc_zy' and method 'viewClick'");
    target.tv_ptabc_zy = Utils.castView(view, R.id.tv_ptabc_zy, "field 'tv_ptabc_zy'", TextView.class);
    ptabcZyClick = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has handled, so a
    // fast double tap reaches viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ptabc_jc, "field 'tv_ptabc_jc' and method 'viewClick'");
    target.tv_ptabc_jc = Utils.castView(view, R.id.tv_ptabc_jc, "field 'tv_ptabc_jc'", TextView.class);
    ptabcJcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_uxgk_num = Utils.findRequiredViewAsType(source, R.id.tv_uxgk_num, "field 'tv_uxgk_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_uxgk_zy, "field 'tv_uxgk_zy' and method 'viewClick'");
    target.tv_uxgk_zy = Utils.castView(view, R.id.tv_uxgk_zy, "field 'tv_uxgk_zy'", TextView.class);
    uxgkZyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uxgk_jc, "field 'tv_uxgk_jc' and method 'viewClick'");
    target.tv_uxgk_jc = Utils.castView(view, R.id.tv_uxgk_jc, "field 'tv_uxgk_jc'", TextView.class);
    uxgkJcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_win_num = Utils.findRequiredViewAsType(source, R.id.tv_win_num, "field 'tv_win_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_win_zy, "field 'tv_win_zy' and method 'viewClick'");
    target.tv_win_zy = Utils.castView(view, R.id.tv_win_zy, "field 'tv_win_zy'", TextView.class);
    winZyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_win_jc, "field 'tv_win_jc' and method 'viewClick'");
    target.tv_win_jc = Utils.castView(view, R.id.tv_win_jc, "field 'tv_win_jc'", TextView.class);
    winJcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_bind_note = Utils.findRequiredViewAsType(source, R.id.tv_bind_note, "field 'tv_bind_note'", TextView.class);
    // Only a listener is set for this view, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_find_recode, "method 'viewClick'");
    findRecodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_invite, "method 'viewClick'");
    inviteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlatinumPartnerActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalNumber = null;
    target.tvMyNumber = null;
    target.tvPtabcNumber = null;
    target.tvFrozenPtabcNumber = null;
    target.tvDividendIncome = null;
    target.tvTotalIncome = null;
    target.tvSubtitle = null;
    target.tv_distributor_no = null;
    target.tv_ptabc_num = null;
    target.tv_ptabc_zy = null;
    target.tv_ptabc_jc = null;
    target.tv_uxgk_num = null;
    target.tv_uxgk_zy = null;
    target.tv_uxgk_jc = null;
    target.tv_win_num = null;
    target.tv_win_zy = null;
    target.tv_win_jc = null;
    target.tv_bind_note = null;

    // Every listener is removed and every kept view reference is dropped, so the views no longer
    // hold the activity.
    ptabcZyClick.setOnClickListener(null);
    ptabcZyClick = null;
    ptabcJcClick.setOnClickListener(null);
    ptabcJcClick = null;
    uxgkZyClick.setOnClickListener(null);
    uxgkZyClick = null;
    uxgkJcClick.setOnClickListener(null);
    uxgkJcClick = null;
    winZyClick.setOnClickListener(null);
    winZyClick = null;
    winJcClick.setOnClickListener(null);
    winJcClick = null;
    findRecodeClick.setOnClickListener(null);
    findRecodeClick = null;
    inviteClick.setOnClickListener(null);
    inviteClick = null;
  }
}
