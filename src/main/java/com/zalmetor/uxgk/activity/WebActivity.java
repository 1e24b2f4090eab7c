/*
 * Shows a web page in an AgentWeb view placed inside llContent, taking the address and an optional
 * title from the launch bundle. loadUrl builds the AgentWeb on its first call, and on later calls,
 * such as a pull-to-refresh, only reloads the existing WebView, so mAgentWeb stays null until
 * loadUrl has first run. The WebViewClient sends every link the page navigates to into a new
 * WebActivity. The WebChromeClient reads JavaScript alerts as commands that open native screens.
 * Back presses first step back through web history, and pause, resume and destroy are passed on to
 * AgentWeb's lifecycle.
 */
package com.zalmetor.uxgk.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.utils.Logger;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvonia.framwork.R;
import com.elvonia.framwork.ui.activity.login.BindIdCardActivity;

public class WebActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Builder that holds the parent container; it is only used while loadUrl first creates the
     * AgentWeb.
     */
    private AgentWeb.IndicatorBuilder commonBuilder;
    /**
     * Null until loadUrl first runs; the lifecycle, back and menu methods check it before use.
     */
    private AgentWeb mAgentWeb;
    /**
     * Kept from the launch bundle so onRefresh can reload the same address.
     */
    private String web_url;

    @Override
    protected void initView() {
        String title = getBundle().getString("title");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Only pull-down refresh is used; load-more stays off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        if (!TextUtils.isEmpty(title))
            setTitle(title);
    }

    @Override
    public void initData() {
        web_url = getBundle().getString("url");
        loadUrl(web_url);
    }

    /**
     * Reloads the existing WebView when there is one, otherwise creates the AgentWeb and starts
     * loading. Either way it ends the refresh animation as soon as loading starts, not when the
     * page finishes.
     */
    private void loadUrl(String web_url) {
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().loadUrl(web_url);
            if (mSmartRefreshLayout != null)
                mSmartRefreshLayout.finishRefresh();
            return;
        }
        commonBuilder = AgentWeb.with(this)
                .setAgentWebParent(llContent, new LinearLayout.LayoutParams(-1, -1));
        mAgentWeb = commonBuilder.useDefaultIndicator(Color.parseColor("#6495FF"))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(web_url);
        // Wide viewport plus overview mode lay the page out at its own viewport width and then
        // scale it down to fit the screen.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        // File URLs may load, but a page loaded from a file URL may not read other files or reach
        // other origins.
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccessFromFileURLs(false);
        // JavaScript must stay on for pages to call alert(), which onJsAlert uses as a command
        // channel.
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(true);
        if (mSmartRefreshLayout != null)
            mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb consumes the key when it can act on it, for example by stepping back through
        // history on the back key; only otherwise does the activity handle the key.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClickLeft(View v) {
        // back() returns false when there is no earlier page, and only then does the left toolbar
        // button fall through to the base handling.
        if (mAgentWeb != null && !mAgentWeb.back())
            super.onClickLeft(v);
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up button, handled like the left button: web
        // history first, then the base class.
        if (item.getItemId() == android.R.id.home) {
            if (mAgentWeb == null)
                return super.onOptionsItemSelected(item);
            if (mAgentWeb.back())
                return true;
            else return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Base teardown runs before the web view is destroyed, which is the reverse of the order
        // used in onPause.
        super.onDestroy();
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_web;
    }

    /**
     * Every navigation the loaded page starts is opened in a fresh WebActivity instead of in this
     * view.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Bundle bundle = new Bundle();
            // Only the url is passed, so in the new screen getString("title") returns null and
            // setTitle is skipped.
            bundle.putString("url", request.getUrl().toString());
            ActivityUtils.startActivity(bundle, WebActivity.class);
            // Returning true cancels the load in this WebView, so the current page stays on screen
            // underneath.
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            ActivityUtils.startActivity(bundle, WebActivity.class);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Closes a loading dialog from BaseActivity once the page has finished.
            dismissDialog();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // intentionally skips the default handling
        }
    };
    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

        // The alert text is a command, and the part before the first underscore picks the action.
        // For example, "createAsset_7" splits to ["createAsset", "7"] and opens
        // CreateAssetsActivity if isJion() is true. "login" opens BindIdCardActivity, and any
        // other word does nothing.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Logger.e("message  " + message);

            // Null or empty messages skip the switch; a message with no underscore splits to
            // itself as split[0].
            if (!StringUtils.isEmpty(message)) {
                String[] split = message.split("_");
                switch (split[0]) {
                    case "login":
                        ActivityUtils.startActivity(BindIdCardActivity.class);
                        break;
                    case "createAsset":
                        if (!isJion()) break;
                        ActivityUtils.startActivity(CreateAssetsActivity.class);
                        break;
                }
            }
            // The alert is always confirmed and true is returned, so no native dialog appears and
            // the page's alert() call returns.
            result.confirm();
            return true;
        }

    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadUrl(web_url);
    }
}
