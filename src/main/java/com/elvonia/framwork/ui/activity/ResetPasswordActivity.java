/*
 * Shows a password-reset screen for the phone number of the current user credential; the user
 * requests an SMS code, then enters the code and the new password twice. Clicks start requests
 * through RequestServer, and results come back via onSuccess/onFailure keyed by request code. A
 * successful code send starts a Timer whose background ticks are posted to the main-thread handler
 * to run a 60-second countdown on the code button. A successful reset shows a blocking dialog
 * whose OK button closes the activity. onDestroy stops the timer and drops queued messages so no
 * tick touches views after teardown.
 */
package com.elvonia.framwork.ui.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.net.RequestServer;

import java.util.Timer;
import java.util.TimerTask;

public final class ResetPasswordActivity extends AppActivity {

    private TextView phoneNumTv;
    private EditText editCode;
    private Button btnCode;
    private EditText editPassword;
    private EditText editPassword2;
    private Button btnSubmit;
    private String userPhone;
    private Timer timer;
    /**
     * Created while the activity is constructed, so it is bound to the main looper and may update
     * btnCode even though ticks come from the Timer thread. msg.what carries the seconds left; at
     * 0 or below the button reads as a retry label and is enabled again.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (btnCode != null) {
                if (msg.what <= 0) {
                    btnCode.setText("重新获取");
                    btnCode.setEnabled(true);
                } else {
                    btnCode.setText(msg.what + "s重新获取");
                    btnCode.setEnabled(false);
                }
            }
        }
    };

    /**
     * One watcher is shared by all three fields, so an edit in any of them re-checks all three.
     * Submit is enabled only when the code and both password fields are non-empty after trimming.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(editCode.getText().toString().trim()) || TextUtils.isEmpty(editPassword.getText().toString().trim()) || TextUtils.isEmpty(editPassword2.getText().toString().trim())) {
                btnSubmit.setEnabled(false);
            } else {
                btnSubmit.setEnabled(true);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.reset_password_activity;
    }

    @Override
    protected void initView() {
        phoneNumTv = findViewById(R.id.phoneNumTv);
        editCode = findViewById(R.id.edit_code);
        btnCode = findViewById(R.id.btnCode);
        editPassword = findViewById(R.id.edit_password);
        editPassword2 = findViewById(R.id.edit_password2);
        btnSubmit = findViewById(R.id.btnSubmit);
        editPassword.addTextChangedListener(textWatcher);
        editCode.addTextChangedListener(textWatcher);
        editPassword2.addTextChangedListener(textWatcher);
        setOnClickListener(btnCode);
        setOnClickListener(btnSubmit);
    }

    @Override
    protected void initData() {
        userPhone = AppEngine.findUserCertificate().getPhone();
        phoneNumTv.setText(userPhone);
    }

    @Override
    public void onClick(View view) {
        if (view == btnCode) {
            showDialog();
            // The code is sent to the number loaded in initData, not to anything typed on this
            // screen.
            RequestServer.sendCode(this, userPhone);
        } else if (view == btnSubmit) {
            String newPass = editPassword.getText().toString().trim();
            // Accepts 6 to 20 printable ASCII characters from '!' to '~'; spaces and non-ASCII
            // fail. For example, "abc12" (5 characters) is rejected.
            if (!newPass.matches("^[\\x21-~]{6,20}$")) {
                toast("请输入6-20位密码");
                return;
            }
            String pass = editPassword2.getText().toString().trim();
            if (!newPass.equals(pass)) {
                toast("两次密码不一致");
                return;
            }
            showDialog();
            // Both entries are sent; by this point they are already known to be equal.
            RequestServer.resetPassword(this, editCode.getText().toString().trim(),
                    newPass, pass);
        }
    }

    @Override
    public void onSuccess(int code, String message) {
        super.onSuccess(code, message);
        hideDialog();
        if (code == RequestServer.SENDCODE) {
            showHintDialog("发送成功");
            // Countdown trace: the first run comes after 1 ms and sends 60, then one run per
            // second sends 59 … 0. After sending 0, i is -1, so the task cancels itself, and the
            // handler re-enables the button on that last message.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                int i = 60;

                @Override
                public void run() {
                    Message message = new Message();
                    message.what = i--;
                    handler.sendMessage(message);
                    if (i < 0) {
                        cancel();
                    }
                }
            }, 1, 1000);
        } else if (code == RequestServer.RESETPASSWORD) {
            showSetPasswordDialog("重置交易密码成功");
        }
    }

    @Override
    public boolean onFailure(int code, String message) {
        // The loading dialog is closed before the base class handles the error; its return value
        // is passed through.
        hideDialog();
        return super.onFailure(code, message);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showSetPasswordDialog(String text) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_layout_password_tip);
        // The dialog cannot be dismissed by Back or an outside tap, so OK is the only way out, and
        // it also finishes the activity.
        dialog.setCancelable(false);
        TextView tipTv = dialog.findViewById(R.id.tipTv);
        tipTv.setText(text);
        View btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                finish();
            }
        });
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // With a transparent window background and MATCH_PARENT width, these paddings leave the
        // dialog 40 dp from each screen edge.
        window.getDecorView().setPadding(SizeUtils.dp2px(40), 0, SizeUtils.dp2px(40), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
    }
}
