/*
 * Collects a production line name and a growable, ordered list of procedure names, then sends them
 * to the server in one creation request. The id extra drives both calls: the administration lookup
 * made at start, whose pl_index reply numbers the title and hint, and the final creation call.
 * Each row writes its text back into its own slot of the adapter's data through a per-row
 * TextWatcher, so the adapter's list holds the current names at submit time. Submitting checks
 * every field, asks for confirmation, sends the names as a JSON array string and, on success,
 * posts to the "basicInfo" bus key and opens the basic-info screen.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.DigitalConversionUtil;
import com.elvonia.framwork.other.LiveDataBus;
import com.elvonia.framwork.ui.dialog.HintDialog;
import com.elvonia.framwork.ui.dialog.TipsTitleDialog;

import java.util.List;

/**
 * 新建工序页面
 */
public class CreateProcedureListActivity extends AppActivity{
    private EditText etProductLineName;
    private RecyclerView mRecyclerView;
    private TextView tvProductTitle;
    private LinearLayout llAdd;
    private Button btnNext;
    /**
     * Backing list of procedure names; entry i is shown as procedure i+1 and is updated in place
     * by that row's watcher.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Identifier read from the launching intent and sent with both the lookup and the creation
     * request.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_procedure_list;
    }

    @Override
    protected void initView() {
        setTitle(R.string.str_create_product_lines);
        id = getIntent().getStringExtra("id");
        etProductLineName = findViewById(R.id.et_product_line_name);
        tvProductTitle = findViewById(R.id.tv_product_title);
        mRecyclerView = findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        llAdd = findViewById(R.id.ll_add);
        btnNext = findViewById(R.id.btn_next);
        setOnClickListener(llAdd);
        setOnClickListener(btnNext);
        // Sent from initView, before initData builds the adapter; the reply only touches the name
        // field and title, so it does not depend on the adapter.
        getAdminInfo(id);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_adapter_create_procedure) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String str) {
                // Numbering is one-based, so layout position 0 is converted from 1, position 1
                // from 2, and so on.
                String chineseIndex = DigitalConversionUtil.int2chineseNum(baseViewHolder.getLayoutPosition() + 1);
                baseViewHolder.setText(R.id.tv_procedure_title,String.format(getString(R.string.str_procedure_format),chineseIndex));
                String hint = String.format(getString(R.string.str_hint_procedure_format), chineseIndex);
                EditText editText = baseViewHolder.getView(R.id.et_procedure_name);
                editText.setHint(hint);
                // A recycled view keeps the watcher added on an earlier bind in its tag; removing
                // it first keeps the setText below from firing it and stops watchers piling up on
                // the same EditText.
                if (editText.getTag() instanceof TextWatcher) editText.removeTextChangedListener((TextWatcher) editText.getTag());
                // The text is always restored. Empty entries show the hint.
                editText.setText(str);
               TextWatcher watcher = new TextWatcher() {
                   @Override
                   public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                   }

                   @Override
                   public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                   }

                   @Override
                   public void afterTextChanged(Editable editable) {
                       // The position is read when the edit happens, not when the row was bound,
                       // so typing in the second row sets data[1] even after rows above it were
                       // rebound.
                       adapter.getData().set(baseViewHolder.getLayoutPosition(),editable.toString());
                   }
               };
               editText.addTextChangedListener(watcher);
               // Kept in the tag so the next bind of this view can remove exactly this watcher.
               editText.setTag(watcher);
            }

        };
        mRecyclerView.setAdapter(adapter);
        // The screen starts with one blank procedure row.
        adapter.addData("");
    }

    @Override
    public void onClick(View view) {
        if (view == llAdd) {
            // A new blank entry is appended; it fails the check on submit until filled in.
            adapter.addData("");
        } else if (view == btnNext) {
            if (!StringUtils.isNotEmpty(etProductLineName.getText().toString())){
                toast("请输入生产线名称");
                return;
            }
            List<String> data = adapter.getData();
            // Stops at the first blank entry and names it by number: if the third entry is empty,
            // i is 2 and the message uses the numeral for 3.
            for (int i = 0; i<data.size();i++) {
                if (!StringUtils.isNotEmpty(data.get(i))) {
                    String index = DigitalConversionUtil.int2chineseNum(i+1);
                    toast(String.format(getString(R.string.str_hint_procedure_format),index));
                    return;
                }
            }
            // The list is serialised here, before the dialog opens, so the request carries the
            // names as they were when the button was pressed, e.g. ["a","b"].
            String s = JSON.toJSONString(data);
            TipsTitleDialog hintDialog = new TipsTitleDialog(this, R.style.messageDialog,getString(R.string.str_sure_procedure_finish), true);
            hintDialog.show();
            // The creation request is only sent when the dialog's confirm button is tapped;
            // dismissing it any other way sends nothing.
            hintDialog.tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hintDialog.dismiss();
                    // The reply comes back through onSuccess with the MAKEPRODUCTIONLINE request
                    // code.
                    RequestServer.makeProductionLine(CreateProcedureListActivity.this,id,etProductLineName.getText().toString(),s);
                }
            });
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            //管理人信息
            case RequestServer.ADMINSTRATION:
                try {
                    JSONObject obj = JSONObject.parseObject(result);
                    obj.getIntValue("is_switch");
                    obj.getIntValue("quantity");
                    // The displayed number is pl_index plus one, so a reply of 2 shows 3; any
                    // parse failure is caught and leaves the layout's default hint and title.
                    int pl_index = obj.getIntValue("pl_index");
                    etProductLineName.setHint(String.format(getString(R.string.str_hint_product_name),pl_index+1));
                    tvProductTitle.setText(String.format(getString(R.string.str_product_name),pl_index + 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            break;
            //创建生产线
            case RequestServer.MAKEPRODUCTIONLINE:
                try {
                    new HintDialog.Builder(this).setIcon(R.drawable.finish_ic).setMessage("创建成功").show();
                    // Waits 1000 ms so the success dialog is visible before the screen is
                    // replaced.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // An empty value is posted on the "basicInfo" key so its observers are
                            // notified before the basic-info screen opens and this one finishes.
                            LiveDataBus.getInstance().get("basicInfo").setValue("");
                            startActivity(EngineeringBasicInfoActivity.class);
                            finish();
                        }
                    },1000);
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * 获取管理员信息
     */
    private void getAdminInfo(String id) {
        showDialog();
        RequestServer.administration(this,id);
    }

}
