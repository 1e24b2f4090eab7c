/*
 * Links MineProjectSubscribeFragment's ten view fields to views in the given layout and sends
 * clicks on four views to the fragment's onViewClicked. It keeps its own references to those four
 * clickable views so that unbind can remove their listeners after nulling the fragment's fields.
 */
package com.zalmetor.uxgk.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class MineProjectSubscribeFragment_ViewBinding implements Unbinder {
  private MineProjectSubscribeFragment target;

  /**
   * Only views that receive a click listener are kept here, so that unbind can detach their
   * listeners.
   */
  private View tvWhitePaperUrlView;

  private View btnConvertView;

  private View btnSubscribeView;

  private View tvCopyView;

  public MineProjectSubscribeFragment_ViewBinding(final MineProjectSubscribeFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_asset_name = Utils.findRequiredViewAsType(source, R.id.tv_asset_name, "field 'tv_asset_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_user_code = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tv_user_code'", TextView.class);
    target.tv_ctime = Utils.findRequiredViewAsType(source, R.id.tv_ctime, "field 'tv_ctime'", TextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, cast into the field,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_white_paper_url, "field 'tv_white_paper_url' and method 'onViewClicked'");
    target.tv_white_paper_url = Utils.castView(view, R.id.tv_white_paper_url, "field 'tv_white_paper_url'", TextView.class);
    tvWhitePaperUrlView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, until the main
    // thread has handled the first, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    // btn_convert is both a field and a click target; a click on it reaches the convert branch of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_convert, "field 'btnConvert' and method 'onViewClicked'");
    target.btnConvert = Utils.castView(view, R.id.btn_convert, "field 'btnConvert'", TextView.class);
    btnConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_user_code = Utils.findRequiredViewAsType(source, R.id.rl_user_code, "field 'rl_user_code'", RelativeLayout.class);
    // btn_subscribe and tv_copy have no field in the fragment, so these two are looked up only to
    // receive a listener.
    view = Utils.findRequiredView(source, R.id.btn_subscribe, "method 'onViewClicked'");
    btnSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineProjectSubscribeFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_asset_name = null;
    target.tv_name = null;
    target.tv_user_code = null;
    target.tv_ctime = null;
    target.tv_quantity = null;
    target.tv_price = null;
    target.tv_white_paper_url = null;
    target.tv_intro = null;
    target.btnConvert = null;
    target.rl_user_code = null;

    // Removing the listeners means the views no longer call into the fragment after unbind.
    tvWhitePaperUrlView.setOnClickListener(null);
    tvWhitePaperUrlView = null;
    btnConvertView.setOnClickListener(null);
    btnConvertView = null;
    btnSubscribeView.setOnClickListener(null);
    btnSubscribeView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
