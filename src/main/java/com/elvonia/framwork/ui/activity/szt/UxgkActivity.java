/*
 * Shows a paged ranking list for the name passed in the "name" extra, the same name
 * NewCoinSwapActivity sends. Pull-to-refresh resets the page to 0 and load-more increments it;
 * each then requests that page. onSuccess replaces the rows for page 0 and appends them for later
 * pages. Rows alternate background shades and show one of three ranking images for the first three
 * positions and a number after that.
 */
package com.elvonia.framwork.ui.activity.szt;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.face.utils.GsonUtils;
import com.elvonia.framwork.http.response.SZTPublicityBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;

import java.util.List;

public class UxgkActivity extends AppActivity implements OnRefreshLoadMoreListener {
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uxgk;
    }

    private BaseQuickAdapter<SZTPublicityBean.ListBean, BaseViewHolder> mAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Zero-based page index shared by onRefresh, onLoadMore and onSuccess. onSuccess reads it to
     * choose between replacing and appending, so it must be set before each request.
     */
    private int page = 0;
    private String name;

    @Override
    protected void initView() {
        name = getIntent().getStringExtra("name");

        setTitle(name + "公示");

        mSmartRefreshLayout = findViewById(R.id.uxgk_smare);
        recyclerView = findViewById(R.id.uxgk_rcy);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        mAdapter = new BaseQuickAdapter<SZTPublicityBean.ListBean, BaseViewHolder>(R.layout.adapter_uxgk_aga) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, SZTPublicityBean.ListBean itemBean) {

                // Odd positions get the light gray and even ones white; for example, position 0 is
                // white and position 1 is shaded.
                if ((holder.getLayoutPosition() + 1) % 2 == 0) {
                    holder.itemView.setBackgroundColor(0xFFfafafa);
                } else {
                    holder.itemView.setBackgroundColor(0xFFFFFFFF);
                }

                int i = holder.getLayoutPosition();
                // Text and background are reset first because holders are reused; without this, a
                // recycled row could keep an earlier ranking image or number.
                holder.setText(R.id.rcy_ranking, "");
                holder.setBackgroundResource(R.id.rcy_ranking,R.drawable.shape_empty_bg);
                switch (i) {
                    case 0:
                        holder.setBackgroundResource(R.id.rcy_ranking, R.mipmap.ranking1);
                        break;
                    case 1:
                        holder.setBackgroundResource(R.id.rcy_ranking, R.mipmap.ranking2);
                        break;
                    case 2:
                        holder.setBackgroundResource(R.id.rcy_ranking, R.mipmap.ranking3);
                        break;
                    default:
                        // From position 3 on, the view shows a one-based number, so position 3
                        // shows "4".
                        int num = i + 1;
                        holder.setText(R.id.rcy_ranking, num + "");
                        break;
                }

                holder.setText(R.id.tv_name, itemBean.getUser_name())
                        .setText(R.id.tv_volume, itemBean.getQuantity())
                        .setText(R.id.tv_swap_in, itemBean.getTransfer_in())
                        .setText(R.id.tv_swap_out, itemBean.getTransfer_out());
            }
        };

        recyclerView.setAdapter(mAdapter);

    }

    /**
     * autoRefresh fires onRefresh, which sends the first request for page 0.
     */
    @Override
    protected void initData() {
        //刷新数据
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int id, String result) {
        super.onSuccess(id, result);
        try {
            SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);

            if (id == RequestServer.SZTPUBLICITY) {
                SZTPublicityBean sztPublicityBean = GsonUtils.fromJson(result, SZTPublicityBean.class);
                List<SZTPublicityBean.ListBean> list = sztPublicityBean.getList();
                // Page 0 replaces the rows, so a refresh drops all earlier pages; later pages
                // append.
                if (page == 0) {
                    mAdapter.setNewInstance(list);
                } else {
                    mAdapter.addData(list);
                }
                // The empty view is set only when the adapter has no rows after the update.
                if (mAdapter.getItemCount() == 0) {
                    mAdapter.setEmptyView(R.layout.layout_empty_view2);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent, so onSuccess sees the new value when
        // the reply arrives.
        page++;
        RequestServer.sztPublicity(this, name, page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.sztPublicity(this, name, page);
    }
}
