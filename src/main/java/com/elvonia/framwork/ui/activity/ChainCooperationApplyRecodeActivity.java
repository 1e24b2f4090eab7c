/*
 * Lists cooperation application records page by page with pull-to-refresh and load-more, and opens
 * the edit screen for a tapped record. The intent extra type (default 0) picks the title and is
 * sent with every request. It also decides whether the status text is filled and coloured, and it
 * is forwarded to the edit screen as from. autoRefresh in initData leads to onRefresh, which
 * resets page to 0, while onLoadMore increments it first; both call RequestServer.cooperateRecord.
 * onSuccess replaces the list for page 0 or appends later pages, then closes the refresh
 * indicator.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import com.elvonia.framwork.http.response.CooperateRecodeBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;

import java.util.List;

public class ChainCooperationApplyRecodeActivity extends AppActivity implements OnRefreshLoadMoreListener {
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Zero-based page index. onSuccess rolls it back by one when a later page fails to parse.
     */
    private int page = 0;
    private int type = 0;
    private BaseQuickAdapter<CooperateRecodeBean.ListBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chain_cooperation_apply_recode;
    }

    @Override
    protected void initData() {
        // Needs mSmartRefreshLayout and its listener set up by initView. autoRefresh then calls
        // onRefresh, so the first request is for page 0.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        // Reads 0 when the extra is absent, as when ChainCooperationActivity's right button opens
        // this screen.
        type = getIntent().getIntExtra("type", 0); {
            if (type == 0) {
                setTitle(getString(R.string.str_apply_recode));
            } else {
                setTitle(getString(R.string.str_public_model));
            }
        }

        mSmartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<CooperateRecodeBean.ListBean, BaseViewHolder>(R.layout.item_cooperation_apply_recode) {
            @Override
            protected void convert(BaseViewHolder holder, CooperateRecodeBean.ListBean item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_time, item.getCtime());
                holder.setText(R.id.tv_content, item.getDescribe());
                // Status text and colour are set only for type 0: status 1 gets one colour and any
                // other status gets the other. For other types tv_status keeps what the layout
                // gives it.
                if (type == 0) {
                    if (item.getStatus() == 1) {
                        holder.setTextColor(R.id.tv_status, 0xFF979797);
                    } else {
                        holder.setTextColor(R.id.tv_status, 0xFFD6102A);
                    }
                    holder.setText(R.id.tv_status, item.getStatus_info());
                }
                TextView view = holder.getView(R.id.tv_apply_people);
                // The applicant name is shown only for cooperation type 1; otherwise the view is
                // GONE so it takes no space in the row.
                if (item.getCoo_type() == 1) {
                    view.setVisibility(View.VISIBLE);
                    view.setText(item.getApply_name());
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CooperateRecodeBean.ListBean item = (CooperateRecodeBean.ListBean)adapter.getItem(position);
                Intent intent = new Intent(getActivity(), ChainCooperationEditActivity.class);
                intent.putExtra("type", item.getCoo_type());
                intent.putExtra("title", getString(R.string.str_apply_recode));
                intent.putExtra("fromRecode", true);
                // apply_id is sent as a String built by concatenation, so 42 becomes "42".
                intent.putExtra("apply_id", ""+item.getApply_id());
                // from carries this screen's own type, separate from the record's coo_type, which
                // is sent as type.
                intent.putExtra("from", type);
                ActivityUtils.startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onSuccess(int id, String result) {
        super.onSuccess(id, result);
        // Other request ids skip parsing but still reach closeRefresh at the end.
        if (id == RequestServer.COOPERATERECODE) {
            try {
                CooperateRecodeBean bean = GsonUtil.fromJson(result, CooperateRecodeBean.class);
                List<CooperateRecodeBean.ListBean> list = bean.getList();
                // Page 0 replaces the data, as on refresh, while any higher page appends it, as on
                // load-more.
                if (page == 0) {
                    adapter.setNewInstance(list);
                } else {
                    adapter.addData(list);
                }
                // The empty view is set only when the adapter holds no records at all, for example
                // when a refresh returns an empty list.
                if (adapter.getItemCount() == 0) {
                    adapter.setEmptyView(R.layout.layout_empty_view2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Undoes the increment made by onLoadMore so the next load-more asks for the same
                // page again: if page 2 fails, page returns to 1 and the next onLoadMore requests
                // 2.
                if (page > 0) {
                    page--;
                }
            }
        }
        // Runs for every request id and after a parse failure as well, so the refresh or load-more
        // indicator never stays open after a response.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increments page, so the first load-more after a refresh requests page 1.
        RequestServer.cooperateRecord(this, ++page, type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page is reset before the request so that onSuccess treats the response as a replacement
        // for the whole list.
        page = 0;
        RequestServer.cooperateRecord(this, page, type);
    }
}
