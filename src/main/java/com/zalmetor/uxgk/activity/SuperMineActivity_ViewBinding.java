/*
 * Links SuperMineActivity's three TextView fields and its bottom-row click to views found under a
 * root view, and unbind undoes this. The one-argument constructor uses the window's decor view as
 * the root. Every lookup is required, so a layout missing any of these ids fails when the binding
 * is built. Taps go through a debouncing listener and then to onViewClicked with the tapped view.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class SuperMineActivity_ViewBinding implements Unbinder {
    private SuperMineActivity target;

    /**
     * Kept so that unbind can remove the listener it set.
     */
    private View rlBottomView;

    public SuperMineActivity_ViewBinding(SuperMineActivity target) {
        // The decor view works as the root only after the activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public SuperMineActivity_ViewBinding(final SuperMineActivity target, View source) {
        this.target = target;

        View view;
        target.tv_rough_num = Utils.findRequiredViewAsType(source, R.id.tv_rough_num, "field 'tv_rough_num'", TextView.class);
        target.tv_mineral_products_num = Utils.findRequiredViewAsType(source, R.id.tv_mineral_products_num, "field 'tv_mineral_products_num'", TextView.class);
        target.tv_mining_index = Utils.findRequiredViewAsType(source, R.id.tv_mining_index, "field 'tv_mining_index'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onViewClicked'");
        rlBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SuperMineActivity target = this.target;
        // unbind can run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_rough_num = null;
        target.tv_mineral_products_num = null;
        target.tv_mining_index = null;

        // Removing the listener stops the view's listener from holding the activity after unbind.
        rlBottomView.setOnClickListener(null);
        rlBottomView = null;
    }
}
