/*
 * Lists an enterprise's latest products in pages, for the enterprise named by the "id" extra, with
 * pull-to-refresh and load-more. Refresh sets page to 0 and load-more increments it, and both then
 * call RequestServer.enterpriseProList. onSuccess either replaces or appends rows and shows the
 * empty status when none are loaded. Tapping a row opens NewsDetailsActivity. When the "type"
 * extra is true, an add button in the title bar opens ReleaseNewsProductActivity, and a RESULT_OK
 * from it reloads the list from page 0.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.elvonia.framwork.ui.adapter.NewsAdapter;
import com.elvonia.framwork.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：企业最新产品界面
 */
public final class NewsActivity extends AppActivity implements OnRefreshLoadMoreListener, StatusAction {

    private String enterprise_id;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerview;
    private NewsAdapter newsAdapter;
    private StatusLayout statusLayout;
    /**
     * Zero-based page index. When it is 0 the next response replaces the adapter data; any higher
     * value means the response is appended.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.product_activity;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.str_news));

        enterprise_id = getIntent().getStringExtra("id");
        // The add icon, and so the onRightClick path, appears only when the caller passes
        // type=true.
        boolean type = getIntent().getBooleanExtra("type", false);
        if (type) {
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

        newsAdapter = new NewsAdapter(R.layout.adapter_enterprise_news_list, new ArrayList<>());
        recyclerview.setAdapter(newsAdapter);

        // autoRefresh calls onRefresh, which requests page 0.
        refreshLayout.autoRefresh();
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, final int i) {
                EnterpriseProListBean enterpriseProListBean = newsAdapter.getItem(i);
                Intent intent = new Intent(NewsActivity.this, NewsDetailsActivity.class);
                // Passes "2" as the detail type, the same value this screen uses as the type in
                // its list requests, along with the row's id and title.
                intent.putExtra("type", "2");
                intent.putExtra("id", enterpriseProListBean.getId());
                intent.putExtra("title", enterpriseProListBean.getTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        Intent intent = new Intent(NewsActivity.this, ReleaseNewsProductActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("id", enterprise_id);
        // Request code 100 is not checked on return. Any RESULT_OK triggers a reload in
        // onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onSuccess(int code, String result) {
        super.onSuccess(code, result);
        switch (code) {
            case RequestServer.ENTERPRISEPROLIST://企业最新产品列表
                EnterpriseProListBean enterpriseProListBean = GsonUtil.fromJson(result, EnterpriseProListBean.class);
                List<EnterpriseProListBean> enterpriseProList = enterpriseProListBean.getList();
                // Page 0 replaces all rows, so a refresh drops previously appended pages.
                if (page == 0) {
                    newsAdapter.setNewData(enterpriseProList);
                } else {
                    newsAdapter.addData(enterpriseProList);
                }

                // After an append, the count includes every earlier page, so the empty state shows
                // only when nothing at all is loaded.
                if (newsAdapter.getItemCount() == 0) {
                    showEmpty();
                } else {
                    getStatusLayout().hide();
                }
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is incremented before the request. Example: once page 0 has loaded, the first
        // load-more requests page 1.
        page++;
        RequestServer.enterpriseProList(this, enterprise_id, "2", page, "0");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.enterpriseProList(this, enterprise_id, "2", page, "0");
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }
}
