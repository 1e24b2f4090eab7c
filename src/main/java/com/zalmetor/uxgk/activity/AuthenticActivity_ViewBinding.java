/*
 * Connects AuthenticActivity's back icon, title, right text and toolbar to views in its decor
 * view, and sends back-icon clicks to onViewClicked through a debouncing listener. unbind clears
 * the fields and the listener and throws if called twice.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class AuthenticActivity_ViewBinding implements Unbinder {
  private AuthenticActivity target;

  /**
   * Kept only so unbind can detach the back icon's click listener.
   */
  private View viewIvBack;

  public AuthenticActivity_ViewBinding(AuthenticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticActivity_ViewBinding(final AuthenticActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AuthenticActivity target = this.target;
    // target is null once unbind has run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
