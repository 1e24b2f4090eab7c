/*
 * Connects NewSignActivity's annotated fields and its onViewClicked handler to the inflated
 * layout, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the root for lookups. Each findRequired call throws if its id is missing or the view has the
 * wrong type, so layout and fields must stay in step. The tvClear, tvSign and tvQuit views send
 * their clicks to onViewClicked and are kept in fields so unbind can remove their listeners.
 * unbind nulls every bound field and throws if it is called twice.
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

import com.zalmetor.uxgk.widget.SignatureView;
import com.elvonia.framwork.R;

public class NewSignActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private NewSignActivity target;

  /**
   * References to the three clickable views, kept only so unbind can detach their listeners.
   */
  private View tvClearView;
  private View tvSignView;
  private View tvQuitView;

  public NewSignActivity_ViewBinding(NewSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewSignActivity_ViewBinding(final NewSignActivity target, View source) {
    this.target = target;

    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignatureView.class);
    // Reused for each clickable view, which must be bound both as a field and as a click source.
    View view;
    view = Utils.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tvClear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap on tvSign does not
    // start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tvSign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuit, "field 'tvQuit' and method 'onViewClicked'");
    target.tvQuit = Utils.castView(view, R.id.tvQuit, "field 'tvQuit'", TextView.class);
    tvQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These fields are bound, but init uses the separate iv_clear and iv_commit fields that
    // findViews assigns.
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.ivCommit = Utils.findRequiredViewAsType(source, R.id.iv_commit, "field 'ivCommit'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewSignActivity target = this.target;
    // A second unbind fails fast instead of running into null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.signaturePad = null;
    target.tvClear = null;
    target.tvSign = null;
    target.tvQuit = null;
    target.ivClear = null;
    target.ivCommit = null;

    // Detaching the listeners drops their references to the activity along with the view
    // references.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvQuitView.setOnClickListener(null);
    tvQuitView = null;
  }
}
