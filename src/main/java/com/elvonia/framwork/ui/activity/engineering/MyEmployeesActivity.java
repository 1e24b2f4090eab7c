/*
 * Lists the current account's staff, with a confirmed delete on each row and an add button that
 * opens CreateEmployeesActivity. A flag extra of 1 puts the screen in create mode: the title
 * changes, delete controls are hidden, and a bottom bar appears. That bar's confirm requests
 * getPlInfoByPid for pl_id and opens ZXNumberDetailsActivity with the returned code and time.
 * onSuccess chooses its action by request code, and a successful delete reloads the list from the
 * server. When from is "create", leaving through the back key or the toolbar's left button first
 * opens EngineeringOpenAgainActivity.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.MyEmployeesBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.dialog.TipsTitleDialog;
import com.elvonia.framwork.ui.dialog.TipsTitleDialog2;

import java.util.List;

import org.json.JSONObject;

/**
 * 企业--》员工管理
 */
public class MyEmployeesActivity extends AppActivity {

    private RecyclerView mRecyclerView;
    private LinearLayout llAdd;
    private Button btnNext;
    private ConstraintLayout clBottom;
    private BaseQuickAdapter<MyEmployeesBean.ListBean, BaseViewHolder> adapter;
    /**
     * Read once in initView, then read by the row binding and by onClick.
     */
    private int flag = 0;//1创建新员工

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_employees;
    }

    private String pl_id = "";
    private String from = "";

    @Override
    protected void initView() {
        flag = getIntent().getIntExtra("flag", 0);
        // getStringExtra returns null when the extra is missing, so these fields can be null
        // despite their "" defaults.
        pl_id = getIntent().getStringExtra("pl_id");
        from = getIntent().getStringExtra("from");
        if (flag == 1) {
            setTitle(R.string.str_create_employee);
        } else {
            setTitle(R.string.str_my_employees);
        }
        mRecyclerView = findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        llAdd = findViewById(R.id.ll_add);
        clBottom = findViewById(R.id.cl_bottom);
        btnNext = findViewById(R.id.btn_next);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MyEmployeesBean.ListBean, BaseViewHolder>(R.layout.item_adapter_employees) {
            @Override
            protected void convert(BaseViewHolder holder, MyEmployeesBean.ListBean bean) {
                holder.setText(R.id.tv_employee, "员工：" + bean.getName());

                // In create mode no row shows a delete control, so deletions are only possible in
                // the plain staff view.
                if (flag == 1) {
                    holder.getView(R.id.tv_delete).setVisibility(View.GONE);

                }
            }
        };
        // Without this registration, taps on tv_delete would not reach the listener below.
        adapter.addChildClickViewIds(R.id.tv_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyEmployeesBean.ListBean bean = (MyEmployeesBean.ListBean) adapter.getItem(position);

                if (view.getId() == R.id.tv_delete) {
                    TipsTitleDialog tipsTitleDialog = new TipsTitleDialog(MyEmployeesActivity.this, R.style.messageDialog, "是否确认删除该员工", "", "确认", "", true);
                    tipsTitleDialog.show();
                    tipsTitleDialog.tvOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipsTitleDialog.dismiss();
                            // The delete is sent only from the dialog's confirm tap, with the id
                            // turned into a string. The list updates when the DELETESTAFF response
                            // comes back.
                            RequestServer.deleteStaff(MyEmployeesActivity.this, bean.getId() + "");
                        }
                    });
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        // The bottom bar is shown only in create mode; otherwise it keeps whatever visibility the
        // layout gives it.
        if (flag == 1) clBottom.setVisibility(View.VISIBLE);
        setOnClickListener(llAdd);
        setOnClickListener(btnNext);
    }

    @Override
    public void onClick(View v) {
        if (v == llAdd) {
            Intent intent = new Intent(this, CreateEmployeesActivity.class);
            // pl_id and from are forwarded only in create mode, so a plain add screen gets
            // neither.
            if (flag == 1) {
                intent.putExtra("pl_id", pl_id);
                intent.putExtra("from", from);
            }
            ActivityUtils.startActivity(intent);
        } else if (btnNext == v) {
            // The user is warned that the number created after confirming can't be changed. The
            // request only goes out from the dialog's confirm button.
            TipsTitleDialog2 tipsTitleDialog = new TipsTitleDialog2(this, R.style.messageDialog, "*点击确定后生成智信认证编号，将无法修改，请注意核对信息",
                    "确认员工已添加完毕", "确认", "");
            tipsTitleDialog.show();
            tipsTitleDialog.tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipsTitleDialog.dismiss();
                    RequestServer.getPlInfoByPid(MyEmployeesActivity.this, pl_id);
                }
            });
        }
    }


    /**
     * The staff list is fetched again when a new intent reaches this instance. That intent's
     * extras are not read, so flag, pl_id and from keep their values from initView.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        RequestServer.getMyStaff(MyEmployeesActivity.this, "");
    }

    @Override
    protected void initData() {
        RequestServer.getMyStaff(MyEmployeesActivity.this, "");
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        switch (requestCode) {
            case RequestServer.GETMYSTAFF:
                try {
                    // If parsing fails, the exception is printed and the adapter keeps its current
                    // rows.
                    MyEmployeesBean myEmployeesBean = GsonUtil.fromJson(data, MyEmployeesBean.class);
                    List<MyEmployeesBean.ListBean> dataBean = myEmployeesBean.getList();
                    adapter.setNewInstance(dataBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RequestServer.GETPIINFOBYPID:
                try {
                    // The response must be a JSON object with code and time. If either is missing,
                    // getString throws, the exception is caught, and no screen opens.
                    JSONObject object = new JSONObject(data);
                    String code = object.getString("code");
                    String time = object.getString("time");
                    Intent intent = new Intent(this, ZXNumberDetailsActivity.class);
                    intent.putExtra("isShow", true);
                    intent.putExtra("code", code);
                    intent.putExtra("time", time);
                    ActivityUtils.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case RequestServer.DELETESTAFF:
                try {
                    // The list is refetched from the server rather than the row being removed
                    // locally.
                    RequestServer.getMyStaff(MyEmployeesActivity.this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);
        // The step to EngineeringOpenAgainActivity runs only when from equals "create". Any other
        // value, or null, simply finishes.
        if (!TextUtils.isEmpty(from) && "create".equals(from)) {
            ActivityUtils.startActivity(EngineeringOpenAgainActivity.class);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(from) && "create".equals(from)) {
            ActivityUtils.startActivity(EngineeringOpenAgainActivity.class);
        }
        // Mirrors onLeftClick, so both ways out go through the same create-flow step.
        super.onBackPressed();
    }
}
