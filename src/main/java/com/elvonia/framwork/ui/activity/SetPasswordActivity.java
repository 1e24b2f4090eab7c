/*
 * Lets the user enter a transaction password twice and submit it. A shared TextWatcher enables the
 * submit button only while both trimmed fields are non-empty; the click handler then checks format
 * and equality, shows a loading dialog and calls RequestServer.setTransactionPassword. Responses
 * come back through onSuccess and onFailure, both of which hide the dialog. On the matching
 * request code the activity sets RESULT_OK and shows a tip dialog whose button closes the
 * activity.
 */
package com.elvonia.framwork.ui.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.net.RequestServer;

/**
 * 设置密码
 */
public final class SetPasswordActivity extends AppActivity {

    private EditText editPassword;
    private EditText editPassword2;
    private Button btnSubmit;

    /**
     * Shared by both fields, so any edit re-checks both of them.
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
            // Both fields are trimmed, so whitespace-only input counts as empty and keeps the
            // button disabled.
            if (TextUtils.isEmpty(editPassword.getText().toString().trim())
                    ||TextUtils.isEmpty(editPassword2.getText().toString().trim())){
                btnSubmit.setEnabled(false);
            }else {
                btnSubmit.setEnabled(true);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.set_password_activity;
    }

    @Override
    protected void initView() {
        editPassword = findViewById(R.id.edit_password);
        editPassword2 = findViewById(R.id.edit_password2);
        btnSubmit = findViewById(R.id.btnSubmit);

        editPassword.addTextChangedListener(textWatcher);
        editPassword2.addTextChangedListener(textWatcher);

        setOnClickListener(btnSubmit);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnSubmit:
                String password = editPassword.getText().toString().trim();
                // Requires 6 to 20 characters, each from '!' to '~' (printable ASCII without
                // space); e.g. "abc123" passes, "ab12" is too short, and non-ASCII characters
                // fail.
                if (!password.matches("^[\\x21-~]{6,20}$")) {// 验证密码
                    toast("请输入6-20位密码");
                    return;
                }

                String mPassword2 = editPassword2.getText().toString().trim();
                // Compared after trimming, so leading or trailing spaces in either field don't
                // cause a mismatch.
                if (!password.equals(mPassword2)) {
                    toast("两次密码不一致");
                    return;
                }

                showDialog();
                RequestServer.setTransactionPassword(this,password,mPassword2);
                // Returns so the base handler does not also handle the submit button; other views
                // fall through to super.onClick.
                return;
        }
        super.onClick(view);
    }

    @Override
    public void onSuccess(int code, String str) {
        super.onSuccess(code, str);
        hideDialog();
        // Only the set-password response triggers this; RESULT_OK is set before the dialog, so it
        // is already in place when the dialog's button calls finish.
        if (code == RequestServer.SETTRANSACTIONPASSWORD){
            try {
                setResult(RESULT_OK);
                showSetPasswordDialog("设置交易密码成功");
            } catch (Exception e) {

            }
        }
    }

    @Override
    public boolean onFailure(int code, String str) {
        hideDialog();
        return super.onFailure(code, str);
    }

    /**
     * 设置密码成功弹框
     */
    private void showSetPasswordDialog(String tip) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_layout_password_tip);
        // Not cancelable, so the only way out is btnOk, which dismisses the dialog and finishes
        // the activity.
        dialog.setCancelable(false);
        TextView tipTv = dialog.findViewById(R.id.tipTv);
        tipTv.setText(tip);
        dialog.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                finish();
            }
        });

        Window window = dialog.getWindow();
        // A transparent window background with 40 dp horizontal decor padding and MATCH_PARENT
        // width gives a centred dialog that spans the screen minus 40 dp on each side.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(SizeUtils.dp2px(40), 0, SizeUtils.dp2px(40), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
    }
}
