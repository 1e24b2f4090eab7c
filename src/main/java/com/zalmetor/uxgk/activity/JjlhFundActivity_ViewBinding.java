/*
 * Connects JjlhFundActivity's view fields to the views in its layout and routes clicks to its
 * onClick. The constructor looks up each view by id under a root view and stores it into the
 * activity's field with a type check. For ten clickable views it also keeps a private reference
 * and attaches a listener that forwards the click. unbind reverses this: it nulls every activity
 * field, removes those ten listeners and drops its references, and it may run only once. Every
 * lookup is required, so the layout must contain every id or construction throws.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class JjlhFundActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null to detect a second call.
   */
  private JjlhFundActivity target;

  /**
   * Each of the ten fields below holds one view that got a click listener, kept only so unbind can
   * remove it. Three of them, for the hold buttons, have no matching field on the activity.
   */
  private View view7f0802a9;

  private View view7f08025f;

  private View view7f0800b0;

  private View view7f080650;

  private View view7f080615;

  private View view7f08063a;

  private View view7f080651;

  private View view7f080616;

  private View view7f080617;

  private View view7f080618;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view is
   * set, or the required lookups throw.
   */
  public JjlhFundActivity_ViewBinding(JjlhFundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, and target receives both the views and the clicks.
   */
  public JjlhFundActivity_ViewBinding(final JjlhFundActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, cast into the activity field, stored here,
    // then given a listener.
    View view;
    // findRequiredView throws IllegalStateException if the id is missing under source. The quoted
    // text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, naming the field in the message.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0802a9 = view;
    // DebouncingOnClickListener filters rapid repeat clicks and calls doClick for the rest. Every
    // listener here passes the clicked view on, so the switch in target.onClick tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for views that take
    // no clicks.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTipsText = Utils.findRequiredViewAsType(source, R.id.tvTipsText, "field 'tvTipsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    view7f08025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTipsText = Utils.findRequiredViewAsType(source, R.id.llTipsText, "field 'llTipsText'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvLpaNum = Utils.findRequiredViewAsType(source, R.id.tvLpaNum, "field 'tvLpaNum'", TextView.class);
    target.tvLpbNum = Utils.findRequiredViewAsType(source, R.id.tvLpbNum, "field 'tvLpbNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.btConfirm, "field 'btConfirm'", TextView.class);
    view7f0800b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llJilhEmpty = Utils.findRequiredViewAsType(source, R.id.llJilhEmpty, "field 'llJilhEmpty'", LinearLayout.class);
    target.llConfirmView = Utils.findRequiredViewAsType(source, R.id.llConfirmView, "field 'llConfirmView'", LinearLayout.class);
    target.tvRatioNum = Utils.findRequiredViewAsType(source, R.id.tvRatioNum, "field 'tvRatioNum'", TextView.class);
    target.llRatioNum = Utils.findRequiredViewAsType(source, R.id.llRatioNum, "field 'llRatioNum'", LinearLayout.class);
    target.tvLpaNum2 = Utils.findRequiredViewAsType(source, R.id.tvLpaNum2, "field 'tvLpaNum2'", TextView.class);
    target.llLpaNum = Utils.findRequiredViewAsType(source, R.id.llLpaNum, "field 'llLpaNum'", LinearLayout.class);
    target.tvLpbNum2 = Utils.findRequiredViewAsType(source, R.id.tvLpbNum2, "field 'tvLpbNum2'", TextView.class);
    target.llLpbNum = Utils.findRequiredViewAsType(source, R.id.llLpbNum, "field 'llLpbNum'", LinearLayout.class);
    target.tvTodatProfit = Utils.findRequiredViewAsType(source, R.id.tvTodatProfit, "field 'tvTodatProfit'", TextView.class);
    target.llTodayProfit = Utils.findRequiredViewAsType(source, R.id.llTodayProfit, "field 'llTodayProfit'", LinearLayout.class);
    target.tvTotleProfit = Utils.findRequiredViewAsType(source, R.id.tvTotleProfit, "field 'tvTotleProfit'", TextView.class);
    target.tvTotleProfitNum = Utils.findRequiredViewAsType(source, R.id.tvTotleProfitNum, "field 'tvTotleProfitNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRecords, "field 'tvRecords' and method 'onClick'");
    target.tvRecords = Utils.castView(view, R.id.tvRecords, "field 'tvRecords'", TextView.class);
    view7f080650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJihuo, "field 'tvJihuo' and method 'onClick'");
    target.tvJihuo = Utils.castView(view, R.id.tvJihuo, "field 'tvJihuo'", TextView.class);
    view7f080615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOther, "field 'tvOther' and method 'onClick'");
    target.tvOther = Utils.castView(view, R.id.tvOther, "field 'tvOther'", TextView.class);
    view7f08063a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tvUserNum, "field 'tvUserNum'", TextView.class);
    // Checked as a NestedScrollView to match the activity's field type, not as a LinearLayout.
    target.llJihuoView = Utils.findRequiredViewAsType(source, R.id.llJihuoView, "field 'llJihuoView'", NestedScrollView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.tvLpcNum = Utils.findRequiredViewAsType(source, R.id.tvLpcNum, "field 'tvLpcNum'", TextView.class);
    target.tvLpcNum2 = Utils.findRequiredViewAsType(source, R.id.tvLpcNum2, "field 'tvLpcNum2'", TextView.class);
    target.tvTodatProfit2 = Utils.findRequiredViewAsType(source, R.id.tvTodatProfit2, "field 'tvTodatProfit2'", TextView.class);
    target.tvTotleProfit2 = Utils.findRequiredViewAsType(source, R.id.tvTotleProfit2, "field 'tvTotleProfit2'", TextView.class);
    target.tvTotleProfitNum2 = Utils.findRequiredViewAsType(source, R.id.tvTotleProfitNum2, "field 'tvTotleProfitNum2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRecords2, "field 'tvRecords2' and method 'onClick'");
    target.tvRecords2 = Utils.castView(view, R.id.tvRecords2, "field 'tvRecords2'", TextView.class);
    view7f080651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three hold buttons are bound only for clicks, yet they must still exist in the layout
    // because the lookup is required.
    view = Utils.findRequiredView(source, R.id.tvLPAhold, "method 'onClick'");
    view7f080616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLPBhold, "method 'onClick'");
    view7f080617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLPChold, "method 'onClick'");
    view7f080618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after the field itself is
    // cleared.
    JjlhFundActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field of the activity is null, and any later read of one in the
    // activity throws NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tvTipsText = null;
    target.imgClose = null;
    target.llTipsText = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvLpaNum = null;
    target.tvLpbNum = null;
    target.btConfirm = null;
    target.llJilhEmpty = null;
    target.llConfirmView = null;
    target.tvRatioNum = null;
    target.llRatioNum = null;
    target.tvLpaNum2 = null;
    target.llLpaNum = null;
    target.tvLpbNum2 = null;
    target.llLpbNum = null;
    target.tvTodatProfit = null;
    target.llTodayProfit = null;
    target.tvTotleProfit = null;
    target.tvTotleProfitNum = null;
    target.tvRecords = null;
    target.tvJihuo = null;
    target.tvOther = null;
    target.tvUserNum = null;
    target.llJihuoView = null;
    target.tvSubTitle = null;
    target.tvLpcNum = null;
    target.tvLpcNum2 = null;
    target.tvTodatProfit2 = null;
    target.tvTotleProfit2 = null;
    target.tvTotleProfitNum2 = null;
    target.tvRecords2 = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the unbound activity.
    view7f0802a9.setOnClickListener(null);
    view7f0802a9 = null;
    view7f08025f.setOnClickListener(null);
    view7f08025f = null;
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
    view7f080650.setOnClickListener(null);
    view7f080650 = null;
    view7f080615.setOnClickListener(null);
    view7f080615 = null;
    view7f08063a.setOnClickListener(null);
    view7f08063a = null;
    view7f080651.setOnClickListener(null);
    view7f080651 = null;
    view7f080616.setOnClickListener(null);
    view7f080616 = null;
    view7f080617.setOnClickListener(null);
    view7f080617 = null;
    view7f080618.setOnClickListener(null);
    view7f080618 = null;
  }
}
