/*
 * Shows a centered dialog at 75% of the screen width with a message, an optional title and one or
 * two buttons. The constructors only store the texts, and onCreate inflates the layout, looks up
 * the public views and applies those texts. The cancel button and its divider are hidden when no
 * cancel text is given, and cancel dismisses the dialog. tvOk gets no listener here, so callers
 * attach one through the public field after the dialog is created.
 */
package com.elvonia.framwork.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.other.ScreenUtils;

public class SupportSingleBtnDialog extends Dialog {
    /**
     * These public views stay null until onCreate has run.
     */
    public TextView tvOk;
    public TextView tvTitle;
    public View dialog_line;
    public TextView tvCancel;
    public TextView tvMessage;

    private Context context;
    private String textCancel;
    private String textOk;
    private String message;
    private String title;

    public SupportSingleBtnDialog(Context context) {
        super(context);
        this.context = context;
    }

    protected SupportSingleBtnDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public SupportSingleBtnDialog(Context context, int themeResId, String message) {
        super(context, themeResId);
        this.context = context;
        this.message = message;
    }

    public SupportSingleBtnDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public SupportSingleBtnDialog(Context context, int themeResId, String message, String title) {
        super(context, themeResId);
        this.context = context;
        this.message = message;
        this.title = title;
    }

    public SupportSingleBtnDialog(Context context, int themeResId, String message, String title,
                                  String textOk, String textCancel) {
        super(context, themeResId);
        this.context = context;
        this.message = message;
        this.title = title;
        this.textCancel = textCancel;
        this.textOk = textOk;
    }

    /**
     * Writes straight to tvOk, so it only works after onCreate; before that tvOk is null and this
     * throws NullPointerException.
     */
    public void setTextOK(String ok) {
        this.tvOk.setText(ok);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_title);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        int screenWidth =  ScreenUtils.getScreenWidth(context);
        // E.g. a 1080 px wide screen gives an 810 px wide dialog; the cast drops any fraction.
        lp.width = (int) (screenWidth * 0.75);

        dialogWindow.setAttributes(lp);

        tvMessage = findViewById(R.id.tvMessage);
        tvCancel = findViewById(R.id.tvCancel);
        dialog_line = findViewById(R.id.dialog_line);
        tvOk = findViewById(R.id.tvOk);
        tvTitle = findViewById(R.id.tvTitle);;

        tvMessage.setText(message);
        // A null title leaves the layout's own title text in place, while an empty string still
        // replaces it.
        if (title != null) {
            tvTitle.setText(title);
        }
        // Empty or null OK text keeps the layout's default label.
        if (!TextUtils.isEmpty(textOk)) {
            tvOk.setText(textOk);
        }
        if (!TextUtils.isEmpty(textCancel)) {
            tvCancel.setText(textCancel);
        } else {
            tvCancel.setVisibility(View.GONE);
            dialog_line.setVisibility(View.GONE);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
