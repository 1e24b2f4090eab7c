package com.elvonia.framwork;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.elvonia.framwork.app.AppApplication;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.other.Constant;
import com.elvonia.framwork.http.response.UserInfo;
import com.peldevia.retrofit.utils.GsonUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Runs the backend stand-in (stubs/server) on a free port for one test and points the app at it (the backend, the
 * face-detect service and image uploads).
 */
public class StandInRule extends ExternalResource {

    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        // blankj's SPUtils keeps its stores (SharedPreferences of an earlier test's Application) in a static map:
        // forget them, so that each test starts like a fresh install.
        Field stores = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        stores.setAccessible(true);
        ((Map<?, ?>) stores.get(null)).clear();
        // other app-wide state that a new process starts without
        Constant.APP_UNDER_REVIEW = 1;
        ReflectionHelpers.setStaticField(com.elvonia.framwork.other.MultiClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(com.zalmetor.uxgk.utils.MultiClickUtils.class, "lastClickTime", 0L);
        // blankj's activity tracker (ActivityUtils' top activity, app foreground state) is one static object: forget
        // the activities of earlier tests, or ActivityUtils.startActivity starts from a stale activity.
        Object tracker = ReflectionHelpers.getStaticField(
                Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl"), "INSTANCE");
        for (String list : new String[]{"mActivityList", "mStatusListeners"}) {
            ((java.util.Collection<?>) ReflectionHelpers.getField(tracker, list)).clear();
        }
        ((Map<?, ?>) ReflectionHelpers.getField(tracker, "mActivityLifecycleCallbacksMap")).clear();
        ReflectionHelpers.setField(tracker, "mForegroundCount", 0);
        ReflectionHelpers.setField(tracker, "mConfigCount", 0);
        ReflectionHelpers.setField(tracker, "mIsBackground", false);
        // ButterKnife's @OnClick drops taps until a runnable it posted has run: a test that ends before that leaves
        // every later tap dropped.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        server = new StandInServer(0, Paths.get("stubs/server/data").toAbsolutePath()).start();
        System.setProperty("app.host", server.host());
        System.setProperty("face.host", server.host());
        System.setProperty("oss.endpoint", server.host() + "oss");
    }

    @Override
    protected void after() {
        System.clearProperty("app.host");
        System.clearProperty("face.host");
        System.clearProperty("oss.endpoint");
        server.stop();
    }

    /**
     * Grants what SplashActivity asks for, as a user who taps "allow" would: camera, location and all-files access
     * (on a device with shared storage, which Robolectric leaves out unless a directory is added).
     */
    public static void grantStartPermissions(Application app) {
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Logs a user in the way the login screens leave it: the id that RequestServer sends, and the kept UserInfo.
     * Such a user has agreed to the privacy terms at the first start, so the SDKs are set up (AppApplication.init).
     */
    public static void logIn(String uid) {
        AppApplication.appApplication.getSharedPreferences("appPrivacy", Context.MODE_PRIVATE).edit()
                .putBoolean("agree", true).commit();
        AppApplication.appApplication.init();
        SPUtils.getInstance().put("userId", uid);
        AppEngine.saveOrUpdateUserCertificate(GsonUtil.fromJson("{\"id\":\"" + uid
                + "\",\"phone\":\"13800000000\",\"nick_name\":\"tester\",\"real_name\":\"张三\"}", UserInfo.class));
    }

    /**
     * Runs the main looper until condition holds (answers arrive from OkHttp's threads), failing after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
