/*
 * Launches other installed apps by package name, by a URI scheme or by an explicit component,
 * reads query parameters from an incoming scheme intent, and checks whether a package is
 * installed. A single instance is created lazily under a class lock. schemeStartActivity falls
 * back to launcherStartActivity when the scheme cannot be opened.
 */
package com.elvonia.framwork.other;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;

/**
 * 功能描述：启动外部应用工具类
 */
public class StartOutActivityUtils {
    private static StartOutActivityUtils instance;

    private StartOutActivityUtils() {

    }

    public static StartOutActivityUtils get() {
        synchronized (StartOutActivityUtils.class) {
            initStartOutActivity();
            return instance;
        }
    }

    private static void initStartOutActivity() {
        if (instance == null) {
            instance = new StartOutActivityUtils();
        }
    }

    /**
     * 通过包名启动应用
     *
     * @param activity    Activity
     * @param packageName 包名
     */
    public void launcherStartActivity(Activity activity, String packageName) {
        // Null when the package is missing or has no launcher activity, in which case nothing is
        // started.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * 通过 scheme 唤起应用，失败时按包名启动
     *
     * @param activity    Activity
     * @param packageName 包名
     * @param scheme      scheme
     */
    public void schemeStartActivity(Activity activity, String packageName, String scheme) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(scheme));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Throws when no installed app handles the URI, which sends control to the
            // package-name fallback.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            launcherStartActivity(activity, packageName);
        }
    }

    public void packageNameStartActivity(Activity activity, String packageName, String activityUrl, int FLAG, String keyId, String valueId) {
        ComponentName comp = new ComponentName(packageName, activityUrl);
        Intent intent = new Intent();
        intent.setComponent(comp);
        // Replaces any flags rather than adding to them, so the caller decides the whole set.
        intent.setFlags(FLAG);
        // Concatenation stores the value as a String, turning a null valueId into the text "null".
        intent.putExtra(keyId, "" + valueId);
        activity.startActivity(intent);
    }

    /**
     * 给予Scheme获取Scheme参数信息
     *
     * @param intent intent
     * @param key    key
     * @return 返回具体参数信息
     */
    public String getSchemeParams(Intent intent, String key) {
        String schemeString = "";
        if (intent.getScheme() != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // Uri.getQueryParameter gives null when the key is absent, so callers may get null
                // as well as the empty default.
                schemeString = uri.getQueryParameter(key);
            }
        }
        return schemeString;
    }

    /**
     * 判断App是否安装
     *
     * @param context    Context
     * @param appPackage 包名
     * @return 是否已安装
     */
    public boolean isAppInstalled(Context context, String appPackage) {
        if (appPackage == null || appPackage.isEmpty()) {
            return false;
        }
        PackageManager pl = context.getPackageManager();
        // Scans every installed package in turn; a null or empty name returns false without
        // querying.
        List<PackageInfo> packageInfos = pl.getInstalledPackages(0);
        if (packageInfos != null && !packageInfos.isEmpty()) {
            for (int i = 0; i < packageInfos.size(); ++i) {
                if (appPackage.equals(packageInfos.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
