package com.zalmetor.uxgk.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zalmetor.uxgk.bean.PreviewContractBean;
import com.zalmetor.uxgk.net.RequestServer;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

/**
 * Contract preview before signing. The form that ConvertActivity passes ("convert_params",
 * "convert_type", "convert_order_id") is sent to previewContract, the returned PDF is shown as in
 * LookPdfActivity, and btn_sign opens NewSignActivity for the returned contract. NewSignActivity
 * closes this screen once the signature is accepted.
 */
public class PdfActivity extends LookPdfActivity {

    /**
     * Null until the preview response arrives, so btn_sign does nothing before then.
     */
    private PreviewContractBean contract;

    @Override
    public int getLayout() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void initView() {
        setTitle("合同预览");
        // There is no link to copy until the preview has arrived.
        tvCopyUrl.setVisibility(View.GONE);
        findViewById(R.id.btn_sign).setOnClickListener(v -> sign());
    }

    @Override
    public void initData() {
        showLoadingDialog();
        RequestServer.previewContract(this, getStringExtra("convert_params"), getStringExtra("convert_type"), getStringExtra("convert_order_id"));
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        dismissDialog();
        super.onSuccess(requestCode, result);
        // 338: contract preview
        if (requestCode == RequestServer.PREVIEW_CONTRACT) {
            try {
                contract = GsonUtil.fromJson(result, PreviewContractBean.class);
                startDlown(contract.getUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onFailure(int requestCode, String result) {
        dismissDialog();
        return super.onFailure(requestCode, result);
    }

    private void sign() {
        if (contract == null) return;
        // The preview names the contract to sign; the id passed in is the fallback.
        String contractId = TextUtils.isEmpty(contract.getContract_id()) ? getStringExtra("convert_contract_id") : contract.getContract_id();
        Intent intent = new Intent(this, NewSignActivity.class);
        intent.putExtra("convert_contract_id", contractId);
        startActivity(intent);
    }
}
