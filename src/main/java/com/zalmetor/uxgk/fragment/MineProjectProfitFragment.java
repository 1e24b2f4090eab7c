/*
 * Shows a paged list of earnings entries for one project, loaded from the server by project id.
 * newInstance puts the id in the arguments bundle, initView reads it back, and initData sets up
 * the refresh layout and adapter before requesting the first page. Pull-to-refresh and load-more
 * both go through RequestServer.earningsList with the current page. onSuccess replaces the adapter
 * data when page is 0 and appends otherwise, then advances page, so page always holds the index of
 * the next page to ask for.
 */
package com.zalmetor.uxgk.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalmetor.uxgk.adapter.MineProjectProfitAdapter;
import com.zalmetor.uxgk.base.BaseFragment;
import com.zalmetor.uxgk.bean.ProjectProfitData;
import com.zalmetor.uxgk.net.RequestServer;
import com.luck.picture.lib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;

public class MineProjectProfitFragment extends BaseFragment implements OnRefreshLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Read from the arguments in initView and passed unchanged to every earningsList request.
     */
    String project_id;
    /**
     * Next page index to request: starts at 0, is set back to 0 by onRefresh, and goes up by one
     * only after an EARNINGSLIST response is parsed. For example, after two successful loads it is
     * 2, so the next load-more asks for page 2.
     */
    int page = 0;
    MineProjectProfitAdapter mAdapter;

    /**
     * Writes the id under "project_id", the key initView reads, so the fragment must be built
     * through this method or getArguments() returns null there.
     */
    public static MineProjectProfitFragment newInstance(String project_id) {
        Bundle bundle = new Bundle();
        MineProjectProfitFragment fragment = new MineProjectProfitFragment();
        bundle.putString("project_id",project_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        project_id = getArguments().getString("project_id");
    }

    @Override
    public void initData() {

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MineProjectProfitAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // page is still 0 here, so this response takes the setNewData branch in onSuccess.
        RequestServer.earningsList(this, project_id, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting page before the request makes onSuccess replace the list instead of appending
        // to the old one.
        page = 0;
        RequestServer.earningsList(this, project_id, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page was already advanced by the last successful response, so no increment is needed
        // before asking for the following page.
        RequestServer.earningsList(this, project_id, page);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // 321: earnings list request
        if (requestCode == RequestServer.EARNINGSLIST) {
            try {
                ProjectProfitData bean = GsonUtil.fromJson(result, ProjectProfitData.class);
                // page 0 means a first load or a refresh; any later page adds its rows below the
                // ones already shown.
                if (page == 0) {
                    mAdapter.setNewData(bean.list);
                } else {
                    mAdapter.addData(bean.list);
                }

                mAdapter.setEmptyView(com.elvonia.framwork.R.layout.layout_empty_view2);

                // Because this comes after the data is set, a parsing exception skips the
                // increment, and the next load asks for the same page again.
                page++;
            } catch (Exception e) {
                Log.d("", "onSuccess: ");
            }
        }
    }

    @Override
    public boolean onFailure(int requestCode, String result) {
        return super.onFailure(requestCode, result);
    }

    @Override
    public int getLayout() {
        return com.elvonia.framwork.R.layout.fragment_mine_project_order;
    }
}
