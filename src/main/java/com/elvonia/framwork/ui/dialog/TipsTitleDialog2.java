/*
 * Shows a centered two-button dialog from dialog_tips_title2 at three quarters of the screen
 * width, with a message, optional title and optional button labels. The constructors store values
 * only; onCreate looks up the views and applies each value if present. Cancel dismisses the
 * dialog. OK gets no handler here, so callers attach one to the public tvOk after creation.
 */
package com.elvonia.framwork.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.other.ScreenUtils;

public class TipsTitleDialog2 extends Dialog {
    private Context context;
    private String message;
    private String title;
    public TextView tvMessage;
    public TextView tvCancel;
    public TextView tvOk;
    public TextView tvTitle;
    private String textCancel;
    private String textOk;


    public TipsTitleDialog2(Context context) {
        super(context);
        this.context = context;
    }

    public TipsTitleDialog2(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public TipsTitleDialog2(Context context, int theme, String message) {
        super(context, theme);
        this.context = context;
        this.message = message;
    }

    public TipsTitleDialog2(Context context, int theme, String message, String title) {
        super(context, theme);
        this.context = context;
        this.message = message;
        this.title = title;
    }

    /**
     * The arguments are textOk then textCancel, which map to the OK and cancel buttons
     * respectively.
     */
    public TipsTitleDialog2(Context context, int theme, String message, String title, String textOk, String textCancel) {
        super(context, theme);
        this.context = context;
        this.message = message;
        this.title = title;
        this.textCancel = textCancel;
        this.textOk = textOk;
    }

    protected TipsTitleDialog2(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置内容界面
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_title2);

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
        // A null title keeps the layout text; an empty one blanks it.
        if (title != null) {
            tvTitle.setText(title);
        }
        // Empty or null labels keep the layout's default button text.
        if (!TextUtils.isEmpty(textOk)) {
            tvOk.setText(textOk);
        }
        if (!TextUtils.isEmpty(textCancel)) {
            tvCancel.setText(textCancel);
        }

        // Dismisses without any callback; the OK button is left for callers to wire.
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * tvOk is null until onCreate, so call this only after the dialog has been created.
     */
    public void setTextOK(String ok) {
        tvOk.setText(ok);
    }
}
