/*
 * Shows, page by page, the communities the user has joined, with pull-to-refresh and load-more.
 * initView wires the refresh listener and listens on the "refreshMsgState" bus key. initData
 * builds the adapter and calls autoRefresh, which reaches onRefresh. getList sends a request for
 * the current page, and the reply returns through onSuccess under RequestServer.COMMUNITYLIST,
 * which replaces or appends rows and sets the status layout. The page field is shared by every
 * path, so it must still hold the requested page when onSuccess runs.
 */
package com.elvonia.framwork.ui.activity.community;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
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
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.response.CommunityListBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.LiveDataBus;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.engineering.GeneralManagerActivity;
import com.elvonia.framwork.widget.StatusLayout;
import com.widegather.YellowRiverChain.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我加入的社区
 */
public class MyJoinCommunityFragment extends TitleBarFragment<GeneralManagerActivity> implements OnRefreshLoadMoreListener, StatusAction {
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Zero-based page index sent with every request. onLoadMore advances it before the request,
     * and the parse-failure branch in onSuccess steps it back: if page 2 fails to parse, page
     * returns to 1, so the next load-more asks for 2 again.
     */
    private int page = 0;
    private BaseQuickAdapter<CommunityListBean, BaseViewHolder> adapter;
    private StatusLayout statusLayout;


    public static MyJoinCommunityFragment newInstance() {
        return new MyJoinCommunityFragment();
    }


    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.fragment_my_create_community;
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        statusLayout = findViewById(com.elvonia.framwork.R.id.statusLayout);

        // Any value posted on this bus key restarts from page 0, so the reply replaces the list
        // instead of appending to it. Because the fragment is the lifecycle owner, the observer is
        // tied to the fragment's lifecycle.
        LiveDataBus.getInstance().get("refreshMsgState").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                page = 0;
                getList();
            }
        });
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<CommunityListBean, BaseViewHolder>(com.elvonia.framwork.R.layout.item_mycommunity_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, CommunityListBean model) {
                helper.setText(com.elvonia.framwork.R.id.tvTitle, model.getName());
                helper.setText(com.elvonia.framwork.R.id.tv_president, model.getReal_name());
                helper.setText(com.elvonia.framwork.R.id.tv_community_nums, model.getMember_num());
                helper.setText(com.elvonia.framwork.R.id.tvDes, model.getDescribe());

                GlideAppLoadUtils.getInstance().loadNoCache(getContext(), model.getLogo(),
                        (ImageView) helper.getView(com.elvonia.framwork.R.id.imageView));
            }
        };
        mRecyclerView.setAdapter(adapter);
        // Starts with an empty list, so getItemCount is 0 until the first reply arrives.
        adapter.setNewInstance(new ArrayList<>());
        //跳转详情界面
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The row's bean supplies the title and the community id, and the id is passed in
                // the Bundle as a String.
                CommunityListBean communityListBean = (CommunityListBean) baseQuickAdapter.getItem(position);
                Integer community_id = communityListBean.getCommunity_id();
                String role = communityListBean.getRole();
                Bundle bundle = new Bundle();
                bundle.putString("title", communityListBean.getName());
                bundle.putString("community_id", String.valueOf(community_id));
                // Only role "1" opens CommunityDetailActivity; any other value, including null,
                // opens CommunityDetailByMemberActivity.
                if ("1".equals(role)) {
                    ActivityUtils.startActivity(bundle, CommunityDetailActivity.class);
                } else {
                    ActivityUtils.startActivity(bundle, CommunityDetailByMemberActivity.class);
                }
            }
        });
        // autoRefresh triggers onRefresh, which does the first load. The adapter is created above
        // because onSuccess uses it.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int flag, String data) {
        super.onSuccess(flag, data);
        // Replies with other flags go only to the base class.
        if (flag == RequestServer.COMMUNITYLIST) {
            try {
                List<CommunityListBean> list = GsonUtil.fromJsonList(data, CommunityListBean.class);
                // Page 0 replaces the whole list and later pages append, so a refresh drops every
                // page loaded before it.
                if (page == 0) {
                    adapter.setNewInstance(list);
                } else {
                    adapter.addData(list);
                }
                // The indicators are closed in both the success and failure branches, so no
                // spinner stays up after a reply.
                SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
                // The check uses the adapter's total, not this reply: an empty later page keeps
                // the existing rows and hides the status layout.
                if (adapter.getItemCount() == 0) {
                    showEmpty();
                } else {
                    statusLayout.hide();
                }
            } catch (Exception e) {
                e.printStackTrace();
                SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
                // Undoes the increment made in onLoadMore so the failed page is requested again;
                // page 0 is never decremented.
                if (page > 0) {
                    page -= 1;
                }
                // On failure, the status layout changes only when no rows are shown; rows already
                // loaded stay as they are.
                if (adapter.getItemCount() == 0) {
                    showEmpty();
                }
            }
        }
    }

    @Override
    public void showEmpty() {
        showLayout(com.elvonia.framwork.R.drawable.ic_status_empty, com.elvonia.framwork.R.string.str_no_community, null, new int[]{Color.parseColor("#1560AD")});
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page += 1;
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        getList();
    }

    /**
     * "2" and "" are passed unchanged on every call; only page varies.
     */
    private void getList() {
        RequestServer.communityList(this, page, "2", "");
    }

}
