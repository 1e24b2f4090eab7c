/*
 * Shows a manager screen with two entries, one for employees and one for product lines, each
 * opening its own activity when tapped. initView binds both layouts and registers this fragment as
 * their click handler.
 */
package com.elvonia.framwork.ui.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.ui.activity.engineering.BossProductLineActivity;
import com.elvonia.framwork.ui.activity.engineering.GeneralManagerActivity;
import com.elvonia.framwork.ui.activity.engineering.MyEmployeesActivity;

public class ManagerMyCreateFragment extends TitleBarFragment<GeneralManagerActivity> {

    private ConstraintLayout clEmployees;
    private ConstraintLayout clProductLine;

    public static ManagerMyCreateFragment newInstance() {
        return new ManagerMyCreateFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager_my_create;
    }

    @Override
    protected void initView() {
        clProductLine = findViewById(R.id.cl_product_line);
        clEmployees = findViewById(R.id.cl_employees);

        setOnClickListener(clProductLine);
        setOnClickListener(clEmployees);

    }

    /**
     * There is nothing to load here; the screen has only the two fixed entries.
     */
    @Override
    protected void initData() {

    }

    /**
     * Tells the entries apart by comparing view references with the stored fields, so it relies on
     * initView having run first.
     */
    @Override
    public void onClick(View v) {
        if (v == clEmployees) {//员工管理
            ActivityUtils.startActivity(MyEmployeesActivity.class);
        }else if (v==clProductLine){//品线管理
            ActivityUtils.startActivity(BossProductLineActivity.class);
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class default.
        return !super.isStatusBarEnabled();
    }

}
