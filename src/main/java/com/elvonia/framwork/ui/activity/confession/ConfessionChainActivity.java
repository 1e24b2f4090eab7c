/*
 * Entry screen for confession records: one text opens the record list
 * (ConfessionChainRecodeActivity) and the other opens the input form
 * (ConfessionChainEditActivity); initData loads nothing.
 */
package com.elvonia.framwork.ui.activity.confession;

import android.view.View;
import android.widget.TextView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;

/**
 * 表白上链
 */
public class ConfessionChainActivity extends AppActivity {
    private TextView tvConfession;
    private TextView tvRecordCongession;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confession;
    }

    @Override
    protected void initView() {
        setLightStatusBar(false);
        tvConfession = findViewById(R.id.tv_confession);
        tvRecordCongession = findViewById(R.id.tv_record_congession);
        setOnClickListener(tvConfession);
        setOnClickListener(tvRecordCongession);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with the fields set in initView, so clicks from any other
        // view do nothing.
        if (tvRecordCongession == v) {
            startActivity(ConfessionChainRecodeActivity.class);
        } else if (tvConfession == v) {
            startActivity(ConfessionChainEditActivity.class);
        }
    }
}
