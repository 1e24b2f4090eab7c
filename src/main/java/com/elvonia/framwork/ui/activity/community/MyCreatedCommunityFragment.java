/*
 * Lists the communities of type "1" in pages, as the fragment placed first in
 * MyCommunityActivity's tabs. page is shared by onRefresh, which resets it to 0, onLoadMore, which
 * adds one, and getList, which sends it. Replies of type 659 replace or append rows according to
 * page, and a parse failure steps page back. It also reloads page 0 whenever "refreshMsgState" is
 * posted on LiveDataBus, the same event that makes the host activity recheck its red dot. Tapping
 * a row opens a detail screen chosen by the row's role.
 */
package com.elvonia.framwork.ui.activity.community;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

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

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的社区我创建的fragment
 */
public class MyCreatedCommunityFragment  extends TitleBarFragment<GeneralManagerActivity> implements OnRefreshLoadMoreListener, StatusAction {
    /**
     * Zero-based index of the latest request. onSuccess reads it to replace the rows at 0 and
     * append them otherwise, so it must still match the reply being handled.
     */
    private int page = 0;
    private BaseQuickAdapter<CommunityListBean, BaseViewHolder> adapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private StatusLayout statusLayout;

    /**
     * No arguments are needed because the list type is fixed in getList.
     */
    public static MyCreatedCommunityFragment newInstance() {
        return new MyCreatedCommunityFragment();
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
        statusLayout=findViewById(com.elvonia.framwork.R.id.statusLayout);
        //接收通知的消息通知
        LiveDataBus.getInstance().get("refreshMsgState").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                //刷新列表
                page=0;
                getList();
            }
        });
    }

    @Override
    protected void initData() {
        // The layout manager uses the host activity as its context.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<CommunityListBean, BaseViewHolder>(com.elvonia.framwork.R.layout.item_mycommunity_list) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, CommunityListBean bean) {
                holder.setText(com.elvonia.framwork.R.id.tvTitle, bean.getName());
                holder.setText(com.elvonia.framwork.R.id.tv_president, bean.getReal_name());
                holder.setText(com.elvonia.framwork.R.id.tv_community_nums, bean.getMember_num());
                holder.setText(com.elvonia.framwork.R.id.tvDes, bean.getDescribe());
                GlideAppLoadUtils.getInstance().loadNoCache(getContext(), bean.getLogo(), holder.getView(com.elvonia.framwork.R.id.imageView));
            }
        };
        mRecyclerView.setAdapter(adapter);

        // Starts empty so getItemCount is 0 until the first reply arrives.
        adapter.setNewInstance(new ArrayList<CommunityListBean>());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int i) {
                CommunityListBean item = (CommunityListBean) baseQuickAdapter.getItem(i);
                Integer community_id = item.getCommunity_id();
                String role = item.getRole();
                Bundle bundle = new Bundle();
                bundle.putString("title", item.getName());
                // The id travels as a string; a null Integer becomes the text "null" through
                // String.valueOf.
                bundle.putString("community_id", String.valueOf(community_id));
                // Role "1" opens CommunityDetailActivity; any other role, null included, opens
                // CommunityDetailByMemberActivity.
                if ("1".equals(role)) {
                    ActivityUtils.startActivity(bundle, CommunityDetailActivity.class);
                } else {
                    ActivityUtils.startActivity(bundle, CommunityDetailByMemberActivity.class);
                }

            }
        });
        // Starting a refresh calls onRefresh, which sets page to 0 and sends the first request.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int type, @NonNull String result) {
        super.onSuccess(type, result);
        if (659 == type) {
            try {
                List<CommunityListBean> list = GsonUtil.fromJsonList(result, CommunityListBean.class);
                // Example: the refresh sends page 0 and its rows replace the list. One load-more
                // then sends page 1, and its rows are appended after them.
                if (page == 0) {
                    adapter.setNewInstance(list);
                } else {
                    adapter.addData(list);
                }
                // Indicators close here on success. A thrown exception closes them in the catch
                // block.
                SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
                // The empty view appears only when there are no rows at all, so an empty later
                // page keeps earlier rows visible.
                if (adapter.getItemCount() == 0) {
                    showEmpty();
                } else {
                    statusLayout.hide();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Example: a failed parse of page 2 sets page to 1, so the next load-more asks for
                // page 2 again; page 0 stays at 0.
                if (page > 0) {
                    page = page - 1;
                }
                // The indicators are closed on the failure path too, so the refresh or load-more
                // does not stay stuck.
                SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
                if (adapter.getItemCount() == 0) {
                    showEmpty();
                } else {
                    statusLayout.hide();
                }
            }
        }
    }

    @Override
    public void showEmpty() {
        // Empty state with the empty icon, the no-community text, no click handler and one colour
        // value.
        showLayout(com.elvonia.framwork.R.drawable.ic_status_empty, com.elvonia.framwork.R.string.str_no_community, null, new int[]{Color.parseColor("#1560AD")});
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request so getList sends the next index.
        page = page + 1;
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 0 makes the coming reply replace the rows instead of appending.
        page = 0;
        getList();
    }

    private void getList() {
        // The created communities: current page plus the fixed arguments "1" and "", as
        // MyCommunityListActivity sends when opened without a type.
        RequestServer.communityList(this, page, "1", "");
    }

}
