/*
 * Issues a typed quantity of one asset. A click on submit checks the count, shows the progress
 * dialog and sends issueAssetNew; onSuccess or onFailure hides the dialog again.
 */
package com.elvonia.framwork.ui.activity.common_center;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.net.RequestServer;

/**
 * 发行数值: issues a quantity of the asset passed as "asset_id" (issueAssetNew); closes once issued.
 */
public final class CommonCenterIssuedAssetActivity extends AppActivity {

    private EditText editAssetCount;
    private View btnSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_center_issued_asset;
    }

    @Override
    protected void initView() {
        setTitle("发行数值");
        editAssetCount = findViewById(R.id.edit_asset_count);
        btnSubmit = findViewById(R.id.btn_submit);
        setOnClickListener(btnSubmit);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        if (view == btnSubmit) {
            String quantity = editAssetCount.getText().toString().trim();
            // trim() makes a count of only spaces empty, so no request is sent and no dialog is
            // shown.
            if (TextUtils.isEmpty(quantity)) {
                toast("请输入发行数量");
                return;
            }
            showDialog();
            // The asset id is the asset_id value given to the screen, and the two trailing
            // arguments go out as empty strings. The reply comes back to onSuccess as
            // ISSUEASSETS_NEW.
            RequestServer.issueAssetNew(this, getString("asset_id"), quantity, "", "");
        }
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        // The dialog is hidden for any reply code, but only the issue reply toasts and closes the
        // screen.
        hideDialog();
        if (requestCode == RequestServer.ISSUEASSETS_NEW) {
            toast("发行成功");
            finish();
        }
    }

    @Override
    public boolean onFailure(int requestCode, String msg) {
        hideDialog();
        // The dialog is hidden before the base handling, and the base class's return value is
        // passed on unchanged.
        return super.onFailure(requestCode, msg);
    }
}
