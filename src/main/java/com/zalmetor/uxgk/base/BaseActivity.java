/*
 * Base screen that most activities in the app extend. onCreate sets up the status bar, sets the
 * subclass layout, and can lay a loading overlay over it. It then binds views with ButterKnife,
 * wires any shared toolbar, refresh layout and list it finds by id, and calls initView and then
 * initData. The same instance answers network callbacks, refresh and load-more events, clicks and
 * broadcasts. Its callback methods stop the refresh spinners, show errors in one lazily created
 * loading dialog, or trigger re-login. Subclasses override the empty hooks to react.
 */
package com.zalmetor.uxgk.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zalmetor.uxgk.dialog.LoadingDialog;
import com.zalmetor.uxgk.dialog.TipsDiaLog;
import com.zalmetor.uxgk.utils.SystemInfo;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.net.listener.ResponseListener;
import com.elvonia.framwork.other.ReLoginUtil;
import com.elvonia.framwork.ui.activity.login.BindIdCardActivity;

import java.io.Serializable;

public abstract class BaseActivity extends AppCompatActivity implements ResponseListener, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Read once in onCreate to decide whether setStatusBar runs, so a subclass must change it
     * before super.onCreate is reached.
     */
    public boolean isStar = true;
    public BaseActivity mInstances;
    /**
     * Non-null only when isEnterLoadView returned true during onCreate; finishFirstLoad hides it.
     */
    private View loadView;

    public Toolbar toolbar;
    public ImageView ivBack;
    public TextView tvTitle;
    private TextView tvRight;

    public RecyclerView mRecyclerView;
    public LinearLayout llEmpty;
    /**
     * Created on first use by getDialog and reused by every show method, so at most one loading
     * dialog exists per activity.
     */
    private LoadingDialog mLoadingDialog;
    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Cached by getBundle so the intent extras are read only once.
     */
    private Bundle mBundle;

    /**
     * Non-null only after registerBroadcast; onDestroy unregisters it and clears the field.
     */
    private MyReceiver myReceiver;

    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any content view is set.
        process(savedInstanceState);
        super.onCreate(savedInstanceState);
        if(isStar)setStatusBar();
        mInstances = this;
        // A layout id of 0 skips setContentView, leaving the subclass to build its own content.
        if (getLayout() != 0){
            if (isEnterLoadView()){
                // The loading view is added after the page layout, so it sits on top of it in the
                // FrameLayout until finishFirstLoad hides it.
                FrameLayout parentFrame = new FrameLayout(mInstances);
                loadView = getLayoutInflater().inflate(R.layout.layout_loading,null);
                parentFrame.addView(getLayoutInflater().inflate(getLayout(),null));
                parentFrame.addView(loadView);
                setContentView(parentFrame);
                // Binding must follow setContentView or ButterKnife would find no views.
                ButterKnife.bind(this);
            }else {
                setContentView(getLayout());
                ButterKnife.bind(this);
            }
        }
        // init looks views up by id, so it has to run after the layout is in place and before
        // initView uses those fields.
        init();
        initView();
        if (savedInstanceState == null) {
            initData();
        } else {
            // A subclass that restores its state from the saved bundle returns true; otherwise the
            // normal first-load initData runs as a fallback.
            if (!initData(savedInstanceState)) {
                initData();
            }
        }
    }

    public boolean initData(Bundle savedInstanceState) {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Pending requests are cancelled and the dialog closed first, so no callback or window
        // outlives the screen being left.
        RequestServer.cancelRequest();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        super.onBackPressed();

    }

    protected void onPause() {
        super.onPause();
    }

    protected void onDestroy() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
        if (myReceiver != null){
           // Pairs with the single registerReceiver call in registerBroadcast.
           unregisterReceiver(myReceiver);
            myReceiver = null;
        }
    }

    private void init() {
        // Each shared view is optional; a layout without that id just leaves the field null, and
        // every use below checks for null.
        toolbar = findViewById(com.luck.picture.lib.R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
        }
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        mSmartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        if (ivBack != null)
            ivBack.setOnClickListener(this);
        if (tvRight != null)
            tvRight.setOnClickListener(this);
        // Clears the title text left by the layout; a null right label leaves tvRight as the
        // layout defined it.
        setToolBar("", null);
        if (mSmartRefreshLayout != null) {
            // The activity itself receives pull-to-refresh and load-more events; the empty
            // onRefresh and onLoadMore are meant to be overridden.
            mSmartRefreshLayout.setOnRefreshListener(this);
            mSmartRefreshLayout.setOnLoadMoreListener(this);
            mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        }
        if (mRecyclerView != null) {
            // Gives any list found by id a vertical linear layout before initView runs, so
            // subclasses only need to attach an adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }

    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    public void onLoadmore(RefreshLayout refreshLayout) {
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    public void showLoadingDialog() {
        // Falls back to the shared loading string when no message is given.
        showLoadingDialog(getString(R.string.str_loading));
    }

    public void showLoadingDialog(String msg) {
        LoadingDialog dialog = getDialog();
        dialog.showLoading(msg);
    }

    public void showLoadingDialog(int msg) {
        LoadingDialog dialog = getDialog();
        dialog.showLoading(getString(msg));
    }

    public void dismissDialog() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }

    protected abstract void initView();

    public abstract int getLayout();

    public abstract void initData();

    public void setBackIcon(int ic) {
        if (ivBack != null) {
            ivBack.setImageResource(ic);
        }
    }

    public void showSuccessDialog(String msg) {
        LoadingDialog dialog = getDialog();
        dialog.showSuccess(msg);
    }

    public void showSuccessDialog(String msg, boolean isDismissOffKey) {
        LoadingDialog dialog = getDialog();
        dialog.showSuccess(msg, isDismissOffKey);
    }

    public void showErrorDialog(String msg) {
        LoadingDialog dialog = getDialog();
        dialog.showError(msg);
    }

    public void showErrorDialog(String msg, int customMsg) {
        LoadingDialog dialog = getDialog();
        dialog.showError(msg, customMsg);
    }

    public Bundle getBundle() {
        // Falls back to an empty Bundle when the intent has no extras, so the typed getters below
        // never work on null.
        if (mBundle == null) mBundle = getIntent().getExtras();
        if (mBundle == null) mBundle = new Bundle();
        return mBundle;
    }

    public int getIntExtra(String key) {
        // Missing keys give 0 here, "" from getStringExtra, false from getBooleanExtra and null
        // from getSerializableExtra.
        return getBundle().getInt(key, 0);
    }

    public String getStringExtra(String key) {
        return getBundle().getString(key, "");
    }

    public boolean getBooleanExtra(String key) {
        return getBundle().getBoolean(key, false);
    }

    public Serializable getSerializableExtra(String key) {
        return getBundle().getSerializable(key);
    }

    public void registerBroadcast(String... actions) {
        // Only the first call registers; actions passed in later calls are ignored because the
        // receiver already exists.
        if (myReceiver == null) {
            myReceiver = new MyReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // A null varargs array registers a filter with no actions.
            if (actions != null) {
                for (String action : actions) {
                    intentFilter.addAction(action);
                }
            }

            registerReceiver(myReceiver, intentFilter);
        }

    }

    /**
     * @param title    标题
     * @param rightbtn 未使用
     */
    public void setToolBar(int title, int rightbtn) {
        if (tvTitle != null) {
            // 0 is treated as no title and clears the text; the rightbtn argument is not read.
            if (title == 0) {
                tvTitle.setText("");
            } else {
                tvTitle.setText(title);
            }
        }
    }

    public void setTitleRight(int tips) {
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(tips);
        }
    }

    public void setTitleRight(String tips) {
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(tips);
        }
    }

    public void setToolBar(String title, String rightbtn) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }

        // The right label is shown only for a non-empty string and is never hidden again here.
        if (tvRight != null && rightbtn != null && !rightbtn.equals("")) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(rightbtn);
        }
    }

    public void onMsgReceiver(Intent intent) {

    }


    /**
     * Lazily creates the single dialog used by all show methods, so they can be called before any
     * dialog exists.
     */
    public LoadingDialog getDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        return mLoadingDialog;
    }

    @Override
    public void onClick(View v) {
        // Only the back icon and right label have this listener, attached in init; other ids fall
        // through with no action.
        int id = v.getId();
        if (id == R.id.iv_back) {
            onClickLeft(v);
        } else if (id == R.id.tv_right) {
            onClickRight(v);
        }
    }

    public void onClickRight(View view) {

    }

    public void onClickLeft(View view) {
        // Default left-button action closes the screen; subclasses may override it.
        finish();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A fresh default Configuration is applied each time resources are fetched, so values such
        // as font scale fall back to their defaults whatever the system display settings.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        if (mSmartRefreshLayout != null) {
            // Both spinners are stopped because the same callback serves refresh and load-more
            // requests.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSuccess(int requestCode, String result, Bundle extras) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }


    }

    @Override
    public boolean onFailure(int requestCode, String result) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }

        // A result of "403" or "405" sends the user to re-login instead of showing an error.
        if (!TextUtils.isEmpty(result) && ("403".equals(result) || "405".equals(result))) {
            ReLoginUtil.reLogin();
        } else {
            // When the loading dialog is open the error is shown inside it and true is returned,
            // telling the caller the failure is already shown.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.showError(result);
                return true;
            }
            if (!TextUtils.isEmpty(result)) {
                ToastUtils.showShort(result);
            } else {
                // An empty result still gives feedback through a generic failure string.
                ToastUtils.showShort(getString(R.string.str_visit_fail));
            }
        }
        return false;
    }

    @Override
    public boolean onFailure(int requestCode, String result, Bundle extras) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
        // Unlike the two-argument version, this does not check for re-login codes or toast; it
        // shows the error only when the dialog is open.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.showError(result);
            return true;
        }
        return false;
    }

    /**
     * 显示Toast
     *
     * @param msg
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards every matching broadcast to the overridable onMsgReceiver hook on the
            // activity.
            onMsgReceiver(intent);
        }
    }

    /**
     * 是否使用全屏模式
     */
    protected boolean isUseFullScreenMode() {
        // Read by setStatusBar and process; returning true makes the bar full screen and skips the
        // status bar colour.
        return false;
    }
    //用户是否使用浅色模式,返回false为深色模式,返回true为浅色模式
    protected boolean isUserLightMode(){
        // Passed to statusBarDarkFont, so the default of true gives dark status bar text and
        // icons.
        return true;
    }

    /**
     * 预处理 View
     *
     * @param savedInstanceState
     */
    protected void process(Bundle savedInstanceState) {
        // 判断是否在 Android 6.0 以上的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 非全屏模式下为根布局预留系统栏空间
            View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            // Without full screen mode the first content child reserves space for the system bars.
            if (contentView != null && !isUseFullScreenMode()) {
                contentView.setFitsSystemWindows(true);
            }
        }
    }

    /**
     * 是否加载loading_layout布局
     *
     * @return
     */
    public boolean isEnterLoadView() {
        // Consulted once in onCreate; returning true wraps the layout with the loading overlay.
        return false;
    }

    /**
     * 取消加载loading_layout布局
     */
    public void finishFirstLoad() {
        if (loadView != null) loadView.setVisibility(View.GONE);
    }


    /**
     * 沉浸式状态栏
     *
     */
    public void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Three ImmersionBar passes apply full screen mode, then the colour unless full
            // screen, then the font shade.
            ImmersionBar.with(this).fullScreen(isUseFullScreenMode()).init();  //在BaseActivity里初始化
            if(!isUseFullScreenMode()){
                ImmersionBar.with(this).statusBarColor(setStatusBarColor()).init();  //在BaseActivity里初始化
            }
            ImmersionBar.with(this).statusBarDarkFont(isUserLightMode()).init();  //在BaseActivity里初始化
        } else {
            // Below Lollipop only a fixed white status bar colour is applied.
            ImmersionBar.with(this).statusBarColor(com.just.agentweb.R.color.white).init();
        }
    }

    /**
     * 设置状态栏颜色
     * @return  设置状态栏颜色的资源id
     */
    protected int setStatusBarColor(){
        // Colour resource id, not a colour value; subclasses override it to recolour the status
        // bar.
        return R.color.common_primary_color;
    }

    /**
     * 显示返回键
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the toolbar home arrow by closing the screen; every other item goes to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 添加字体颜色
     *
     * @param charSequence
     * @param color
     * @return
     */
    public SpannableStringBuilder addColor(CharSequence charSequence, int color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        // A colour of 0 returns the text unstyled; otherwise one span covers all of it, so
        // addColor("abc", red) colours indexes 0 to 3.
        if (color != 0) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, charSequence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 判断是否绑卡
     *
     * @return
     */
    public boolean isJion() {

        String user_id = AppEngine.getUserId();
        // A user id of "0" opens a dialog whose confirm button starts BindIdCardActivity, and the
        // method returns false right away without waiting for the user.
        if ("0".equals(user_id)) {
            final TipsDiaLog messAgeDiaLog = new TipsDiaLog(this, R.style.messageDialog,getString(R.string.str_is_login));
            messAgeDiaLog.show();
            messAgeDiaLog.setTextOK(getString(R.string.str_sure));
            messAgeDiaLog.tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    messAgeDiaLog.dismiss();
                    ActivityUtils.startActivity(BindIdCardActivity.class);
                }
            });
            return false;
        } else {
            return true;
        }
    }

    /***
     * 修改状态页颜色（Android5.0以上系统修改状态栏背景色为透明，4.4系统着色透明）
     * @param activity
     */
    public void setStatusBarColor(Activity activity) {

        //5.0 以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //将状态栏颜色设置透明
            Window window = activity.getWindow();
            // Clearing the translucent flag and asking the window to draw system bar backgrounds
            // is needed for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat no status bar colour API exists, so the bar is made translucent and tinted
            // with SystemBarTintManager.
            transparencyBar(activity);
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            //使用颜色资源
            tintManager.setStatusBarTintResource(android.R.color.transparent);
        }
    }

    /***
     * Android 6.0 设置 view 布局为亮色主模式时顶部 status bar 字体和图标变黑
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // setSystemUiVisibility replaces all earlier flags; dark true adds the light status bar
        // flag, which draws dark icons.
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 透明状态栏
     */
    public void transparencyBar(Activity activity) {
        //5.0 以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //将状态栏颜色设置透明
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // Lets content draw under the status bar, so layouts must add their own top padding or
            // margin, as initTitle does.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // 此时 Activity 根布局就是延伸到状态栏的
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置透明状态栏，这样才能让 ContentView 向上
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    protected void initTitle(ViewGroup view, int isFrangment) {
        // Pushes the view down by the status bar height as a top margin; a height of 72 px gives
        // margins 0, 72, 0, 0.
        int statusBarHeight = SystemInfo.getStatusBarHeight();
        // 1: 父布局为LinearLayout, 2: 父布局为ConstraintLayout
        switch (isFrangment) {
            case 1:
                // The parent layout must match the code passed in, since the cast fails with
                // ClassCastException otherwise; any code other than 1 or 2 leaves the view
                // unchanged.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                linearParams.setMargins(0, statusBarHeight, 0, 0);
                view.setLayoutParams(linearParams);
                break;
            case 2:
                ConstraintLayout.LayoutParams linearParams2 = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                linearParams2.setMargins(0, statusBarHeight, 0, 0);
                view.setLayoutParams(linearParams2);
                break;
            default:
                break;
        }
    }
}
