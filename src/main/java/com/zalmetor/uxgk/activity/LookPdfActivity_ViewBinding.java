/*
 * Assigns LookPdfActivity's four toolbar views, its PDFView and its tvCopyUrl text view from a
 * root view. Clicks on tvCopyUrl are forwarded to the activity's no-argument onViewClicked. unbind
 * sets all six fields back to null and removes the click listener.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.elvonia.framwork.R;

public class LookPdfActivity_ViewBinding implements Unbinder {
  private LookPdfActivity target;

  /**
   * This is the only click-bound view, and it is kept so unbind can detach its listener.
   */
  private View tvCopyUrlView;

  public LookPdfActivity_ViewBinding(LookPdfActivity target) {
    // The window's decor view is used as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LookPdfActivity_ViewBinding(final LookPdfActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    // A single lookup serves both the field and the click binding. castView then throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvCopyUrl, "field 'tvCopyUrl' and method 'onViewClicked'");
    target.tvCopyUrl = Utils.castView(view, R.id.tvCopyUrl, "field 'tvCopyUrl'", TextView.class);
    tvCopyUrlView = view;
    // The debouncing listener ignores rapid repeated taps on the copy view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, because the handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LookPdfActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.pdfView = null;
    target.tvCopyUrl = null;

    tvCopyUrlView.setOnClickListener(null);
    tvCopyUrlView = null;
  }
}
