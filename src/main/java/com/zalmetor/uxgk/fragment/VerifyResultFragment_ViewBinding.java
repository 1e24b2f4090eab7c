/*
 * Binds VerifyResultFragment's five view fields from its layout and sends clicks on the re-verify
 * text to onViewClick through a debouncing listener. unbind nulls those fields and detaches that
 * single listener, and it throws if the binding was already cleared.
 */
package com.zalmetor.uxgk.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvonia.framwork.R;

public class VerifyResultFragment_ViewBinding implements Unbinder {
  private VerifyResultFragment target;

  /**
   * The only view given a click listener, kept here so unbind can detach it.
   */
  private View tvReVerifyView;

  public VerifyResultFragment_ViewBinding(final VerifyResultFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_re_verify, "field 'tvReVerify' and method 'onViewClick'");
    target.tvReVerify = Utils.castView(view, R.id.tv_re_verify, "field 'tvReVerify'", TextView.class);
    tvReVerifyView = view;
    // Debouncing suppresses rapid repeat taps, so the host is asked to switch fragments only once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    target.llVerifyFail = Utils.findRequiredViewAsType(source, R.id.ll_verify_fail, "field 'llVerifyFail'", LinearLayout.class);
    target.llWaitStatus = Utils.findRequiredViewAsType(source, R.id.ll_wait_status, "field 'llWaitStatus'", LinearLayout.class);
    // Looks the id up in com.widegather.YellowRiverChain.R, matching the annotation on the field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VerifyResultFragment target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReVerify = null;
    target.tvFailReason = null;
    target.llVerifyFail = null;
    target.llWaitStatus = null;
    target.smartRefreshLayout = null;

    // Detaching the listener drops the view's reference to the fragment after unbinding.
    tvReVerifyView.setOnClickListener(null);
    tvReVerifyView = null;
  }
}
