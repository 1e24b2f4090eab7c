/*
 * Binds each annotated view of the asset picker by id when constructed and routes clicks on the
 * search row and the confirm button to the activity's single onViewClicked, which tells them apart
 * by view id. The two clickable views are kept so unbind can detach their listeners after nulling
 * every bound field; a second unbind throws.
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

public class AssetsNameActivity_ViewBinding implements Unbinder {
  private AssetsNameActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View llSearchView;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View btConfirmView;

  @UiThread
  public AssetsNameActivity_ViewBinding(AssetsNameActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetsNameActivity_ViewBinding(final AssetsNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type,
    // naming the field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.edInputName = Utils.findRequiredViewAsType(source, R.id.edInputName, "field 'edInputName'", EditText.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // Debounced, so a repeat tap arriving right after a handled one is dropped instead of starting
    // a second search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two ids come from a different R class than the other views, matching the annotations
    // on the activity's fields; the layout must contain views with those ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.widegather.YellowRiverChain.R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.btConfirm, "field 'btConfirm'", TextView.class);
    btConfirmView = view;
    // Confirm uses the same debounced routing, which limits posting the selection twice.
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
    AssetsNameActivity target = this.target;
    // Clearing is allowed once; target is null after the first unbind.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.edInputName = null;
    target.tvBuy = null;
    target.llSearch = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.btConfirm = null;

    // Both listeners are detached so later clicks cannot reach a released activity.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
