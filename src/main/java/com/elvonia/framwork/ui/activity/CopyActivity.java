/*
 * Inflates the copy_activity layout, with empty view setup and data loading.
 */
package com.elvonia.framwork.ui.activity;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;

public final class CopyActivity extends AppActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.copy_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


}
