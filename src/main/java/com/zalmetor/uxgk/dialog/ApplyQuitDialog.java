/*
 * Shows a message dialog whose confirm button stays disabled for a 60-second countdown that shows
 * the remaining seconds on its label, while Cancel can close it at any time. The constructor
 * stores the message and the listener, onCreate binds the views and starts the timer, and onClick
 * sends each tap either to dismiss or to the commit listener.
 */
package com.zalmetor.uxgk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elvonia.framwork.R;

/**
 * 消息提示对话框简单封装
 */
public class ApplyQuitDialog
        extends Dialog
        implements View.OnClickListener, DialogInterface.OnDismissListener {
    private Button btnCancel, btnCommit;
    private TextView tvMessage;
    private CountDownTimer mCountDownTimer;
    /**
     * Countdown length in seconds; initCountDownTimer multiplies it by 1000, so 60 gives 60000 ms
     * run in 1000 ms ticks.
     */
    private int waitPaymentTime = 60;
    private String message;

    private OnClickCommitListener mOnClickCommitListener;

    public ApplyQuitDialog(Context context, String message, OnClickCommitListener mOnClickCommitListener) {
        super(context, R.style.messageDialog);
        this.message = message;
        this.mOnClickCommitListener = mOnClickCommitListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_quit);
        btnCancel = findViewById(R.id.btnCancel);
        btnCommit = findViewById(R.id.btnCommit);
        tvMessage = findViewById(R.id.tvMessage);
        // The back key and outside taps cannot close the dialog, so btnCancel is the only way this
        // class dismisses it.
        setCancelable(false);
        btnCancel.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        tvMessage.setText(message);
        initCountDownTimer();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnCommit:
                // Unlike Cancel, commit does not dismiss the dialog here, and with a null listener
                // the tap does nothing.
                if (mOnClickCommitListener != null)
                    mOnClickCommitListener.onCommit();
                break;
        }
    }


    /**
     * 初始化定时器
     */
    private void initCountDownTimer() {
        mCountDownTimer = new CountDownTimer(waitPaymentTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so for example 59400 ms left shows "确定(59S)".
                btnCommit.setText("确定" + "(" + millisUntilFinished / 1000 + "S" + ")");
            }

            @Override
            public void onFinish() {
                btnCommit.setEnabled(true);
                btnCommit.setText("确定");
                btnCommit.setTextColor(Color.parseColor("#6495FF"));

            }
        };
        // The button is disabled before the timer starts, so commit taps are ignored until
        // onFinish enables it again.
        btnCommit.setEnabled(false);
        mCountDownTimer.start();
    }



    @Override
    public void onDismiss(DialogInterface dialog) {
        //在对象销毁的时候同步停掉倒计时
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

    }

    public interface OnClickCommitListener {
        void onCommit();
    }

}
