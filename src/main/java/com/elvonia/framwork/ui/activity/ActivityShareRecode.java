/*
 * Paged list of share records with pull-to-refresh and load-more. Refresh resets page to 0 before
 * requesting, and load-more increments page before requesting. onSuccess replaces the adapter data
 * for page 0 and appends for later pages, then closes the refresh indicator. page is shared by the
 * request methods and onSuccess, so a failed parse on a later page steps it back and the next
 * load-more asks for the same page again.
 */
package com.elvonia.framwork.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ShareRecodesBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;

import java.util.List;

public class ActivityShareRecode extends AppActivity implements OnRefreshLoadMoreListener {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private FrameLayout frameLayout;
    private BaseQuickAdapter<ShareRecodesBean.ListBean,BaseViewHolder> adapter;
    /**
     * Zero-based page index; 0 means the reply replaces the list instead of appending to it.
     */
    private int page=0;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_recode;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.str_share_recode));
        mSmartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        frameLayout=findViewById(R.id.fl_top);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new BaseQuickAdapter<ShareRecodesBean.ListBean, BaseViewHolder>(R.layout.item_adapter_share_recode) {

            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, ShareRecodesBean.ListBean model) {
                ImageView ivOvel=baseViewHolder.getView(R.id.iv_oval);
                // The row at layout position 0 gets a filled dot and every other row an outlined
                // one, matching a timeline look.
                if(baseViewHolder.getLayoutPosition()==0){
                    ivOvel.setImageResource(R.drawable.shape_blue_oval);
                }else {
                    ivOvel.setImageResource(R.drawable.shape_blue_oval_border);
                }
                baseViewHolder.setText(R.id.tv_title,model.getName()).setText(R.id.tv_time,model.getCtime());
            }
        };
        mRecyclerView.setAdapter(adapter);
        // The top frame is visible at start and is hidden only when a reply leaves the list empty.
        frameLayout.setVisibility(View.VISIBLE);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        // autoRefresh triggers onRefresh, which sends the first request for page 0.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int tag, String json) {
        super.onSuccess(tag, json);
        try{
            switch (tag){
                case RequestServer.SHARERECODES:
                    List<ShareRecodesBean.ListBean> list= GsonUtil.fromJson(json,ShareRecodesBean.class).getList();
                    if(page==0){
                        adapter.setNewInstance(list);
                    }else {
                        adapter.addData(list);
                    }
                    // An empty list hides the top frame and installs the empty layout. With items,
                    // the frame is shown again only when no empty view has been set.
                    if(adapter.getItemCount()==0){
                        frameLayout.setVisibility(View.GONE);
                        adapter.setEmptyView(R.layout.layout_empty_view2);
                    }else if(!adapter.hasEmptyView()){
                        frameLayout.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            // Undoes the increment from onLoadMore, so a retry asks for the same page; page 0 is
            // never decremented.
            if(page>0){
                page--;
            }
        }
        // Runs for every tag and after a caught exception too, so the refresh or load-more spinner
        // always stops.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The pre-increment means that after page 0 the first load-more requests page 1.
        RequestServer.shareRecords(this,++page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=0;
        RequestServer.shareRecords(this,page);
    }

}
