/*
 * Lists the production lines for the id passed in and opens a goods list for the tapped line.
 * initView reads id, name, type and auth; initData sets up the adapter, shows the name unless auth
 * is "0", and requests the list; onSuccess puts the parsed lines into the adapter. The type value
 * is not used here except to pass it on to the next screen.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ProductLineListBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.adapter.ProductLineManagementAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductLineManagerActivity extends AppActivity implements OnItemClickListener {

    private RecyclerView recyclerview;
    private ProductLineManagementAdapter adapter;
    private String id;
    private TextView tvBusinessName;
    private String name;
    /**
     * Passed unchanged to ProductLineManagerChildActivity, where "0" enables adding goods.
     */
    private String type;
    private String auth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_line_manager;
    }

    @Override
    protected void initView() {
        setTitle(R.string.str_procedure_management);
        id = getString("id");
        name = getString("name");
        type = getString("type");
        auth = getString("auth");
        recyclerview = findViewById(R.id.recyclerview);
        tvBusinessName = findViewById(R.id.tv_business_name);


    }

    @Override
    protected void initData() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductLineManagementAdapter(R.layout.item_adapter_product_lines, new ArrayList<>());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Registered before any data arrives, so the empty layout shows until the list comes and
        // stays if the reply holds no lines.
        adapter.setEmptyView(R.layout.include_empty);
        tvBusinessName.setText(name);
        tvBusinessName.setVisibility("0".equals(auth) ? View.GONE : View.VISIBLE);
        showDialog();
        RequestServer.getProductionLineList(this, id, "");
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case RequestServer.GETPRODUCTIONLINELIST:
                try {
                    ProductLineListBean productLineListBean = GsonUtil.fromJson(result, ProductLineListBean.class);
                    // A null bean or an empty list returns without touching the adapter, keeping
                    // the empty view; any parse error is only printed.
                    if (productLineListBean == null || productLineListBean.getList().size() == 0) {
                        return;
                    }
                    List<ProductLineListBean.ListBean> list = productLineListBean.getList();
                    adapter.setNewInstance(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped line's id goes out as "id" and its name as "title", which the child screen
        // shows as its heading.
        ProductLineListBean.ListBean listBean = (ProductLineListBean.ListBean) adapter.getItem(position);
        startActivity(new Intent(this, ProductLineManagerChildActivity.class)
                .putExtra("id", listBean.getId())
                .putExtra("title", listBean.getName())
                .putExtra("type", type)
        );
    }
}
