/*
 * Attaches click listeners to the rlAgent, rlDisclosure and rlExit views, each forwarding to
 * JjlhOtherActivity.onViewClicked. No fields on the activity are assigned. The three views are
 * kept here only so unbind can remove their listeners.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class JjlhOtherActivity_ViewBinding implements Unbinder {
  private JjlhOtherActivity target;

  private View rlAgentView;
  private View rlDisclosureView;
  private View rlExitView;

  public JjlhOtherActivity_ViewBinding(JjlhOtherActivity target) {
    // The window's decor view is used as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public JjlhOtherActivity_ViewBinding(final JjlhOtherActivity target, View source) {
    this.target = target;

    View view;
    // The description mentions only the method because no activity field receives this view. A
    // missing id makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.rlAgent, "method 'onViewClicked'");
    rlAgentView = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeated clicks, so a double tap on
    // rlExit does not send two requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDisclosure, "method 'onViewClicked'");
    rlDisclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlExit, "method 'onViewClicked'");
    rlExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JjlhOtherActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener releases the captured target activity held by its anonymous class.
    rlAgentView.setOnClickListener(null);
    rlAgentView = null;
    rlDisclosureView.setOnClickListener(null);
    rlDisclosureView = null;
    rlExitView.setOnClickListener(null);
    rlExitView = null;
  }
}
