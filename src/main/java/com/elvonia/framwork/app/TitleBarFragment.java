package com.elvonia.framwork.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvonia.base.view.ErrorPageLayout;
import com.elvonia.framwork.R;
import com.elvonia.framwork.net.listener.ResponseListener;
import com.elvonia.framwork.ui.dialog.HintDialog;

/**
 * 带标题栏的 Fragment 基类, hosted by an {@link AppActivity} of type A. Lays out getLayoutId(), then calls
 * initView() and initData(). With enableStatusPage() the content is covered by a loading / error page until
 * hidePage(). With isStatusBarEnabled() the fragment sets the status bar itself whenever it is shown.
 */
public abstract class TitleBarFragment<A extends AppActivity> extends Fragment
        implements ResponseListener, View.OnClickListener, OnTitleBarListener {

    protected View mRootView;
    private ErrorPageLayout mStatusPage;
    private TitleBar mTitleBar;
    private ImmersionBar mImmersionBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        if (!enableStatusPage()) {
            return mRootView;
        }
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.addView(mRootView);
        mStatusPage = new ErrorPageLayout(inflater.getContext());
        mStatusPage.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.white));
        mStatusPage.setVisibility(View.GONE);
        frame.addView(mStatusPage, new FrameLayout.LayoutParams(-1, -1));
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleBar = AppActivity.findViewOfType(mRootView, TitleBar.class);
        if (mTitleBar != null) {
            mTitleBar.setOnTitleBarListener(this);
        }
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        return (A) getActivity();
    }

    public <V extends View> V findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public void startActivity(Class<? extends Activity> clazz) {
        getAttachActivity().startActivity(clazz);
    }

    public void finish() {
        if (getActivity() != null) getActivity().finish();
    }

    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(requireContext(), id);
    }

    public void toast(CharSequence text) {
        // A page may also sit in a screen of the uxgk module, which is no AppActivity.
        ToastUtils.show(text);
    }

    public void showDialog() {
        getAttachActivity().showDialog();
    }

    public void hideDialog() {
        getAttachActivity().hideDialog();
    }

    /**
     * A hint closed by itself after duration ms; type 2 shows the error icon, others the tick.
     */
    public void showHintDialog(String message, int duration, int type) {
        new HintDialog.Builder(requireActivity()).setDuration(duration)
                .setIcon(type == 2 ? R.drawable.error_ic : R.drawable.finish_ic).setMessage(message).show();
    }

    public void setTitle(@StringRes int id) {
        setTitle(getString(id));
    }

    public void setTitle(CharSequence title) {
        if (mTitleBar != null) mTitleBar.setTitle(title);
        else getAttachActivity().setTitle(title);
    }

    public void setLeftIcon(Drawable drawable) {
        if (mTitleBar != null) mTitleBar.setLeftIcon(drawable);
    }

    @Override
    public void onLeftClick(View view) {
        requireActivity().onBackPressed();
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

    // 状态页

    public boolean enableStatusPage() {
        return false;
    }

    public void showLoadingPage() {
        showLoadingPage(false);
    }

    public void showLoadingPage(boolean center) {
        if (mStatusPage == null) return;
        mStatusPage.setVisibility(View.VISIBLE);
        mStatusPage.setLoadingVisible(true, center);
    }

    public void hidePage() {
        if (mStatusPage != null) mStatusPage.setVisibility(View.GONE);
    }

    /**
     * Wires the error page's retry button. The error page shows when an answer fails while the loading page is up.
     */
    public void setErrorBtn(String text, @ColorRes int color, View.OnClickListener listener) {
        if (mStatusPage == null) return;
        mStatusPage.setErrorBtn(text, color, listener);
    }

    // 状态栏

    public boolean isStatusBarEnabled() {
        return false;
    }

    @NonNull
    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true).autoDarkModeEnable(true, 0.2f);
            if (mTitleBar != null) mImmersionBar.titleBar(mTitleBar);
        }
        return mImmersionBar;
    }

    public void setStatusBarDarkTextFont(boolean dark) {
        if (isStatusBarEnabled()) {
            getStatusBarConfig().statusBarDarkFont(dark).init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isStatusBarEnabled() && !isHidden()) {
            getStatusBarConfig().init();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
    }

    /**
     * An answer has come: the loading page (if shown) gives way to the content, the wait dialog closes (a
     * host of the uxgk module, which is no AppActivity, has its own), and so do the page's refresh and load-more
     * (a SmartRefreshLayout with id refreshLayout), since either may have started the request.
     */
    @Override
    public void onSuccess(int requestCode, String msg) {
        hidePage();
        if (getActivity() instanceof AppActivity) hideDialog();
        finishRefresh();
    }

    private void finishRefresh() {
        SmartRefreshLayout refreshLayout = mRootView == null ? null : mRootView.findViewById(R.id.refreshLayout);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public boolean onFailure(int requestCode, String msg) {
        finishRefresh();
        if (mStatusPage != null && mStatusPage.getVisibility() == View.VISIBLE) {
            mStatusPage.setLoadingVisible(false);
        }
        if (getActivity() instanceof AppActivity) hideDialog();
        if (msg != null && !msg.isEmpty() && getActivity() != null) {
            toast(msg);
        }
        return false;
    }

    @Override
    public void onSuccess(int requestCode, String msg, Bundle bundle) {
        onSuccess(requestCode, msg);
    }

    @Override
    public boolean onFailure(int requestCode, String msg, Bundle bundle) {
        return onFailure(requestCode, msg);
    }
}
