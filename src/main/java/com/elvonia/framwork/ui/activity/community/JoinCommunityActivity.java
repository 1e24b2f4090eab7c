/*
 * Collects four text fields and sends RequestServer.joinCommunity for the community whose id came
 * in the "mCommunityId" intent extra. The submit button is tied to all four fields through
 * InputTextManager. A JOINCOMMUNITY success finishes this screen and opens
 * ApplyPresidentStateActivity; a failure hides the dialog and shows the server message.
 */
package com.elvonia.framwork.ui.activity.community;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.manager.InputTextManager;
import com.elvonia.framwork.net.RequestServer;

/**
 * 加入社区
 */
public final class JoinCommunityActivity extends AppActivity {


    private String mCommunityId;
    private EditText edit_tel;
    private EditText edit_win;
    private EditText edit_uxgk;
    private EditText edit_asset_info;
    private TextView tvCreate;

    public static JoinCommunityActivity newInstance() {
        return new JoinCommunityActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_community;
    }

    @Override
    protected void initView() {
        setTitle("加入社区");
        // Read once in initView and sent as-is with every submit; it is null when the extra is
        // absent.
        mCommunityId = getIntent().getStringExtra("mCommunityId");
        edit_tel = findViewById(R.id.edit_tel);
        edit_win = findViewById(R.id.edit_win);
        edit_uxgk = findViewById(R.id.edit_uxgk);
        edit_asset_info = findViewById(R.id.edit_asset_info);
        tvCreate = findViewById(R.id.tv_create);
        setOnClickListener(tvCreate);
        InputTextManager.with(getActivity())
                .addView(edit_tel)
                .addView(edit_win)
                .addView(edit_uxgk)
                .addView(edit_asset_info)
                .setMain(tvCreate)
                .build();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view == tvCreate) {
            String tel = edit_tel.getText().toString().trim();
            String win = edit_win.getText().toString().trim();
            String uxgk = edit_uxgk.getText().toString().trim();
            String assetInfo = edit_asset_info.getText().toString().trim();
            // The trimmed values are passed in the order tel, win, uxgk, asset info, after the
            // community id.
            RequestServer.joinCommunity(JoinCommunityActivity.this, mCommunityId, tel, win, uxgk, assetInfo);
        }
    }


    @Override
    public void onSuccess(int code, String msg) {
        super.onSuccess(code, msg);
        try {
            hideDialog();
            switch (code) {
                case RequestServer.JOINCOMMUNITY:
                    // finish only schedules the activity to close, so startActivity afterwards
                    // still runs from this context and opens the status screen.
                    finish();
                    startActivity(new Intent(this, ApplyPresidentStateActivity.class));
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
        // Returns false without calling the superclass, after closing the dialog and showing the
        // message.
        return false;
    }
}
