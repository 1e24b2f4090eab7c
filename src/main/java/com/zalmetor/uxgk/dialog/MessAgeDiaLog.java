/*
 * Builds a centred message dialog whose title and message come from the constructor and are only
 * applied in onCreate. onCreate inflates the layout, sizes the window to three quarters of the
 * screen width, binds the four TextViews and makes the cancel button dismiss. The OK button gets
 * no listener here; callers use the public tvOk field. Because the views are found in onCreate,
 * setTextOK and setCancelGone only work once the dialog has been created, for example after
 * show().
 */
package com.zalmetor.uxgk.dialog;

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

import com.zalmetor.uxgk.utils.SystemInfo;
import com.elvonia.framwork.R;

public class MessAgeDiaLog extends Dialog {
    private Context context;
    private String title;
    private String message;
    public TextView tvCancel;
    public TextView tvOk;
    public TextView tvMessage;
    public TextView tvTitle;

    /**
     * This constructor and the protected one leave context, title and message null.
     */
    public MessAgeDiaLog(Context context) {
        super(context);
    }

    public MessAgeDiaLog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public MessAgeDiaLog(Context context, int themeResId, String title, String message) {
        super(context, themeResId);
        this.context = context;
        this.title = title;
        this.message = message;
    }

    public MessAgeDiaLog(Context context, int themeResId, String title) {
        super(context, themeResId);
        this.context = context;
        this.title = title;
    }

    protected MessAgeDiaLog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is SCREEN_WIDTH times 0.75 truncated to int, e.g. 1080 px gives 810 px.
        wl.width = (int) (SystemInfo.SCREEN_WIDTH * 0.75);
        window.setAttributes(wl);

        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        tvCancel = findViewById(R.id.tvCancel);
        tvOk = findViewById(R.id.tvOk);
        // TextUtils.isEmpty is true for null or "", so constructors without a title hide it;
        // INVISIBLE keeps the title's space.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        // The message field stays null for constructors that do not take one.
        tvMessage.setText(message);
        // Both outside touches and the back key are blocked, so only the buttons or the caller can
        // close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * tvOk is null until onCreate has run.
     */
    public void setTextOK(String text){
        tvOk.setText(text);
    }

    public void setCancelGone(){
        tvCancel.setVisibility(View.GONE);
    }
}
