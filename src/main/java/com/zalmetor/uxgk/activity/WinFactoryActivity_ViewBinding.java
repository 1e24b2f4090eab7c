/*
 * Finds the banner by id under a root view, using the decor view when only the activity is passed,
 * assigns it to convenientBanner and nulls it in unbind. findRequiredViewAsType throws when the
 * view is missing, and a second unbind throws IllegalStateException.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.elvonia.framwork.R;

public class WinFactoryActivity_ViewBinding implements Unbinder {
  private WinFactoryActivity target;

  public WinFactoryActivity_ViewBinding(WinFactoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WinFactoryActivity_ViewBinding(WinFactoryActivity target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    WinFactoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
  }
}
