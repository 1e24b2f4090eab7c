package com.zalmetor.uxgk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zalmetor.uxgk.utils.Logger;
import com.zalmetor.uxgk.utils.SystemInfo;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Static holder for the app-wide context, a main-thread handler, a fixed pool of six worker
 * threads and two activity stacks kept by lifecycle callbacks. doInit must run first: runUIThread,
 * runThread and showShortToast use fields that only it sets.
 */
public class AppContainer {

    public static Context mContext;
    private static Handler mHandler;

    private static Vector<Activity> visibleActivityStack = new Vector<>();//可见activity栈
    private static Vector<String> activityStack = new Vector<>();//activity栈
    private static ExecutorService mPool;

    public static void doInit(Application application) {
        Logger.i("AppContainer", "doInit AppContainer");
        // The application context is kept rather than an activity, so this static field never
        // holds a finished activity.
        mContext = application.getApplicationContext();
        registerActivityLifecycleCallbacks(application);
        mHandler = new Handler(Looper.getMainLooper());
        //初始化线程池
        int mThreadCount = 6;
        mPool = Executors.newFixedThreadPool(mThreadCount);

        SystemInfo.doInit();
    }

    public static void runUIThread(Runnable runnable) {
        mHandler.post(runnable);
    }

    public static void runUIThread(Runnable runnable, long delayMillis) {
        mHandler.postDelayed(runnable, delayMillis);
    }

    public static void runThread(Runnable runnable) {
        mPool.execute(runnable);
    }

    private static void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Class name plus hashCode makes each instance its own entry, e.g.
                // "com.x.MainActivity->12345", so two live instances of one class are tracked
                // separately and destroy removes only its own.
                String activityName = activity.getClass().getName() + "->" + activity.hashCode();
                // Index 0 is always the newest created activity.
                activityStack.add(0, activityName);
                Logger.d("AppContainer", "[" + activityName + "] create");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                //加入前台栈顶
                visibleActivityStack.add(0, activity);
                String activityName = activity.getClass().getName() + "->" + activity.hashCode();
                Logger.d("AppContainer", "[" + activityName + "] start");
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                //移出前台栈
                visibleActivityStack.remove(activity);
                String activityName = activity.getClass().getName() + "->" + activity.hashCode();
                Logger.d("AppContainer", "[" + activityName + "] stop");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                String activityName = activity.getClass().getName() + "->" + activity.hashCode();
                activityStack.remove(activityName);
                Logger.d("AppContainer", "[" + activityName + "] destroy");
            }
        });
    }


    /**
     * Returns the most recently started activity that has not yet stopped, or null when none is
     * visible.
     */
    public static Activity getCurrentActivity() {
        Activity topActivity = null;
        if (visibleActivityStack.size() > 0) {
            topActivity = visibleActivityStack.get(0);
            Logger.i("AppContainer", "activity stack size is " + visibleActivityStack.size() + ", the current visible activity -> " + topActivity.getClass().getName());
        }

        return topActivity;
    }

    /**
     * Matches the whole entry or its class name part, so passing a class name finds any live instance of it.
     */
    public static boolean activityOpened(String activityName) {
        for (String activitySaved : activityStack) {
            if (activitySaved.equals(activityName) || activitySaved.startsWith(activityName + "->")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the tracked Vector itself; changes made through it alter the stack.
     */
    public static List<String> getActivityStack() {
        return activityStack;
    }


    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }

        // Reached when no running process entry carries this pid.
        return null;
    }


    public static void showShortToast(final String text) {
        // A Toast must be shown from a looper thread, so calls from other threads are posted to
        // the main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
        } else {
            runUIThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
