/*
 * Shows two cards as an entry page. One opens ChainCooperationActivity to start an application.
 * The other opens ChainCooperationApplyRecodeActivity with extra type 1 to list records. initView
 * registers both cards with setOnClickListener, and onClick tells them apart by reference.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;

public class ChainCooperationModelActivity extends AppActivity {

   private ConstraintLayout clCommitModel;  //提交申请
    private ConstraintLayout  clPublicModel;  // 公示说明


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chain_cooperation_model;
    }

    @Override
    protected void initView() {
        setLightStatusBar(false);
        clCommitModel = findViewById(R.id.cl_commit_model);
        clPublicModel = findViewById(R.id.cl_public_model);
        setOnClickListener(clCommitModel);
        setOnClickListener(clPublicModel);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if (clCommitModel ==view){
            ActivityUtils.startActivity(ChainCooperationActivity.class);
        }else if(clPublicModel ==view){

            Intent intent = new Intent(this, ChainCooperationApplyRecodeActivity.class);
            // The receiving activity reads this value as the "type" extra.
            intent.putExtra("type",1);
            ActivityUtils.startActivity(intent);

        }
    }
}
