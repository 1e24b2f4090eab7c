/*
 * Connects ReleaseAssetsActivity to its layout by filling three view fields and routing clicks on
 * btnRelease and the back icon to onViewClicked through debouncing listeners. Both clickable views
 * are kept so unbind can detach their listeners, and unbind throws if it runs twice.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class ReleaseAssetsActivity_ViewBinding implements Unbinder {
  private ReleaseAssetsActivity target;

  private View btnReleaseView;

  private View ivBackView;

  @UiThread
  public ReleaseAssetsActivity_ViewBinding(ReleaseAssetsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseAssetsActivity_ViewBinding(final ReleaseAssetsActivity target, View source) {
    this.target = target;

    View view;
    // btnRelease is both a field and a click target, so it is found once, cast to TextView and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.btnRelease, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btnRelease, "field 'btnRelease'", TextView.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAssetsNum = Utils.findRequiredViewAsType(source, R.id.edit_assets_num, "field 'editAssetsNum'", EditText.class);
    target.editAssetsFullName = Utils.findRequiredViewAsType(source, R.id.edit_assets_full_name, "field 'editAssetsFullName'", EditText.class);
    // The back icon only has a click handler, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseAssetsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRelease = null;
    target.editAssetsNum = null;
    target.editAssetsFullName = null;

    // Clearing the listeners stops further clicks from reaching the released activity.
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
