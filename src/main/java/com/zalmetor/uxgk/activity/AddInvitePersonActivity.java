package com.zalmetor.uxgk.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.zalmetor.uxgk.utils.Tools;
import com.elvonia.framwork.R;

//添加邀请人
public class AddInvitePersonActivity extends BaseActivity {


    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.btConfirm)
    TextView btConfirm;
    @BindView(R.id.tvRecords)
    TextView tvRecords;
    @BindView(R.id.tv_find_recode)
    TextView tv_find_recode;
    private String inviter;

    /**
     * When an inviter is passed in, the screen is read-only: the field shows that inviter, confirm
     * and records are hidden (INVISIBLE keeps their space) and only the find-records link is
     * shown.
     */
    @Override
    protected void initView() {
        setTitle("添加邀请人");
        inviter = getIntent().getStringExtra("inviter");
        if (!TextUtils.isEmpty(inviter)) {
            etNum.setEnabled(false);
            etNum.setText(inviter);
            btConfirm.setEnabled(false);
            tvRecords.setEnabled(false);
            btConfirm.setVisibility(View.INVISIBLE);
            tvRecords.setVisibility(View.INVISIBLE);
            tv_find_recode.setVisibility(View.VISIBLE);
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
                String num = s.toString().trim();
                // The confirm button is re-enabled or disabled on every edit, following
                // BigDecimalUtils.compare against "0".
                boolean having = BigDecimalUtils.compare(num, "0");
                if (having) {
                    btConfirm.setEnabled(true);
                } else {
                    btConfirm.setEnabled(false);
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_invite_person;
    }


    @OnClick({R.id.btConfirm, R.id.tvRecords, R.id.tv_find_recode})
    public void onViewClicked(View view) {
        Tools.closeKeybord(this);
        switch (view.getId()) {
            case R.id.btConfirm:
                // The dialog opened here is closed in onSuccess.
                showLoadingDialog();
                RequestServer.dealerAgent(this, etNum.getText().toString());
                break;
            case R.id.tvRecords:
            // Both record links open the same screen.
            case R.id.tv_find_recode:
                ActivityUtils.startActivity(InvitePersonRecodeActivity.class);
                break;
        }
    }


    @Override
    public void onSuccess(int id, String str) {
        // Dismissed before the id check so the dialog closes for every response.
        dismissDialog();
        super.onSuccess(id, str);
        // Only id 630 is acted on here; RESULT_OK tells the launching screen the request
        // succeeded.
        if (id == RequestServer.DEALERAGENT) {
            try {
                setResult(RESULT_OK);
                showSuccessDialog("成功", true);
            } catch (Exception e) {

            }
        }
    }
}
