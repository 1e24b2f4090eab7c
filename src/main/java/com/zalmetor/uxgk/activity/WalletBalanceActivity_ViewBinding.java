/*
 * Assigns WalletBalanceActivity's tab layout and pager fields from a view hierarchy and clears
 * them on unbind. findRequiredViewAsType throws if an id is missing or has the wrong type.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elvonia.framwork.R;

public class WalletBalanceActivity_ViewBinding implements Unbinder {
  private WalletBalanceActivity target;

  public WalletBalanceActivity_ViewBinding(WalletBalanceActivity target) {
    // Searches the activity's decor view; the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public WalletBalanceActivity_ViewBinding(WalletBalanceActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WalletBalanceActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
