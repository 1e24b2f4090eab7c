/*
 * Screen for creating a new asset. The user fills in name, intro and count fields, then pays a
 * fee, and the server is asked to create the asset. initData fetches the two fee parameters, and
 * tapping create shows their combined cost in a confirm dialog. Confirming calls createAsset,
 * whose result comes back through onSuccess or onFailure under the CREATEASSETS_NEW code. A shared
 * text watcher and the checkbox listener keep the create button enabled only while the required
 * fields are filled.
 */
package com.zalmetor.uxgk.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.ExpendAssetListBean;
import com.zalmetor.uxgk.dialog.MessAgeDiaLog;
import com.zalmetor.uxgk.dialog.TipsDiaLog;
import com.zalmetor.uxgk.net.RequestServer;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.zalmetor.uxgk.utils.BigDecimalUtils;

public class CreateAssetsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_assets_name)
    EditText editAssetsName;
    @BindView(R.id.edit_assets_intry)
    EditText editAssetsIntry;
    @BindView(R.id.btn_create)
    TextView btnCreate;
    @BindView(R.id.issueCheckBox)
    CheckBox issueCheckBox;
    @BindView(R.id.llContentAssetsNum)
    LinearLayout llContentAssetsNum;
    @BindView(R.id.edit_assets_num)
    EditText editAssetsNum;
    @BindView(R.id.llContentAssetsFullName)
    LinearLayout llContentAssetsFullName;
    @BindView(R.id.edit_assets_full_name)
    EditText editAssetsFullName;
    /**
     * Fee strings filled from the SYSPARAMS response. They stay null until that response parses,
     * and the create click checks this to decide whether to refetch first.
     */
    private String create_token_num;
    private String issue_token_num;
    private String total_token_num;
    /**
     * Only compared in onFailure to choose the insufficient-balance dialog. It is initialised to
     * "UXGK" and not reassigned anywhere in this class.
     */
    private String asset_name = "UXGK";
    /**
     * Filled from responses that arrive with code 220.
     */
    private ExpendAssetListBean expendAssetListBean;

    /**
     * One watcher is shared by all four edit fields, so any edit re-runs checkInput and refreshes
     * the button's enabled state.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            checkInput();
        }
    };

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("title"));
        editAssetsName.addTextChangedListener(textWatcher);
        editAssetsIntry.addTextChangedListener(textWatcher);
        editAssetsNum.addTextChangedListener(textWatcher);
        editAssetsFullName.addTextChangedListener(textWatcher);
        // Checking shows the count row and unchecking hides it. The full-name row is hidden in
        // both branches.
        issueCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llContentAssetsNum.setVisibility(View.VISIBLE);
                    llContentAssetsFullName.setVisibility(View.GONE);
                } else {
                    llContentAssetsNum.setVisibility(View.GONE);
                    llContentAssetsFullName.setVisibility(View.GONE);
                }
                // Re-checks because the set of required fields depends on the checkbox.
                checkInput();
            }
        });
        // If this changes the checked state, the listener above fires and shows the count row. The
        // box is then hidden, so the user cannot leave issue mode.
        issueCheckBox.setChecked(true);
        issueCheckBox.setVisibility(View.GONE);


    }

    @Override
    public void initData() {
        // The two parameter names go out as one comma-separated string, and the reply is parsed
        // under RequestServer.SYSPARAMS in onSuccess.
        RequestServer.getSysParams(this, "create_token_num,issue_token_num");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_createassets;
    }

    @OnClick({R.id.iv_back, R.id.btn_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_create:
                // Until the fees have loaded, a tap only re-requests them and returns, so the user
                // has to tap again once the reply arrives.
                if (TextUtils.isEmpty(create_token_num)) {
                    RequestServer.getSysParams(this, "create_token_num,issue_token_num");
                    return;
                }
                // The dialog shows the value BigDecimalUtils.addnumber returns for the creation
                // and issue fee strings.
                MessAgeDiaLog messAgeDiaLog = new MessAgeDiaLog(this, R.style.messageDialog, "", "您需要支付\n" + BigDecimalUtils.addnumber(create_token_num, issue_token_num) + "个UXGK进行数值创建");
                messAgeDiaLog.show();
                messAgeDiaLog.setTextOK("去支付");
                messAgeDiaLog.tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messAgeDiaLog.dismiss();
                        // The dialog is closed before the request starts, and an empty string is
                        // sent as the two2fa argument.
                        createAsset("");
                    }
                });
                break;
        }
    }


    @Override
    public void onSuccess(int code, String message) {
        super.onSuccess(code, message);
        switch (code) {
            case RequestServer.SYSPARAMS:
                try {
                    // A parse failure is swallowed and leaves the fees as they were. If they were
                    // never set, the next create tap requests them again.
                    JSONObject jsonObject = JSONObject.parseObject(message);
                    create_token_num = jsonObject.getString("create_token_num");
                    issue_token_num = jsonObject.getString("issue_token_num");
                } catch (Exception e) {

                }
                break;
            case 220:
                try {
                    expendAssetListBean = GsonUtil.fromJson(message, ExpendAssetListBean.class);
                } catch (Exception e) {

                }
                break;

            case RequestServer.CREATEASSETS_NEW:
                try {
                    // Closes the loading dialog that createAsset opened before the request.
                    dismissDialog();
                    JSONObject jsonObject = JSONObject.parseObject(message);
                    String asset_id = jsonObject.getString("asset_id");
                    MessAgeDiaLog messageDia = new MessAgeDiaLog(this, R.style.messageDialog, "创建成功", "查看我的数值?");
                    messageDia.show();
                    messageDia.tvCancel.setText("取消");
                    messageDia.setTextOK("确定");
                    messageDia.tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                    messageDia.tvOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Finishes any existing MineAssetsActivity before starting a new one,
                            // so the asset list screen opens as a new instance.
                            ActivityUtils.finishActivity(MineAssetsActivity.class);
                            ActivityUtils.startActivity(MineAssetsActivity.class);
                            finish();
                        }
                    });
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    public boolean onFailure(int type, String message) {
        switch (type) {
            case RequestServer.CREATEASSETS_NEW:
                dismissDialog();
                // A failure message of exactly "1" gets a dedicated insufficient-balance dialog
                // that closes this screen on OK. Any other message goes to the generic error
                // dialog below.
                if (message.equals("1") && "UXGK".equals(asset_name)) {
                    TipsDiaLog messAgeDiaLog = new TipsDiaLog(this, R.style.messageDialog, "您当前UXGK数量不足");
                    messAgeDiaLog.show();
                    messAgeDiaLog.setTextOK("确定");
                    messAgeDiaLog.tvCancel.setVisibility(View.GONE);
                    messAgeDiaLog.tvOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            messAgeDiaLog.dismiss();
                            finish();
                        }
                    });
                } else {
                    // Stops any pull-to-refresh or load-more animation before showing the error.
                    // This screen binds no refresh layout itself, hence the null check.
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }
                    showErrorDialog(message);
                }
                break;
            default:
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                }
                showErrorDialog(message);
                break;
        }
        // Returns false for every failure type.
        return false;
    }

    /**
     * Reads all four fields trimmed, even when their rows are hidden. It sends isIssue as "1" when
     * the box is checked and "2" otherwise, and opens the loading dialog that the success or
     * failure handler closes.
     */
    public void createAsset(String two2fa) {
        String name = editAssetsName.getText().toString().trim();
        String coin = editAssetsIntry.getText().toString().trim();
        String createNum = editAssetsNum.getText().toString().trim();
        String bond = editAssetsFullName.getText().toString().trim();
        String isIssue = issueCheckBox.isChecked() ? "1" : "2";
        showLoadingDialog();
        RequestServer.createAssetNew(this, name, coin, two2fa, isIssue, createNum, bond);
    }


    /**
     * In issue mode, name, intro and count must each be non-blank after trimming. Otherwise only
     * name and intro are checked, and without trimming, so a name of "  " enables the button in
     * that branch but not in the checked one.
     */
    private void checkInput() {
        if (issueCheckBox.isChecked()) {
            if (!TextUtils.isEmpty(editAssetsName.getText().toString().trim()) && !TextUtils.isEmpty(editAssetsIntry.getText().toString().trim()) && !TextUtils.isEmpty(editAssetsNum.getText().toString().trim())) {
                btnCreate.setEnabled(true);
            } else {
                btnCreate.setEnabled(false);
            }
        } else {
            if (!TextUtils.isEmpty(editAssetsName.getText().toString()) && !TextUtils.isEmpty(editAssetsIntry.getText().toString())) {
                btnCreate.setEnabled(true);
            } else {
                btnCreate.setEnabled(false);
            }
        }

    }
}
