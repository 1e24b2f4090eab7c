/*
 * Binds the asset-creation screen's views into a CreateAssetsActivity and sends taps on the back
 * arrow and create button to its onViewClicked. The constructor fills every annotated field and
 * attaches the two listeners. unbind nulls those fields and detaches the listeners through views
 * saved here, because the activity's fields are cleared first. Any missing or mistyped view id
 * makes the constructor throw instead of leaving a null field.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class CreateAssetsActivity_ViewBinding implements Unbinder {
  private CreateAssetsActivity target;

  /**
   * Saved back-arrow view, kept only so unbind can remove its listener.
   */
  private View view7f0802a9;

  /**
   * Saved create-button view, kept for the same reason.
   */
  private View view7f0800c8;

  /**
   * Searches from the window's decor view, so the ids may sit anywhere in the activity's view
   * tree.
   */
  public CreateAssetsActivity_ViewBinding(CreateAssetsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateAssetsActivity_ViewBinding(final CreateAssetsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used instead of the typed lookup because the same view also receives a
    // click listener. castView then checks its type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0802a9 = view;
    // The debouncing wrapper drops repeat taps that arrive in quick succession, which keeps the
    // create confirm dialog from opening twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editAssetsName = Utils.findRequiredViewAsType(source, R.id.edit_assets_name, "field 'editAssetsName'", EditText.class);
    target.editAssetsIntry = Utils.findRequiredViewAsType(source, R.id.edit_assets_intry, "field 'editAssetsIntry'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", TextView.class);
    view7f0800c8 = view;
    // It goes to the same onViewClicked as the back arrow, and the activity tells the two apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.issueCheckBox = Utils.findRequiredViewAsType(source, R.id.issueCheckBox, "field 'issueCheckBox'", CheckBox.class);
    target.llContentAssetsNum = Utils.findRequiredViewAsType(source, R.id.llContentAssetsNum, "field 'llContentAssetsNum'", LinearLayout.class);
    target.editAssetsNum = Utils.findRequiredViewAsType(source, R.id.edit_assets_num, "field 'editAssetsNum'", EditText.class);
    target.llContentAssetsFullName = Utils.findRequiredViewAsType(source, R.id.llContentAssetsFullName, "field 'llContentAssetsFullName'", LinearLayout.class);
    target.editAssetsFullName = Utils.findRequiredViewAsType(source, R.id.edit_assets_full_name, "field 'editAssetsFullName'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateAssetsActivity target = this.target;
    // Clearing target on the first call makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.editAssetsName = null;
    target.editAssetsIntry = null;
    target.btnCreate = null;
    target.issueCheckBox = null;
    target.llContentAssetsNum = null;
    target.editAssetsNum = null;
    target.llContentAssetsFullName = null;
    target.editAssetsFullName = null;

    // The listeners are removed through the saved views, since the activity's view fields are
    // already null at this point.
    view7f0802a9.setOnClickListener(null);
    view7f0802a9 = null;
    view7f0800c8.setOnClickListener(null);
    view7f0800c8 = null;
  }
}
