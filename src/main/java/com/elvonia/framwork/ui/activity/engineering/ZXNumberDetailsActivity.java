/*
 * Shows a code and a time passed in the intent extras "code" and "time", and lets the user copy
 * the code. The "isShow" flag decides how the user leaves. With the flag set, the finish button
 * opens EngineeringOpenAgainActivity, while back and the title bar's left button open
 * EngineeringHomeActivity. Without it, the finish button is hidden and leaving just closes the
 * screen.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;

public class ZXNumberDetailsActivity extends AppActivity {
    private TextView tvNumber,tvCopy,tvDate;
    private Button btnFinish;

    private boolean isShowBtn;
    private String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zx_number_details;
    }

    @Override
    protected void initView() {
       isShowBtn = getIntent().getBooleanExtra("isShow",false);
        setTitle(R.string.str_zx_auth_number);
        tvNumber  = findViewById(R.id.tv_number);
        tvCopy  = findViewById(R.id.tv_copy);
        tvDate = findViewById(R.id.tv_date);
        btnFinish = findViewById(R.id.btn_finish);

        setOnClickListener(btnFinish);
        setOnClickListener(tvCopy);
        if (!isShowBtn) btnFinish.setVisibility(View.GONE);

        code = getIntent().getStringExtra("code");
        String time = getIntent().getStringExtra("time");
        tvDate.setText(time);
        tvNumber.setText(code);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == tvCopy){
            // Nothing is copied when the intent carried no code.
            if (TextUtils.isEmpty(code)) return;
            ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", code);
            cm.setPrimaryClip(mClipData);
            toast("\u590d\u5236\u6210\u529f");
        }else if (v == btnFinish){
            if (isShowBtn) ActivityUtils.startActivity(EngineeringOpenAgainActivity.class);
            finish();
        }
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        // Matches onBackPressed, so both ways of leaving lead to the same screen.
        if (isShowBtn) ActivityUtils.startActivity(EngineeringHomeActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (isShowBtn) ActivityUtils.startActivity(EngineeringHomeActivity.class);
        super.onBackPressed();
    }
}
