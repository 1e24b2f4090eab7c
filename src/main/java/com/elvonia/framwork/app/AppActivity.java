/*
 * Each page is set up in onCreate through initActivity, which must call setContentView first
 * because the TitleBar search, the refreshLayout lookup and the status bar config all read the
 * inflated views. The wait dialog is shared by every request of the page: showDialog raises
 * mDialogCount, each answer lowers it through hideDialog, and the dialog closes only when the
 * count reaches zero. The Bundle variants of the callbacks forward to the two-argument ones, so a
 * subclass can override just those. The extras helpers all read through getBundle, so a page
 * started without extras gets null or the given default.
 */
package com.elvonia.framwork.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvonia.base.BaseDialog;
import com.elvonia.base.view.ErrorPageLayout;
import com.elvonia.framwork.R;
import com.elvonia.framwork.net.listener.ResponseListener;
import com.elvonia.framwork.ui.dialog.HintDialog;
import com.elvonia.framwork.ui.dialog.WaitDialog;

import java.io.Serializable;

/**
 * 业务 Activity 基类: lays out getLayoutId(), wires the page's TitleBar (left = back) and status bar, then
 * calls initView() and initData(). Answers of RequestServer come back through the ResponseListener methods;
 * a failure shows its message.
 */
public abstract class AppActivity extends AppCompatActivity
        implements ResponseListener, View.OnClickListener, OnTitleBarListener {

    /** The page's SmartRefreshLayout with id refreshLayout, null on pages without one. */
    protected SmartRefreshLayout refreshLayout;
    /**
     * Null when the layout holds no TitleBar; every title method checks for that.
     */
    private TitleBar mTitleBar;
    /**
     * Stored by createStatusBarConfig and reused by getStatusBarConfig and setLightStatusBar.
     */
    private ImmersionBar mImmersionBar;
    private BaseDialog mDialog;
    /**
     * Number of showDialog calls not yet matched by hideDialog; it never goes below zero.
     */
    private int mDialogCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    protected void initActivity() {
        setContentView(getLayoutId());
        // The search is depth-first over android.R.id.content, so with several TitleBars the first
        // in child order wins.
        mTitleBar = findViewOfType(findViewById(android.R.id.content), TitleBar.class);
        if (mTitleBar != null) {
            mTitleBar.setOnTitleBarListener(this);
        }
        // Null when the layout has no view with this id; finishRefresh checks for that.
        refreshLayout = findViewById(R.id.refreshLayout);
        // Runs after the TitleBar lookup, so createStatusBarConfig can hand mTitleBar to the
        // config; called earlier, mTitleBar would still be null.
        createStatusBarConfig().init();
        // initView runs before initData, so loading code can use the views that initView prepared.
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * The first view of the given type in view's tree (view itself included), or null.
     */
    static <T> T findViewOfType(View view, Class<T> type) {
        // A match on the view itself ends the search before any child is visited.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried in order and each subtree fully: a TitleBar nested in the first
            // child is found before one directly under the second child.
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findViewOfType(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Nullable
    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    /**
     * 状态栏字体深色模式
     */
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @NonNull
    protected ImmersionBar createStatusBarConfig() {
        // Each call builds a new config and overwrites mImmersionBar; initActivity calls it once,
        // and later callers reuse the stored one through getStatusBarConfig.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())
                .autoDarkModeEnable(true, 0.2f);
        if (mTitleBar != null) {
            mImmersionBar.titleBar(mTitleBar);
        }
        return mImmersionBar;
    }

    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            createStatusBarConfig();
        }
        return mImmersionBar;
    }

    /**
     * Dark text on light pages; light text (false) on dark ones.
     */
    public void setLightStatusBar(boolean dark) {
        // Changes the stored config and applies it again; if none exists yet, getStatusBarConfig
        // builds one first.
        getStatusBarConfig().statusBarDarkFont(dark).init();
    }

    @Override
    public void setTitle(@StringRes int id) {
        // Routed through the CharSequence overload so the TitleBar gets the text as well as the
        // window.
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    public void setRightTitle(CharSequence title) {
        if (mTitleBar != null) {
            mTitleBar.setRightTitle(title);
        }
    }

    public void setRightIcon(@DrawableRes int id) {
        setRightIcon(ContextCompat.getDrawable(this, id));
    }

    public void setRightIcon(Drawable drawable) {
        if (mTitleBar != null) {
            mTitleBar.setRightIcon(drawable);
        }
    }

    @Override
    public void onLeftClick(View view) {
        // The TitleBar's left button behaves like the back key.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onClick(View view) {
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            // An id missing from the layout throws a NullPointerException here.
            findViewById(id).setOnClickListener(this);
        }
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

    /**
     * 显示加载对话框; shown once however often it is asked for, closed by as many hideDialog() calls.
     */
    public void showDialog() {
        // A page that is going away gets no dialog, and the count is left untouched, so no
        // matching hideDialog is needed.
        if (isFinishing() || isDestroyed()) return;
        // Counted before the visibility check: two calls give a count of 2 and one visible dialog,
        // which closes only after the second hideDialog.
        mDialogCount++;
        if (mDialog == null) {
            // Created once and reused; not cancelable, so the user cannot close it while requests
            // are running.
            mDialog = new WaitDialog.Builder(this).setCancelable(false).create();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void hideDialog() {
        // Surplus calls leave the count at 0 instead of going negative, so the next showDialog
        // starts again from 1.
        if (mDialogCount > 0) mDialogCount--;
        // A finishing page keeps the dialog here; onDestroy dismisses it.
        if (mDialogCount == 0 && mDialog != null && mDialog.isShowing() && !isFinishing()) {
            mDialog.dismiss();
        }
    }

    /**
     * A short hint with a tick, closed by itself.
     */
    public void showHintDialog(String message) {
        new HintDialog.Builder(this).setIcon(R.drawable.finish_ic).setMessage(message).show();
    }

    /**
     * The retry button of the page's error view (a base.view.ErrorPageLayout in the layout).
     */
    public void setErrorBtn(String text, @ColorRes int color, View.OnClickListener listener) {
        ErrorPageLayout errorPage = findViewOfType(findViewById(android.R.id.content), ErrorPageLayout.class);
        if (errorPage != null) {
            errorPage.setErrorBtn(text, color, listener);
        }
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        // Runnables are posted on the decor view, so they run on the main thread; post uses a
        // delay of 0.
        return getWindow().getDecorView().postDelayed(runnable, delayMillis);
    }

    /**
     * The extras this page was started with, never null.
     */
    public Bundle getBundle() {
        Bundle bundle = getIntent().getExtras();
        // An empty Bundle stands in for missing extras, so getString returns null and getInt its
        // default.
        return bundle == null ? new Bundle() : bundle;
    }

    public String getString(String key) {
        return getBundle().getString(key);
    }

    public int getInt(String key, int defaultValue) {
        return getBundle().getInt(key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public <S extends Serializable> S getSerializable(String key) {
        // Unchecked cast: a stored value of another type fails with a ClassCastException where the
        // caller assigns it.
        return (S) getBundle().getSerializable(key);
    }

    /**
     * An answer has come: the wait dialog (showDialog) closes, and so do the page's refresh and load-more, since
     * either may have started the request.
     */
    @Override
    public void onSuccess(int requestCode, String msg) {
        hideDialog();
        finishRefresh();
    }

    @Override
    public boolean onFailure(int requestCode, String msg) {
        hideDialog();
        finishRefresh();
        // Null or empty messages give no toast.
        if (msg != null && !msg.isEmpty()) {
            toast(msg);
        }
        return false;
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSuccess(int requestCode, String msg, Bundle bundle) {
        onSuccess(requestCode, msg);
    }

    @Override
    public boolean onFailure(int requestCode, String msg, Bundle bundle) {
        return onFailure(requestCode, msg);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-visible wait dialog before the window goes, and clears the field so a
        // late hideDialog finds nothing to close.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        super.onDestroy();
    }
}
