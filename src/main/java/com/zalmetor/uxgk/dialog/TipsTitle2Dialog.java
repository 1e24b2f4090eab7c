/*
 * A centred dialog with a title, like TipsDiaLog. It cannot be closed by tapping outside and can
 * lock its OK button for a minute. onCreate runs on the first show(); it finds the views, fills
 * the message and title, and starts the countdown when isShowTime is true. setTextOK and the
 * public view fields therefore need show() first. The caller attaches the OK action, and cancel
 * only closes the dialog.
 */
package com.zalmetor.uxgk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalmetor.uxgk.utils.SystemInfo;
import com.elvonia.framwork.R;

public class TipsTitle2Dialog extends Dialog {
    public TextView tvMessage;
    public TextView tvCancel;
    public TextView tvOk, tvTitle;
    private Context context;
    private String message;

    private String title;
    private boolean isShowTime;

    public TipsTitle2Dialog(Context context) {
        super(context);
    }

    public TipsTitle2Dialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public TipsTitle2Dialog(Context context, int themeResId, String message) {
        super(context, themeResId);
        this.context = context;
        this.message = message;
    }

    /**
     * The only constructor that sets title and isShowTime; the others leave title null, which
     * keeps the layout's own title, and leave isShowTime false.
     */
    public TipsTitle2Dialog(Context context, int themeResId, String message, String title, boolean isShowTime) {
        super(context, themeResId);
        this.context = context;
        this.message = message;
        this.title = title;
        this.isShowTime = isShowTime;
    }

    protected TipsTitle2Dialog(Context context, boolean cancelable, DialogInterface.OnCancelListener listener) {
        super(context, cancelable, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_tips_title_2);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (SystemInfo.SCREEN_WIDTH * 0.75);
        window.setAttributes(lp);
        tvMessage = findViewById(R.id.tvMessage);
        tvCancel = findViewById(R.id.tvCancel);
        tvOk = findViewById(R.id.tvOk);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage.setText(message);
        if (title != null) {
            tvTitle.setText(title);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With isShowTime, OK is recoloured and a 60-second timer ticking every second keeps it
        // disabled while showing the seconds left; onFinish restores the plain label, re-enables
        // the button and sets a second colour.
        if (isShowTime) {
            tvOk.setTextColor(0xffbfbfbf);
            new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Remaining time is cut to whole seconds: 59800 ms shows 59, and any tick with
                    // under 1000 ms left would show 0.
                    tvOk.setText("确定（" + (millisUntilFinished / 1000) + "S)");
                    tvOk.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    tvOk.setText("确定");
                    tvOk.setEnabled(true);
                    tvOk.setTextColor(0xff6495ff);
                }
            }.start();

        }
    }

    /**
     * While the countdown runs, this text lasts only until the next tick overwrites it.
     */
    public void setTextOK(String blue) {
        tvOk.setText(blue);
    }

}
