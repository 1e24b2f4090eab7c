/*
 * Shows a fixed screen titled "加入社区" (join community) with the apply-president-state layout and
 * loads no data.
 */
package com.elvonia.framwork.ui.activity.community;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;

public final class ApplyPresidentStateActivity extends AppActivity {

    @Override
    protected void initView() {
        setTitle("加入社区");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_president_state;
    }

    @Override
    protected void initData() {
    }
}
