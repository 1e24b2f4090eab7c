/*
 * Shows a form with a title field, an intro field, an upload image and a confirm button. The int
 * "type" extra, defaulting to 1, picks the image label: 1 gives the product label and any other
 * value the news label. Both inputs and the confirm button are registered with InputTextManager.
 * In onClick only the upload image does anything, and it opens AssetTurnOutActivity.
 */
package com.elvonia.framwork.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.manager.InputTextManager;

public final class ProductDetailActivity extends AppActivity {
    private TextView tvProductTitle;
    private EditText editTitle;
    private TextView editIntro;
    private ImageView imgUpload;
    private TextView tvConfirm;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_activity;
    }

    @Override
    protected void initView() {
        type = getInt("type", 1);
        editTitle = findViewById(R.id.edit_title);
        editIntro = findViewById(R.id.edit_intro);
        imgUpload = findViewById(R.id.img_upload);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvProductTitle = findViewById(R.id.tv_product_title);
        tvProductTitle.setText(type==1?"产品图片":"新闻图片");

        setOnClickListener(imgUpload);
        setOnClickListener(tvConfirm);

        InputTextManager.with(this).addView(editTitle).addView(editIntro).setMain(tvConfirm).build();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only the upload image is matched here; a click on the confirm button falls through and
        // does nothing.
        if (v == imgUpload) {
            startActivity(AssetTurnOutActivity.class);
        }
    }
}
