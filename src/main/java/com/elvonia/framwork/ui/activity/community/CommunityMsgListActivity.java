/*
 * Shows a paged list of community messages loaded with RequestServer.communityTips (second
 * argument "0") and lets the user agree to or refuse pending entries. Pull-to-refresh resets the
 * shared page counter to 0 and load-more raises it by one. In onSuccess that counter decides
 * whether the returned list replaces the adapter data or is appended to it. Agree and refuse taps
 * call RequestServer.handleTips. A HANDLETIPS success reloads page 0 and posts to the
 * "refreshMsgState" LiveDataBus key. Every response comes back through onSuccess or onFailure and
 * is told apart by its request code.
 */
package com.elvonia.framwork.ui.activity.community;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.CommunityMsgBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.LiveDataBus;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.widget.StatusLayout;
import com.widegather.YellowRiverChain.R;

import java.util.List;

/**
 * 消息
 */
public final class CommunityMsgListActivity extends AppActivity
        implements StatusAction, OnRefreshLoadMoreListener {


    private StatusLayout statusLayout;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Zero-based page index shared by onRefresh, onLoadMore, onFailure and onSuccess; while it is
     * 0, the next COMMUNITYTIPS result replaces the list instead of extending it.
     */
    private int page = 0;
    private BaseQuickAdapter<CommunityMsgBean.ListDTO, BaseViewHolder> adapter;
    private String type = "";

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.activity_my_createed_community;
    }

    @Override
    protected void initView() {
        Bundle bundle = getBundle();
        // Without extras the title falls back to the fixed "消息"; with extras a missing "title"
        // yields an empty title.
        if (bundle != null) {
            String title = bundle.getString("title", "");
            setTitle(title);
            type = bundle.getString("type");
        } else {
            setTitle("消息");
        }
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        statusLayout = findViewById(com.elvonia.framwork.R.id.statusLayout);
        // Registering this activity as the listener is what routes pull and load-more gestures
        // into onRefresh and onLoadMore, and from there into getList.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<CommunityMsgBean.ListDTO, BaseViewHolder>(com.elvonia.framwork.R.layout.item_msg_list) {
            @Override
            protected void convert(BaseViewHolder helper, CommunityMsgBean.ListDTO item) {
                helper.setText(com.elvonia.framwork.R.id.tvTitle, item.getTitle());
                helper.setText(com.elvonia.framwork.R.id.tv_community_name, "社区名称：" + item.getName());
                helper.setText(com.elvonia.framwork.R.id.tvDate, "时间：" + item.getCtime());
                helper.setText(com.elvonia.framwork.R.id.id_expand_textview, "加入理由：" + item.getApply_reason());
                // is_read "0" keeps the red dot visible (setGone false); any other value,
                // including null, hides it.
                if ("0".equals(item.getIs_read())) {
                    helper.setGone(com.elvonia.framwork.R.id.tvRedPot, false);
                } else {
                    helper.setGone(com.elvonia.framwork.R.id.tvRedPot, true);
                }

                // Status "2" and "1" turn tvAgree into a read-only label and hide tvRefuse; any
                // other status, including null, shows both buttons in the active style.
                String status = item.getStatus();
                if ("2".equals(status)) {
                    //已拒绝
                    helper.setText(com.elvonia.framwork.R.id.tvAgree, "已拒绝");
                    helper.setGone(com.elvonia.framwork.R.id.tvRefuse, true);
                    helper.setTextColor(com.elvonia.framwork.R.id.tvAgree, Color.parseColor("#23324A"));
                    helper.setBackgroundResource(com.elvonia.framwork.R.id.tvAgree, com.elvonia.framwork.R.drawable.shape_btn_light_blue_12);
                } else if ("1".equals(status)) {
                    //已同意
                    helper.setText(com.elvonia.framwork.R.id.tvAgree, "已同意");
                    helper.setGone(com.elvonia.framwork.R.id.tvRefuse, true);
                    helper.setTextColor(com.elvonia.framwork.R.id.tvAgree, Color.parseColor("#23324A"));
                    helper.setBackgroundResource(com.elvonia.framwork.R.id.tvAgree, com.elvonia.framwork.R.drawable.shape_btn_light_blue_12);
                } else {
                    // Rows are recycled, so a view bound earlier to a processed item may arrive
                    // with tvRefuse hidden; this branch makes both buttons visible again.
                    helper.setVisible(com.elvonia.framwork.R.id.tvAgree, true);
                    helper.setVisible(com.elvonia.framwork.R.id.tvRefuse, true);
                    helper.setTextColor(com.elvonia.framwork.R.id.tvAgree, Color.parseColor("#ffffff"));
                    helper.setText(com.elvonia.framwork.R.id.tvAgree, "同意");
                    helper.setBackgroundResource(com.elvonia.framwork.R.id.tvAgree, com.elvonia.framwork.R.drawable.shape_btn_blue_12);
                }
            }
        };
        mRecyclerView.setAdapter(adapter);
        // Only the ids registered here deliver onItemChildClick, so both buttons must be listed
        // for the listener below to fire.
        adapter.addChildClickViewIds(com.elvonia.framwork.R.id.tvAgree, com.elvonia.framwork.R.id.tvRefuse);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommunityMsgBean.ListDTO item = (CommunityMsgBean.ListDTO) adapter.getItem(position);
                String tip_id = item.getTip_id();
                int id = view.getId();
                if (id == com.elvonia.framwork.R.id.tvAgree) {
                    // Taps act only while the status is "0"; on processed rows the button is just
                    // a label and the tap does nothing. Agree sends "0" as the third handleTips
                    // argument and refuse sends "1".
                    if ("0".equals(item.getStatus())) {
                        //同意
                        showDialog();
                        RequestServer.handleTips(CommunityMsgListActivity.this, tip_id, "0");
                    }
                } else if (id == com.elvonia.framwork.R.id.tvRefuse) {
                    if ("0".equals(item.getStatus())) {
                        //拒绝
                        showDialog();
                        RequestServer.handleTips(CommunityMsgListActivity.this, tip_id, "1");
                    }
                }
            }
        });
        // autoRefresh fires onRefresh, so the first page is requested through the same path as a
        // manual pull.
        mSmartRefreshLayout.autoRefresh();
    }


    @Override
    public void onSuccess(int code, String msg) {
        super.onSuccess(code, msg);
        try {
            // Hiding the dialog before the switch closes it for every request code, including the
            // handleTips call that opened it.
            hideDialog();
            switch (code) {
                case RequestServer.COMMUNITYTIPS:
                    CommunityMsgBean communityMsgBean = GsonUtil.fromJson(msg, CommunityMsgBean.class);
                    List<CommunityMsgBean.ListDTO> list = communityMsgBean.getList();
                    // Example: a refresh at page 0 that returns 10 items replaces the list with
                    // them; a load-more then sets page to 1, and its 10 items are appended, giving
                    // 20 rows.
                    if (page == 0) {
                        adapter.setNewInstance(list);
                    } else {
                        adapter.addData(list);
                    }
                    SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
                    // The empty view appears only when the adapter holds no rows after the merge,
                    // so a load-more that returns nothing keeps the rows already shown.
                    if (adapter.getItemCount() == 0) {
                        showEmpty();
                    } else {
                        statusLayout.hide();
                    }
                    break;
                case RequestServer.HANDLETIPS:
                    ToastUtils.showShort("操作成功");
                    // After an agree or refuse, the list is reloaded from page 0 so each row shows
                    // its new status. The LiveDataBus post tells observers of "refreshMsgState" to
                    // update.
                    page = 0;
                    getList();
                    LiveDataBus.getInstance().get("refreshMsgState").setValue("");
                    break;

            }
        } catch (Exception e) {
            // If parsing or binding throws, the refresh indicator is still closed, and the empty
            // view is shown when no rows remain.
            e.printStackTrace();
            SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
            if (adapter.getItemCount() == 0) {
                showEmpty();
            }
        }
    }

    @Override
    public boolean onFailure(int code, String msg) {
        ToastUtils.showShort(msg);
        hideDialog();
        // isLoading is true only during a load-more, so only a failed next page rolls the counter
        // back; e.g. a failure at page 2 resets it to 1, and the next load-more asks for page 2
        // again.
        if (mSmartRefreshLayout.isLoading() && page > 0) {
            page--;
        }
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        return super.onFailure(code, msg);
    }

    @Override
    public void showEmpty() {
        showLayout(com.elvonia.framwork.R.drawable.ic_status_empty, com.elvonia.framwork.R.string.str_no_msg, null, new int[]{Color.parseColor("#1560AD")});
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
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
        // The second argument is fixed to "0" here, whereas the notice screen passes "1"; the
        // result returns to onSuccess under RequestServer.COMMUNITYTIPS.
        RequestServer.communityTips(this, "0", page);
    }
}
