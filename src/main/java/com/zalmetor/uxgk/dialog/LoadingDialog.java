/*
 * Shows one dialog in three modes that share one inflated layout: a running progress view
 * (showLoading), a success face (showSuccess) or an error face (showError). The success and error
 * modes post a delayed message to the dialog's own Handler. handleMessage then dismisses the
 * dialog and, when the message's what is 1, also finishes the owning activity. Pending messages
 * are dropped when the dialog's window detaches, so a delayed close cannot fire afterwards.
 */
package com.zalmetor.uxgk.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalmetor.uxgk.widget.LoadingView;
import com.elvonia.framwork.R;

/**
 * loding 弹框
 */
public class LoadingDialog extends AlertDialog implements Handler.Callback {
    /**
     * Kept only so handleMessage can finish it after a success shown with isClose set.
     */
    private Activity activity;
    private LoadingView loadView; // 进度条
    private TextView tvHint;
    private ImageView ivFace;

    /**
     * Carries the delayed dismiss messages; what 0 only dismisses, what 1 dismisses and finishes
     * the activity.
     */
    private Handler handler;
    private View contentView;

    /**
     * constructor
     *
     * @param activity activity
     */
    public LoadingDialog(Activity activity) {
        super(activity, R.style.loading_dialog_style);
        this.activity = activity;
        // Handler(Callback) binds to the looper of the constructing thread, so build the dialog on
        // the UI thread for handleMessage to run there.
        handler = new Handler(this);
        //初始化布局
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.dialog_loading_layout, null);
        setView(contentView);
        // This outside-touch cancel only applies before the first show call, because each show
        // method turns it off.
        setCanceledOnTouchOutside(true);

        loadView = contentView.findViewById(R.id.load_view);
        ivFace = contentView.findViewById(R.id.iv_face);
        tvHint = contentView.findViewById(R.id.tv_hint);
    }

    /**
     * loading show
     *
     * @param str str
     */
    public void showLoading(String str) {
        // Loading cannot be cancelled by an outside touch, so the caller must replace it with a
        // success or error state or dismiss it.
        setCanceledOnTouchOutside(false);
        // The progress view and the face image swap visibility; INVISIBLE keeps the face's space
        // so the layout does not jump.
        loadView.setVisibility(View.VISIBLE);
        ivFace.setVisibility(View.INVISIBLE);
        tvHint.setText(str);
        loadView.startAnim();
        show();
    }

    /**
     * loding success
     *
     * @param str str
     */
    public void showSuccess(String str) {
        showSuccess(str, false);
    }

    /**
     * loding success
     *
     * @param str     str
     * @param isClose isClose
     */
    public void showSuccess(String str, boolean isClose) {
        // Posts what 1 when isClose is true and 0 otherwise; either way the dialog closes 2000 ms
        // after show.
        setCanceledOnTouchOutside(false);
        try {
            loadView.setVisibility(View.INVISIBLE);
            ivFace.setVisibility(View.VISIBLE);
            ivFace.setImageResource(R.mipmap.icon_riso_face);
            tvHint.setText(str);
            show();
            //如果isClose 为true 则关闭当前activity
            handler.sendEmptyMessageDelayed(isClose ? 1 : 0, 2000);
        } catch (Exception e) {

        }
    }

    /**
     * loding error
     *
     * @param str 提示语
     */
    public void showError(String str) {
        // Defaults to closing after 4000 ms.
        showError(str, 4000);
    }

    /**
     * 显示错误
     *
     * @param str      错误信息
     * @param hideTime 消失时间
     */
    public void showError(String str, int hideTime) {
        setCanceledOnTouchOutside(false);
        loadView.setVisibility(View.INVISIBLE);
        ivFace.setVisibility(View.VISIBLE);
        ivFace.setImageResource(R.mipmap.icon_cry_face);
        tvHint.setText(str);
        show();
        // A hideTime of zero or less posts nothing, so the error stays until something else
        // dismisses it.
        if (hideTime > 0) {
            handler.sendEmptyMessageDelayed(0, hideTime);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Every message dismisses; only what 1, from showSuccess with isClose true, also ends the
        // activity.
        dismiss();
        //如果isClose 为true 则关闭当前activity
        if (message.what == 1) activity.finish();
        return true;
    }


    @Override
    public void onDetachedFromWindow() {
        // Passing null removes every pending message, so no dismiss or finish runs after the
        // window is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
