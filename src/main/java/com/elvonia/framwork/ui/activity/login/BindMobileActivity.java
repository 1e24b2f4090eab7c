/*
 * Binds a mobile number to the identity passed in the "id" and "name" extras: the user requests an
 * SMS code, enters it, and submits a login carrying name, ID card, mobile and code. A successful
 * code send starts a 60-second countdown that disables the send link. A successful login opens
 * GestureUnlockingActivity with type 0 and the same identity. onDestroy cancels the timer so its
 * callbacks stop once the screen is gone.
 */
package com.elvonia.framwork.ui.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.manager.InputTextManager;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.net.listener.ResponseListener;
import com.elvonia.widget.view.RegexEditText;
import com.elvonia.widget.view.SubmitButton;

public final class BindMobileActivity extends AppActivity
        implements ResponseListener {

    private ImageView imgBack;
    private RegexEditText editMobile;
    private EditText editCode;
    private TextView tvGetCode;
    private SubmitButton btnConfirmCommit;
    private String realName;
    private String idCard;
    private TextView tvTips;

    @Override
    protected int getLayoutId() {
        return R.layout.bind_mobile_activity;
    }

    @Override
    protected void initView() {
        // Identity values come from the launching intent's extras and are forwarded unchanged to
        // the login request and the next screen.
        idCard = getString("id");
        realName = getString("name");

        imgBack = findViewById(R.id.img_back);
        editMobile = findViewById(R.id.edit_mobile);
        editCode = findViewById(R.id.edit_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        btnConfirmCommit = findViewById(R.id.btn_confirm_commit);
        setOnClickListener(btnConfirmCommit);
        setOnClickListener(imgBack);
        setOnClickListener(tvGetCode);

        InputTextManager.with(this)
                .addView(editMobile)
                .addView(editCode)
                .setMain(btnConfirmCommit)
                .build();
        tvTips = findViewById(R.id.tv_tips);

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View pView) {
        // Only the code request checks the mobile, and only for emptiness; commit sends the
        // trimmed text unchecked.
        final String mobile = editMobile.getText().toString().trim();
        if (pView == btnConfirmCommit) {
            RequestServer.hhlLogin(this, realName, idCard, editMobile.getText().toString().trim(), editCode.getText().toString().trim());
        } else if (pView == tvGetCode) {
            if (TextUtils.isEmpty(mobile)) {
                toast("请输入正确手机号码");
            } else {
                // The progress dialog is closed in the SENDCODE success branch.
                showDialog();
                RequestServer.sendCode(this, mobile);
            }
        } else if (pView == imgBack) {
            finish();
        }
    }

    @Override
    public void onSuccess(int tag, String responseText) {
        switch (tag) {
            case RequestServer.HHLLOGIN:
                // Type 0 is passed here, while the returning-user path on the ID card screen
                // passes type 1.
                Intent intent = new Intent(this, GestureUnlockingActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("id", idCard);
                intent.putExtra("name", realName);
                startActivity(intent);
                btnConfirmCommit.showSucceed();
                break;
            case RequestServer.SENDCODE:
                hideDialog();
                showHintDialog("发送成功");
                countDownTime();
                break;
        }
    }

    @Override
    public boolean onFailure(int tag, String msg) {
        btnConfirmCommit.showError(1000);
        return super.onFailure(tag, msg);
    }

    /**
     * 倒计时
     */
    private CountDownTimer mTimer;
    private void countDownTime() {
        // Runs for 60000 ms with a tick each 1000 ms, and the label shows whole seconds left:
        // 45000 ms remaining shows "45秒后重发".
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // onDestroy sets mTimer to null after cancelling, so any tick that still arrives
                // skips the text update.
                if (null != mTimer) {
                    tvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
                }
            }

            @Override
            public void onFinish() {
                try {
                    // Re-enables the link and restores its label. Exceptions here are swallowed.
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("获取验证码");
                    cancel();
                } catch (Exception e) {
                }

            }
        };
        mTimer.start();
        // Disabled right after start, so a second code cannot be requested until onFinish
        // re-enables it.
        tvGetCode.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no ticks touch the views after the activity is destroyed.
        if (null != mTimer) {
            mTimer.cancel();
        }
        mTimer = null;
    }


}
