/*
 * Shows the web page from the "url" bundle entry in an AgentWeb view under a pull-to-refresh
 * layout; the title and project id come from the same bundle. The page's own link navigations are
 * handed to WebActivity instead of loading here. JavaScript alerts act as commands that can open
 * the ID-card binding or asset-creation screens. A refresh reloads the stored URL, back actions
 * step back through web history first, and the convert button opens ConvertInfoListActivity for
 * the same project.
 */
package com.zalmetor.uxgk.activity;

import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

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

public class ConvertWebActivity extends BaseActivity implements OnRefreshLoadMoreListener {
	
	
	@BindView(R.id.ll_content)
	LinearLayout llContent;
	@BindView(com.luck.picture.lib.R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout)
	SmartRefreshLayout mSmartRefreshLayout;
	@BindView(R.id.btnConvert)
	TextView btnConvert;
	private AgentWeb mAgentWeb;
	/**
	 * Kept from the first loadUrl call, which builds mAgentWeb through it.
	 */
	private AgentWeb.IndicatorBuilder commonBuilder;
	String project_id;

	@Override
	protected void initView() {

		String title = getBundle().getString("title");
		project_id = getBundle().getString("project_id");
		
		mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
		mSmartRefreshLayout.setEnableLoadMore(false);
		if (!TextUtils.isEmpty(title)) setTitle(title);

		
	}

	/**
	 * Stored so a pull-to-refresh reloads the URL the activity was opened with.
	 */
	private String web_url;
	@Override
	public void initData() {
		web_url = getBundle().getString("url");
		loadUrl(web_url);
	}


	/**
	 * The first call builds the AgentWeb view inside llContent and loads the URL; later calls
	 * reuse its WebView. Both paths stop the refresh animation, so a pull ends as soon as loading
	 * starts.
	 */
	private void loadUrl(String url) {
		if (mAgentWeb != null) {
			mAgentWeb.getWebCreator().getWebView().loadUrl(url);
			if (mSmartRefreshLayout != null)
				mSmartRefreshLayout.finishRefresh();
			return;

		}

		// The -1, -1 layout params make the web view fill llContent in both directions.
		commonBuilder = AgentWeb.with(this)//传入Activity
				.setAgentWebParent(llContent, new LinearLayout.LayoutParams(-1, -1));//传入AgentWeb的父控件。
		mAgentWeb = commonBuilder
				.useDefaultIndicator(Color.parseColor("#6495FF"))
				.setWebChromeClient(mWebChromeClient)
				.setWebViewClient(mWebViewClient)
				.createAgentWeb()
				.ready()
				.go(url);
		mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);  // 适应屏幕
		mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
		if (mSmartRefreshLayout != null)
			mSmartRefreshLayout.finishRefresh();

	}

	/**
	 * AgentWeb consumes the key first, such as back going to the previous web page; only otherwise
	 * does the activity handle it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (mAgentWeb.handleKeyEvent(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Both overloads return true, which stops this WebView from following the link. Each
	 * navigation opens a new WebActivity with the target URL, and this page stays as it is.
	 */
	private WebViewClient mWebViewClient = new WebViewClient() {

		/**
		 * 拦截url跳转,在里边添加点击链接跳转或者操作
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest
				request) {
			Bundle bundle = new Bundle();
			bundle.putString("url", request.getUrl()
					.toString());
			ActivityUtils.startActivity(bundle, WebActivity.class);
			return true;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			Bundle bundle = new Bundle();
			bundle.putString("url", url);
			ActivityUtils.startActivity( bundle,WebActivity.class);
			return true;
		}


		/**
		 * 页面加载结束时调用
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

		}

		/**
		 * 页面开始加载时调用
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

		}
	};

	/**
	 * The toolbar's left button first steps back in web history; the base behaviour runs only when
	 * there is no earlier page.
	 */
	@Override
	public void onClickLeft(View v) {
		if (mAgentWeb != null && !mAgentWeb.back()) {
			super.onClickLeft(v);
		}
	}


	/**
	 * The web view is paused before the activity's own pause and resumed before its own resume.
	 */
	@Override
	protected void onPause() {
		if (mAgentWeb != null) {
			mAgentWeb.getWebLifeCycle().onPause();
		}
		super.onPause();
	}

	/**
	 * The home button follows the same rule: go back in web history if possible, else default
	 * handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			if (mAgentWeb != null && mAgentWeb.back()) {
				return true;
			}

		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	protected void onResume() {
		if (mAgentWeb != null) {
			mAgentWeb.getWebLifeCycle().onResume();//恢复
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mAgentWeb != null) {
			mAgentWeb.getWebLifeCycle().onDestroy();
		}
	}

	public WebChromeClient mWebChromeClient = new WebChromeClient() {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}

        // The alert text is split on underscores and only the first piece is used as a command, so
        // "createAsset_7" acts as "createAsset". Empty or unknown messages do nothing. Every path
        // confirms the result and returns true, so no native alert appears and the page script
        // continues.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            Logger.e("message  "+message);
                    if (!StringUtils.isEmpty(message)) {
                        String[] split = message.split("_");
                        switch (split[0]){
                            case "login":
                                ActivityUtils.startActivity(BindIdCardActivity.class);
                                break;
                            case "createAsset":
                                // When isJion() returns false, the alert is confirmed and nothing
                                // opens.
                                if(!isJion()){
                                    result.confirm();
                                    return true;
                                }
                                ActivityUtils.startActivity(CreateAssetsActivity.class);
                                break;
                        }


                    }
            result.confirm();
            return true;
      }


	};

	@Override
	public int getLayout() {
		return R.layout.activity_convert_web;
	}

	/**
	 * Reloads the URL given at start, not the page currently shown.
	 */
	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		super.onRefresh(refreshLayout);
		loadUrl(web_url);
	}
	
	/**
	 * The back icon closes the activity directly instead of going back in web history; the convert
	 * button opens the room list for the same project id.
	 */
	@OnClick({R.id.iv_back, R.id.btnConvert})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
				case R.id.btnConvert:
					Intent intent = new Intent(mInstances, ConvertInfoListActivity.class);
					intent.putExtra("project_id",project_id);
					startActivity(intent);
				break;
		}
	}
}
