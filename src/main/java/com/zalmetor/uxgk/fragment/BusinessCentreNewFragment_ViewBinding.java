/*
 * Connects BusinessCentreNewFragment's annotated fields and click handler to the views of its
 * layout. The constructor finds each required view in the source view and assigns it to the
 * target. It also hooks debouncing click listeners on three ids that forward to onViewClicked.
 * unbind nulls the fields and removes the listeners, and a second call throws.
 */
package com.zalmetor.uxgk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetor.uxgk.widget.FrameLayoutBusinessCentreView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvonia.framwork.R;

public class BusinessCentreNewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the guard against a second unbind.
   */
  private BusinessCentreNewFragment target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View ivLeadingCadreView;

  private View tvRightView;

  private View tvKnowDataView;

  @UiThread
  public BusinessCentreNewFragment_ViewBinding(BusinessCentreNewFragment target, View source) {
    this.target = target;

    // Each findRequired call throws if the view is missing or has the wrong type; the quoted text
    // names the field in the error.
    target.recyclerViewThree = Utils.findRequiredViewAsType(source, R.id.recyclerViewThree, "field 'recyclerViewThree'", RecyclerView.class);
    target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tvTitleThree, "field 'tvTitleThree'", TextView.class);
    target.mFrameLayoutBusinessCentreView = Utils.findRequiredViewAsType(source, R.id.mFrameLayoutBusinessCentreView, "field 'mFrameLayoutBusinessCentreView'", FrameLayoutBusinessCentreView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // This id is both a field and a click target, so it is found once, cast for the field and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_leading_cadre, "field 'ivLeadingCadre' and method 'onViewClicked'");
    target.ivLeadingCadre = Utils.castView(view, R.id.iv_leading_cadre, "field 'ivLeadingCadre'", ImageView.class);
    ivLeadingCadreView = view;
    // ButterKnife's debouncing listener ignores further clicks that come right after a handled
    // click, which prevents double launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llModelData = Utils.findRequiredViewAsType(source, R.id.ll_model_data, "field 'llModelData'", LinearLayout.class);
    target.llNotPermission = Utils.findRequiredViewAsType(source, R.id.ll_not_permission, "field 'llNotPermission'", LinearLayout.class);
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", TextView.class);
    // tv_right and tv_know_data are click targets only, with no field in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_know_data, "method 'onViewClicked'");
    tvKnowDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCentreNewFragment target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewThree = null;
    target.tvTitleThree = null;
    target.mFrameLayoutBusinessCentreView = null;
    target.mSmartRefreshLayout = null;
    target.ivLeadingCadre = null;
    target.llModelData = null;
    target.llNotPermission = null;
    target.tvNoteContent = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer hold
    // it.
    ivLeadingCadreView.setOnClickListener(null);
    ivLeadingCadreView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvKnowDataView.setOnClickListener(null);
    tvKnowDataView = null;
  }
}
