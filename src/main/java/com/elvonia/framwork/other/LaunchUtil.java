/*
 * Switches the app's launcher entry between a default alias and four alternative activity
 * components, based on the current time. Callers get the shared instance with get(), call init()
 * with a context and package prefix to build the five ComponentNames, then call
 * changeLogoConfig(). That method picks at most one time window. The matching private switcher
 * disables the other four components through the PackageManager and enables the chosen one, and
 * does nothing if that one is already enabled. Enable, disable and query calls made before init()
 * throw NullPointerException.
 */
package com.elvonia.framwork.other;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class LaunchUtil {
    private static LaunchUtil launchUtil;
    /**
     * Static flag set by init(). changeLogoConfig() silently does nothing until it is true, while
     * the other public methods check mPm instead.
     */
    private static boolean isInit;

    /**
     * Epoch-millisecond end points of the icon windows. In changeLogoConfig() each window closes
     * at its constant and opens a fixed number of days earlier.
     */
    private final long time71 = 1625155200000L;//获取2021-07-02 00：00：00时间戳
    private final long time81 = 1627833600000L;// 获取2021-08-02 00：00：00时间戳
    private final long time101 = 1633622400000L;// 获取2021-10-08 00：00：00时间戳
    private final long time102 = 1633104000000L;// 获取2021-10-02 00：00：00时间戳
    private final long time815 = 1632240000000L;// 获取2021-09-22 00：00：00时间戳

    private PackageManager mPm;
    private ComponentName mDefault;
    private ComponentName mDouble71;
    private ComponentName mDouble81;
    private ComponentName mDouble101;
    private ComponentName mDouble815;

    private LaunchUtil() {

    }

    /**
     * Checks for null without a lock first; getInstance() re-checks under the class lock, so only
     * one instance is ever created.
     */
    public static LaunchUtil get(){
        if (launchUtil==null){
            getInstance();
        }
        return launchUtil;
    }

    private static void getInstance() {
        synchronized (LaunchUtil.class) {
            if (launchUtil == null) {
                launchUtil = new LaunchUtil();
            }
        }
    }


    /**
     * Must run before changeLogoConfig() or the component methods. A prefix "a.b" gives names such
     * as "a.b.Activity71".
     */
    public void init(Context context, String packagesName) {
        mPm = context.getPackageManager();
        mDefault = new ComponentName(context, packagesName + ".DefaultAlias");
        mDouble71 = new ComponentName(context, packagesName + ".Activity71");
        mDouble81 = new ComponentName(context, packagesName + ".Activity81");
        mDouble101 = new ComponentName(context, packagesName + ".Activity101");
        mDouble815 = new ComponentName(context, packagesName + ".Activity815");
        isInit = true;
    }

    /**
     * 启用component
     */
    public void enableComponent(ComponentName component) {
        checkInitCall();
        // PackageManager.DONT_KILL_APP 是否要杀掉app应用
        mPm.setComponentEnabledSetting(
                component,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
        );
    }

    /**
     * 禁用component
     */
    public void disableComponent(ComponentName component) {
        checkInitCall();
        mPm.setComponentEnabledSetting(
                component,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
        );
    }

    /**
     * 获取component状态
     */
    public int getComponentEnabledSetting(ComponentName component) {
        checkInitCall();
        return mPm.getComponentEnabledSetting(component);
    }

    private void checkInitCall() {
        if (mPm == null) {
            throw new NullPointerException("The initialization function was not called");
        }
    }

    public void changeLogoConfig() {
        if (!isInit){
            return;
        }
        // Windows include both ends and are tested in order, so the first match wins. Three days
        // is 3*24*60*60*1000 = 259,200,000 ms, and the 101 window spans nine days, 777,600,000 ms.
        // A time one day before time71 calls changeIcon71(); a time outside all four windows falls
        // back to defaultIcon().
        long currentTimeMillis = System.currentTimeMillis();
        //7月示例
        if ((time71 - 3 * 24 * 60 * 60 * 1000 <= currentTimeMillis && currentTimeMillis <= time71)) {
            changeIcon71();
        }else if ((time81-3 * 24 * 60 * 60 * 1000 <= currentTimeMillis && currentTimeMillis <= time81)) {
            changeIcon81();
        } else if ((time101-9*24*60*60*1000 <= currentTimeMillis && currentTimeMillis <= time101)) {
            changeIcon101();
        }
        else if ((time815 - 3 * 24 * 60 * 60 * 1000 <= currentTimeMillis && currentTimeMillis <= time815)) {
            changeIcon815();
        } else {
            defaultIcon();
        }
    }

    private void defaultIcon() {
        // Only an explicit ENABLED state counts. A component still in its default state is treated
        // as not enabled, so the switch runs.
        if (getComponentEnabledSetting(mDefault) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return;
        }
        // The others are disabled before the target is enabled, leaving the target as the only one
        // of the five enabled. DONT_KILL_APP keeps the running process alive through each change.
        disableComponent(mDouble71);
        disableComponent(mDouble81);
        disableComponent(mDouble101);
        disableComponent(mDouble815);
        enableComponent(mDefault);
    }

    private void changeIcon71() {
        if (getComponentEnabledSetting(mDouble71) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return;
        }
        disableComponent(mDefault);
        disableComponent(mDouble81);
        disableComponent(mDouble101);
        disableComponent(mDouble815);
        enableComponent(mDouble71);
    }

    private void changeIcon81() {
        if (getComponentEnabledSetting(mDouble81) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return;
        }
        disableComponent(mDefault);
        disableComponent(mDouble71);
        disableComponent(mDouble101);
        disableComponent(mDouble815);
        enableComponent(mDouble81);
    }

    private void changeIcon101() {
        if (getComponentEnabledSetting(mDouble101) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return;
        }
        disableComponent(mDefault);
        disableComponent(mDouble71);
        disableComponent(mDouble81);
        disableComponent(mDouble815);
        enableComponent(mDouble101);
    }

    private void changeIcon815() {
        if (getComponentEnabledSetting(mDouble815) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return;
        }
        disableComponent(mDefault);
        disableComponent(mDouble71);
        disableComponent(mDouble81);
        disableComponent(mDouble101);
        enableComponent(mDouble815);
    }


}
