/*
 * Connects AssetsRecordListActivity's annotated fields to views found in its decor view, or in a
 * given source view. Clicks on select_date and tv_restart go to the activity's onViewClicked
 * through debouncing listeners. unbind sets every field to null and detaches both listeners;
 * calling it a second time throws.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvonia.framwork.R;

public class AssetsRecordListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AssetsRecordListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewSelectDate;

  private View viewRestart;

  public AssetsRecordListActivity_ViewBinding(AssetsRecordListActivity target) {
    // Uses the whole window as the search root, so every bound id must be present somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AssetsRecordListActivity_ViewBinding(final AssetsRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.widegather.YellowRiverChain.R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // select_date is both a bound field and a click source, so it is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.select_date, "field 'select_date' and method 'onViewClicked'");
    target.select_date = Utils.castView(view, R.id.select_date, "field 'select_date'", TextView.class);
    viewSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAssetName = Utils.findRequiredViewAsType(source, R.id.tv_asset_name, "field 'tvAssetName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_restart, "field 'tvRestart' and method 'onViewClicked'");
    target.tvRestart = Utils.castView(view, R.id.tv_restart, "field 'tvRestart'", TextView.class);
    viewRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AssetsRecordListActivity target = this.target;
    // Guards against a second unbind after the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.select_date = null;
    target.tvAssetName = null;
    target.tvRestart = null;

    // Removes the listeners so the views no longer keep a reference to the activity.
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewRestart.setOnClickListener(null);
    viewRestart = null;
  }
}
