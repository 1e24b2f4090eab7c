/*
 * Shows a paged list of invitation records fetched with the dealer agent list request, with
 * pull-to-refresh and load-more. initData starts an automatic refresh, which goes through
 * onRefresh; onRefresh resets page to 0 and requests page 0, while onLoadMore requests the next
 * page. onSuccess parses the response and replaces the rows for page 0 or appends them for later
 * pages. The shared page field ties requests to responses, so it must already hold the requested
 * page when the reply arrives.
 */
package com.zalmetor.uxgk.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.InvitePersonRecodeBean;
import com.zalmetor.uxgk.net.RequestServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;

import org.jetbrains.annotations.NotNull;

public class InvitePersonRecodeActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Page number of the last requested page; 0 means the first page, and onSuccess uses it to
     * choose between replacing and appending.
     */
    int page = 0;

    BaseQuickAdapter<InvitePersonRecodeBean.ListBean, BaseViewHolder> mAdapter;

    @Override
    protected void initView() {
        tvTitle.setText("邀请记录");
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One row per ListBean, filled by convert from the item's fields.
        mAdapter = new BaseQuickAdapter<InvitePersonRecodeBean.ListBean, BaseViewHolder>(R.layout.item_invite_person_recode) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, InvitePersonRecodeBean.ListBean item) {

                helper.setText(R.id.tv_time, item.getCtime())
                        .setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_phone, item.getPhone())
                        .setText(R.id.tv_name,"姓名："+ item.getReal_name());

                TextView tv = helper.getView(R.id.tv_number);
                String num = item.getType();

                // TextUtils.isEmpty also covers null, so a missing type hides the view; VISIBLE is
                // set again in the other branch because recycled rows may still be GONE from an
                // earlier item.
                if (TextUtils.isEmpty(num)){
                    tv.setVisibility(View.GONE);
                }else {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(num);
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Triggers onRefresh through the listener set in initView, so the first load runs the same
        // path as a manual pull.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        // Runs before the switch, so the refresh or load-more indicator is closed for every
        // request code, including failures caught below.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        switch (requestCode) {
            case RequestServer.DEALERAGENTLIST:
                try {
                    InvitePersonRecodeBean listBean = GsonUtil.fromJson(response, InvitePersonRecodeBean.class);
                    if (page == 0) {
                        mAdapter.setNewData(listBean.getList());
                        // The empty view is attached only with a first-page result, so it shows
                        // when page 0 comes back with no rows.
                        mAdapter.setEmptyView(R.layout.layout_empty_view2);
                    }else {
                        mAdapter.addData(listBean.getList());
                    }
                } catch (Exception e) {
                    // Rolls back the increment made by onLoadMore, so the next load-more asks for
                    // the same page again; for example a failed page 2 sets page to 1, and the
                    // next load-more asks for 2.
                    if (page > 0) {
                        page--;
                    }
                    Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the request so that the reply is treated as page 0 and replaces the list.
        page = 0;
        RequestServer.dealerAgentList(this,0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increment: with page at 0 the request asks for page 1, and page then holds 1 when
        // the reply arrives.
        RequestServer.dealerAgentList(this,++page);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_jilh_hold_record;
    }
}
