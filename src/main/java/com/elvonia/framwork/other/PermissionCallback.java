/*
 * Handles permission requests that XXPermissions reports as denied, and turns a list of permission
 * names into a readable explanation. onDenied() shows a toast for ordinary denials. For permanent
 * ones, showPermissionDialog() opens a message dialog on the top activity with text from
 * getPermissionHint(), and confirming it calls XXPermissions.startPermissionActivity for the same
 * list. getPermissionHint() maps each permission to a localized group name, drops repeats, and
 * formats the joined names into a template string. The class is abstract and leaves the rest of
 * the OnPermissionCallback contract to subclasses.
 */
package com.elvonia.framwork.other;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.manager.ActivityManager;
import com.elvonia.framwork.ui.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionCallback implements OnPermissionCallback {

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // Permanent denial takes precedence. Otherwise a list holding only background location
        // gets fail_4, and any other list, including background location plus others, gets the
        // generic fail_1 toast.
        if (never) {
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            showPermissionDialog(permissions);
        }else if (permissions.size() == 1 &&
                Permission.ACCESS_BACKGROUND_LOCATION.equals(permissions.get(0))) {
            ToastUtils.show(R.string.common_permission_fail_4);
        }else {
            ToastUtils.show(R.string.common_permission_fail_1);
        }
    }

    /**
     * 显示授权对话框
     */
    protected void showPermissionDialog(List<String> permissions) {
        Activity topActivity = ActivityManager.getInstance().getTopActivity();
        // A dialog needs a live activity, so with no top activity, or one that is finishing or
        // destroyed, nothing is shown.
        if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed()) {
            return;
        }
        new MessageDialog.Builder(topActivity)
                .setTitle(R.string.common_permission_alert)
                .setMessage(getPermissionHint(topActivity, permissions))
                .setConfirm(R.string.common_permission_goto)
                .setCancel(null)
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Uses the same activity and list the dialog was built for, sending the
                        // user to the permission settings for them.
                        XXPermissions.startPermissionActivity(topActivity, permissions);
                    }
                })
                .show();
    }

    /**
     * 获取权限提示
     */
    protected String getPermissionHint(Context context, List<String> permissions) {
        // Null or empty input ends in the fail_2 message, as does input whose permissions all fall
        // through to default.
        if (permissions == null || permissions.isEmpty()) {
            return context.getString(R.string.common_permission_fail_2);
        }
        // Holds resolved group names in first-seen order. Each case adds its string only if it is
        // absent, so READ_EXTERNAL_STORAGE plus WRITE_EXTERNAL_STORAGE yields one storage name.
        List<String> hintArray = new ArrayList<>();
        for (String permission : permissions) {
            switch (permission) {
                case Permission.READ_EXTERNAL_STORAGE:
                case Permission.WRITE_EXTERNAL_STORAGE:
                case Permission.MANAGE_EXTERNAL_STORAGE:
                    String storage = context.getString(R.string.common_permission_storage);
                    if (!hintArray.contains(storage)) {
                        hintArray.add(storage);
                    }
                    break;
                case Permission.CAMERA:
                    String camera = context.getString(R.string.common_permission_camera);
                    if (!hintArray.contains(camera)) {
                        hintArray.add(camera);  //getString:获取指定id的字符串
                    }
                    break;
                case Permission.RECORD_AUDIO:
                    String microphone = context.getString(R.string.common_permission_microphone);
                    if (!hintArray.contains(microphone)) {
                        hintArray.add(microphone);
                    }
                    break;
                case Permission.ACCESS_FINE_LOCATION:
                case Permission.ACCESS_COARSE_LOCATION:
                case Permission.ACCESS_BACKGROUND_LOCATION:
                    String location;
                    // The choice looks at the whole list, not the current item. [FINE, BACKGROUND]
                    // yields one general location name; only a list with background location but
                    // neither fine nor coarse yields the background name.
                    if (permissions.contains(Permission.ACCESS_FINE_LOCATION) ||
                            permissions.contains(Permission.ACCESS_COARSE_LOCATION)) {
                        location = context.getString(R.string.common_permission_location);
                    } else {
                        location = context.getString(R.string.common_permission_location_background);
                    }
                    if (!hintArray.contains(location)) {
                        hintArray.add(location);
                    }
                    break;
                case Permission.READ_PHONE_STATE:
                case Permission.CALL_PHONE:
                case Permission.ADD_VOICEMAIL:
                case Permission.USE_SIP:
                case Permission.READ_PHONE_NUMBERS:
                case Permission.ANSWER_PHONE_CALLS:
                    String phone = context.getString(R.string.common_permission_phone);
                    if (!hintArray.contains(phone)) {
                        hintArray.add(phone);
                    }
                    break;
                case Permission.GET_ACCOUNTS:
                case Permission.READ_CONTACTS:
                case Permission.WRITE_CONTACTS:
                    String contacts = context.getString(R.string.common_permission_contacts);
                    if (!hintArray.contains(contacts)) {
                        hintArray.add(contacts);
                    }
                    break;
                case Permission.READ_CALENDAR:
                case Permission.WRITE_CALENDAR:
                    String calendar = context.getString(R.string.common_permission_calendar);
                    if (!hintArray.contains(calendar)) {
                        hintArray.add(calendar);
                    }
                    break;
                case Permission.READ_CALL_LOG:
                case Permission.WRITE_CALL_LOG:
                case Permission.PROCESS_OUTGOING_CALLS:
                    String callLog;
                    // On Q and later, call-log permissions get their own name. Before Q they reuse
                    // the phone name, which the contains check then merges with any phone-group
                    // entry.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        callLog = context.getString(R.string.common_permission_call_log);
                    } else {
                        callLog = context.getString(R.string.common_permission_phone);
                    }
                    if (!hintArray.contains(callLog)) {
                        hintArray.add(callLog);
                    }
                    break;
                case Permission.BODY_SENSORS:
                    String sensors = context.getString(R.string.common_permission_sensors);
                    if (!hintArray.contains(sensors)) {
                        hintArray.add(sensors);
                    }
                    break;
                case Permission.ACTIVITY_RECOGNITION:
                    String activity = context.getString(R.string.common_permission_activity_recognition);
                    if (!hintArray.contains(activity)) {
                        hintArray.add(activity);
                    }
                    break;
                case Permission.SEND_SMS:
                case Permission.RECEIVE_SMS:
                case Permission.READ_SMS:
                case Permission.RECEIVE_WAP_PUSH:
                case Permission.RECEIVE_MMS:
                    String sms = context.getString(R.string.common_permission_sms);
                    if (!hintArray.contains(sms)) {
                        hintArray.add(sms);
                    }
                    break;
                case Permission.REQUEST_INSTALL_PACKAGES:
                    String install = context.getString(R.string.common_permission_install);
                    if (!hintArray.contains(install)) {
                        hintArray.add(install);
                    }
                    break;
                case Permission.NOTIFICATION_SERVICE:
                    String notification = context.getString(R.string.common_permission_notification);
                    if (!hintArray.contains(notification)) {
                        hintArray.add(notification);
                    }
                    break;
                case Permission.SYSTEM_ALERT_WINDOW:
                    String window = context.getString(R.string.common_permission_window);
                    if (!hintArray.contains(window)) {
                        hintArray.add(window);
                    }
                    break;
                case Permission.WRITE_SETTINGS:
                    String setting = context.getString(R.string.common_permission_setting);
                    if (!hintArray.contains(setting)) {
                        hintArray.add(setting);
                    }
                    break;
                // Unlisted permissions add nothing to the hint.
                default:
                    break;
            }
        }

        // Names are joined with "、" and a trailing space is appended before formatting. For
        // [CAMERA, RECORD_AUDIO] the argument is the camera name, "、", the microphone name, then "
        // ".
        if (!hintArray.isEmpty()) {
            StringBuilder messageBuilder = new StringBuilder();
            for (String permissionName : hintArray) {  // 遍历获取集合中数据
                // 第一个名称前不加分隔符 "、"
                if (messageBuilder.length() == 0) {
                    messageBuilder.append(permissionName);  // 拼接字符串
                } else {
                    messageBuilder.append("、")
                            .append(permissionName);
                }
            }
            // 获取弹窗提示格式文本
            return context.getString(R.string.common_permission_fail_3, messageBuilder.append(" ").toString());
        } else {
            // Reached only when a non-empty list matched no case.
            return context.getString(R.string.common_permission_fail_2);
        }
    }
}
