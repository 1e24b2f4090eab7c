/*
 * Lets the user enter an amount to add for one LP type, chosen by the "type" extra, and sends it
 * with RequestServer.scaleIn. A text watcher enables the confirm button from the entered value.
 * The confirm click puts the amount in the slot for the type and "0" in the other two slots. A
 * SCALEIN reply sets RESULT_OK, and JjlhFundActivity, which starts this screen with request 101,
 * reloads its data on that result.
 */
package com.zalmetor.uxgk.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.zalmetor.uxgk.utils.MultiClickUtils;
import com.zalmetor.uxgk.utils.Tools;
import com.elvonia.framwork.R;

public class JjlhHoldActivity extends BaseActivity {

    @BindView(R.id.tvLp)
    TextView tvLp;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.btConfirm)
    TextView btConfirm;
    /**
     * Set once in initView from the intent. Any value other than TYPE_LPA or TYPE_LPB is handled
     * as LPC, both here and in onViewClicked.
     */
    int type;
    public final static int TYPE_LPA=1;
    public final static int TYPE_LPB=2;
    public final static int TYPE_LPC=3;

    @Override
    public int getLayout() {
        return R.layout.activity_jilh_hold;
    }

    @Override
    protected void initView() {
        type=getIntExtra("type");
        if(TYPE_LPA==type){
            tvTitle.setText("LPA增持");
            tvLp.setText("LPA（10000UXGK+1000AGA）");
        }else if(TYPE_LPB==type){
            tvTitle.setText("LPB增持");
            tvLp.setText("LPB（20000UXGK）");
        }else{
            tvTitle.setText("LPC增持");
            tvLp.setText("LPC（25000UXGK）");
        }
    }

    @Override
    public void initData() {
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // On every edit the button state follows BigDecimalUtils.compare of the trimmed
                // text against "0".
                if(BigDecimalUtils.compare(s.toString().trim(),"0")){
                    btConfirm.setEnabled(true);
                }else{
                    btConfirm.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tvRecords, R.id.btConfirm})
    public void onViewClicked(View view) {
        // The keyboard is closed for either click before the switch runs.
        Tools.closeKeybord(this);
        switch (view.getId()) {
            case R.id.tvRecords:
                startActivity(new Intent(mInstances, JjlhHoldRecordActivity.class)
                        .putExtra("type",type)
                );
                break;
            case R.id.btConfirm:
                // A false result from isFastClick drops this click, and no request is sent.
                if (!MultiClickUtils.isFastClick()) {
                    return;
                }

                // Only the slot for the current type gets the entered text. For example, type 2
                // with "5" sends "0", "5", "0".
                String numLpa ="0";
                String numLpb="0";
                String numLpc="0";
                if(TYPE_LPA==type){
                    numLpa=etNum.getText().toString();
                }else if(TYPE_LPB==type){
                    numLpb=etNum.getText().toString();
                }else{
                    numLpc=etNum.getText().toString();
                }
                showLoadingDialog();
                RequestServer.scaleIn(this,numLpa,numLpb,numLpc);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Dismissed first, for every request code, before the base handler runs.
        dismissDialog();
        super.onSuccess(requestCode, result);
        try {

            switch (requestCode){
                // scale-in request succeeded
                case RequestServer.SCALEIN:
                    // Set before the success dialog, so the result is already in place whenever
                    // this screen finishes.
                    setResult(RESULT_OK);
                    showSuccessDialog("增持成功",true);

                    break;
            }
        }catch (Exception e){

        }
    }
}
