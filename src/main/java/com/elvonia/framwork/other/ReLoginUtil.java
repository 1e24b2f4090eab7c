/*
 * Logs the user out by wiping stored credentials and preferences, then sends them back to the
 * ID-card binding screen.
 */
package com.elvonia.framwork.other;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.manager.ActivityManager;
import com.elvonia.framwork.ui.activity.login.BindIdCardActivity;

public class ReLoginUtil {

    /**
     * 重新登录
     */
    public static void reLogin() {
        AppEngine.clearUserEvidenceInfo();
        SPUtils.getInstance().clear();
        Application application = ActivityManager.getInstance().getApplication();
        Intent intent = new Intent(application, BindIdCardActivity.class);
        // Required because the intent is started from the Application context, which has no task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
        ActivityManager.getInstance().finishAllActivities(BindIdCardActivity.class);
    }
}
