/*
 * Binds PayTypeActivity's five fields by id from the source view and routes clicks on btn_submit
 * through a DebouncingOnClickListener to onViewClick; unbind nulls the fields, removes that
 * listener, and throws if called a second time.
 */
package com.zalmetor.uxgk.activity.otc;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class PayTypeActivity_ViewBinding implements Unbinder {
    private PayTypeActivity target;

    /**
     * Held only so unbind can detach the submit listener, which captures the activity.
     */
    private View btnSubmitView;

    public PayTypeActivity_ViewBinding(PayTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
        this.target = target;

        target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
        target.editAlpay = Utils.findRequiredViewAsType(source, R.id.edit_alpay, "field 'editAlpay'", EditText.class);
        View view;
        // btn_submit is cast to TextView to match the field type; findRequiredView throws if the
        // id is missing from the layout, and castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.editRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'editRealName'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PayTypeActivity target = this.target;
        // Clearing this.target first makes any later call fail here instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPaytype = null;
        target.editAlpay = null;
        target.btnSubmit = null;
        target.editRealName = null;
        target.tvTitle = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
