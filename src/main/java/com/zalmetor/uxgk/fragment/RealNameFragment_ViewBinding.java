/*
 * Connects RealNameFragment to its inflated layout by looking up each required view by id, casting
 * it into the fragment's fields, and sending clicks on the three photo views and the submit button
 * to onViewClicked. unbind undoes this: it nulls the fragment's view fields and detaches the four
 * click listeners. A second call to unbind finds target already null and throws.
 */
package com.zalmetor.uxgk.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class RealNameFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private RealNameFragment target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners.
   */
  private View ivIdentitycardJustView;

  private View ivIdentitycardReverseView;

  private View btnSubmitView;

  private View ivdentitycardHandView;

  public RealNameFragment_ViewBinding(final RealNameFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the layout lacks this
    // id, so a renamed id breaks at bind time, not later.
    view = Utils.findRequiredView(source, R.id.iv_identitycard_just, "field 'ivIdentitycardJust' and method 'onViewClicked'");
    target.ivIdentitycardJust = Utils.castView(view, R.id.iv_identitycard_just, "field 'ivIdentitycardJust'", ImageView.class);
    ivIdentitycardJustView = view;
    // The debouncing listener suppresses rapid repeat taps, so one tap opens the picker or starts
    // the upload chain only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identitycard_reverse, "field 'ivIdentitycardReverse' and method 'onViewClicked'");
    target.ivIdentitycardReverse = Utils.castView(view, R.id.iv_identitycard_reverse, "field 'ivIdentitycardReverse'", ImageView.class);
    ivIdentitycardReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two edit fields get no click listener here; their text watchers are added in the
    // fragment's initView.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editIdentityId = Utils.findRequiredViewAsType(source, R.id.edit_identityId, "field 'editIdentityId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_identitycard_hand, "field 'ivdentitycardHand' and method 'onViewClicked'");
    target.ivdentitycardHand = Utils.castView(view, R.id.iv_identitycard_hand, "field 'ivdentitycardHand'", ImageView.class);
    ivdentitycardHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameFragment target = this.target;
    // Guards against a double unbind, which would otherwise null fields of a fragment that may
    // already be re-bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdentitycardJust = null;
    target.ivIdentitycardReverse = null;
    target.btnSubmit = null;
    target.editName = null;
    target.editIdentityId = null;
    target.ivdentitycardHand = null;

    // Listeners are detached so the views no longer hold a reference to the fragment.
    ivIdentitycardJustView.setOnClickListener(null);
    ivIdentitycardJustView = null;
    ivIdentitycardReverseView.setOnClickListener(null);
    ivIdentitycardReverseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivdentitycardHandView.setOnClickListener(null);
    ivdentitycardHandView = null;
  }
}
