/*
 * Links SzbActivity's toolbar, title-bar views, balance labels and the two state containers to
 * views under a root view, and sends exchange taps to onViewClicked; unbind reverses all of this.
 * The one-argument constructor uses the window's decor view as the root. Every lookup is required,
 * so a layout missing any of these ids fails when the binding is built.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class SzbActivity_ViewBinding implements Unbinder {
    private SzbActivity target;

    /**
     * Kept only so that unbind can clear the click listener.
     */
    private View tvExchangeView;

    public SzbActivity_ViewBinding(SzbActivity target) {
        // The decor view is the root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SzbActivity_ViewBinding(final SzbActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvSzbName = Utils.findRequiredViewAsType(source, R.id.tv_szbName, "field 'tvSzbName'", TextView.class);
        target.tvSzbNumber = Utils.findRequiredViewAsType(source, R.id.tv_szbNumber, "field 'tvSzbNumber'", TextView.class);
        // tv_exchange is both a bound field and a click target. It is found once, cast to
        // TextView, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
        target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        tvExchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no arguments, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });
        target.relHtc = Utils.findRequiredViewAsType(source, R.id.rel_htc, "field 'relHtc'", RelativeLayout.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SzbActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.toolbar = null;
        target.tvSzbName = null;
        target.tvSzbNumber = null;
        target.tvExchange = null;
        target.relHtc = null;
        target.viewEmpty = null;

        // Clearing the listener stops it from holding the activity after unbind.
        tvExchangeView.setOnClickListener(null);
        tvExchangeView = null;
    }
}
