/*
 * Base fragment for this app's screens. onAttach stores the host as an AppCompatActivity.
 * onCreateView inflates getLayout(), looks up an optional refresh layout and list by fixed ids,
 * can stack an entry loading overlay on top, and binds ButterKnife. onViewCreated then runs
 * initView, then init, then initData. The isShow flag, shared with setUserVisibleHint, lets
 * initData run at most once per fragment instance. Network callbacks stop the refresh and
 * load-more spinners, and the "403" or "405" failure messages start a re-login. A broadcast
 * receiver registered on the activity is removed in onDestroyView.
 */
package com.zalmetor.uxgk.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalmetor.uxgk.dialog.LoadingDialog;
import com.zalmetor.uxgk.dialog.TipsDiaLog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.net.listener.ResponseListener;
import com.elvonia.framwork.other.ReLoginUtil;
import com.elvonia.framwork.ui.activity.login.BindIdCardActivity;
import com.widegather.YellowRiverChain.R;

public abstract class BaseFragment extends Fragment implements ResponseListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Set in onAttach. Cast from the attaching context, so a host that is not an AppCompatActivity
     * throws ClassCastException there.
     */
    public AppCompatActivity mActivity;
    /**
     * Null until registerBroadcast runs. While it is non-null, later registerBroadcast calls are
     * ignored, so their actions are never added.
     */
    private MyReceiver myReceiver;
    private View view;
    /**
     * Becomes true after the first initData and is never reset, so a recreated view does not load
     * again.
     */
    private boolean isShow;
    /**
     * Created lazily by getDialog. Null means no dialog has been shown yet.
     */
    public LoadingDialog mLoadingDialog;
    /**
     * Both stay null when the layout lacks these ids, and every use here checks for null first.
     */
    public SmartRefreshLayout mSmartRefreshLayout;
    public RecyclerView mRecyclerView;
    public LinearLayout llEmpty;
    private Unbinder unbinder;
    /**
     * Non-null only when isEnterLoadView() returned true.
     */
    private View loadView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mActivity = (AppCompatActivity) context;
    }

    public abstract int getLayout();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout_ attributes on the layout's root view are not
        // applied.
        view = inflater.inflate(getLayout(), null);
        mSmartRefreshLayout = view.findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        if (isEnterLoadView()) {
            // Children added later draw on top, so loadView covers the content until
            // finishFirstLoad hides it.
            FrameLayout frameLayout = new FrameLayout(mActivity);
            loadView = inflater.inflate(com.elvonia.framwork.R.layout.layout_loading, null);
            frameLayout.addView(view);
            frameLayout.addView(loadView);
            // Binding against the frame lets ButterKnife find ids in both the content and the
            // loading layout.
            unbinder = ButterKnife.bind(this, frameLayout);
            return frameLayout;
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 需要开启入场 loading的子页面需要重写该方法
     * @return true需要loading
     */
    public boolean isEnterLoadView(){
        return false;
    }

    /**
     * 结束入场 loaode
     */
    public void finishFirstLoad(){
        // Does nothing when no entry loading view was created.
        if (loadView != null)
            loadView.setVisibility(View.GONE);
    }


    protected abstract void initView(View rootView, Bundle savedInstanceState);

    /**
     * Runs after initView, so a layout manager set in initView is replaced by this vertical
     * LinearLayoutManager.
     */
    private void init() {
        if (mRecyclerView != null) {
            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
            manager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(manager);
        }
        if (mSmartRefreshLayout != null) {
            // Both callbacks come back to this fragment, whose onRefresh and onLoadMore are empty
            // until a subclass overrides them.
            mSmartRefreshLayout.setOnRefreshListener(this);
            mSmartRefreshLayout.setOnLoadMoreListener(this);
            mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        init();
        // The user-visible hint defaults to true, so a standalone fragment loads here. A pager
        // page that was given a false hint waits for setUserVisibleHint(true).
        if (!isShow && getUserVisibleHint()) {
            initData();
            isShow = true;
        }
    }

    public abstract void initData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false before the view exists. If the hint arrives that early, this branch
        // skips it and onViewCreated does the load once it sees the hint is true.
        if (isVisibleToUser && isVisible() && !isShow) {
            initData();
            isShow = true;
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes, so the dialog does not outlive this screen on the
        // activity window.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        super.onDestroyView();
        // Never null here, because onCreateView assigns it on both paths.
        unbinder.unbind();
        // The receiver lives with the view. A recreated view must call registerBroadcast again to
        // keep receiving.
        if (myReceiver != null) {
            mActivity.unregisterReceiver(myReceiver);
            myReceiver = null;
        }
    }

    /**
     * Hook for subclasses. Each broadcast matching the registered actions arrives here on the main
     * thread.
     */
    public void onMsgReceiver(Intent intent) {
    }

    /**
     * Registers only on the first call. A null actions array registers a filter with no actions
     * added.
     */
    public void registerBroadcast(String... actions) {
        if (myReceiver == null) {
            myReceiver = new MyReceiver();
            IntentFilter filter = new IntentFilter();
            if (actions != null) {
                for (int i = 0, z = actions.length; i < z; i++) {
                    filter.addAction(actions[i]);
                }
            }
            mActivity.registerReceiver(myReceiver, filter);
        }
    }

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onMsgReceiver(intent);
        }
    }


    public void showLoadingDialog() {
        // Shows the default loading text.
        showLoadingDialog("正在加载");
    }

    public void showLoadingDialog(String message) {
        getDialog().showLoading(message);
    }

    public void showLoadingDialog(int message) {
        // getString needs the fragment to be attached, or it throws IllegalStateException.
        getDialog().showLoading(getString(message));
    }

    public void dismissDialog() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    public void showSuccessDialog(String message) {
        getDialog().showSuccess(message);
    }

    public void showErrorDialog(String message) {
        getDialog().showError(message);
    }

    /**
     * Every show method reuses this one dialog instance.
     */
    public LoadingDialog getDialog() {
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(mActivity);
        return mLoadingDialog;
    }

    /**
     * Stops both spinners, because either one may have started the request.
     */
    @Override
    public void onSuccess(int requestCode, String message) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSuccess(int requestCode, String msg, Bundle bundle) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public boolean onFailure(int requestCode, String message) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
        // These two message strings end the session. The user is sent to re-login, and false is
        // returned without showing an error.
        if (!TextUtils.isEmpty(message) && ("403".equals(message) || "405".equals(message))) {
            ReLoginUtil.reLogin();
            return false;
        }
        // Shows the error only in a dialog that is already open, and then returns true. Otherwise
        // it returns false and leaves the message to the caller.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.showError(message);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFailure(int requestCode, String message, Bundle bundle) {
        // The bundle is ignored, and failures follow the two-argument path.
        return onFailure(requestCode, message);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 未登录时弹窗提示登录
     *
     * @return 已登录返回true
     */
    public boolean isJion() {
        // Only the user id "0" counts as logged out. Any other value, null included, counts as
        // logged in.
        boolean isUC = true;
        String userId = AppEngine.getUserId();
        if ("0".equals(userId)) {
            isUC = false;
        }
        if (!isUC) {
            // Returns false at once without waiting. Tapping OK closes the prompt and opens
            // BindIdCardActivity.
            final TipsDiaLog messAgeDiaLog = new TipsDiaLog(getActivity(), com.elvonia.framwork.R.style.messageDialog, "是否确定登录");
            messAgeDiaLog.show();
            messAgeDiaLog.setTextOK("确定");
            messAgeDiaLog.tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messAgeDiaLog.dismiss();
                    ActivityUtils.startActivity(BindIdCardActivity.class);
                }
            });
            return false;
        }
        return true;
    }

    private void toLogin() {

    }

}
