/*
 * Links SuperMineTradeActivity's two input fields, its available-amount label and its
 * submit-button click to views under a root view, and unbind undoes this. The one-argument
 * constructor uses the window's decor view as the root. Every lookup is required, so a layout
 * missing any of these ids fails when the binding is built. Taps pass through a debouncing
 * listener before reaching onViewClicked.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class SuperMineTradeActivity_ViewBinding implements Unbinder {
    private SuperMineTradeActivity target;

    /**
     * Kept only so that unbind can remove the listener.
     */
    private View btnSubmitView;

    public SuperMineTradeActivity_ViewBinding(SuperMineTradeActivity target) {
        // The decor view is the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SuperMineTradeActivity_ViewBinding(final SuperMineTradeActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
        target.tvAvailableNum = Utils.findRequiredViewAsType(source, R.id.tvAvailableNum, "field 'tvAvailableNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on for the id switch in onViewClicked.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SuperMineTradeActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etNum = null;
        target.tvAvailableNum = null;

        // The listener is cleared before the reference is dropped.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
