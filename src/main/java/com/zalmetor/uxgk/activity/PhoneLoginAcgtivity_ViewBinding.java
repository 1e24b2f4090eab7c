/*
 * Binds the two text fields and two buttons of PhoneLoginAcgtivity by view id, and sends both
 * button clicks to the activity's single onViewClicked method, which must tell the buttons apart
 * by the clicked view. The constructor fills the activity's fields and keeps the button views, and
 * unbind reverses this and may run only once.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.widget.view.ClearEditText;
import com.elvonia.framwork.R;

public class PhoneLoginAcgtivity_ViewBinding implements Unbinder {
  private PhoneLoginAcgtivity target;

  private View btnCodeClick;
  private View btnLoginClick;

  public PhoneLoginAcgtivity_ViewBinding(PhoneLoginAcgtivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginAcgtivity_ViewBinding(final PhoneLoginAcgtivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", ClearEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // Each required lookup throws if the id is absent or, for the typed variants, if the view has
    // another class. The message string names the field for that error.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginAcgtivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.btnCode = null;
    target.btnLogin = null;

    // Removing the listeners drops their references to the activity, and nulling the fields stops
    // the activity holding its old views.
    btnCodeClick.setOnClickListener(null);
    btnCodeClick = null;
    btnLoginClick.setOnClickListener(null);
    btnLoginClick = null;
  }
}
