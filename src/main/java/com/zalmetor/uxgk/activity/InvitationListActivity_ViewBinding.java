/*
 * Binds the invitation list screen's header views, list and refresh layout into an
 * InvitationListActivity. No click listeners are attached here. unbind only nulls the bound fields
 * and throws if called a second time.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvonia.framwork.R;

public class InvitationListActivity_ViewBinding implements Unbinder {
  private InvitationListActivity target;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public InvitationListActivity_ViewBinding(InvitationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitationListActivity_ViewBinding(InvitationListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.widegather.YellowRiverChain.R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InvitationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, because this binding attached no listeners.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
