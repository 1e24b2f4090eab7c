/*
 * Shows the user's saved withdrawal addresses in a paged list and returns the tapped one to the
 * caller under "wallet_address" with RESULT_OK. Refresh and load-more share the page counter.
 * onRefresh resets it to 0, each successful GETUSERADDRESSLIST response replaces or appends items
 * and then advances it, and onLoadMore requests its current value. Deleting an entry, or coming
 * back from the add-address screen with RESULT_OK, triggers a full reload from page 0.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.AddressListData;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.adapter.AssetTurnOutAddressAdapter;

import java.util.ArrayList;

/**
 * 钱包 - 钱包管理 - 转出 - 地址列表
 */
public final class AssetTurnOutAddressActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerview;
    private TextView tvConfirm;
    /**
     * Created empty in initData; only list responses fill it.
     */
    private AssetTurnOutAddressAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.asset_turn_out_address_activity;
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerview = findViewById(R.id.recyclerview);
        tvConfirm = findViewById(R.id.tv_confirm);
        setOnClickListener(tvConfirm);
        ViewHelper.initRecyclerview(recyclerview);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        adapter = new AssetTurnOutAddressAdapter(R.layout.asset_turn_out_address_adapter, new ArrayList<>());
        recyclerview.setAdapter(adapter);
        // Registers the delete icon so taps on it reach the child-click listener instead of
        // selecting the row.
        adapter.addChildClickViewIds(R.id.img_del);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressListData.AddressItem item = (AddressListData.AddressItem) adapter.getItem(position);
                Intent intent = new Intent();
                // This key is what AssetTurnOutActivity reads for its request code 100.
                intent.putExtra("wallet_address", item.address);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressListData.AddressItem item = (AddressListData.AddressItem) adapter.getItem(position);
                if (view.getId() == R.id.img_del) {
                    showDialog();
                    // Sends the row's address, name and id; success reloads the list from
                    // onSuccess.
                    RequestServer.deleteNewUserAddress(AssetTurnOutAddressActivity.this, item.address, item.name, item.address_id);
                }
            }
        });
        // Loads page 0 only after the adapter exists, because onSuccess writes into it.
        onRefresh(refreshLayout);
    }

    @Override
    public void onSuccess(int resultId, String message) {
        super.onSuccess(resultId, message);
        switch (resultId) {
            case RequestServer.GETUSERADDRESSLIST:
                try {
                    AddressListData data = GsonUtil.fromJson(message, AddressListData.class);
                    // Page 0 replaces the list and sets the empty view, and later pages append;
                    // for example, a refresh followed by two load-mores sets page 0, appends pages
                    // 1 and 2, and leaves page at 3.
                    if (page==0){
                        adapter.setNewInstance(data.list);
                        adapter.setEmptyView(R.layout.include_empty);
                    }else{
                        adapter.addData(data.list);
                    }
                    // Advances only after parsing succeeded, so a failed load is requested again
                    // with the same page number next time.
                    page++;
                } catch (Exception e) {
                }
                break;
            case RequestServer.DELETENEWUSERADDRESS:
                try {
                    // Reloads from page 0 rather than removing the row locally, so the list
                    // matches the server after deletion.
                    onRefresh(refreshLayout);
                    showHintDialog("删除成功");
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == tvConfirm) {
            // The add screen's RESULT_OK under request 100 triggers a refresh in onActivityResult.
            ActivityUtils.startActivityForResult(AssetTurnOutAddressActivity.this, AssetAddAddressActivity.class, 100);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        RequestServer.getUserAddressList(this, page);
    }

    /**
     * Index of the next page to request; onRefresh resets it and onSuccess advances it.
     */
    int page = 0;
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.getUserAddressList(this, page);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==100&&resultCode==RESULT_OK) {
            onRefresh(refreshLayout);
        }
    }
}
