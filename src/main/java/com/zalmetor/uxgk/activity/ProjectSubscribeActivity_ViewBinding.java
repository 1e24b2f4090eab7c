/*
 * Connects ProjectSubscribeActivity to its layout by filling seven view fields and routing clicks
 * on the back icon and the subscribe button to onViewClicked through debouncing listeners. The two
 * clickable views are also kept in fields of their own so unbind can detach their listeners.
 * unbind runs once and throws if it is called again.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class ProjectSubscribeActivity_ViewBinding implements Unbinder {
  private ProjectSubscribeActivity target;

  private View ivBackView;

  private View btnSubscribeView;

  @UiThread
  public ProjectSubscribeActivity_ViewBinding(ProjectSubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSubscribeActivity_ViewBinding(final ProjectSubscribeActivity target, View source) {
    this.target = target;

    View view;
    // The description is the text the lookup error reports. It names both the field and the
    // method, so a missing id points at both uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", TextView.class);
    target.rl_code = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
    // btn_subscribe has a click handler but no field, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.btn_subscribe, "method 'onViewClicked'");
    btnSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.toolbar = null;
    target.et_number = null;
    target.et_code = null;
    target.rl_code = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubscribeView.setOnClickListener(null);
    btnSubscribeView = null;
  }
}
