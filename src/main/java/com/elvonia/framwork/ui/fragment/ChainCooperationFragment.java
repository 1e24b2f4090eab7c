/*
 * Shows one of three cooperation variants chosen by an int type from the fragment arguments,
 * setting the center image, a localized title and its English subtitle. initView reads the type
 * and registers both the enter and bottom images for clicks. initData picks the resources and
 * remembers the title. onClick forwards type and title to the edit screen, so it relies on
 * initData having run first.
 */
package com.elvonia.framwork.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.ui.activity.ChainCooperationActivity;
import com.elvonia.framwork.ui.activity.ChainCooperationEditActivity;

/**
 * desc   : 链合作（单独申请|城市设计|政府合作）
 */
public class ChainCooperationFragment extends TitleBarFragment<ChainCooperationActivity> {
    /**
     * Key for the fragment argument, also reused as the extra key when starting the edit activity.
     */
    private final static String TYPE = "type";
    private int type;
    private ImageView iv_center, iv_bottom, iv_enter;
    private TextView tvTitle, tvTitleEn;
    /**
     * Localized title chosen in initData and forwarded to the edit screen.
     */
    private String title;

    public static ChainCooperationFragment newInstance(int type) {
        ChainCooperationFragment chainCooperationFragment = new ChainCooperationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        chainCooperationFragment.setArguments(bundle);
        return chainCooperationFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chain_cooperation;
    }

    @Override
    protected void initView() {
        // A missing argument defaults to 1, the single-apply variant.
        type = getArguments().getInt(TYPE, 1);
        iv_center = findViewById(R.id.iv_center);
        tvTitle = findViewById(R.id.tv_title);
        tvTitleEn = findViewById(R.id.tv_title_en);
        iv_enter = findViewById(R.id.iv_enter);
        iv_bottom = findViewById(R.id.iv_bottom);
        setOnClickListener(iv_enter);
        setOnClickListener(iv_bottom);
    }

    @Override
    protected void initData() {
        // 1 is single apply, 2 city design, 3 government cooperation; any other value leaves the
        // views as laid out and title null.
        switch (type) {
            case 1:
                iv_center.setImageResource(R.mipmap.img_single_apply);
                tvTitle.setText(title = getString(R.string.str_single_apply));
                tvTitleEn.setText(getString(R.string.str_single_apply_en));
                break;
            case 2:
                iv_center.setImageResource(R.mipmap.img_city_design);
                tvTitle.setText(title = getString(R.string.str_city_design));
                tvTitleEn.setText(getString(R.string.str_city_design_en));
                break;
            case 3:
                iv_center.setImageResource(R.mipmap.img_procy_coopration);
                tvTitle.setText(title = getString(R.string.str_government_cooperation));
                tvTitleEn.setText(getString(R.string.str_government_cooperation_en));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Both images lead to the same edit screen with the same type and title.
        if (v == iv_enter || v == iv_bottom) {
            Intent intent = new Intent(getActivity(), ChainCooperationEditActivity.class);
            intent.putExtra(TYPE, type);
            intent.putExtra("title", title);
            ActivityUtils.startActivity(intent);
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }
}
