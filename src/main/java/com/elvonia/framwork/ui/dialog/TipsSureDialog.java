/*
 * Shows a centered single-button message dialog with the messageDialog style and the
 * dialog_tips_sure layout, sized to three quarters of the screen width. The constructor stores the
 * message and a flag. onCreate sets the message and, when the flag is set, recolors the OK text.
 */
package com.elvonia.framwork.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.other.ScreenUtils;

public class TipsSureDialog extends Dialog {
    private Context context;
    private String message;
    private String textOk;
    private boolean isBlue;
    public TextView tvMessage;
    public TextView tvTitle;
    public TextView tvOk;

    /**
     * The theme is fixed here, unlike the sibling dialogs that take it as a parameter.
     */
    public TipsSureDialog(Context context, String message,boolean isBlue) {
        super(context, R.style.messageDialog);
        this.context = context;
        this.message = message;
        this.isBlue = isBlue;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置内容界面
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_sure);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // 获得窗口属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为屏幕宽度的四分之三
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.75);
        // 将设置好的属性set回去
        window.setAttributes(lp);

        tvMessage = findViewById(R.id.tvMessage);
        tvOk = findViewById(R.id.tvOk);
        tvMessage.setText(message);
            if (!TextUtils.isEmpty(textOk)) {
                tvOk.setText(textOk);
            }

            // Applied after the text, this overrides the layout's OK color with a fixed opaque
            // ARGB literal.
            if (isBlue)
                tvOk.setTextColor(0xff1560AD);

    }

    /**
     * tvOk exists only after onCreate, so this must not be called earlier.
     */
    public void setTextOK(String ok){
        tvOk.setText(ok);
    }
}
