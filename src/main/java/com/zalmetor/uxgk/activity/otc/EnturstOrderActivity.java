/*
 * Lists the user's entrust orders page by page and opens the detail screen for a tapped row. Every
 * fetch calls RequestServer.entrustList with the shared fields page, transType, orderStatus,
 * orderType and text. onSuccess replaces the adapter data for page 0 and appends it for later
 * pages. Refresh, load-more, search submit and close, and the filter dialog each reset or advance
 * page before requesting, and onFailure steps page back after a failed list request. The first
 * load comes from onResume's automatic refresh, since initData does nothing.
 */
package com.zalmetor.uxgk.activity.otc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalmetor.uxgk.adapter.EnturstOrderlistAdapter;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.EntursOrderInfo;
import com.zalmetor.uxgk.dialog.EnturstOrderScreenDialog;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.Tools;
import com.zalmetor.uxgk.widget.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

import java.util.ArrayList;
import java.util.List;

public class EnturstOrderActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.search)
    SearchView searchView;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(com.widegather.YellowRiverChain.R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private EnturstOrderlistAdapter adapter;
    /**
     * Zero-based index of the last requested page. On success, 0 makes the response replace the
     * list and any higher value appends it.
     */
    int page = 0;
    /**
     * Filters from the screen dialog, sent with every list request; all three are empty until the
     * dialog is submitted.
     */
    String transType = "";
    String orderStatus = "";
    String orderType = "";
    /**
     * Search keyword, or the order number passed in the bundle when another screen opened this
     * one.
     */
    private String text = "";
    /**
     * Non-empty when another screen passed a type; it hides the search bar and keeps text through
     * refreshes.
     */
    private String type = "";
    @Override
    protected void initView() {
        setTitle("我的委托单");
        text = getBundle().getString("text");
        type = getBundle().getString("type");
        if(!TextUtils.isEmpty(type)){
            llSearch.setVisibility(View.GONE);
        }
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the first page-0 response fills it.
        adapter = new EnturstOrderlistAdapter(EnturstOrderActivity.this, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //跳转委托详情
                EntursOrderInfo.ListBean listBean = (EntursOrderInfo.ListBean) adapter.getData().get(position);
                // The detail screen reads this id under the same "id" key.
                Bundle bundle = new Bundle();
                bundle.putString("id", listBean.getId());
                ActivityUtils.startActivity(bundle, EntursOrderDetailsActivity.class);
            }
        });
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (TextUtils.isEmpty(query)) {
                    Toast.makeText(mInstances, "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
                } else {
                    Tools.closeKeybord(EnturstOrderActivity.this);
                    searchView.clearFocus();
                    // A new query restarts from page 0 so its results replace the old list instead
                    // of being appended.
                    page=0;
                    text = query;
                    getData();
                }
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public void onClose() {
                Tools.closeKeybord(EnturstOrderActivity.this);
                searchView.clearFocus();
                page=0;
                // Closing search clears the keyword and reloads the first page without a text
                // filter.
                text = "";
                getData();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_entrustorder;
    }

    @Override
    public void initData() {

    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void getData(){
        showLoadingDialog();
        RequestServer.entrustList(EnturstOrderActivity.this, page, transType, orderStatus, orderType, text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires on every return to this screen, so the list reloads from page 0, for example after
        // an order was cancelled on the detail screen.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int requestCode, String json_data) {
        super.onSuccess(requestCode, json_data);
        dismissDialog();
        switch (requestCode) {
            case RequestServer.ENTRUSLIST:
                EntursOrderInfo entursOrderInfo = GsonUtil.fromJson(json_data, EntursOrderInfo.class);
                List<EntursOrderInfo.ListBean> list = entursOrderInfo.getList();
                // Example: after two load-mores page is 2, so that page's rows are added below
                // those already shown.
                if (page == 0) {
                    adapter.setNewInstance(list);
                } else {
                    adapter.addData(list);
                }
                // The empty view is set only when the list holds nothing at all; an empty later
                // page leaves the shown rows as they are.
                if (adapter.getItemCount() == 0) {
                    adapter.setEmptyView(R.layout.layout_empty_view2);
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meny_screen, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item opens the filter dialog, pre-filled with the current filters.
        final EnturstOrderScreenDialog dialog = new EnturstOrderScreenDialog(this, transType, orderStatus, orderType);
        dialog.builder().setOnSubmitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is read by position: index 0 is the transaction type, 1 the order
                // status and 2 the order type.
                String[] select = dialog.getSelect();
                transType = select[0];
                orderStatus = select[1];
                orderType = select[2];
                // Changed filters change the result set, so paging restarts and the response
                // replaces the list.
                page = 0;
                showLoadingDialog();
                //条件组合
                RequestServer.entrustList(EnturstOrderActivity.this, page, transType, orderStatus, orderType, text);
            }
        }).show();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The keyword is cleared only when the search box is empty and no type was passed in;
        // otherwise a refresh keeps filtering by text.
        if(TextUtils.isEmpty(searchView.getText())){
            if(TextUtils.isEmpty(type)){
                text = "";
            }
        }
        page = 0;
        RequestServer.entrustList(EnturstOrderActivity.this, page, transType, orderStatus, orderType, text);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request is built. For example, from 1 it becomes 2 and page 2
        // is requested.
        RequestServer.entrustList(EnturstOrderActivity.this, ++page, transType, orderStatus, orderType, text);
    }

    @Override
    public boolean onFailure(int code, String result) {
        // Undoes that increment after a failed list request, e.g. from 2 back to 1, so the next
        // load-more asks for page 2 again; a page-0 failure leaves page at 0.
        if (code == RequestServer.ENTRUSLIST && page > 0) page--;
        return super.onFailure(code, result);
    }
}
