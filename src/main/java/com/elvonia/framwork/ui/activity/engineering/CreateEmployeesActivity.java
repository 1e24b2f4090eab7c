/*
 * Collects an employee's number, name and phone plus a permission string chosen in
 * EmployeesPermissionDialog, and sends them with addStaff. The dialog reports back through
 * onSaveResult, which stores the string in jurisdiction and updates the permission label. A
 * successful addStaff reply always goes to MyEmployeesActivity through goMyEmployeesActivity. The
 * back key and the title bar's left button go to EngineeringOpenAgainActivity when the screen was
 * opened with isFromCreateProcedure, otherwise through goMyEmployeesActivity, and then close this
 * screen. goMyEmployeesActivity also clears the chosen permission and drops the dialog instance.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.MultiClickUtils;
import com.elvonia.framwork.ui.dialog.EmployeesPermissionDialog;

/**
 * desc   : 创建员工
 */
public class CreateEmployeesActivity extends AppActivity
        implements EmployeesPermissionDialog.OnSelectPermissionResult {

    private EditText etEmployeeNumber;
    private EditText etEmployeeName;
    private EditText etEmployeePhone;
    private ConstraintLayout clPermission;
    private TextView tvSelectPermission;
    private Button btnFinish;

    /**
     * Obtained through getInstance. goMyEmployeesActivity empties it and sets it to null, so
     * onClick fetches it again and re-registers this listener before the next show.
     */
    private EmployeesPermissionDialog instance;
    private FragmentManager supportFragmentManager;
    private String pl_id = "";
    private String from = "";
    private boolean isFirstFromCreateProcedure;
    private String jurisdiction = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_employees;
    }

    @Override
    protected void initView() {
        setTitle(R.string.str_create_employee);
        etEmployeeNumber = findViewById(R.id.et_employee_number);
        etEmployeeName = findViewById(R.id.et_employee_name);
        etEmployeePhone = findViewById(R.id.et_employee_phone);
        clPermission = findViewById(R.id.cl_permission);
        tvSelectPermission = findViewById(R.id.tv_select_permission);
        btnFinish = findViewById(R.id.btn_finish);
        setOnClickListener(btnFinish);
        setOnClickListener(clPermission);

        // pl_id is always passed on to MyEmployeesActivity, while from is forwarded only on the
        // create-procedure path.
        pl_id = getIntent().getStringExtra("pl_id");
        from = getIntent().getStringExtra("from");
        isFirstFromCreateProcedure = getIntent().getBooleanExtra("isFromCreateProcedure", false);

        supportFragmentManager = getSupportFragmentManager();
        instance = EmployeesPermissionDialog.getInstance();
        instance.setOnSelectPermissionResult(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        // 防止快速点击
        if (!MultiClickUtils.isFastClick()) return;
        // Clicks continue only when isFastClick returns true.
        if (view == clPermission) {
            if (instance == null) {
                instance = EmployeesPermissionDialog.getInstance();
                instance.setOnSelectPermissionResult(this);
            }
            instance.show(supportFragmentManager, "Employees");
        } else if (view == btnFinish) {
            // Fields are checked in order, and the first empty one is reported by toasting its own
            // hint, so each hint doubles as the error message. The permission check reads
            // jurisdiction, which only onSaveResult sets.
            String employeeNumber = etEmployeeNumber.getText().toString();
            if (TextUtils.isEmpty(employeeNumber)) {
                toast(etEmployeeNumber.getHint().toString());
                return;
            }
            String employeeName = etEmployeeName.getText().toString();
            if (TextUtils.isEmpty(employeeName)) {
                toast(etEmployeeName.getHint().toString());
                return;
            }
            String employeePhone = etEmployeePhone.getText().toString();
            if (TextUtils.isEmpty(employeePhone)) {
                toast(etEmployeePhone.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(jurisdiction)) {
                toast(tvSelectPermission.getHint().toString());
                return;
            }
            RequestServer.addStaff(this,employeeNumber,employeeName,employeePhone,jurisdiction);
        }
    }

    @Override
    public void onSuccess(int requestSign, String result) {
        super.onSuccess(requestSign, result);
        if (requestSign == RequestServer.ADDSTAFF) {
            try {
                goMyEmployeesActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);
        if (isFirstFromCreateProcedure) {
            ActivityUtils.startActivity(EngineeringOpenAgainActivity.class);
        } else {
            goMyEmployeesActivity();
        }
        finish();
    }

    private void goMyEmployeesActivity() {
        Intent intent = new Intent(CreateEmployeesActivity.this, MyEmployeesActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("pl_id", pl_id);
        // from is added only when the screen was opened with isFromCreateProcedure.
        if (isFirstFromCreateProcedure) {
            intent.putExtra("from", from);
        }
        ActivityUtils.startActivity(intent);
        // Clearing jurisdiction and emptying, then nulling, the dialog resets the permission
        // choice, so a later submission cannot reuse it.
        jurisdiction = "";
        try {
            instance.setEmpty();
            instance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (isFirstFromCreateProcedure) {
            ActivityUtils.startActivity(EngineeringOpenAgainActivity.class);
        } else {
            goMyEmployeesActivity();
        }
        // The next screen is started before super.onBackPressed closes this one.
        super.onBackPressed();
    }

    // Permission callback
    @Override
    public void onSaveResult(String jurisdiction) {
        this.jurisdiction = jurisdiction;
        Log.i("tageewer", jurisdiction);
        // An empty string from the dialog clears the label and leaves jurisdiction empty, so the
        // finish check stops at the permission hint again.
        if (!TextUtils.isEmpty(this.jurisdiction)){
            tvSelectPermission.setText("已选择");
        }else {
            tvSelectPermission.setText("");
        }
    }
}
