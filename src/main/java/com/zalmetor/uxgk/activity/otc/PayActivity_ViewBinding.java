/*
 * Wires a PayActivity's views to its fields and click handling in the ButterKnife style. The
 * constructor looks up each view by id in the source view and assigns it to the matching target
 * field. For ten views it installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked, keeping those views in private fields. unbind() reverses this by nulling
 * every target field, then detaching and dropping each stored listener view. unbind is meant to
 * run once after construction; a second call throws.
 */
package com.zalmetor.uxgk.activity.otc;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.framwork.R;

public class PayActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a repeated unbind is detected and
     * rejected.
     */
    private PayActivity target;

    /**
     * Views that carry a click listener, kept only so unbind can remove each listener; there is
     * one per clickable id, including llQRCode, which has no target field.
     */
    private View tvContactView;
    private View tvPayeeView;
    private View tvAlipayAccountView;
    private View llContactView;
    private View btCloseView;
    private View btConfirmView;
    private View tvOrderNumberView;
    private View llOrderDetailsView;
    private View tvAppealView;
    private View llQrCodeView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every required lookup below throws.
     */
    public PayActivity_ViewBinding(PayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it; every listener passes the
     * clicked view to the same onViewClicked, which can tell the clicks apart by the view's id.
     */
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so a
        // layout missing any of these ids fails at bind time rather than leaving a null field to
        // fail later.
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tvPayStatus, "field 'tvPayStatus'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        View view;
        // The description string only feeds the exception message; the view is fetched untyped
        // first so one reference can be both cast into the field and kept in tvContactView for
        // listener removal.
        view = Utils.findRequiredView(source, R.id.tvContact, "field 'tvContact' and method 'onViewClicked'");
        target.tvContact = Utils.castView(view, R.id.tvContact, "field 'tvContact'", TextView.class);
        tvContactView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances, reset by a
        // posted runnable, so a second click on any bound view before that reset runs is ignored
        // rather than calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlAssets = Utils.findRequiredViewAsType(source, R.id.rlAssets, "field 'rlAssets'", RelativeLayout.class);
        target.tvAssetsMoney = Utils.findRequiredViewAsType(source, R.id.tvAssetsMoney, "field 'tvAssetsMoney'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvAssetsName = Utils.findRequiredViewAsType(source, R.id.tvAssetsName, "field 'tvAssetsName'", TextView.class);
        target.rlAssetsName = Utils.findRequiredViewAsType(source, R.id.rlAssetsName, "field 'rlAssetsName'", RelativeLayout.class);
        target.tvAssetNamesMoney = Utils.findRequiredViewAsType(source, R.id.tvAssetNamesMoney, "field 'tvAssetNamesMoney'", TextView.class);
        target.tvAssetsTwoName = Utils.findRequiredViewAsType(source, R.id.tvAssetsTwoName, "field 'tvAssetsTwoName'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.tvPayee, "field 'tvPayee' and method 'onViewClicked'");
        target.tvPayee = Utils.castView(view2, R.id.tvPayee, "field 'tvPayee'", TextView.class);
        tvPayeeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3;
        view3 = Utils.findRequiredView(source, R.id.tv_alipay_account, "field 'tv_alipay_account' and method 'onViewClicked'");
        target.tv_alipay_account = Utils.castView(view3, R.id.tv_alipay_account, "field 'tv_alipay_account'", TextView.class);
        tvAlipayAccountView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        View view4;
        view4 = Utils.findRequiredView(source, R.id.llContact, "field 'llContact' and method 'onViewClicked'");
        target.llContact = Utils.castView(view4, R.id.llContact, "field 'llContact'", LinearLayout.class);
        llContactView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5;
        view5 = Utils.findRequiredView(source, R.id.btClose, "field 'btClose' and method 'onViewClicked'");
        target.btClose = Utils.castView(view5, R.id.btClose, "field 'btClose'", Button.class);
        btCloseView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6;
        view6 = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view6, R.id.btConfirm, "field 'btConfirm'", Button.class);
        btConfirmView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llButt = Utils.findRequiredViewAsType(source, R.id.llButt, "field 'llButt'", LinearLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        View view7;
        view7 = Utils.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number' and method 'onViewClicked'");
        target.tv_order_number = Utils.castView(view7, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        tvOrderNumberView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
        target.tvsell_count = Utils.findRequiredViewAsType(source, R.id.tvsell_count, "field 'tvsell_count'", TextView.class);
        target.ivBottom = Utils.findRequiredViewAsType(source, R.id.ivBottom, "field 'ivBottom'", ImageView.class);
        View view8;
        view8 = Utils.findRequiredView(source, R.id.llOrderDetails, "field 'llOrderDetails' and method 'onViewClicked'");
        target.llOrderDetails = Utils.castView(view8, R.id.llOrderDetails, "field 'llOrderDetails'", LinearLayout.class);
        llOrderDetailsView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view9;
        view9 = Utils.findRequiredView(source, R.id.tvAppeal, "field 'tvAppeal' and method 'onViewClicked'");
        target.tvAppeal = Utils.castView(view9, R.id.tvAppeal, "field 'tvAppeal'", TextView.class);
        tvAppealView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        // llQRCode is bound for clicks only: the local view variable is reused, no target field is
        // assigned, and unbind therefore only removes its listener.
        view = Utils.findRequiredView(source, R.id.llQRCode, "method 'onViewClicked'");
        llQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view field on the activity so the activity no longer holds references into
        // the view hierarchy after unbinding.
        target.tvPayStatus = null;
        target.tvMessage = null;
        target.tvContact = null;
        target.rlAssets = null;
        target.tvAssetsMoney = null;
        target.tvNumber = null;
        target.tvPrice = null;
        target.tvAssetsName = null;
        target.rlAssetsName = null;
        target.tvAssetNamesMoney = null;
        target.tvAssetsTwoName = null;
        target.tvPayee = null;
        target.tv_alipay_account = null;
        target.tvNickname = null;
        target.llContact = null;
        target.btClose = null;
        target.btConfirm = null;
        target.llButt = null;
        target.tvHint = null;
        target.tv_order_number = null;
        target.tv_order_time = null;
        target.tvService = null;
        target.tvsell_count = null;
        target.ivBottom = null;
        target.llOrderDetails = null;
        target.tvAppeal = null;
        target.llBottom = null;

        // Each anonymous listener captures target, so leaving the listeners attached would keep
        // the activity reachable from any of these views that outlives it.
        tvContactView.setOnClickListener(null);
        tvContactView = null;
        tvPayeeView.setOnClickListener(null);
        tvPayeeView = null;
        tvAlipayAccountView.setOnClickListener(null);
        tvAlipayAccountView = null;
        llContactView.setOnClickListener(null);
        llContactView = null;
        btCloseView.setOnClickListener(null);
        btCloseView = null;
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
        tvOrderNumberView.setOnClickListener(null);
        tvOrderNumberView = null;
        llOrderDetailsView.setOnClickListener(null);
        llOrderDetailsView = null;
        tvAppealView.setOnClickListener(null);
        tvAppealView = null;
        llQrCodeView.setOnClickListener(null);
        llQrCodeView = null;
    }
}
