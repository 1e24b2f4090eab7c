/*
 * Binds OTCMainActivity's fields to views found by id under a source view, and sends clicks on
 * five of them to the activity's OnClick through debouncing listeners. Each clickable view is kept
 * in its own field so that unbind can detach its listener later. unbind also nulls every bound
 * field on the activity and throws if it is called a second time.
 */
package com.zalmetor.uxgk.activity.otc;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvonia.framwork.R;

public class OTCMainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private OTCMainActivity target;

  /**
   * These view fields exist only so that unbind can remove click listeners; they are not exposed.
   */
  private View tvMyWantBuyView;

  private View tvReleaseView;

  private View tvSelectAssetsView;

  private View llBuyView;

  private View icMenuView;

  @UiThread
  public OTCMainActivity_ViewBinding(OTCMainActivity target) {
    // Uses the activity's decor view as the root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTCMainActivity_ViewBinding(final OTCMainActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and the lookup fails with it if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvMyWantBuy, "field 'tvMyWantBuy' and method 'OnClick'");
    target.tvMyWantBuy = Utils.castView(view, R.id.tvMyWantBuy, "field 'tvMyWantBuy'", TextView.class);
    tvMyWantBuyView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRelease, "field 'tvRelease' and method 'OnClick'");
    target.tvRelease = Utils.castView(view, R.id.tvRelease, "field 'tvRelease'", TextView.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectAssets, "field 'tvSelectAssets' and method 'OnClick'");
    target.tvSelectAssets = Utils.castView(view, R.id.tvSelectAssets, "field 'tvSelectAssets'", TextView.class);
    tvSelectAssetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The input field has no click handler, so it is looked up and cast in one step and no view
    // field is kept for it.
    target.edInputNumber = Utils.findRequiredViewAsType(source, R.id.edInputNumber, "field 'edInputNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llBuy, "field 'llBuy' and method 'OnClick'");
    target.llBuy = Utils.castView(view, R.id.llBuy, "field 'llBuy'", LinearLayout.class);
    llBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.widegather.YellowRiverChain.R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llOneTitle = Utils.findRequiredViewAsType(source, R.id.llOneTitle, "field 'llOneTitle'", LinearLayout.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.llInput, "field 'llInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'icMenu' and method 'OnClick'");
    target.icMenu = Utils.castView(view, R.id.iv_menu, "field 'icMenu'", ImageView.class);
    icMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTCMainActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyWantBuy = null;
    target.tvRelease = null;
    target.tvSelectAssets = null;
    target.edInputNumber = null;
    target.llBuy = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.llOneTitle = null;
    target.llInput = null;
    target.icMenu = null;

    // Removing the listeners keeps the views from holding the anonymous listeners, and through
    // them the activity, after unbinding.
    tvMyWantBuyView.setOnClickListener(null);
    tvMyWantBuyView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    tvSelectAssetsView.setOnClickListener(null);
    tvSelectAssetsView = null;
    llBuyView.setOnClickListener(null);
    llBuyView = null;
    icMenuView.setOnClickListener(null);
    icMenuView = null;
  }
}
