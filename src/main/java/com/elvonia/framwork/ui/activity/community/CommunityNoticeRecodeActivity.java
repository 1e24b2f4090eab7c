/*
 * Shows a paged list of community notices loaded with RequestServer.communityTips (second argument
 * "1"), using a refresh and load-more page counter. Tapping a row opens CommunityDetailActivity
 * when the item's role is "1" and ApplyJoinCommunityActivity otherwise, passing the title and
 * community id. The fl_top header is made visible before the first load and hidden when a load
 * leaves the list empty, at the same time as the empty view is shown.
 */
package com.elvonia.framwork.ui.activity.community;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.CommunityMsgBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.widget.StatusLayout;

import java.util.List;

public class CommunityNoticeRecodeActivity extends AppActivity implements OnRefreshLoadMoreListener, StatusAction {

    private StatusLayout statusLayout;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<CommunityMsgBean.ListDTO, BaseViewHolder> adapter;
    /**
     * Zero-based page index. Refresh sets it to 0, load-more increments it, onFailure steps it
     * back, and onSuccess reads it to choose between replace and append.
     */
    private int page = 0;
    /**
     * The fl_top header; initData makes it visible and onSuccess hides it when no rows are left.
     */
    private FrameLayout frameLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_recode;
    }

    @Override
    protected void initView() {
        setTitle("社区通知");
        statusLayout = findViewById(R.id.statusLayout);
        mSmartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        frameLayout = findViewById(R.id.fl_top);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<CommunityMsgBean.ListDTO, BaseViewHolder>(R.layout.item_adapter_notice_recode) {
            @Override
            protected void convert(BaseViewHolder helper, CommunityMsgBean.ListDTO item) {
                ImageView iv_oval = helper.getView(R.id.iv_oval);
                // Only adapter position 0 gets the filled oval and every other row gets the
                // bordered one. Recycled views are rebound, so each position picks its drawable
                // again.
                if (helper.getLayoutPosition() == 0) {
                    iv_oval.setImageResource(R.drawable.shape_blue_oval);
                } else {
                    iv_oval.setImageResource(R.drawable.shape_blue_oval_border);
                }
                helper.setText(R.id.tv_name, item.getTitle());
                helper.setText(R.id.tv_time, item.getCtime());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CommunityMsgBean.ListDTO item = (CommunityMsgBean.ListDTO) adapter.getItem(position);
                // Role "1" opens the detail screen; any other role, including null, opens the
                // apply-join screen and also passes the item's status. Both screens get "title"
                // and "community_id", and String.valueOf turns a null id into "null".
                String role = item.getRole();
                String community_id = item.getCommunity_id();
                Bundle bundle = new Bundle();
                bundle.putString("title", item.getTitle());
                bundle.putString("community_id", String.valueOf(community_id));
                if ("1".equals(role)) {
                    ActivityUtils.startActivity(bundle, CommunityDetailActivity.class);
                } else {
                    bundle.putString("status", item.getStatus());
                    ActivityUtils.startActivity(bundle, ApplyJoinCommunityActivity.class);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        // The header is shown before autoRefresh, so it is visible while the first page loads.
        frameLayout.setVisibility(View.VISIBLE);
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int code, String msg) {
        super.onSuccess(code, msg);
        try {
            hideDialog();
            switch (code) {
                case RequestServer.COMMUNITYTIPS:
                    CommunityMsgBean communityMsgBean = GsonUtil.fromJson(msg, CommunityMsgBean.class);
                    List<CommunityMsgBean.ListDTO> list = communityMsgBean.getList();
                    // The same replace-or-append rule as the message list: page 0 replaces the
                    // list and later pages are appended.
                    if (page == 0) {
                        adapter.setNewInstance(list);
                    } else {
                        adapter.addData(list);
                    }
                    SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
                    if (adapter.getItemCount() == 0) {
                        // The header is hidden together with showing the empty view, so an empty
                        // list shows only the empty state.
                        frameLayout.setVisibility(View.GONE);
                        showEmpty();
                    } else {
                        statusLayout.hide();
                    }
                    break;
            }
        } catch (Exception e) {
            // Exceptions here are only printed and no view state is changed.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onFailure(int code, String msg) {
        ToastUtils.showShort(msg);
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        // Any failure while page is above 0 steps the counter back; e.g. a failed load of page 3
        // leaves page at 2, so the next load-more asks for page 3 again.
        if (page > 0) {
            page--;
        }
        return super.onFailure(code, msg);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        getList();
    }

    private void getList() {
        // "1" is the second argument used for notices; results come back under
        // RequestServer.COMMUNITYTIPS.
        RequestServer.communityTips(this, "1", page);
    }

    @Override
    public void showEmpty() {
        showLayout(R.drawable.ic_status_empty, R.string.str_no_notify, null, new int[]{Color.parseColor("#1560AD")});
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
