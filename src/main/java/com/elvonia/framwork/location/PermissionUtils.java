/*
 * Checks runtime permissions and, if any are missing, requests only those with request code 1.
 */
package com.elvonia.framwork.location;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    /**
     * 判断权限集合
     * permissions 权限数组
     * return true-表示有所有的权限
     */
    public static boolean hasPermission(Activity activity,String[] permissions) {
        String p = "";
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                p  += permission+",";
            }
        }
        if (p.equals("")) {
            return  true;
        } else {
            // Names were joined with a trailing comma, e.g. "A,B,", and split drops the trailing
            // empty piece, giving A and B; false means a request was sent, not that it was denied.
            ActivityCompat.requestPermissions(activity, p.split(","), 1);
            return false;
        }
    }
}
