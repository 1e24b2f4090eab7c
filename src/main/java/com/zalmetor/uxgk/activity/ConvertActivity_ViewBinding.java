/*
 * Looks up ConvertActivity's views by id under a root view, stores them in its fields, and routes
 * clicks on tvHelp and btn_convert to onViewClicked through debouncing listeners. unbind undoes
 * this by clearing the target's fields and both listeners, and it may run only once.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class ConvertActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value means the bindings were already
   * released.
   */
  private ConvertActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View tvHelpView;

  private View btnConvertView;

  public ConvertActivity_ViewBinding(ConvertActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ConvertActivity_ViewBinding(final ConvertActivity target, View source) {
    this.target = target;

    // Each findRequired call throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, com.elvonia.framwork.R.id.tvHelp, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, com.elvonia.framwork.R.id.tvHelp, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckText = Utils.findRequiredViewAsType(source, com.elvonia.framwork.R.id.tvCheckText, "field 'tvCheckText'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, com.elvonia.framwork.R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, com.elvonia.framwork.R.id.btn_convert, "field 'btnConvert' and method 'onViewClicked'");
    target.btnConvert = Utils.castView(view, com.elvonia.framwork.R.id.btn_convert, "field 'btnConvert'", TextView.class);
    btnConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConvertActivity target = this.target;
    // A second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvHelp = null;
    target.tvCheckText = null;
    target.checkBox = null;
    target.btnConvert = null;

    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    btnConvertView.setOnClickListener(null);
    btnConvertView = null;
  }
}
