/*
 * Collects an application to become a community president and submits it to the server. When
 * tvCreate is tapped, six inputs are read and trimmed, then sent together with the type from the
 * launching intent. A successful reply posts on the "refreshState" channel and shows a
 * confirmation dialog.
 */
package com.elvonia.framwork.ui.activity.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.manager.InputTextManager;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.LiveDataBus;
import com.elvonia.framwork.ui.dialog.CountDownDialog;

public final class ApplyPresidentActivity extends AppActivity {
    public static ApplyPresidentActivity newInstance() {
        return new ApplyPresidentActivity();
    }

    private EditText editAssetName;
    private EditText edit_account;
    private EditText edit_tel;
    private EditText edit_win;
    private EditText edit_uxgk;
    private EditText edit_asset_info;
    private TextView tvCreate;
    private String mType;

    @Override
    protected void initView() {
        setTitle("申请社长");
        Intent intent = getIntent();
        // The type is sent unchanged with the application, and it is null if the intent has no
        // such extra.
        mType = intent.getStringExtra("type");
        editAssetName = findViewById(R.id.edit_asset_name);
        edit_account = findViewById(R.id.edit_account);
        edit_tel = findViewById(R.id.edit_tel);
        edit_win = findViewById(R.id.edit_win);
        edit_uxgk = findViewById(R.id.edit_uxgk);
        edit_asset_info = findViewById(R.id.edit_asset_info);
        tvCreate = findViewById(R.id.tv_create);
        setOnClickListener(tvCreate);
        InputTextManager.with(getActivity())
                .addView(editAssetName)
                .addView(edit_account)
                .addView(edit_tel)
                .addView(edit_win)
                .addView(edit_uxgk)
                .addView(edit_asset_info)
                .setMain(tvCreate)
                .build();
    }

    @Override
    protected void initData() {
        // Requests two system parameters in one call by joining their keys with a comma.
        RequestServer.getSysParams(this, "create_token_num,issue_token_num");
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        if (view == tvCreate) {

            String mName = editAssetName.getText().toString().trim();
            String mAccount = edit_account.getText().toString().trim();
            String mTel = edit_tel.getText().toString().trim();
            String mWin = edit_win.getText().toString().trim();
            String uxgk = edit_uxgk.getText().toString().trim();
            String assetInfo = edit_asset_info.getText().toString().trim();

            // The reply is handled in onSuccess under APPLYPRESIDENT, or in onFailure.
            RequestServer.applyPresident(this, mType, mName, mAccount, mTel, mWin, uxgk, assetInfo);
        }
    }

    @Override
    public void onSuccess(int actionId, String responseBody) {
        super.onSuccess(actionId, responseBody);

            try {
                // The dialog is hidden for every successful reply, including the parameter
                // request, which gets no other handling here.
                hideDialog();
                if (actionId == RequestServer.APPLYPRESIDENT) {
                    // Posting an empty value on "refreshState" signals that key's observers; the
                    // value itself carries nothing.
                    LiveDataBus.getInstance().get("refreshState").setValue("");
                    // This screen stays open, and only the dialog reports that the application was
                    // submitted.
                    CountDownDialog tipsTitleDialog = new CountDownDialog(this, R.style.messageDialog, "提交成功，等候审核", "", "返回社区中心");
                    tipsTitleDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    @Override
    public boolean onFailure(int actionId, String errorMsg) {
        hideDialog();
        ToastUtils.showShort(errorMsg);
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_president;
    }

}
