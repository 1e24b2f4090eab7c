/*
 * Runs the startup gate that comes before the home screen. initView checks for a saved privacy
 * consent; without it, a privacy dialog asks first, and only after the user agrees does the app
 * initialise and send the storeEx request. The storeEx reply decides the next step: an is_ex of
 * zero goes straight home, and any other value requests permissions and then runs the update
 * check. The update reply either shows an update dialog or moves to the home screen after a short
 * delay. Parse failures also fall through to the home screen.
 */
package com.elvonia.framwork.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.zalmetor.uxgk.utils.SystemInfo;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.app.AppApplication;
import com.elvonia.framwork.http.response.UpdateBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.AppConfig;
import com.elvonia.framwork.other.ChannelIDConfigUtil;
import com.elvonia.framwork.other.Constant;
import com.elvonia.framwork.other.PermissionCallback;
import com.elvonia.framwork.ui.dialog.PricacyDialog;
import com.elvonia.framwork.ui.dialog.UpdateDialog;
import com.elvonia.widget.view.SlantedTextView;

import java.util.List;

import org.json.JSONObject;

/**
 * 引导页
 */
public final class SplashActivity extends AppActivity {


    private SlantedTextView mDebugView;
    /**
     * Holds the consent read from the 'appPrivacy' preferences in initView; initActivity reads it
     * too.
     */
    private boolean isAgree;


    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    protected void initView() {

        mDebugView = findViewById(R.id.iv_splash_debug);

        SharedPreferences sharedPreferences = getSharedPreferences("appPrivacy", Context.MODE_PRIVATE);
        // The key defaults to false when it is absent, so a first launch shows the privacy dialog.
        isAgree = sharedPreferences.getBoolean("agree", false);
        if (isAgree) {
            RequestServer.storeEx(this, ChannelIDConfigUtil.getChannelID(this), SystemInfo.APP_VERSION_NAME);
            return;
        }
        PricacyDialog mPricacyDialog = new PricacyDialog(this);

        mPricacyDialog.setAgreeOnclick(v -> {
            // The flag is saved before init and the request run, so the next launch takes the
            // early return above.
            sharedPreferences.edit().putBoolean("agree", true).apply();
            AppApplication.appApplication.init();
            RequestServer.storeEx(this,
                    ChannelIDConfigUtil.getChannelID(this)
                    , SystemInfo.APP_VERSION_NAME);

        });

        // Refusing ends the activity without saving consent, so the dialog appears again on the
        // next launch.
        mPricacyDialog.setRefuseOnclick(v -> SplashActivity.this.finish())
                .show();
    }

    @Override
    protected void initData() {
        // Debug builds show the upper-cased build-type label; other builds use INVISIBLE, which
        // hides the label but keeps its space in the layout.
        mDebugView.setText(AppConfig.getBuildType().toUpperCase());
        if (AppConfig.isDebug()) {
            mDebugView.setVisibility(View.VISIBLE);
        } else {
            mDebugView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Storage, camera and location are requested together. The update check starts once the
     * request is answered with at least one grant, whether or not all are granted.
     */
    private void getPermissions() {
        XXPermissions.with(this)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Log.d("liuyi", "onGranted: all" + all);
                        // Both branches send the same update request; a full grant also dismisses
                        // any update dialog that is already showing.
                        if (all) {
                            RequestServer.update(SplashActivity.this, AppConfig.getVersionCode() + "", AppConfig.getVersionName());//检查更新
                            if (updateDialog != null && updateDialog.isShowing()) {
                                updateDialog.dismiss();
                            }
                        } else {
                            RequestServer.update(SplashActivity.this, AppConfig.getVersionCode() + "", AppConfig.getVersionName());//检查更新
                        }
                    }
                });
    }


    /**
     * Left empty, so the back key cannot leave the splash screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onSuccess(int tag, String body) {
        super.onSuccess(tag, body);
        switch (tag) {
            case RequestServer.UPDATE:
                try {
                    UpdateBean bean = GsonUtil.fromJson(body, UpdateBean.class);
                    UpdateBean.ListBean list = bean.getList();
                    // Example: with an app version code of 11, a reply code of 12 shows the update
                    // dialog, while a code of 11 or a null list goes home after 1900 ms.
                    if (list != null && list.getNew_version_code() > AppConfig.getVersionCode()) {
                        initUpdate(list);
                    } else {
                        getWindow().getDecorView().postDelayed(() -> SplashActivity.this.startHomeActivity(), 1900);
                    }
                } catch (Exception e) {
                    // Any failure while parsing or reading the update reply still leads home, so
                    // startup does not stop here.
                    startHomeActivity();
                }
                break;
            case RequestServer.STORE_EX:
                try {
                    JSONObject res = new JSONObject(body);
                    int is_ex = res.getInt("is_ex");
                    // The value is copied to the shared Constant field before branching; for
                    // example, 0 goes home at once, while 1 or any other non-zero value leads to
                    // getPermissions.
                    Constant.APP_UNDER_REVIEW = is_ex;
                    if (is_ex == 0){
                        startHomeActivity();
                    }else{
                        getPermissions();
                    }
                } catch (Exception e) {
                    startHomeActivity();
                }
                break;
            default:
                break;
        }
    }

    private UpdateDialog updateDialog;

    private void initUpdate(UpdateBean.ListBean bean) {
        // Prevents a second dialog if the update reply arrives again while one is still
        // referenced.
        if (updateDialog != null) return;
        updateDialog = new UpdateDialog(this, "V" + bean.getNew_version(), bean.getContent().toString(), bean.getIs_update(), bean.getIs_logout(), bean.getNew_version_link());

        updateDialog.show();
        updateDialog.getWindow().setBackgroundDrawableResource(R.drawable.update_bg);
        // Cancel clears the field so a later reply can build a new dialog, and then proceeds home.
        updateDialog.tvCancel.setOnClickListener(v -> {
            updateDialog.dismiss();
            updateDialog = null;
            startHomeActivity();
        });
    }

    //接口返回成功需要跳转
    private void startHomeActivity() {
        HomeActivity.start(getContext());
        // Finishing removes the splash from the back stack, so pressing back on the home screen
        // does not return here.
        finish();
    }


    @NonNull
    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                // 隐藏状态栏和导航栏
                .hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    protected void initActivity() {
        // 如果当前 Activity 不是任务栈中的第一个 Activity 则结束当前 Activity
        if (!isTaskRoot() && isAgree) {
            // Because isAgree is part of the check, a launcher re-entry is closed only while the
            // stored consent is true when this runs.
            Intent intent = getIntent();
            // 当前 Activity 是由点击桌面图标打开的则关闭，否则说明是从其他地方跳回来的会正常显示
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    Intent.ACTION_MAIN.equals(intent.getAction())) {
                finish();
                return;
            }
        }
        super.initActivity();
    }

    @Deprecated
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
