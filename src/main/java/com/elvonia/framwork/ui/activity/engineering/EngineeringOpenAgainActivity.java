/*
 * Shows the company name passed in the launching intent and, when the create button is tapped,
 * opens CreateProductLinesActivity with the same id and name extras. The extras are read once in
 * initView and kept in fields so that onClick can forward them.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.OPenApplyResultBean;

public class EngineeringOpenAgainActivity extends AppActivity {

    private Button btnCreate;
    private TextView tvCompany;
    private OPenApplyResultBean oPenApplyResultBean;
    private String id;
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_engineering_open_again;
    }

    @Override
    protected void initView() {
        setTitle(R.string.str_open);
        oPenApplyResultBean = (OPenApplyResultBean) getIntent().getSerializableExtra("oPenApplyResultBean");
        tvCompany = findViewById(com.widegather.YellowRiverChain.R.id.tv_company);
        btnCreate = findViewById(R.id.btn_create);
        setOnClickListener(btnCreate);
        name = getIntent().getStringExtra("name");
        tvCompany.setText(name);

        // Kept only so it can be forwarded; if the extra is missing, the field stays null and null
        // is passed on.
        id = getIntent().getStringExtra("id");

    }

    @Override
    protected void initData() {
    }


    @Override
    public void onClick(View view) {
        // Only btnCreate is registered in initView, so it is the one view this handler acts on.
        if (view == btnCreate) {
            //开启生产线
            Intent intent = new Intent(this, CreateProductLinesActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("name",name);
            ActivityUtils.startActivity(intent);

        }
    }

}
