/*
 * The two buttons share one handler: both check the number first, then btn_code asks for an SMS
 * code and btn_login logs in with it. Answers come back to onSuccess by requestCode. A sent code
 * starts a 60-second countdown on the code button, and a login stores the user and moves to the
 * home screen. The timer is kept in a field so that onDestroy can stop it.
 */
package com.zalmetor.uxgk.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elvonia.widget.view.ClearEditText;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.SharePreferenceUtil;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.response.UserInfo;
import com.elvonia.framwork.manager.ActivityManager;
import com.elvonia.framwork.ui.activity.HomeActivity;

/**
 * Logs in with a mobile number and SMS code (login type "1"). On success the user is stored the
 * way the rest of the app reads it, and the home screen replaces every other screen.
 */
public class PhoneLoginAcgtivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    ClearEditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    private CountDownTimer mTimer;

    @Override
    public int getLayout() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initView() {
        setTitle("手机号登录");
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.btn_code, R.id.btn_login})
    public void onViewClicked(View view) {
        String phone = editPhone.getText().toString().trim();
        // Checked before either branch, so neither a code request nor a login goes out with a
        // malformed number.
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast(getString(R.string.str_hint_correct_phone));
            return;
        }
        if (view.getId() == R.id.btn_code) {
            showLoadingDialog();
            RequestServer.sendCode(this, phone);
        } else {
            String code = editCode.getText().toString().trim();
            // Only emptiness is checked here; the server judges whether the code is right.
            if (code.isEmpty()) {
                showToast(getString(R.string.uxgk_hint_sms_code));
                return;
            }
            showLoadingDialog();
            RequestServer.login(this, phone, code, "1");
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        dismissDialog();
        super.onSuccess(requestCode, result);
        if (requestCode == RequestServer.SENDCODE) {
            showToast("发送成功");
            // The countdown starts only after the server has confirmed the send, so a failed send
            // leaves the button usable.
            countDown();
        } else if (requestCode == RequestServer.LOGIN) {
            UserInfo user = GsonUtil.fromJson(result, UserInfo.class);
            // If parsing yields null, nothing is stored and the screen stays open.
            if (user == null) return;
            AppEngine.saveOrUpdateUserCertificate(user);
            SPUtils.getInstance().put("userId", user.getId());
            SPUtils.getInstance().put("userName", user.getUsername());
            SPUtils.getInstance().put("nikename", user.getNick_name());
            SPUtils.getInstance().put("userAvatar", user.getPic());
            SPUtils.getInstance().put("erc_address", user.getErc_address());
            SPUtils.getInstance().put("approve_status", user.getApprove_status());
            // approve_status goes into both SPUtils and SharePreferenceUtil, so keep the two
            // writes in step.
            SharePreferenceUtil.putString("approve_status", user.getApprove_status());
            // Home is started before the other screens are finished, so the task is never left
            // without an activity.
            HomeActivity.start(this);
            ActivityManager.getInstance().finishAllActivities(HomeActivity.class);
            finish();
        }
    }

    @Override
    public boolean onFailure(int requestCode, String result) {
        dismissDialog();
        return super.onFailure(requestCode, result);
    }

    /**
     * The code button stays disabled for 60 seconds after a code was sent.
     */
    private void countDown() {
        // A disabled view gets no clicks, so btn_code cannot request another code during the
        // countdown.
        btnCode.setEnabled(false);
        // The timer runs 60000 ms in 1000 ms ticks, and the seconds shown are floored, so 59999 ms
        // left reads 59.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                btnCode.setEnabled(true);
                btnCode.setText(R.string.uxgk_get_sms_code);
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the button after the screen is gone.
        if (mTimer != null) mTimer.cancel();
    }
}
