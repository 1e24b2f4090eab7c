/*
 * Binds ShaixuanDialog's submit button and list to the inflated layout, throwing if either id is
 * absent, and clears both fields on unbind.
 */
package com.zalmetor.uxgk.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class ShaixuanDialog_ViewBinding implements Unbinder {
  private ShaixuanDialog target;

  @UiThread
  public ShaixuanDialog_ViewBinding(ShaixuanDialog target, View source) {
    this.target = target;

    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * A second call throws because the first one cleared target; there are no listeners to detach,
   * since builder sets them itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShaixuanDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.recyclerView = null;
  }
}
