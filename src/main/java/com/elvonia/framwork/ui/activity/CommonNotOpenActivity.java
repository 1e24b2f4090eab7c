/*
 * Shows a placeholder page whose title and optional subtitle come from the launch Bundle. Keys
 * missing from the Bundle fall back to an empty string. The subtitle block is revealed only when
 * "subTitle" has text, and "subTitleEn" is then shown under it.
 */
package com.elvonia.framwork.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;

public final class CommonNotOpenActivity extends AppActivity {
    private ConstraintLayout clSubBg;
    private TextView tvSubTitle;
    private TextView tvSubTitleEn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_not_open;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        clSubBg=findViewById(R.id.cl_subtitle);
        tvSubTitle=findViewById(R.id.tv_note_title);
        tvSubTitleEn=findViewById(R.id.tv_note_title_en);
        Bundle bundle=getBundle();
        if (bundle!=null){
            String title=bundle.getString("title","");
            setTitle(title);
            String subTitle=bundle.getString("subTitle","");
            if (!TextUtils.isEmpty(subTitle)){
                clSubBg.setVisibility(View.VISIBLE);
                String subTitleEn=bundle.getString("subTitleEn","");
                tvSubTitle.setText(subTitle);
                tvSubTitleEn.setText(subTitleEn);
            }

        }


    }


}
