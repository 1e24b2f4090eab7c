/*
 * Shows the invitation records as a paged list with pull-to-refresh and load-more. Each refresh or
 * load-more sends an activationRecord request for the current page. Results arrive in onSuccess,
 * where page 0 replaces the adapter's data and later pages append to it. The page counter is the
 * only state shared between the listener callbacks and the response handler.
 */
package com.zalmetor.uxgk.activity;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmetor.uxgk.adapter.InnovationListAdapter;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.ActivationRecordBean;
import com.zalmetor.uxgk.net.RequestServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

import java.util.ArrayList;

public class InvitationListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.widegather.YellowRiverChain.R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private InnovationListAdapter innovationListAdapter;
    /**
     * This is a page number, not a record offset. It goes 0, 1, 2 as more pages load.
     */
    int page = 0;

    @Override
    protected void initView() {
        tvTitle.setText("邀请记录");
        // This activity is the listener for both gestures, handled in onRefresh and onLoadMore.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list. Rows arrive only through onSuccess.
        innovationListAdapter = new InnovationListAdapter(this, R.layout.adapter_jilh_invitation_list, new ArrayList<>());
        mRecyclerView.setAdapter(innovationListAdapter);


    }

    @Override
    public void initData() {
        // autoRefresh shows the refresh animation and invokes onRefresh, which loads the first
        // page.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_jilh_profit_list;
    }

    @Override
    public void onSuccess(int type, String message) {
        super.onSuccess(type, message);
        switch (type) {
            case RequestServer.ACTIVATIONRECORD:
                try {
                    ActivationRecordBean activationRecordBean = GsonUtil.fromJson(message, ActivationRecordBean.class);
                    // The first page replaces all rows and installs the empty view, so an empty
                    // result shows the placeholder.
                    if (page == 0) {
                        innovationListAdapter.setNewData(activationRecordBean.getList());
                        innovationListAdapter.setEmptyView(R.layout.layout_empty_view);
                    } else {
                        innovationListAdapter.addData(activationRecordBean.getList());
                    }
                } catch (Exception e) {
                    // A parse failure steps the page back. For example, if page 2 fails, the
                    // counter returns to 1, and the next load-more asks for page 2 again.
                    if (page > 0) {
                        page--;
                    }
                    Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The reset happens before the request so that onSuccess sees page 0 and replaces the rows
        // instead of appending.
        page = 0;
        RequestServer.activationRecord(this, page);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page advances before the request and is not reset on a request failure. Only a refresh
        // returns it to 0.
        page++;
        RequestServer.activationRecord(this, page);
    }
}
