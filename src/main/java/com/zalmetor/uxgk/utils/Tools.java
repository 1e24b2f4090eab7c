/*
 * Small UI helpers: a bottom sheet builder, clipboard copy with a toast, handing a number to the
 * dialer, hiding the keyboard and toggling visibility. Each method acts only on what it is given
 * and keeps no state between calls.
 */
package com.zalmetor.uxgk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.elvonia.framwork.R;

public class Tools {

    /**
     * Builds a bottom sheet holding view, as wide as the screen. A previous dialog that is still
     * showing is dismissed first; pass null on the first call. The new dialog is returned unshown.
     */
    public static Dialog setDialog(Dialog dialog, View view, Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Dialog newDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        newDialog.setContentView(view);
        Window window = newDialog.getWindow();
        // Bottom-left gravity with x and y at 0 pins the window to the lower edge, flush with the
        // left side, so with the full width below it spans the bottom of the screen.
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The width is the display width in pixels at build time, so a rotation after the dialog
        // is built leaves the old width in place.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        return newDialog;
    }

    /**
     * 复制到剪贴板并提示
     */
    public static void copy(Context context, String text) {
        ClipboardUtils.copyText(text);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 打开拨号界面并填好号码，由用户确认拨出，无需通话权限。
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the number; startActivity throws ActivityNotFoundException if
        // no installed app handles the intent.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void closeKeybord(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * Views are changed in the order given; a null entry throws and leaves the later views
     * unchanged.
     */
    public static void showView(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE also frees the view's layout space, unlike INVISIBLE.
     */
    public static void hideView(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 显示 show，隐藏 hide
     */
    public static void showOrHideView(View show, View hide) {
        show.setVisibility(View.VISIBLE);
        hide.setVisibility(View.GONE);
    }
}
