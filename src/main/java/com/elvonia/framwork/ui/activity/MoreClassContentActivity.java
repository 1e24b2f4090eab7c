/*
 * Shows a paged list of class articles and opens the tapped one in WebActivity. initData starts
 * the refresh layout's auto refresh, which lands in onRefresh. onRefresh and onLoadMore set the
 * shared page counter and request category "3" through getSchoolArticle. onSuccess parses the
 * reply, replaces or appends rows depending on that counter, and then ends the refresh or
 * load-more animation. Each row loads its picture through GlideAppLoadUtils and clears it when the
 * row is recycled.
 */
package com.elvonia.framwork.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.MoreClassContentBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.widegather.YellowRiverChain.R;
import com.zalmetor.uxgk.activity.WebActivity;

import java.util.List;

public class MoreClassContentActivity extends AppActivity implements OnRefreshLoadMoreListener {
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Zero-based page of the last request: 0 replaces the list, higher values append. Example: a
     * refresh sets 0, then two load-mores request pages 1 and 2.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.activity_more_class_content;
    }

    @Override
    protected void initView() {
        setTitle("精彩课堂");
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        initRvClass();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mSmartRefreshLayout.autoRefresh();
    }

    private BaseQuickAdapter<MoreClassContentBean.ListBean, BaseViewHolder> adapterClass;

    private void initRvClass() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapterClass = new BaseQuickAdapter<MoreClassContentBean.ListBean, BaseViewHolder>(com.elvonia.framwork.R.layout.item_wonderful_class) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MoreClassContentBean.ListBean listBean) {

                GlideAppLoadUtils.getInstance().loadNoCache(getContext(), listBean.getPic(), (ImageView) baseViewHolder.getView(com.elvonia.framwork.R.id.iv_left));
                // The study count is inserted into a format string resource, so its placeholder
                // must accept the type that getStudy_num returns.
                baseViewHolder.setText(com.elvonia.framwork.R.id.tv_title,listBean.getTitle())
                        .setText(com.elvonia.framwork.R.id.tv_number, String.format(getString(com.elvonia.framwork.R.string.str_many_people_study_format), listBean.getStudy_num()));

            }

            @Override
            public void onViewRecycled(BaseViewHolder holder) {
                super.onViewRecycled(holder);
                // Clearing the image on recycle stops a pending load from drawing an old picture
                // into a reused row; any failure is only logged, so recycling still completes.
                try {
                    ImageView imageView = holder.getView(com.elvonia.framwork.R.id.iv_left);
                    GlideAppLoadUtils.getInstance().clearImageView(getContext(), imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mRecyclerView.setAdapter(adapterClass);
        adapterClass.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The web page receives the item's title and url under the bundle keys "title" and
                // "url".
                MoreClassContentBean.ListBean item = adapterClass.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("title",item.getTitle());
                bundle.putString("url",item.getUrl());
                ActivityUtils.startActivity(bundle, WebActivity.class);
            }
        });
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        if (what == RequestServer.MORECLASSCONTENT) {
            try{
                MoreClassContentBean moreClassContentBean = GsonUtil.fromJson(result, MoreClassContentBean.class);
                List<MoreClassContentBean.ListBean> list = moreClassContentBean.getList();
                // Page 0 replaces all rows, so a refresh drops any pages loaded earlier; later
                // pages are added after the existing rows.
                if (page == 0) {
                    adapterClass.setNewInstance(list);
                } else {
                    adapterClass.addData(list);
                }
                // The empty view is set only when no rows remain, e.g. after a refresh that
                // returns an empty list; a parse error skips this and leaves the previous rows in
                // place.
                if (adapterClass.getItemCount() == 0) {
                    adapterClass.setEmptyView(com.elvonia.framwork.R.layout.layout_empty_view2);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Runs for every reply that reaches this method, including other request codes and failed
        // parsing, so the spinner is closed in each of those cases.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.getSchoolArticle(this, page, "3");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter advances before the request is sent, so the reply is appended as the next
        // page.
        page ++;
        RequestServer.getSchoolArticle(this, page, "3");
    }
}
