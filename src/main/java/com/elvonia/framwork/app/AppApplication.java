package com.elvonia.framwork.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmetor.uxgk.AppContainer;
import com.elvonia.framwork.manager.ActivityManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用入口. What needs no consent is set up in onCreate; init() sets up the rest once the privacy dialog has
 * been accepted (SplashActivity calls it then; later starts call it here).
 */
public final class AppApplication extends Application {

    public static AppApplication appApplication;

    /** 活体动作, filled by BindIdCardActivity before it configures the face SDK. */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    /** 活体动作是否随机 */
    public static boolean isLivenessRandom = true;
    /** 活体检测是否播报声音 */
    public static boolean isOpenSound = true;
    /** 人脸质量等级, used while no level is saved under "quality_save" (0 normal, 1 loose, 2 strict) */
    public static int qualityLevel = 0;

    /** Activities kept under a key, to be finished together later. */
    private static final Map<String, WeakReference<Activity>> destroyMap = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        appApplication = this;
        Utils.init(this);
        ActivityManager.getInstance().init(this);
        AppContainer.doInit(this);
        ToastUtils.init(this);
        if (getSharedPreferences("appPrivacy", Context.MODE_PRIVATE).getBoolean("agree", false)) {
            init();
        }
    }

    /**
     * 初始化第三方 SDK, after the privacy dialog has been accepted.
     */
    public void init() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static void addDestroyActivity(Activity activity, String activityName) {
        destroyMap.put(activityName, new WeakReference<>(activity));
    }
}
