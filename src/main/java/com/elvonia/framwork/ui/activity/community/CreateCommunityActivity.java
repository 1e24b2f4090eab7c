/*
 * Shows a form to create a community. It collects a name and a description, plus up to three
 * assistant entries returned by AddCommunityAssistantActivity. Submitting joins the assistant
 * entries into a comma list and sends RequestServer.createCommunity together with the "type"
 * intent extra. On success it posts "refreshState" on LiveDataBus, shows a toast and finishes. The
 * right title button opens MyCommunityListActivity.
 */
package com.elvonia.framwork.ui.activity.community;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.manager.InputTextManager;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.LiveDataBus;

import java.util.ArrayList;

/**
 * 创建社区
 */
public final class CreateCommunityActivity extends AppActivity {


    private EditText editAssetName;
    private RelativeLayout rl_create_community;
    private EditText editAssetInfo;
    private TextView tvCreate;
    /**
     * Three assistant slots, empty at first. onActivityResult overwrites them, and they are read
     * both when submitting and when reopening the assistant screen.
     */
    private String assistant0 = "";
    private String assistant1 = "";
    private String assistant2 = "";
    private String type = "";


    public static CreateCommunityActivity newInstance() {
        return new CreateCommunityActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_community;
    }

    @Override
    public void onRightClick(View view) {
        startActivity(new Intent(this, MyCommunityListActivity.class));
    }

    @Override
    protected void initView() {
        setTitle("创建社区");
        setRightTitle("我创建的社区");
        Intent intent = getIntent();
        // Read once from the launching intent and passed unchanged as the type argument to
        // createCommunity; it is null when the extra is absent.
        type = intent.getStringExtra("type");

        editAssetName = findViewById(R.id.edit_asset_name);
        rl_create_community = findViewById(R.id.rl_create_community);
        editAssetInfo = findViewById(R.id.edit_asset_info);
        tvCreate = findViewById(R.id.tv_create);
        setOnClickListener(rl_create_community);
        setOnClickListener(tvCreate);
        // Registers both text fields with tvCreate as the main view through InputTextManager.
        InputTextManager.with(getActivity())
                .addView(editAssetName)
                .addView(editAssetInfo)
                .setMain(tvCreate)
                .build();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view == tvCreate) {
            String assetName = editAssetName.getText().toString().trim();
            String assetInfo = editAssetInfo.getText().toString().trim();
            // Non-empty slots are joined with commas; e.g. "a", "", "c" gives "a,c", and "", "b",
            // "" gives ",b", because only the first slot is appended without a comma.
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(assistant0)) {
                builder.append(assistant0);
            }
            if (!TextUtils.isEmpty(assistant1)) {
                builder.append("," + assistant1);
            }
            if (!TextUtils.isEmpty(assistant2)) {
                builder.append("," + assistant2);
            }
            RequestServer.createCommunity(CreateCommunityActivity.this, assetName, builder.toString(), assetInfo, type, "");
        } else if (view == rl_create_community) {
            Intent intent = new Intent(this, AddCommunityAssistantActivity.class);
            // Only non-empty slots are sent under "editTextList", so the assistant screen opens
            // with the current entries. The request code is 100.
            ArrayList<String> stringList = new ArrayList<>();
            if (!StringUtils.isEmpty(assistant0)) {
                stringList.add(assistant0);
            }
            if (!StringUtils.isEmpty(assistant1)) {
                stringList.add(assistant1);
            }
            if (!StringUtils.isEmpty(assistant2)) {
                stringList.add(assistant2);
            }
            intent.putStringArrayListExtra("editTextList", stringList);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 200 is handled, and requestCode is not checked. Each of the extras "0",
        // "1" and "2" replaces its slot. A missing extra becomes null, which the isEmpty checks
        // treat as empty; a null data Intent throws and is caught below.
        if (200 == resultCode) {
            try {
                assistant0 = data.getStringExtra("0");
                assistant1 = data.getStringExtra("1");
                assistant2 = data.getStringExtra("2");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("zzc", "exception ====" + e.toString());
            }
        }
    }

    @Override
    public void onSuccess(int code, String msg) {
        super.onSuccess(code, msg);
        try {
            hideDialog();
            switch (code) {
                case RequestServer.CREATECOMMUNITY:
                    // "refreshState" is posted before finish so that observers can reload.
                    LiveDataBus.getInstance().get("refreshState").setValue("");
                    ToastUtils.showShort("提交成功");
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onFailure(int code, String msg) {
        hideDialog();
        ToastUtils.showShort(msg);
        // Returns false directly, without calling the superclass.
        return false;
    }
}
