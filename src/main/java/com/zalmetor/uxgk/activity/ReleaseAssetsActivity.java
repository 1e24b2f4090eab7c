/*
 * Issues an asset. The user types a value, and the release button, enabled only while that field
 * holds non-blank text, opens a confirmation quoting the fee fetched as system parameter
 * issue_token_num. initData starts two requests, one for that fee and one for an expend asset
 * list, and onSuccess matches their replies by request code to fill issue_token_num and
 * expendAssetListBean. Confirming sends issueAssetNew. On success a dialog appears whose button
 * closes the screen, and on failure either a shortage notice or the error dialog appears.
 */
package com.zalmetor.uxgk.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.ExpendAssetListBean;
import com.zalmetor.uxgk.dialog.MessAgeDiaLog;
import com.zalmetor.uxgk.dialog.TipsDiaLog;
import com.zalmetor.uxgk.net.RequestServer;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

/**
 * 资产发行
 */
public class ReleaseAssetsActivity extends BaseActivity {
    @BindView(R.id.btnRelease)
    TextView btnRelease;
    @BindView(R.id.edit_assets_num)
    EditText editAssetsNum;
    @BindView(R.id.edit_assets_full_name)
    EditText editAssetsFullName;
    private ExpendAssetListBean expendAssetListBean;
    /**
     * The fee as text stays null until the SYSPARAMS reply is parsed. While it is empty, the
     * release button fetches it again instead of opening the dialog.
     */
    private String issue_token_num;
    /**
     * Only ever holds its initial value, so onFailure's comparison with the same literal always
     * succeeds.
     */
    private String asset_name = "UXGK";
    private String asset_id;
    @Override
    protected void initView() {
        // asset_id comes from the launching intent and is sent unchanged with the issue request.
        asset_id = getStringExtra("asset_id");
        // The watcher sets btnRelease's enabled state after every edit; before the first edit the
        // button keeps the state the layout gives it.
        editAssetsNum.addTextChangedListener(textWatcher);
    }

    @Override
    public void initData() {
        RequestServer.getSysParams(ReleaseAssetsActivity.this,"issue_token_num");
        RequestServer.expendAssetList(this);
    }
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only input counts as empty, so "  " disables the button and "5" enables
            // it.
            if (!TextUtils.isEmpty(editAssetsNum.getText().toString().trim())) {
                btnRelease.setEnabled(true);
            } else {
                btnRelease.setEnabled(false);
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_release_assets;
    }

    @OnClick({R.id.iv_back, R.id.btnRelease})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnRelease:
                // If the fee reply has not arrived or failed to parse, a tap only requests it
                // again and shows nothing; the user must tap again after the reply.
                if (TextUtils.isEmpty(issue_token_num)){
                    RequestServer.getSysParams(ReleaseAssetsActivity.this,"issue_token_num");
                    return;
                }
                MessAgeDiaLog messAgeDiaLog = new MessAgeDiaLog(ReleaseAssetsActivity.this, R.style.messageDialog,"发行数值","您需要支付"+issue_token_num+"个UXGK，进行数值代码发行");
                messAgeDiaLog.show();
                messAgeDiaLog.setTextOK("去发行");
                messAgeDiaLog.tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messAgeDiaLog.dismiss();
                        // This local hides the asset_name field. The trimmed text of editAssetsNum
                        // is sent as the name, and the last two arguments are empty.
                        String asset_name = editAssetsNum.getText().toString().trim();
                        showLoadingDialog();
                        RequestServer.issueAssetNew(ReleaseAssetsActivity.this, asset_id, asset_name,"","");
                    }
                });
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // The loading dialog started by the confirm click is closed only here and in onFailure's
        // matching branch.
        if (requestCode == RequestServer.ISSUEASSETS_NEW) {
            try {
                dismissDialog();
                TipsDiaLog messAgeDiaLog = new TipsDiaLog(mInstances, R.style.messageDialog,"数值发布成功");
                messAgeDiaLog.show();
                messAgeDiaLog.tvCancel.setVisibility(View.GONE);
                messAgeDiaLog.setTextOK("确定");
                messAgeDiaLog.tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messAgeDiaLog.dismiss();
                        finish();
                    }
                });
            } catch (Exception e) {
                // ignored
            }
        }else if (requestCode == 220){
            // A reply that fails to parse leaves expendAssetListBean with its previous value.
            try {
                expendAssetListBean = GsonUtil.fromJson(result, ExpendAssetListBean.class);
            } catch (Exception e) {
                // malformed response is ignored
            }
        }else if (requestCode == RequestServer.SYSPARAMS){
            try {
                // fastjson reads the fee as a string from a top-level key with the same name as
                // the requested parameter.
                JSONObject jsonObject = JSONObject.parseObject(result);
                issue_token_num = jsonObject.getString("issue_token_num");
            } catch (Exception e) {
                // malformed response is ignored
            }
        }
    }

    @Override
    public boolean onFailure(int requestCode, String result) {
        if (requestCode == RequestServer.ISSUEASSETS_NEW) {
            dismissDialog();
            // Only an issue failure whose result is exactly "1" gets the shortage notice. Every
            // other failure stops any refresh or load-more animation and shows the error dialog.
            if (result.equals("1") && "UXGK".equals(asset_name)){
                TipsDiaLog tipsDiaLog = new TipsDiaLog(ReleaseAssetsActivity.this,R.style.messageDialog,"您当前UXGK数量不足");
                tipsDiaLog.show();
                tipsDiaLog.setTextOK("确定");
                tipsDiaLog.tvCancel.setVisibility(View.GONE);
                tipsDiaLog.tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDiaLog.dismiss();
                    }
                });
            }else {
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                }
                showErrorDialog(result);
            }
        } else {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
            showErrorDialog(result);
        }
        // Returns false and never calls super.onFailure, so all handling for this screen happens
        // above.
        return false;
    }
}
