/*
 * Shows a centered confirm-style dialog from dialog_confirm_commit, three quarters of the screen
 * wide, with a message, an optional title, and cancel and OK buttons. The constructors only store
 * text; onCreate looks up the views, fills them, and makes cancel dismiss the dialog. No click
 * action is attached to tvOk here, so OK behavior has to be added by the caller through the public
 * field once onCreate has run.
 */
package com.elvonia.framwork.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.other.ScreenUtils;

public class TipsPayDialog extends Dialog {
    private Context context;
    private String message;
    private String title;
    public TextView tvMessage;
    public TextView tvCancel;
    public TextView tvOk;
    public TextView tvTitle;


    public TipsPayDialog(Context context) {
        super(context);
        this.context = context;
    }

    public TipsPayDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public TipsPayDialog(Context context, int theme, String message) {
        super(context, theme);
        this.context = context;
        this.message = message;
    }

    public TipsPayDialog(Context context, int theme, String message, String title) {
        super(context, theme);
        this.context = context;
        this.message = message;
        this.title = title;
    }

    protected TipsPayDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置内容界面
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_commit);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // 获得窗口属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为屏幕宽度的四分之三
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.75);
        // 将设置好的属性set回去
        window.setAttributes(lp);

        tvMessage = findViewById(R.id.tvMessage);
        tvCancel = findViewById(R.id.tvCancel);
        tvOk = findViewById(R.id.tvOk);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage.setText(message);
        // Null keeps the layout's default title; an empty string clears it.
        if (title!=null){
            tvTitle.setText(title);
        }

        // Only cancel is wired. It dismisses without notifying anyone.
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * tvOk is assigned in onCreate, so calling this before the dialog is created dereferences
     * null.
     */
    public void setTextOK(String ok){
        tvOk.setText(ok);
    }
}
