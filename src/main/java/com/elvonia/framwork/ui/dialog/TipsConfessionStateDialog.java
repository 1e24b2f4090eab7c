/*
 * Shows a centered submission-result dialog built from dialog_commit_state at three quarters of
 * the screen width. The constructors only store the message and state; views are looked up and
 * filled in onCreate. A state of 0 gives the failure title and icon and lets a tap on ll_windows
 * dismiss the dialog. Any other state gives the success title and icon, with no tap-to-dismiss
 * added.
 */
package com.elvonia.framwork.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.other.ScreenUtils;

public class TipsConfessionStateDialog extends Dialog {

    private Context context;
    private String message;
    public TextView tvMessage;
    public TextView tvTitle;
    /**
     * Defaults to 0, so every constructor without a state argument shows the failure variant.
     */
    private int state;

    public TipsConfessionStateDialog(Context context) {
        super(context);
        this.context = context;
    }

    public TipsConfessionStateDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public TipsConfessionStateDialog(Context context, int theme, String message) {
        super(context, theme);
        this.context = context;
        this.message = message;
    }

    public TipsConfessionStateDialog(Context context, int theme, String message, int state) {
        super(context, theme);
        this.context = context;
        this.message = message;
        this.state = state;
    }

    protected TipsConfessionStateDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置内容界面
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commit_state);

        // Example: on a 1080 px wide screen the width is 1080 * 0.75 = 810; on a 1081 px screen it
        // is 810.75, which the cast truncates to 810.
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // 获得窗口属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为屏幕宽度的四分之三
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.75);
        // 将设置好的属性set回去
        window.setAttributes(lp);

        // These public fields stay null until onCreate runs, so callers can only use them after
        // the dialog has been created.
        tvMessage = findViewById(R.id.tvMessage);
        tvTitle = findViewById(R.id.tvTitle);
        ImageView iv_state = findViewById(R.id.iv_state);
        LinearLayout ll_windows = findViewById(R.id.ll_windows);
        // 设置窗口内容
        tvMessage.setText(message);
        if (state == 0) {//失败
            tvTitle.setText("提交失败");
            iv_state.setImageResource(R.mipmap.img_fail_state);
            // Only the failure variant gets this listener, so a tap on ll_windows closes the
            // dialog only in that case.
            ll_windows.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            tvTitle.setText("提交成功");
            iv_state.setImageResource(R.mipmap.img_success_state);
        }
    }
}
