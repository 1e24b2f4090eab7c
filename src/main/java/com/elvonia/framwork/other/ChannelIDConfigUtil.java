/*
 * Returns the UMENG_CHANNEL meta-data value from this app's own manifest as text, or "" when there
 * is no such entry or the package lookup fails.
 */
package com.elvonia.framwork.other;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The store channel this build was published to, from the manifest's UMENG_CHANNEL meta-data.
 */
public class ChannelIDConfigUtil {

    public static String getChannelID(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The metaData bundle is null when the manifest declares none. String.valueOf also
            // covers values that Android stores as numbers rather than strings.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }
}
