/*
 * Shows a centered confirmation dialog with a message, an optional title and optional custom texts
 * for its two buttons. The constructors only store values. onCreate inflates the layout and
 * applies those values, so the public view fields stay null until show or create runs onCreate.
 * Cancel dismisses the dialog. No click handler is attached to tvOk here, so callers set one on
 * that field once the views exist.
 */
package com.elvonia.framwork.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.other.ScreenUtils;

public class CancelCofirmDialog extends Dialog {
    public TextView tvTitle;
    public TextView tvOk;
    public TextView tvCancel;
    public TextView tvMessage;
    public View dialog_line;
    private String textCancel;
    private String textOk;
    private String message;
    private String title;
    private boolean isBlue;

    /**
     * Kept so onCreate can size the window from the screen width.
     */
    private Context context;

    public CancelCofirmDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CancelCofirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public CancelCofirmDialog(Context context, int themeResId, String message) {
        super(context, themeResId);
        this.context = context;
        this.message = message;
    }

    public CancelCofirmDialog(Context context, int themeResId, String message, String title) {
        super(context, themeResId);
        this.context = context;
        this.message = message;
        this.title = title;
    }

    public CancelCofirmDialog(Context context, int themeResId, String message, String title, String textOk, String textCancel) {
        super(context, themeResId);
        this.context = context;
        this.message = message;
        this.title = title;
        this.textCancel = textCancel;
        this.textOk = textOk;
    }

    public CancelCofirmDialog(Context context, int themeResId, String message, String title, String textOk, String textCancel, boolean isBlue) {
        super(context, themeResId);
        this.context = context;
        this.message = message;
        this.title = title;
        this.textCancel = textCancel;
        this.textOk = textOk;
        this.isBlue = isBlue;
    }

    public CancelCofirmDialog(Context context, int themeResId, String message, boolean isBlue) {
        super(context, themeResId);
        this.context = context;
        this.message = message;
        this.isBlue = isBlue;

    }

    protected CancelCofirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_cofirm);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is three quarters of the screen: a screen width of 1080 gives a dialog width
        // of 810.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.75);//设置宽度
        dialogWindow.setAttributes(lp);

        tvMessage = findViewById(R.id.tvMessage);
        tvCancel = findViewById(R.id.tvCancel);
        dialog_line = findViewById(R.id.dialog_line);
        tvOk = findViewById(R.id.tvOk);
        tvTitle = findViewById(R.id.tvTitle);
        // The message is always set. A null title keeps the layout's default, and null or empty
        // button texts keep the layout's labels.
        tvMessage.setText(message);
        if (title != null) {
            tvTitle.setText(title);
        }


        if (!TextUtils.isEmpty(textOk)) {
            tvOk.setText(textOk);
        }

        if (!TextUtils.isEmpty(textCancel)) {
            tvCancel.setText(textCancel);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // isBlue only recolors the OK text to RGB(21, 96, 173); otherwise the layout's color
        // stays.
        if (isBlue) {
            tvOk.setTextColor(Color.rgb(21, 96, 173));
        }


    }

    /**
     * Writes straight to tvOk, so it only works after onCreate has found the view; before that,
     * pass the text through a constructor instead.
     */
    public void setTextOK(String textOk) {
        tvOk.setText(textOk);
    }
}
