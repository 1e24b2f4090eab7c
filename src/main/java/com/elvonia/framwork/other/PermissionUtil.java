/*
 * Requests runtime permissions through RxPermissions and reduces the per-permission answers to one
 * call on a RequestPermission listener. requestPermission is the shared path; launchCamera,
 * externalStorage and writeFile each hand it a single permission. The answers are gathered into
 * one list before anything is decided, so the listener is called once for each full batch rather
 * than once per permission.
 */
package com.elvonia.framwork.other;

import android.Manifest;

import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：基于 RxPermissions 的权限申请
 */
public class PermissionUtil {

    /**
     * For each batch of answers, exactly one of these three methods runs.
     */
    public interface RequestPermission {
        /** 全部权限已授予 */
        void onRequestPermissionSuccess();

        /** 有权限被拒绝 */
        void onRequestPermissionFailure(List<String> permissions);

        /** 有权限被拒绝且勾选了“不再询问” */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /**
     * Asks for all permissions at once and reports once when every answer is in. If any denial
     * was "never ask again", only those permissions go to
     * onRequestPermissionFailureWithAskNeverAgain; otherwise all denied ones go to
     * onRequestPermissionFailure.
     */
    public static void requestPermission(final RequestPermission callback, RxPermissions rxPermissions, final String... permissions) {
        // buffer(permissions.length) holds the answers until all have arrived, so they are judged
        // together. At least one permission must be passed, because buffer needs a positive count.
        rxPermissions.requestEach(permissions)
                .buffer(permissions.length)
                .subscribe(results -> {
                    List<String> denied = new ArrayList<>();
                    List<String> neverAsk = new ArrayList<>();
                    for (Permission permission : results) {
                        if (!permission.granted) {
                            denied.add(permission.name);
                            // A denial for which no rationale should be shown counts as "never ask
                            // again". For example, if camera is denied with the box ticked and
                            // storage is denied plainly, only camera is reported to
                            // onRequestPermissionFailureWithAskNeverAgain.
                            if (!permission.shouldShowRequestPermissionRationale) {
                                neverAsk.add(permission.name);
                            }
                        }
                    }
                    // Success requires that nothing was denied. A never-ask denial takes
                    // precedence over an ordinary one.
                    if (denied.isEmpty()) {
                        callback.onRequestPermissionSuccess();
                    } else if (!neverAsk.isEmpty()) {
                        callback.onRequestPermissionFailureWithAskNeverAgain(neverAsk);
                    } else {
                        callback.onRequestPermissionFailure(denied);
                    }
                });
    }

    /**
     * 相机权限
     */
    public static void launchCamera(RequestPermission callback, RxPermissions rxPermissions) {
        requestPermission(callback, rxPermissions, Manifest.permission.CAMERA);
    }

    /**
     * 读取外部存储（选择图片）
     */
    public static void externalStorage(RequestPermission callback, RxPermissions rxPermissions) {
        requestPermission(callback, rxPermissions, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 写入外部存储（保存图片）
     */
    public static void writeFile(RequestPermission callback, RxPermissions rxPermissions) {
        requestPermission(callback, rxPermissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
