/*
 * Binds PartnerCenterActivity's six annotated view fields to the inflated layout and clears them
 * again in unbind. The one-argument constructor looks up views under the window's decor view. Each
 * lookup throws if its id is missing or the view has the wrong type. No click listeners are
 * attached, so unbind only nulls fields.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class PartnerCenterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind call can be detected.
   */
  private PartnerCenterActivity target;

  public PartnerCenterActivity_ViewBinding(PartnerCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerCenterActivity_ViewBinding(PartnerCenterActivity target, View source) {
    this.target = target;

    // Runs during construction, so a layout without these ids fails as soon as binding starts, not
    // on first use.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnerCenterActivity target = this.target;
    // Refuses a second unbind rather than writing null into an activity that no longer owns the
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so no callback such as onSuccess may touch
    // tvNum or tvTip.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tvNum = null;
    target.tvTip = null;
  }
}
