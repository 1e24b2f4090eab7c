package com.elvonia.framwork.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述：Activity 管理类，通过生命周期回调记录所有存活的 Activity
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static volatile ActivityManager sInstance;

    /**
     * Live activities in creation order; a resumed activity moves to the end, so the last one is
     * the top.
     */
    private final List<Activity> mActivityList = new ArrayList<>();

    private Application mApplication;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (sInstance == null) {
            synchronized (ActivityManager.class) {
                if (sInstance == null) {
                    sInstance = new ActivityManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 在 Application 的 onCreate 中调用；只有之后创建的 Activity 会被记录
     */
    public void init(Application application) {
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * The most recently resumed (or created) activity that is still alive, or null.
     */
    public Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    /**
     * 销毁所有的 Activity，除了传入的类型；不传时全部销毁
     */
    public void finishAllActivities(Class<?>... classArray) {
        List<Class<?>> keep = Arrays.asList(classArray);
        // Iterates over a copy, because finish() may run callbacks that change the list.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (keep.contains(activity.getClass())) {
                continue;
            }
            mActivityList.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityList.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mActivityList.remove(activity);
        mActivityList.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityList.remove(activity);
    }
}
