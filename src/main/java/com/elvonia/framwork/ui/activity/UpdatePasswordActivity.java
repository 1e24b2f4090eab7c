/*
 * Changes the transaction password. onClick checks, in order, that the old password is not empty,
 * that the new one matches the pattern, and that the confirmation is equal; the first check that
 * fails shows a toast and stops. When all pass, a dialog is shown and changePassword is sent with
 * old, new, repeated and "2". Success shows a toast and closes the page; any result hides the
 * dialog. The forget link opens ResetPasswordActivity and closes this page.
 */
package com.elvonia.framwork.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.net.RequestServer;

/**
 * 修改密码: changes the set transaction password (changePassword type "2") from the old one; the new one
 * is entered twice. "忘记密码" resets it by SMS code instead.
 */
public final class UpdatePasswordActivity extends AppActivity {

    private EditText editOldPassword;
    private EditText editPassword;
    private EditText editPassword2;
    private View btnSubmit;
    private View tvForget;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initView() {
        setTitle("修改密码");
        editOldPassword = findViewById(R.id.edit_old_password);
        editPassword = findViewById(R.id.edit_password);
        editPassword2 = findViewById(R.id.edit_password2);
        btnSubmit = findViewById(R.id.btn_submit);
        tvForget = findViewById(R.id.tv_forget);
        setOnClickListener(btnSubmit, tvForget);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        if (view == tvForget) {
            startActivity(ResetPasswordActivity.class);
            // Closing here means finishing a reset does not return to this form.
            finish();
        } else if (view == btnSubmit) {
            String old = editOldPassword.getText().toString().trim();
            String newPass = editPassword.getText().toString().trim();
            // All three values are trimmed, so spaces at the ends are dropped and only inner
            // spaces reach the check.
            String again = editPassword2.getText().toString().trim();
            if (old.isEmpty()) {
                toast("请输入原密码");
                return;
            }
            // The same rule as when resetting: 6-20 printable ASCII characters without spaces.
            if (!newPass.matches("^[\\x21-~]{6,20}$")) {
                toast("请输入6-20位密码");
                return;
            }
            if (!newPass.equals(again)) {
                toast("两次密码不一致");
                return;
            }
            showDialog();
            // The repeated value is sent too, even though it is already known to equal newPass.
            RequestServer.changePassword(this, old, newPass, again, "2");
        }
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        // The dialog is hidden for every successful request code.
        hideDialog();
        if (requestCode == RequestServer.CHANGEPASSWORD) {
            toast("修改成功");
            finish();
        }
    }

    @Override
    public boolean onFailure(int requestCode, String msg) {
        // Any failure hides the dialog, and the default handling result is returned.
        hideDialog();
        return super.onFailure(requestCode, msg);
    }
}
