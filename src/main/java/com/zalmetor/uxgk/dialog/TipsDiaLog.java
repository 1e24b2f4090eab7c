/*
 * A centred confirmation dialog with a message, a cancel button that closes it and an OK button
 * whose action the caller attaches. Its views are found in onCreate, which Dialog runs on the
 * first show(), so tvOk and setTextOK are usable only after show().
 */
package com.zalmetor.uxgk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmetor.uxgk.utils.SystemInfo;
import com.elvonia.framwork.R;

public class TipsDiaLog extends Dialog {
    public EditText etPhone;
    public TextView tvMessage;
    public TextView tvCancel;
    public TextView tvOk;
    private Context context;
    private String message;


    /**
     * This constructor leaves context and message null, so the message view gets null text.
     */
    public TipsDiaLog(Context context) {
        super(context);
    }

    public TipsDiaLog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public TipsDiaLog(Context context, int themeResId, String message) {
        super(context, themeResId);
        this.context = context;
        this.message = message;
    }

    protected TipsDiaLog(Context context, boolean cancelable, DialogInterface.OnCancelListener listener) {
        super(context, cancelable, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is three quarters of SystemInfo.SCREEN_WIDTH, for example 810 px on a 1080 px
        // screen; the height is left as the window already has it.
        lp.width = (int) (SystemInfo.SCREEN_WIDTH * 0.75);
        window.setAttributes(lp);
        etPhone = findViewById(R.id.etPhone);
        tvMessage = findViewById(R.id.tvMessage);
        tvCancel = findViewById(R.id.tvCancel);
        tvOk = findViewById(R.id.tvOk);
        tvMessage.setText(message);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Needs onCreate to have run, or tvOk is still null.
     */
    public void setTextOK(String blue) {
        tvOk.setText(blue);
    }

}
