/*
 * Shows a paged list of goods for one production line, refreshed by pull and extended by
 * load-more, with buttons on each row that open authorization, flow-management or on-chain screens
 * for that goods id. The page counter is shared: onRefresh resets it to 1, onLoadMore increments
 * it, and onSuccess uses its value when the reply arrives to decide whether the rows replace or
 * extend the list. When type is "0" a right-title action opens a dialog to add goods, and a
 * successful add reloads the list from page 1.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.base.BaseDialog;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ProductLineManagerChildBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.adapter.ProductLineManagerChildAdapter;
import com.elvonia.framwork.ui.dialog.ProductLineManagerAddGoodsDialog;

import java.util.ArrayList;
import java.util.List;

public class ProductLineManagerChildActivity extends AppActivity implements OnRefreshLoadMoreListener, OnItemChildClickListener {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerview;
    private ProductLineManagerChildAdapter adapter;
    /**
     * The add-goods dialog from the last submit, kept so it can be dismissed again when
     * ADDPROCESSGOODS succeeds.
     */
    private BaseDialog mDialog;
    /**
     * One-based page number of the most recent XGOODS request.
     */
    private int page = 1;
    private String plId;
    private TextView tvTitle;
    private String title;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_line_manager_child;
    }

    @Override
    protected void initView() {
        plId = getString("id");
        title = getString("title");
        tvTitle = findViewById(R.id.tv_title);
        smartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        type = getString("type");
        recyclerview = findViewById(R.id.recyclerview);
//        只有type为0时才有添加
        if ("0".equals(type)) {
            setRightTitle("");
        }
    }

    @Override
    protected void initData() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductLineManagerChildAdapter(R.layout.adapter_product_line_manager_child, new ArrayList<>());
        recyclerview.setAdapter(adapter);
        // Only these three view ids inside a row are reported to onItemChildClick.
        adapter.addChildClickViewIds(R.id.btn_look, R.id.btn_chain, R.id.btn_manager);
        adapter.setOnItemChildClickListener(this);
        adapter.setEmptyView(R.layout.include_empty);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh triggers onRefresh, so the first page loads through the same path as a pull.
        smartRefreshLayout.autoRefresh();
        tvTitle.setText(title);
    }

    @Override
    public void onRightClick(View view) {
        new ProductLineManagerAddGoodsDialog.Builder(this).setListener((dialog, data) -> {
            mDialog = dialog;
            dialog.dismiss();
            showDialog();
            // The form dialog is already closed here; the progress dialog covers the request.
            RequestServer.addProcessGoods(this, data, plId);
        }).show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the first load-more after a refresh asks for
        // page 2.
        RequestServer.getXGoods(this, ++page, plId);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        RequestServer.getXGoods(this, page, plId);
    }


    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // Runs for every reply, including ADDPROCESSGOODS, so the indicators stop whichever
        // request answered.
        SmartRefreshLayoutUtil.closeRefresh(smartRefreshLayout);
        switch (requestCode) {
            case RequestServer.XGOODS:
                ProductLineManagerChildBean data = GsonUtil.fromJson(result, ProductLineManagerChildBean.class);
                // A null body or list leaves the adapter unchanged.
                if (data == null || data.getList() == null) {
                    break;
                }
                List<ProductLineManagerChildBean.ListDTO> list = data.getList();
                // Page 1 replaces the rows; any later page, such as 3, appends its rows after
                // those already shown.
                if (page == 1) {
                    adapter.setNewInstance(list);
                } else {
                    adapter.addData(list);
                }
                break;
            case RequestServer.ADDPROCESSGOODS:
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // Reloads from page 1 so the new goods appear.
                smartRefreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProductLineManagerChildBean.ListDTO item = (ProductLineManagerChildBean.ListDTO) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_look:
//产品授权
                startActivity(new Intent(this, ZxAuthCodeActivity.class).putExtra("id", item.getXgId()).putExtra("type", "2"));
                break;
            case R.id.btn_manager:
//                流转管理
                Intent intent = new Intent(this, ChainManagerActivity.class).putExtra("id", item.getXgId()).putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.btn_chain:
//马上上链
                startActivity(new Intent(this, ImmediatelyChainListActivity.class).putExtra("id", item.getXgId()).putExtra("title", item.getGoodsTitle()).putExtra("type", type));
                break;
        }
    }
}
