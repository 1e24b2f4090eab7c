/*
 * Shows a centered notice dialog from dialog_copy_success, sized to three quarters of the screen
 * width. The constructors only store the message and an optional title. onCreate looks up the two
 * text views, always sets the message, and replaces the layout's title only when a title was
 * supplied.
 */
package com.elvonia.framwork.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.other.ScreenUtils;

public class TipsCopySucessDialog extends Dialog {
    private Context context;
    private String message;
    private String title;
    public TextView tvMessage;
    /**
     * Public views that are null until onCreate assigns them.
     */
    public TextView tvTitle;


    public TipsCopySucessDialog(Context context) {
        super(context);
        this.context = context;
    }

    public TipsCopySucessDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public TipsCopySucessDialog(Context context, int theme, String message) {
        super(context, theme);
        this.context = context;
        this.message = message;
    }

    public TipsCopySucessDialog(Context context, int theme, String message,String title) {
        super(context, theme);
        this.context = context;
        this.message = message;
        this.title = title;
    }

    protected TipsCopySucessDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置内容界面
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_copy_success);

        // The width is the screen width times 0.75, truncated by the int cast. For example, 720 px
        // gives 540.
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // 获得窗口属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为屏幕宽度的四分之三
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.75);
        // 将设置好的属性set回去
        window.setAttributes(lp);

        tvMessage = findViewById(R.id.tvMessage);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage.setText(message);
        // A null title keeps whatever title text the layout defines, while an empty string blanks
        // it.
        if (title!=null){
            tvTitle.setText(title);
        }
    }
}
