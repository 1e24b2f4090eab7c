/*
 * Shows the production lines already stored for the id extra and asks for the name of the next
 * one, numbering it one past the count loaded. initData requests the list; onSuccess loads it into
 * the adapter, and refreshUI then derives the title and hint from the adapter's item count. The
 * next button requires a name and opens CreateProcedureListActivity, passing on the id, the
 * entered name and the company name.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ProductLineListBean;
import com.elvonia.framwork.net.RequestServer;

import java.util.List;

public class CreateProductLinesActivity extends AppActivity {
    private RecyclerView mRecyclerView;
    private TextView tvProductTitle;
    private EditText etProductLineName;
    private Button btnNext;
    private BaseQuickAdapter<ProductLineListBean.ListBean, BaseViewHolder> adapter;
    /**
     * Read from the intent; used for the list request and forwarded to the next screen.
     */
    private String id;
    /**
     * Not used here except to be forwarded under the "companyName" key.
     */
    private String companyName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_product_lines;
    }

    @Override
    protected void initView() {
        setTitle(R.string.str_create_product_lines);
        id = getIntent().getStringExtra("id");
        companyName = getIntent().getStringExtra("name");
        mRecyclerView = findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        tvProductTitle  = findViewById(R.id.tv_product_title);
        etProductLineName = findViewById(R.id.et_product_line_name);
        btnNext = findViewById(R.id.btn_next);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ProductLineListBean.ListBean, BaseViewHolder>(R.layout.item_adapter_product_lines) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ProductLineListBean.ListBean str) {
                // The row's number comes from the item's serial number, not from its position in
                // the list.
                baseViewHolder.setText(R.id.tv_title,String.format(getString(R.string.str_product_name),str.getSerial_number()));
                baseViewHolder.setText(R.id.tv_sub_title,str.getName());

            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {

            }
        });
        mRecyclerView.setAdapter(adapter);
        setOnClickListener(btnNext);
    }

    @Override
    public void onClick(View view) {
        if (view == btnNext) {
            String proName = etProductLineName.getText().toString();
            if (TextUtils.isEmpty(proName)){
                toast(String.format(getString(R.string.str_hint_product_name),(adapter.getItemCount()+1)));
                return;
            }
            Intent intent = new Intent(this, CreateProcedureListActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("name", proName);
            intent.putExtra("companyName",companyName);
            // The procedure screen reads only the "id" extra in its own code.
            ActivityUtils.startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        RequestServer.getProductionLineList(this,id,"");
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case RequestServer.GETPRODUCTIONLINELIST:
                try {
                    ProductLineListBean productLineListBean = GsonUtil.fromJson(result, ProductLineListBean.class);
                    if (productLineListBean == null || productLineListBean.getList().size() == 0){
                        btnNext.setText(getString(R.string.str_sure));
                    } else {
                        List<ProductLineListBean.ListBean> list = productLineListBean.getList();
                        // Replaces the adapter's data with the loaded list, so getItemCount below
                        // equals its size.
                        adapter.setNewInstance(list);
                    }
                    // Runs in both branches, after the adapter holds the loaded data, so the
                    // numbering matches what is shown.
                    refreshUI();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    private void refreshUI() {
        // One past the loaded count: two existing lines give title and hint number 3.
        tvProductTitle.setText(String.format(getString(R.string.str_product_name),(adapter.getItemCount()+1)));
        etProductLineName.setHint(String.format(getString(R.string.str_hint_product_name),(adapter.getItemCount()+1)));
    }
}
