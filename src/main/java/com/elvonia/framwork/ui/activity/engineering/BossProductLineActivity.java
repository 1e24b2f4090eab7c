/*
 * Shows the product lines the user created in a pull-to-refresh list, and each tapped row opens
 * ZXNumberDetailsActivity with that line's code and time. Initial load, refresh and load-more all
 * send the same request, with no page argument. onSuccess replaces the adapter's data with the
 * parsed list, shows an empty view when it holds no items, and then closes the refresh indicator.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.MyCreateProductLines;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;

import java.util.List;

public class BossProductLineActivity extends AppActivity implements  OnRefreshLoadMoreListener {


    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_boss_product_line;
    }

    @Override
    protected void initView() {

        setTitle(getString(R.string.str_product_line));

         mSmartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
         mRecyclerView = findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        // The activity itself handles both pull-to-refresh and load-more.
        mSmartRefreshLayout .setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
         (adapter = new BaseQuickAdapter<MyCreateProductLines.ListBean, BaseViewHolder>(R.layout.item_adapter_my_involved) {
            @Override
            protected void convert(BaseViewHolder helper, MyCreateProductLines.ListBean item) {
                // The row layout's state label is hidden here; rows show only the name and the
                // pr_list text.
                helper.getView(R.id.tv_state).setVisibility(View.GONE);
                helper.setText(R.id.tv_title,item.getName());
                helper.setText(R.id.tv_sub_title,item.getPr_list());
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter arrives as a wildcard type, so the item is cast back to the list row
                // type.
                MyCreateProductLines.ListBean item = (MyCreateProductLines.ListBean) adapter.getItem(position);
                Intent intent = new Intent(BossProductLineActivity.this, ZXNumberDetailsActivity.class);
                intent.putExtra("code",item.getCode());
                intent.putExtra("time",item.getTime());
                // The details screen gets only code and time; the row's name and pr_list are not
                // passed on.
                ActivityUtils.startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        RequestServer.getMyCretePl(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more sends the same request as refresh, and onSuccess replaces the whole list, so
        // earlier rows are not kept and extended.
        RequestServer.getMyCretePl(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        RequestServer.getMyCretePl(this);
    }
    /**
     * Assigned in initView, which runs before the request whose reply uses it in onSuccess.
     */
    private BaseQuickAdapter<MyCreateProductLines.ListBean, BaseViewHolder>adapter;

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        if (requestCode==RequestServer.GETMYCRETEPL){
            try {
                MyCreateProductLines bean = GsonUtil.fromJson(response, MyCreateProductLines.class);
                List<MyCreateProductLines.ListBean> list = bean.getList();
                // Replaces the entire data set with the latest response.
                adapter.setNewInstance(list);
                // The empty view is set only when the new list has no items.
                if (adapter.getItemCount()==0){
                    adapter.setEmptyView(R.layout.layout_empty_view2);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Runs for every request code and after a parse error too, so the refresh or load-more
        // spinner always stops.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
    }
}
