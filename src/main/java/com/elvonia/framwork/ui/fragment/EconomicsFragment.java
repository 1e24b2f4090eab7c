/*
 * Home-tab page with three tiles that each open HintActivity with a fixed mode 3, a title and a
 * short code string. initView binds the tiles to this fragment's onClick, which dispatches on the
 * view id. onResume switches the host's status bar to dark font each time the page comes back.
 */
package com.elvonia.framwork.ui.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.other.MultiClickUtils;
import com.elvonia.framwork.ui.activity.HintActivity;
import com.elvonia.framwork.ui.activity.HomeActivity;

public final class EconomicsFragment extends TitleBarFragment<HomeActivity> {
    private ConstraintLayout cl_task_center;
    private ConstraintLayout cl_commnity_center;
    private ConstraintLayout cl_commnity_party_work;


    public static EconomicsFragment newInstance() {
        return new EconomicsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.economics_fragment;
    }

    @Override
    protected void initView() {
        cl_task_center = findViewById(R.id.cl_task_center);
        cl_commnity_center = findViewById(R.id.cl_commnity_center);
        cl_commnity_party_work = findViewById(R.id.cl_commnity_party_work);
        setOnClickListener(cl_task_center, cl_commnity_center, cl_commnity_party_work);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the dark status bar font is set again after other pages change
        // it.
        getAttachActivity().getStatusBarConfig().statusBarDarkFont(true).init();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting for this page.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onClick(View v) {
        // Navigation happens only when MultiClickUtils.isFastClick() returns true; otherwise the
        // tap is ignored.
        if (MultiClickUtils.isFastClick()) {
            int id = v.getId();
            if (id == R.id.cl_task_center) {
                //任务中心
                HintActivity.start(getAttachActivity(), 3, "任务中心", "rwzx");
            } else if (id == R.id.cl_commnity_center) {
                //社区中心
                HintActivity.start(getAttachActivity(), 3, "社区中心", "sqzx");
            } else if (id == R.id.cl_commnity_party_work) {
                //党建工作
                HintActivity.start(getAttachActivity(), 3, "党建工作", "djgz");
            }
        }

    }
}
