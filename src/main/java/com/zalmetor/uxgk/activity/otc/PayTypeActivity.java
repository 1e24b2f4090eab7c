/*
 * Screen for entering an account and a real name and submitting them through
 * RequestServer.payMethod. initView fills the labels and fields from the cached UserInfo, while
 * text watchers keep the submit button enabled only while all required text is present. A
 * successful submit shows a dialog, fetches the user again, stores the result and closes the
 * screen.
 */
package com.zalmetor.uxgk.activity.otc;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.net.RequestServer;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.response.UserInfo;
import com.elvonia.framwork.other.MultiClickUtils;

public class PayTypeActivity extends BaseActivity {

    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.edit_alpay)
    EditText editAlpay;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.edit_real_name)
    EditText editRealName;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_paytype;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        // Watchers are attached before the fields are prefilled, so the setText calls below
        // already run afterTextChanged and set the button state for the cached values.
        editAlpay.addTextChangedListener(new MyTextWatcher());
        editRealName.addTextChangedListener(new MyTextWatcher());

        UserInfo userInfo = AppEngine.findUserCertificate();
        // A non-empty stored alipay value switches the title and button label to the change
        // wording and prefills both fields; otherwise the bind wording is shown and the fields
        // start empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAlipay())) {
            tvTitle.setText(R.string.str_change_bind_zfb);
            btnSubmit.setText("更改");
            editAlpay.setText(userInfo.getAlipay());
            try {
                editRealName.setText(userInfo.getAlipay_name());
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            tvTitle.setText(R.string.str_bind_zfb);
            btnSubmit.setText("绑定");
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClick(View view) {
        // When isFastClick returns false the click is dropped before any dialog is shown or
        // request sent.
        if (!MultiClickUtils.isFastClick())
            return;
        // Both inputs are trimmed here, so surrounding spaces are never sent with the request.
        String account = editAlpay.getText().toString().trim();//账号
        String realName = editRealName.getText().toString().trim();
        showLoadingDialog();

        RequestServer.payMethod(this, account,realName);
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        try {
            if (requestCode == RequestServer.PAYMETHOD) {
                // Reads the cached user before the refresh below, so the message reflects whether
                // an account was stored before this submit; if the cached user is null the
                // exception is caught below and neither dialog nor refresh follows.
                if (!TextUtils.isEmpty(AppEngine.findUserCertificate().getAlipay())) {
                    showSuccessDialog("更改成功", false);
                } else {
                    showSuccessDialog("绑定成功", false);
                }
                com.elvonia.framwork.net.RequestServer.getUserInfoById(this);
            } else if (requestCode == RequestServer.GERUSERINFO) {
                // Replaces the cached user with the server copy before finishing, so later
                // findUserCertificate calls return the updated account.
                UserInfo userInfo = GsonUtil.fromJson(data, UserInfo.class);
                AppEngine.saveOrUpdateUserCertificate(userInfo);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enables the button only if tvPaytype, the account and the trimmed real name are all
            // non-empty; for example a real name of only spaces disables it, while an account of
            // only spaces still counts because it is checked untrimmed.
            if (TextUtils.isEmpty(tvPaytype.getText().toString()) || TextUtils.isEmpty(editAlpay.getText().toString()) || TextUtils.isEmpty(editRealName.getText().toString().trim())) {
                btnSubmit.setEnabled(false);
            } else {
                btnSubmit.setEnabled( true );
            }
        }
    }
}
