/*
 * Lists one enterprise's products, using the "id" extra, in pages fetched with
 * RequestServer.enterpriseProList. When the boolean "type" extra is true, an add icon appears in
 * the title bar. Tapping it opens ReleaseNewsProductActivity for a result, and any RESULT_OK
 * return reloads the list through autoRefresh. onSuccess replaces or appends rows based on the
 * page counter, then shows the status layout's empty state or hides it. Tapping a row opens
 * NewsDetailsActivity with type "1" and the product's id and title.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.EnterpriseProListBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.adapter.ProductAdapter;
import com.elvonia.framwork.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

public final class ProductActivity extends AppActivity implements OnRefreshLoadMoreListener, StatusAction {

    private ProductAdapter productAdapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerview;
    /**
     * Zero-based page index; refresh sets it to 0, load-more raises it, and onSuccess reads it to
     * replace or append.
     */
    private int page = 0;
    private StatusLayout statusLayout;
    private String enterprise_id;

    @Override
    protected int getLayoutId() {
        return R.layout.product_activity;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.str_product));
        enterprise_id = getIntent().getStringExtra("id");
        // When the extra is absent it defaults to false and no add icon is shown.
        if (getIntent().getBooleanExtra("type", false)) {
            setRightIcon(R.drawable.ic_title_bar_add);
        }
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerview = findViewById(R.id.recyclerview);
        statusLayout = findViewById(R.id.statusLayout);
        ViewHelper.initRecyclerview(recyclerview);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The adapter is created in initData, so onSuccess depends on initData having run before
        // any response arrives.
        productAdapter = new ProductAdapter(R.layout.product_adapter, new ArrayList<>());
        recyclerview.setAdapter(productAdapter);
        refreshLayout.autoRefresh();
        productAdapter.setType(true);
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                EnterpriseProListBean item = productAdapter.getItem(position);
                Intent intent = new Intent(ProductActivity.this, NewsDetailsActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("id", item.getId());
                intent.putExtra("title", item.getTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        Intent intent = new Intent(ProductActivity.this, ReleaseNewsProductActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("id", enterprise_id);
        // The result is matched only on resultCode; the request code 100 is not checked in
        // onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onSuccess(int serverCode, String data) {
        super.onSuccess(serverCode, data);
        if (serverCode == RequestServer.ENTERPRISEPROLIST) {
            EnterpriseProListBean enterpriseProListBean = GsonUtil.fromJson(data, EnterpriseProListBean.class);
            List<EnterpriseProListBean> list = enterpriseProListBean.getList();
            if (page == 0) {
                productAdapter.setNewInstance(list);
            } else {
                productAdapter.addData(list);
            }
            // showEmpty comes from StatusAction and uses the layout returned by getStatusLayout;
            // any non-empty result hides it again.
            if (productAdapter.getItemCount() == 0) {
                showEmpty();
            } else {
                statusLayout.hide();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        // The "1" and "0" arguments are the same on every request; only the page changes.
        RequestServer.enterpriseProList(this, enterprise_id, "1", page, "0");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.enterpriseProList(this, enterprise_id, "1", page, "0");
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads from page 0, because autoRefresh leads to onRefresh.
        if (resultCode==RESULT_OK){
            refreshLayout.autoRefresh();
        }
    }
}
