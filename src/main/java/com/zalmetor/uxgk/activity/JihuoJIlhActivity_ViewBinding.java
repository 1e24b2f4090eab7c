/*
 * Binds the view fields of JihuoJIlhActivity by id and routes clicks on four views to its onClick.
 * Four of the views are looked up first as plain views, so the same instance can fill the field
 * and receive a listener. The saved references let unbind detach those listeners after the
 * activity fields are cleared. unbind may run only once.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class JihuoJIlhActivity_ViewBinding implements Unbinder {
  private JihuoJIlhActivity target;

  /**
   * Clickable views are held here, apart from the activity fields, so that unbind can still reach
   * them to remove their listeners.
   */
  private View ivBackView;

  private View imgCloseView;

  private View btConfirmView;

  private View tvInvitaionRecordView;

  @UiThread
  public JihuoJIlhActivity_ViewBinding(JihuoJIlhActivity target) {
    // Uses the activity window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JihuoJIlhActivity_ViewBinding(final JihuoJIlhActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain view and then cast, so that the same instance fills the field and gets
    // the click listener; the message names both the field and the method for the missing-view
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // them, which keeps a double tap from calling onClick twice; doClick passes the clicked view,
    // whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from the layout or the view has the wrong type.
    target.tvTipsText = Utils.findRequiredViewAsType(source, R.id.tvTipsText, "field 'tvTipsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTipsText = Utils.findRequiredViewAsType(source, R.id.llTipsText, "field 'llTipsText'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etLpaNum = Utils.findRequiredViewAsType(source, R.id.etLpaNum, "field 'etLpaNum'", EditText.class);
    target.etLpbNum = Utils.findRequiredViewAsType(source, R.id.etLpbNum, "field 'etLpbNum'", EditText.class);
    target.tvTipsText2 = Utils.findRequiredViewAsType(source, R.id.tvTipsText2, "field 'tvTipsText2'", TextView.class);
    // Confirm goes through the same shared onClick as the other three clickable views, which tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.btConfirm, "field 'btConfirm'", TextView.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvitaionRecord, "field 'tvInvitaionRecord' and method 'onClick'");
    target.tvInvitaionRecord = Utils.castView(view, R.id.tvInvitaionRecord, "field 'tvInvitaionRecord'", TextView.class);
    tvInvitaionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etLpcNum = Utils.findRequiredViewAsType(source, R.id.etLpcNum, "field 'etLpcNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JihuoJIlhActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the binding no longer holds the activity.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tvTipsText = null;
    target.imgClose = null;
    target.llTipsText = null;
    target.etPhone = null;
    target.etLpaNum = null;
    target.etLpbNum = null;
    target.tvTipsText2 = null;
    target.btConfirm = null;
    target.tvInvitaionRecord = null;
    target.etLpcNum = null;

    // Listeners are removed through the saved views because the activity fields above are already
    // null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    tvInvitaionRecordView.setOnClickListener(null);
    tvInvitaionRecordView = null;
  }
}
