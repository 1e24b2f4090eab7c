/*
 * Fills PricacyDialog's three TextView fields by id from a source view, and unbind nulls them
 * again. The one-argument constructor looks them up in the dialog window's decor view.
 */
package com.elvonia.framwork.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class PricacyDialog_ViewBinding implements Unbinder {
  private PricacyDialog target;

  public PricacyDialog_ViewBinding(PricacyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PricacyDialog_ViewBinding(PricacyDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, naming the
    // field in the message.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.refuse, "field 'btnCancel'", TextView.class);
    target.btnSubimt = Utils.findRequiredViewAsType(source, R.id.agree, "field 'btnSubimt'", TextView.class);
    target.useInfo = Utils.findRequiredViewAsType(source, R.id.content6, "field 'useInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    PricacyDialog target = this.target;
    // Because target is nulled below, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnSubimt = null;
    target.useInfo = null;
  }
}
