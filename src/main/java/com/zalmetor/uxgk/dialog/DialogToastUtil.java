/*
 * Shows a message in a dialog near the screen center that closes itself two seconds later, much
 * like a toast. Each call builds a new Dialog, so messages shown in quick succession overlap
 * instead of replacing one another.
 */
package com.zalmetor.uxgk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvonia.framwork.R;

public class DialogToastUtil {

    /**
     * Replaced on every call, so it points only to the most recent dialog.
     */
    Dialog dialog = null;

    public  void showDialogToast(Context context, CharSequence charJson) {
        dialog = new Dialog(context, R.style.DialogToast);
        dialog.setContentView(R.layout.dialog_toast);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // With CENTER gravity the y value becomes an offset from the center, so the message is
        // drawn 300 pixels away from it.
        wl.y = 300;
        // 设置显示布局的对齐方式
        wl.gravity = Gravity.CENTER;

        window.setAttributes(wl);
        // 点击外围不解散
        dialog.setCanceledOnTouchOutside(false);

        TextView textview_tank = window.findViewById(R.id.dialog_alert);
        textview_tank.setText(charJson);

        dialog.show();
        // 每次只关闭本次弹出的对话框
        final Dialog shownDialog = dialog;
        // The no-argument Handler uses the calling thread's Looper, so this method must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                shownDialog.dismiss();
            }
        }, (long) 2000);
    }

}
