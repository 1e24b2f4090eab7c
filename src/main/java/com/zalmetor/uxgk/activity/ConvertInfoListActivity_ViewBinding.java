/*
 * Wires ConvertInfoListActivity's annotated view fields and its onViewClicked method to views
 * found under a root view, and undoes all of it in unbind. The one-argument constructor uses the
 * activity's decor view as that root. Both filter rows forward clicks through
 * DebouncingOnClickListener, which drops a tap that comes right after another.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvonia.framwork.R;

public class ConvertInfoListActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind; a null target marks the bindings as already released.
	 */
	private ConvertInfoListActivity target;
	
	/**
	 * Kept only so unbind can remove this view's click listener.
	 */
	private View view7f08034e;
	
	private View view7f080346;
	
	@UiThread
	public ConvertInfoListActivity_ViewBinding(ConvertInfoListActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public ConvertInfoListActivity_ViewBinding(ConvertInfoListActivity target, View source) {
		this.target = target;
		
		// Each lookup fails at once, naming the field, if the layout lacks the id or the view has
		// another type.
		target.rlPopAsDropDown = Utils.findRequiredViewAsType(source, R.id.rlPopAsDropDown, "field 'rlPopAsDropDown'", RelativeLayout.class);
		target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tvBuilding, "field 'tvBuilding'", TextView.class);
		target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
		target.ivBuilding = Utils.findRequiredViewAsType(source, R.id.ivBuilding, "field 'ivBuilding'", ImageView.class);
		target.ivArea = Utils.findRequiredViewAsType(source, R.id.ivArea, "field 'ivArea'", ImageView.class);
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		
		View view;
		// Both rows call the same method, which switches on the clicked view's id.
		view = Utils.findRequiredView(source, R.id.llBuilding, "method 'onViewClicked'");
		view7f08034e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.llArea, "method 'onViewClicked'");
		view7f080346 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}
	
	@Override
	public void unbind() {
		ConvertInfoListActivity target = this.target;
		// A second unbind throws, because target is cleared before the fields are nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.rlPopAsDropDown = null;
		target.tvBuilding = null;
		target.tvArea = null;
		target.ivBuilding = null;
		target.ivArea = null;
		target.smartRefreshLayout = null;
		
		// Removing the listeners drops their references to the activity along with the field
		// references.
		view7f08034e.setOnClickListener(null);
		view7f08034e = null;
		view7f080346.setOnClickListener(null);
		view7f080346 = null;
	}
}
