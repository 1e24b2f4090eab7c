package com.qiyukf.unicorn.api;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the Qiyu customer-service SDK (a service that can't be rebuilt). There is no service
 * desk to reach: opening the service screen shows a dialog saying so. The user info is kept in
 * memory until logout.
 */
public final class Unicorn {

    private static YSFUserInfo sUserInfo;

    private Unicorn() {
    }

    public static void setUserInfo(YSFUserInfo userInfo) {
        sUserInfo = userInfo;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("客服暂不可用（离线）")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void logout() {
        sUserInfo = null;
    }

    /** Nothing is cached offline. */
    public static void clearCache() {
    }
}
