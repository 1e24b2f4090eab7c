/*
 * Shows a web page whose address arrives as an Intent extra, inside a pull-to-refresh layout with
 * a progress bar and a status layout. start builds and launches the Intent. initView binds the
 * views and registers this activity as the refresh listener. initData shows the loading state,
 * installs the two client callbacks and loads the URL. The view client toggles the progress bar,
 * ends the refresh and swaps the status layout to complete or error, while the chrome client feeds
 * title, icon and progress into the screen. Pull-to-refresh and the error retry both go through
 * reload.
 */
package com.elvonia.framwork.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elvonia.framwork.R;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.aop.CheckNet;
import com.elvonia.framwork.aop.DebugLog;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.widget.BrowserView;
import com.elvonia.framwork.widget.StatusLayout;

/**
 *    desc   : 浏览器界面
 */
public final class BrowserActivity extends AppActivity implements StatusAction, OnRefreshListener {

    @CheckNet
    @DebugLog
    public static void start(Context context, String url) {
        // A null or empty URL returns silently without starting anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        // 非 Activity 的 Context 启动 Activity 时需要添加 Intent.FLAG_ACTIVITY_NEW_TASK 标志
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private StatusLayout mStatusLayout;
    private SmartRefreshLayout mRefreshLayout;
    private ProgressBar mProgressBar;
    private BrowserView mBrowserView;

    @Override
    protected int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    protected void initView() {
        mStatusLayout = findViewById(R.id.hl_browser_hint);
        mProgressBar = findViewById(R.id.pb_browser_progress);
        mRefreshLayout = findViewById(R.id.sl_browser_refresh);
        mBrowserView = findViewById(R.id.wv_browser_view);
        mBrowserView.setLifecycleOwner(this);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // The loading state stays up until onPageFinished calls showComplete or onReceivedError
        // posts showError.
        showLoading();
        mBrowserView.setBrowserViewClient(new MyBrowserViewClient());
        mBrowserView.setBrowserChromeClient(new MyBrowserChromeClient(mBrowserView));
        // Looks up the "url" key that start puts into the Intent.
        mBrowserView.loadUrl(getString("url"));
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mStatusLayout;
    }

    /**
     * On an error, the error view's retry click calls reload, so the user can retry without
     * pulling to refresh.
     */
    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            // 加载错误的时候显示
            post(() -> showError(v -> reload()));
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
            // Ends the spinner that a pull started through onRefresh; it is also called on first
            // load, when no refresh is running.
            mRefreshLayout.finishRefresh();
            // 加载完成的时候隐藏
            showComplete();
        }
    }
    private class MyBrowserChromeClient extends BrowserView.BrowserChromeClient {
        private MyBrowserChromeClient(BrowserView view) {
            super(view);
        }
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A null title is skipped, so the title bar keeps whatever it showed before.
            if (title != null) {
                setTitle(title);
            }
        }
        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            if (icon != null) {
                setRightIcon(new BitmapDrawable(getResources(), icon));
            }
        }
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView reports progress from 0 to 100, and the value is passed to the bar as is.
            mProgressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has history, Back steps one page back and consumes the event; only with
        // no history left does default handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBrowserView.canGoBack()) {
                // 返回网页上一页
                mBrowserView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reload();
    }


    /**
     * Shared by pull-to-refresh and the error view's retry click.
     */
    @CheckNet
    private void reload() {
        mBrowserView.reload();
    }
}
