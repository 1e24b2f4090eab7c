/*
 * Shows a paged list of entries for one category, each with a title and a chain time, and opens a
 * detail screen when an entry is tapped. newInstance stores the category id under "cat_id", and
 * initView reads it back and wires the refresh layout. initData builds the adapter and requests
 * page 0. Refresh, load more and the first load all call RequestServer.enterpriseProList with the
 * same fixed "0" and "2" arguments, the shared page value and the category id. onSuccess replaces
 * the rows for page 0, appends them otherwise, and then switches between the empty state and the
 * list.
 */
package com.elvonia.framwork.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.response.EnterpriseProListBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.MyChainDataActivity;
import com.elvonia.framwork.ui.activity.NewsDetailsActivity;
import com.elvonia.framwork.widget.StatusLayout;
import com.widegather.YellowRiverChain.R;

import java.util.List;

public final class NewsSortFragment extends TitleBarFragment<MyChainDataActivity> implements StatusAction, OnRefreshLoadMoreListener {
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<EnterpriseProListBean, BaseViewHolder> mAdapter;
    private StatusLayout statusLayout;
    private String cate_id;

    public static NewsSortFragment newInstance(String cat_id) {
        NewsSortFragment fragment = new NewsSortFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cat_id", cat_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.fragment_num_school;
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        statusLayout = findViewById(com.elvonia.framwork.R.id.statusLayout);
        // getArguments() is assumed non-null, which holds when the fragment is created through
        // newInstance.
        cate_id = getArguments().getString("cat_id");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row shows the item's title and its chain time.
        mAdapter = new BaseQuickAdapter<EnterpriseProListBean, BaseViewHolder>(com.elvonia.framwork.R.layout.fragment_express_news_item) {
            @Override
            protected void convert(BaseViewHolder helper, EnterpriseProListBean item) {
                helper.setText(com.elvonia.framwork.R.id.tvTitle, item.getTitle())
                        .setText(com.elvonia.framwork.R.id.tv_ctime, item.getChain_time());
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped item is passed to the detail screen with type "2", its id and its
                // title.
                EnterpriseProListBean listItem = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("id", listItem.getId());
                intent.putExtra("title", listItem.getTitle());
                startActivity(intent);
            }
        });
        // page is still 0 here, so onSuccess replaces the adapter data instead of appending to it.
        RequestServer.enterpriseProList(this, "0", "2", page, cate_id);
    }


    @Override
    public void onSuccess(int reqCode, String s) {
        super.onSuccess(reqCode, s);
        // The indicator is closed for every request code before the result is handled.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        switch (reqCode) {
            case RequestServer.ENTERPRISEPROLIST:
                EnterpriseProListBean bean = GsonUtil.fromJson(s, EnterpriseProListBean.class);
                List<EnterpriseProListBean> list = bean.getList();
                // Page 0 replaces the rows and any other page appends to them; after two load
                // mores, page 2 adds to the rows already loaded for pages 0 and 1.
                if (page == 0) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addData(list);
                }
                // The empty state is judged on the whole adapter, so an empty later page leaves
                // the rows already shown in place.
                if (mAdapter.getItemCount() == 0) {
                    //没有数据
                    showEmpty();
                } else {
                    //隐藏掉空数据以及无网络页面
                    statusLayout.hide();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onFailure(int reqCode, String s) {
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        // Undoing the increment from onLoadMore makes the next load more ask for the failed page
        // again; a failure on page 0 leaves page at 0.
        if (reqCode == RequestServer.ENTERPRISEPROLIST && page > 0) {
            page--;
        }
        return super.onFailure(reqCode, s);
    }


    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Supplies the layout on which the StatusAction methods, such as showEmpty, work.
        return statusLayout;
    }

    /**
     * page is the index last requested, stepped back when a load more fails. onLoadMore increments
     * it before sending, so the first load more asks for page 1.
     */
    private int page = 0;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
       RequestServer.enterpriseProList(this, "0", "2", page, cate_id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page makes onSuccess replace the rows rather than append to them.
        page = 0;
        //请求数据
        RequestServer.enterpriseProList(this, "0", "2", page, cate_id);
    }
}
