package com.elvonia.framwork.other;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.elvonia.framwork.R;

/**
 * 功能描述：复制、底部弹窗等工具
 */
public class Tools {

    /**
     * 复制到剪贴板（不提示，由调用方提示）
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Shows contentView in a full-width sheet at the bottom of the screen. A null dialog is created
     * first; an existing one gets the new content. The returned dialog is not shown yet.
     */
    public static Dialog setDialog(Dialog dialog, View contentView, Context context) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        }
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
