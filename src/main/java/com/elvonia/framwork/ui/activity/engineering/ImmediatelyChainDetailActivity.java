/*
 * Shows a fixed layout under the up-chain info title; it loads no data and handles no clicks.
 */
package com.elvonia.framwork.ui.activity.engineering;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;

public final class ImmediatelyChainDetailActivity extends AppActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_immediately_chain_detail;
    }

    @Override
    protected void initView() {
        setTitle(R.string.str_up_chain_info);
    }

    @Override
    protected void initData() {

    }
}
