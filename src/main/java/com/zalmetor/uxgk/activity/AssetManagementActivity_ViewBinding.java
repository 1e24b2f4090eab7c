/*
 * Connects AssetManagementActivity's annotated fields and click handler to the views of its
 * window. The constructor looks up each view by id, failing if one is missing or of the wrong
 * type. It routes clicks on tvStart and rlAssetsManage to onViewClicked through debouncing
 * listeners. unbind clears the same fields and listeners and may be called only once per binding.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class AssetManagementActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private AssetManagementActivity target;

    /**
     * Kept so unbind can remove the click listeners set on these two views.
     */
    private View tvStartView;
    private View rlAssetsManageView;

    public AssetManagementActivity_ViewBinding(AssetManagementActivity target) {
        // Binds against the activity's decor view, so the activity's content must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }


    public AssetManagementActivity_ViewBinding(final AssetManagementActivity target, View source) {
        this.target = target;
        target.tv_self_hashrate = Utils.findRequiredViewAsType(source, R.id.tv_self_hashrate, "field 'tv_self_hashrate'", TextView.class);
        target.tv_hashrate = Utils.findRequiredViewAsType(source, R.id.tv_hashrate, "field 'tv_hashrate'", TextView.class);
        target.tv_recommend_hashrate = Utils.findRequiredViewAsType(source, R.id.tv_recommend_hashrate, "field 'tv_recommend_hashrate'", TextView.class);
        target.rl_recommend_hashrate = Utils.findRequiredViewAsType(source, R.id.rl_recommend_hashrate, "field 'rl_recommend_hashrate'", RelativeLayout.class);

        target.tvLevelTitle = Utils.findRequiredViewAsType(source, R.id.tvLevelTitle, "field 'tvLevelTitle'", TextView.class);
        // tvStart is looked up once as a plain View so it serves both as the field and as a click
        // target; the description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", TextView.class);
        tvStartView = view;
        // DebouncingOnClickListener ignores clicks that arrive before an earlier click has been
        // fully handled, which cuts down repeated assessment requests from rapid taps.
        tvStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.rlQualification = Utils.findRequiredViewAsType(source, R.id.rlQualification, "field 'rlQualification'", RelativeLayout.class);
        target.rlRule = Utils.findRequiredViewAsType(source, R.id.rlRule, "field 'rlRule'", RelativeLayout.class);

        target.tvQualification = Utils.findRequiredViewAsType(source, R.id.tvQualification, "field 'tvQualification'", TextView.class);
        // rlAssetsManage has no field in the activity, only a click binding, so only the listener
        // and this reference are kept.
        view = Utils.findRequiredView(source, R.id.rlAssetsManage, "method 'onViewClicked'");
        rlAssetsManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // target is read and cleared first so a second unbind throws instead of clearing twice.
        AssetManagementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_self_hashrate = null;
        target.tv_hashrate = null;
        target.tv_recommend_hashrate = null;
        target.rl_recommend_hashrate = null;

        target.tvLevelTitle = null;
        target.tvStart = null;

        target.llDate = null;
        target.tvDate = null;
        target.rlQualification = null;
        target.rlRule = null;

        target.tvQualification = null;

        // Detaching the listeners drops their references back to the activity.
        tvStartView.setOnClickListener(null);
        tvStartView = null;
        rlAssetsManageView.setOnClickListener(null);
        rlAssetsManageView = null;
    }
}
