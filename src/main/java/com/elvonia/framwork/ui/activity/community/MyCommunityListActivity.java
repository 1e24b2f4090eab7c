/*
 * Shows a paged list of communities for the type passed in the launching bundle, with
 * pull-to-refresh and load-more. page is the shared cursor: onRefresh resets it to 0, onLoadMore
 * advances it, and getList sends it. Replies of type 659 replace the rows when page is 0 and
 * append them otherwise. A parse failure steps page back so the same page is requested again.
 * Tapping a row opens one of two detail screens chosen by the row's role, passing the title and
 * community_id.
 */
package com.elvonia.framwork.ui.activity.community;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.CommunityListBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.widget.StatusLayout;
import com.widegather.YellowRiverChain.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的社区——我创建的、我加入的
 */
public final class MyCommunityListActivity extends AppActivity implements StatusAction, OnRefreshLoadMoreListener {

    /**
     * Zero-based index of the latest request. onSuccess reads it to choose between replacing and
     * appending, so it must still match the reply being handled.
     */
    private int page = 0;
    /**
     * Empty or null means no type was given; getList then sends "1".
     */
    private String type = "";
    private BaseQuickAdapter<CommunityListBean, BaseViewHolder> adapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private StatusLayout statusLayout;

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.activity_my_createed_community;
    }

    @Override
    protected void initView() {
        Bundle bundle = getBundle();
        if (null != bundle) {

            // A missing title falls back to an empty string, while the type read below has no
            // default and may be null.
            setTitle(bundle.getString("title", ""));
            type = bundle.getString("type");
        } else {
            // Without a bundle, type stays empty, so the list asks for type "1".
            setTitle("我创建的社区");
        }
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        statusLayout = findViewById(com.elvonia.framwork.R.id.statusLayout);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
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
                String role = item.getRole();
                Integer community_id = item.getCommunity_id();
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
                // Example: a refresh sends page 0 and the reply replaces all rows. Two load-mores
                // then send pages 1 and 2, and each reply is appended.
                if (page == 0) {
                    adapter.setNewInstance(list);
                } else {
                    adapter.addData(list);
                }
                // Indicators close here on success. A thrown exception closes them in the catch
                // block.
                SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
                // The empty view appears only when there are no rows at all, so an empty later
                // page keeps earlier rows on screen.
                if (adapter.getItemCount() == 0) {
                    showEmpty();
                } else {
                    statusLayout.hide();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Example: if page 3 fails to parse, page drops back to 2, so the next load-more
                // asks for 3 again; page 0 never goes negative.
                if (page > 0) {
                    page = page - 1;
                }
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
        // Sends the current page with the bundle's type ("1" created, "2" joined; "1" when none
        // is given) and an empty keyword.
        RequestServer.communityList(this, page, TextUtils.isEmpty(type) ? "1" : type, "");
    }
}
