package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Stand-in for RxPermissions as bundled with PictureSelector (the served releases do not fit the
 * calls): a runtime-permission request as an Observable, asked through the XXPermissions stand-in
 * (so the activity must be a ComponentActivity).
 */
public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Once Android has answered (at once if all are granted): one Permission per name, then completes. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                if (all) {
                    emit(emitter, permissions);
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                emit(emitter, permissions);
            }
        }));
    }

    private void emit(ObservableEmitter<Permission> emitter, String[] permissions) {
        for (String name : permissions) {
            emitter.onNext(new Permission(name, isGranted(name), ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
        }
        emitter.onComplete();
    }
}
