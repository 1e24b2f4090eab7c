package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for XXPermissions (not served by any reachable registry): asks Android for the runtime
 * permissions through the activity's result registry (the activity must be a ComponentActivity)
 * and reports what was really granted. MANAGE_EXTERNAL_STORAGE is the one special permission: from
 * API 30 it is all-files access, asked for on its settings page; below, the two storage
 * permissions stand for it.
 */
public final class XXPermissions {

    private static int sequence;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    /** Permissions already granted are reported at once, the others after Android's answer. */
    public void request(OnPermissionCallback callback) {
        List<String> ask = new ArrayList<>();
        for (String permission : permissions) {
            if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                ask(ask, permission);
            } else if (Build.VERSION.SDK_INT < 30) {
                ask(ask, Permission.READ_EXTERNAL_STORAGE);
                ask(ask, Permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        Runnable allFilesThenReport = () -> {
            if (Build.VERSION.SDK_INT >= 30 && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                    && !Environment.isExternalStorageManager()) {
                launch(new ActivityResultContracts.StartActivityForResult(), new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.fromParts("package", activity.getPackageName(), null)), () -> report(callback));
            } else {
                report(callback);
            }
        };
        if (ask.isEmpty()) {
            allFilesThenReport.run();
        } else {
            launch(new ActivityResultContracts.RequestMultiplePermissions(), ask.toArray(new String[0]), allFilesThenReport);
        }
    }

    /** Opens the app's settings page, or from API 30 its all-files access page when that is asked. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        boolean allFiles = Build.VERSION.SDK_INT >= 30 && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                && !Environment.isExternalStorageManager();
        activity.startActivity(new Intent(allFiles ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
    }

    private void ask(List<String> ask, String permission) {
        if (!ask.contains(permission) && !isGranted(activity, permission)) {
            ask.add(permission);
        }
    }

    private static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT >= 30 ? Environment.isExternalStorageManager()
                    : isGranted(context, Permission.READ_EXTERNAL_STORAGE) && isGranted(context, Permission.WRITE_EXTERNAL_STORAGE);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Runs input through the registry once, then runs then (also when nothing can handle it). */
    private <I, O> void launch(ActivityResultContract<I, O> contract, I input, Runnable then) {
        List<ActivityResultLauncher<I>> launcher = new ArrayList<>();
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register("xxpermissions#" + sequence++,
                contract, result -> {
                    launcher.get(0).unregister();
                    then.run();
                }));
        try {
            launcher.get(0).launch(input);
        } catch (ActivityNotFoundException e) {
            launcher.get(0).unregister();
            then.run();
        }
    }

    private void report(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // All-files access is asked on a settings page, which can always be opened again.
                never |= !Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        callback.onDenied(denied, never);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
    }
}
