/*
 * Centered notice dialog that, once shown, counts down three seconds and then dismisses itself and
 * finishes the held Activity; the OK button does the same at once. show starts a CountDownTimer
 * that updates the countdown label every second, and separately posts a Handler runnable that
 * closes after 3000 ms. The OK handler cancels both before closing, so neither fires afterwards.
 */
package com.elvonia.framwork.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.other.ScreenUtils;

public class CountDownDialog extends Dialog {
    public TextView tvTitle;
    public TextView tvOk;
    public TextView tvMessage;

    public TextView tv_count_down;
    private String textOk;
    private String message;
    private String title;

    /**
     * Set only when an Activity is supplied; the Context constructor leaves it null for any other
     * kind of context.
     */
    private Activity context;
 
    public CountDownDialog(Context context) {
        super(context);
        if (context instanceof Activity) {
            this.context = (Activity) context;
        }
    }
 
    public CountDownDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
 
    public CountDownDialog(Activity context, int themeResId,String message) {
        super(context, themeResId);
        this.context = context;
        this.message = message;
    }

    public CountDownDialog(Activity context, int themeResId,String message,String title) {
        super(context, themeResId);
        this.context = context;
        this.message = message;
        this.title = title;
    }

    public CountDownDialog(Activity context, int themeResId, String message, String title, String textOk) {
        super(context, themeResId);
        this.context = context;
        this.message = message;
        this.title = title;
        this.textOk = textOk;
    }

    protected CountDownDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    /**
     * 3秒的倒计时对象
     */
    private MyCountDownTimer myCountDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_count_down);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Three quarters of the screen width, for example 810 on a screen 1080 wide.
        lp.width = (int) (ScreenUtils.getScreenWidth(context)*0.75);//设置宽度
        dialogWindow.setAttributes(lp);

        tvMessage = findViewById(R.id.tvMessage);
        tv_count_down = findViewById(R.id.tv_count_down);
        tvOk = findViewById(R.id.tvOk);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage.setText(message);
        if (title !=null){
            tvTitle.setText(title);
        }
 
 
        if (!TextUtils.isEmpty(textOk)){
            tvOk.setText(textOk);
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the pending runnable and cancelling the timer first stops a second
                // dismiss and finish, and stops later ticks from writing to the dismissed view.
                mHandler.removeCallbacks(mRunnable);
                myCountDownTimer.cancel();
                dismiss();
                context.finish();
            }
        });

       
 
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs the
     * dialog, so mRunnable runs on that thread.
     */
    Handler mHandler = new Handler();
    Runnable mRunnable = () -> {
        dismiss();
        context.finish();
    };
    @Override
    public void show() {
        super.show();
        // A new timer is created on each show, running 3000 ms in 1000 ms steps. The close is
        // posted for the same 3000 ms, so closing relies on the runnable, not on onFinish.
        myCountDownTimer = new MyCountDownTimer(3000, 1000);
        myCountDownTimer.start();
        mHandler.postDelayed(mRunnable,3000);
    }

    /**
     * Only updates tv_count_down; dismissing and finishing are left to mRunnable.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 计时完毕
        @Override
        public void onFinish() {
            // The final text has no parentheses, unlike the tick text.
            tv_count_down.setText("0s");
        }

        // 计时过程
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 2500 ms remaining shows "(2s)".
            tv_count_down.setText("(" + millisUntilFinished / 1000 + "s)");
        }
    }
}
