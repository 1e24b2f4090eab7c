/*
 * Collects a name, a description and a count for a new asset and submits a paid creation request
 * once the user confirms the fee. initData first fetches the system parameters create_token_num
 * and issue_token_num. onSuccess stores them, and the create button combines them into the amount
 * shown in the confirmation dialog; until they arrive, a tap only requests them again. A
 * successful creation shows a result dialog. onFailure shows an insufficient-balance dialog when
 * the message is "1" and a timed hint with the message otherwise.
 */
package com.elvonia.framwork.ui.fragment.common_center;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.TitleBarFragment;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.elvonia.framwork.manager.InputTextManager;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.activity.common_center.CommonCenterActivity;
import com.elvonia.framwork.ui.dialog.MessageDialog;
import com.elvonia.framwork.widget.StatusLayout;

public final class CommonCenterCreateAssetFragment extends TitleBarFragment<CommonCenterActivity> implements StatusAction {
    private StatusLayout statusLayout;
    private EditText editAssetName;
    private EditText editAssetInfo;
    private EditText editAssetCount;
    private TextView tvCreate;
    /**
     * Both fee values stay null until a SYSPARAMS response parses; the button checks only
     * create_token_num before using both.
     */
    private String create_token_num;
    private String issue_token_num;

    public static CommonCenterCreateAssetFragment newInstance() {
        return new CommonCenterCreateAssetFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comoon_center_create_asset_fragment;
    }

    @Override
    protected void initView() {
        Log.d("devtag", "initView: CommonCenterCreateAssetFragment");

        statusLayout = findViewById(R.id.statusLayout);
        editAssetName = findViewById(R.id.edit_asset_name);
        editAssetInfo = findViewById(R.id.edit_asset_info);
        editAssetCount = findViewById(R.id.edit_asset_count);
        tvCreate = findViewById(R.id.tv_create);
        setOnClickListener(tvCreate);
        // onFailure calls hidePage itself, so a failed request clears the loading page.
        showLoadingPage();

        InputTextManager.with(getActivity())
                .addView(editAssetCount)
                .addView(editAssetInfo)
                .addView(editAssetName)
                .setMain(tvCreate)
                .build();
    }

    @Override
    protected void initData() {
        // Both keys are requested in one comma-separated string, and onSuccess reads each one from
        // the same JSON object.
        RequestServer.getSysParams(this, "create_token_num,issue_token_num");
    }

    @Override
    public void onClick(View v) {
        if (v == tvCreate) {
            // Without the fee the confirmation message cannot be built, so the tap re-fetches the
            // parameters and returns; the user has to tap again after they arrive.
            if (TextUtils.isEmpty(create_token_num)) {
                RequestServer.getSysParams(this, "create_token_num,issue_token_num");
                return;
            }
            // 涉及到资金的支出，请谨慎使用,并且二次确认
            new MessageDialog.Builder(getActivity())
                    .setCancelable(false)
                    .setTitle("创建数值")
                    .setMessage("您需要支付" + BigDecimalUtils.addnumber(create_token_num, issue_token_num) + "个UXGK，进行数值创建")
                    .setConfirm("去创建")
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Confirming passes an empty string as paypwd and then dismisses the
                            // dialog; cancelling only dismisses it.
                            createAsset("");
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Shows the progress dialog, then sends the trimmed name, info and count as they read when
     * this is called, with paypwd passed through and "1" and "" as fixed arguments; onFailure
     * hides the dialog on error.
     */
    public void createAsset(String paypwd) {
        showDialog();
        RequestServer.createAssetNew(this,
                editAssetName.getText().toString().trim(),
                editAssetInfo.getText().toString().trim(),
                paypwd, "1",
                editAssetCount.getText().toString().trim(),
                "");
    }

    @Override
    public void onSuccess(int requestCode, String content) {
        super.onSuccess(requestCode, content);
        switch (requestCode) {
            case RequestServer.SYSPARAMS: {
                // A parse error is swallowed and the fee fields keep their old values, so on first
                // load they stay null and the next tap re-requests the parameters.
                try {
                    JSONObject json = JSONObject.parseObject(content);
                    create_token_num = json.getString("create_token_num");
                    issue_token_num = json.getString("issue_token_num");
                } catch (Exception e) {

                }
                return;
            }
            case RequestServer.CREATEASSETS_NEW: {
                try {
                    JSONObject json = JSONObject.parseObject(content);
                    String asset_id = json.getString("asset_id");
                    // The success dialog cannot be cancelled by touching outside, and both of its
                    // buttons only dismiss it; the form fields are left as entered.
                    new MessageDialog.Builder(getActivity())
                            .setCancelable(false)
                            .setTitle("创建成功")
                            .setMessage("查看我的数值")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } catch (Exception e) {

                }
                return;
            }
        }
    }

    @Override
    public boolean onFailure(int requestCode, String message) {
        // Hides the progress dialog and the status page before any branch, so the form stays
        // visible after either request fails.
        hideDialog();
        hidePage();
        switch (requestCode) {
            case RequestServer.CREATEASSETS_NEW: {
                // Message "1" gets its own dialog with the cancel button hidden, and returning
                // early skips the generic hint below.
                if (message.equals("1")) {
                    new MessageDialog.Builder(getActivity())
                            .setMessage("您当前UXGK数量不足")
                            .setVisibility(R.id.tv_ui_cancel, View.GONE)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    return false;
                }
                break;
            }
            default:
                break;
        }
        // Every other failure, including a failed SYSPARAMS request, shows the message through
        // showHintDialog with the fixed arguments 1000 and 2.
        if (!message.equals("1")) {
            showHintDialog(message, 1000, 2);
        }
        // super.onFailure is never called from this method, and every path returns false.
        return false;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public boolean enableStatusPage() {
        return true;
    }
}
