/*
 * Shows a paged list of trade orders that reloads on resume, on pull to refresh, after a search
 * and after the filter dialog, and adds further pages on load more. Every path shares the same
 * fields: the filter strings, the search text and the page number. Each request goes through
 * RequestServer.tradeList with this activity as the callback, so results arrive in onSuccess and
 * errors in onFailure. When another screen passes a non-empty "type" extra, as PayActivity does
 * with an order number in "text", the search bar and filter menu are hidden and every refresh
 * keeps that text. Tapping a row opens PayActivity with that order's id.
 */
package com.zalmetor.uxgk.activity.otc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalmetor.uxgk.adapter.OrderlistAdapter;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.OrderInfo;
import com.zalmetor.uxgk.dialog.OrderScreenDialog;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.FitStateUI;
import com.zalmetor.uxgk.utils.Tools;
import com.zalmetor.uxgk.widget.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(com.widegather.YellowRiverChain.R.id.mRecyclerView)
     RecyclerView mRecyclerView;
    @BindView(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout)
     SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.search)
    SearchView searchView;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    /**
     * Zero-based page of the latest request. Refresh, search and filter reset it to 0, load more
     * raises it, and onFailure lowers it again.
     */
    int page = 0;
    /**
     * Filter values from OrderScreenDialog, in the order its getSelect array returns them. They
     * stay empty strings until a filter is submitted.
     */
    String trans_type = "";
    String status = "";
    String otc_type = "";
    private OrderlistAdapter adapter;

    /**
     * Search text sent with every request. It starts as the "text" extra, is replaced by a
     * submitted query, and onRefresh clears it only in plain mode.
     */
    private String text = "";
    /**
     * Non-empty only when another screen started this one, which turns off search and filtering.
     */
    private String type = "";

    @Override
    public int getLayout() {
        FitStateUI.getStatusBarHeight(this);
        FitStateUI.setStatusBar(this, false, false);
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        initState();
        // A missing key gives null, which the TextUtils.isEmpty checks treat the same as an empty
        // string.
        text = getBundle().getString("text");
        type = getBundle().getString("type");
        if (!TextUtils.isEmpty(type)) {
            llSearch.setVisibility(View.GONE);
        }
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderlistAdapter(this, new ArrayList<OrderInfo.ListBean>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // The row is read from the adapter's current data, so it matches what the user
                // sees after pages have been appended.
                OrderInfo.ListBean item = (OrderInfo.ListBean) adapter.getData().get(i);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                // PayActivity reads this "id" extra in its onResume to load the trade detail.
                ActivityUtils.startActivity(bundle, PayActivity.class);
            }
        });

        /**
         * 搜索
         */
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit only shows a toast and keeps the previous text. Clearing the
                // search happens in onRefresh instead.
                if (TextUtils.isEmpty(query)) {
                    Toast.makeText(mInstances, "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
                    return false;
                }
                // Resetting page to 0 makes onSuccess replace the list instead of appending to it.
                page = 0;
                text = query;
                Tools.closeKeybord(OrderActivity.this);
                searchView.clearFocus();
                // This path bypasses the refresh layout, so it shows its own loading dialog, which
                // onSuccess dismisses.
                showLoadingDialog();
                RequestServer.tradeList(OrderActivity.this, page, trans_type, status, otc_type, query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh triggers onRefresh, so the list reloads each time the screen returns to the
        // foreground, for example after an order was cancelled in PayActivity.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int requestCode, String message) {
        super.onSuccess(requestCode, message);
        dismissDialog();
        if (requestCode == RequestServer.TRADELIST) {
            OrderInfo data = GsonUtil.fromJson(message, OrderInfo.class);
            List<OrderInfo.ListBean> list = data.getList();
            // Page 0 replaces the whole list and later pages are appended. Example: a refresh
            // returns 10 rows, then load more with page 1 adds its rows after those 10.
            if (page == 0) {
                adapter.setNewInstance(list);

            } else {
                adapter.addData(list);
            }
            // The empty view is set only when no rows remain after the update.
            if (adapter.getItemCount() == 0) {
                adapter.setEmptyView(R.layout.layout_empty_view2);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        type = getBundle().getString("type");
        // The filter menu exists only in plain mode, so onOptionsItemSelected is reached only
        // there.
        if (TextUtils.isEmpty(type)) {
            getMenuInflater().inflate(R.menu.meny_screen, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The dialog starts from the current filters. On submit the request sends the stored
        // search text, which also stays in use for later refreshes.
        OrderScreenDialog dialog = new OrderScreenDialog(OrderActivity.this, trans_type, status, otc_type);
        dialog.builder().setOnSubmitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three entries are stored as trade type, status and otc type, in the same
                // order the dialog's constructor received them.
                String[] data = dialog.getSelect();
                trans_type = data[0];
                status = data[1];
                otc_type = data[2];
                page = 0;
                showLoadingDialog();
                RequestServer.tradeList(OrderActivity.this, page, trans_type, status, otc_type, text);
            }
        }).show();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With an empty search box in plain mode, the last search is dropped. With a non-empty
        // type, the order number passed in stays as the search text.
        if (TextUtils.isEmpty(searchView.getText()) && TextUtils.isEmpty(type)) {
            text = "";
        }
        page = 0;
        // The literal 0 is the same value just stored in page.
        RequestServer.tradeList(OrderActivity.this, 0, trans_type, status, otc_type, text);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request, and onFailure lowers it if the request fails.
        // Example: a load of page 2 fails, page goes back to 1, and the next load more asks for
        // page 2 again.
        page++;
        RequestServer.tradeList(OrderActivity.this, page, trans_type, status, otc_type, text);
    }

    private void initState() {
        // llBar is sized to the status bar's height, so it fills the strip behind the status bar.
        llBar.setVisibility(View.VISIBLE);
        int h = FitStateUI.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
        layoutParams.height = h ;
        llBar.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onFailure(int code, String result) {
        // Only a failed load-more page is rolled back. A failed page 0 request leaves page at 0.
        if (code == RequestServer.TRADELIST && page > 0) page--;
        return super.onFailure(code, result);
    }
}
