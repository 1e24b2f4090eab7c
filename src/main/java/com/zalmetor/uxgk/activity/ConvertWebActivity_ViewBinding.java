/*
 * Binds the convert screen's views into a ConvertWebActivity and routes taps on its back arrow and
 * convert button to the activity's onViewClicked. The constructor fills the activity's fields and
 * attaches the listeners. unbind later clears those fields and detaches the listeners.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvonia.framwork.R;

public class ConvertWebActivity_ViewBinding implements Unbinder {
  private ConvertWebActivity target;

  /**
   * Keeps the back-arrow view so unbind can remove its click listener after the activity's own
   * field has been nulled.
   */
  private View view7f0802a9;

  private View view7f0800b7;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's whole view tree.
   */
  public ConvertWebActivity_ViewBinding(ConvertWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConvertWebActivity_ViewBinding(final ConvertWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails here at bind time rather than later.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0802a9 = view;
    // The debouncing listener drops rapid repeat taps. Both buttons call the same onViewClicked,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnConvert, "field 'btnConvert' and method 'onViewClicked'");
    target.btnConvert = Utils.castView(view, R.id.btnConvert, "field 'btnConvert'", TextView.class);
    view7f0800b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ConvertWebActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.btnConvert = null;
    target.mSmartRefreshLayout = null;

    // The listeners are detached through the saved views, since the activity's fields no longer
    // point at them.
    view7f0802a9.setOnClickListener(null);
    view7f0802a9 = null;
    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
  }
}
