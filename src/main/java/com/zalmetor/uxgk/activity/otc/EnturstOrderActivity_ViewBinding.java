/*
 * Finds each bound view under the source view and stores it in EnturstOrderActivity's fields,
 * wiring only the back button to a click. A missing id makes Utils.findRequiredView throw, so this
 * list must match the layout. unbind nulls the fields and detaches the listener, and a second call
 * throws.
 */
package com.zalmetor.uxgk.activity.otc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetor.uxgk.widget.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvonia.framwork.R;

/**
 * Binds EnturstOrderActivity's title bar, search row and list, and sends back-button clicks to the
 * no-argument onViewClicked. unbind() clears them again.
 */
public class EnturstOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is caught.
   */
  private EnturstOrderActivity target;

  /**
   * The back view is kept separately so that unbind can remove its listener after the field is
   * cleared.
   */
  private View ivBackView;

  public EnturstOrderActivity_ViewBinding(EnturstOrderActivity target) {
    // Views are looked up under the decor view, so the layout must already be the content view.
    this(target, target.getWindow().getDecorView());
  }

  public EnturstOrderActivity_ViewBinding(final EnturstOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored, because onViewClicked takes no argument here, unlike in
        // MineAssetsActivity_ViewBinding.
        target.onViewClicked();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", SearchView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    // These two ids are taken from a different R class than the others, and both must resolve to
    // views in this layout.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.widegather.YellowRiverChain.R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnturstOrderActivity target = this.target;
    // Throws on a second unbind instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvRight = null;
    target.searchView = null;
    target.llSearch = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener drops its hold on the captured activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
