package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for hjq Toast's ToastUtils (not served by any reachable registry): short toasts from any
 * thread, over {@link Toast}. Call {@link #init} once from the Application.
 */
public final class ToastUtils {

    private static Application sApplication;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
        sToast = null;
    }

    public static void show(int id) {
        show(sApplication.getText(id));
    }

    /** Shows the text, replacing a toast still on screen. */
    public static void show(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
            sToast.show();
        });
    }
}
