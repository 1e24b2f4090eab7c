/*
 * Shows a paged list of articles for one category and opens an article's URL in WebActivity when
 * it is tapped. Pull-to-refresh, load-more, the error page's retry button and refreshTabData all
 * end in RequestServer.synthesisArticle with the shared page counter. onSuccess replaces or
 * appends adapter data depending on that counter. onFailure rolls the counter back so a failed
 * page is requested again. The adapter and item click handler are created in initData, which needs
 * the RecyclerView that initView has already found.
 */
package com.elvonia.framwork.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.response.SynthesisArticleBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.zalmetor.uxgk.activity.WebActivity;
import com.elvonia.framwork.ui.activity.common_center.CommonCenterActivity;
import com.elvonia.framwork.ui.adapter.NewSynthesisArticleAdapter;
import com.elvonia.framwork.widget.StatusLayout;

import java.util.ArrayList;

public final class ComprehensiveDisplayFragment extends TitleBarFragment<CommonCenterActivity> implements
        OnRefreshLoadMoreListener,  StatusAction {


    public static ComprehensiveDisplayFragment newInstance() {
        return new ComprehensiveDisplayFragment();
    }

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerview;
    private StatusLayout statusLayout;
    private NewSynthesisArticleAdapter newSynthesisArticleAdapter;
    /**
     * Zero-based page index shared by every request path; 0 means the next response replaces the
     * list, anything higher means it is appended.
     */
    int page = 0;
    /**
     * Category id sent with every request; read from the "cate_id" argument and replaced by
     * refreshTabData.
     */
    private String mCateId;

    @Override
    protected int getLayoutId() {
        return R.layout.comprehensive_display_fragment;
    }

    @Override
    protected void initView() {
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle.
        mCateId = getArguments().getString("cate_id");
        refreshLayout = findViewById(R.id.refreshLayout);
        statusLayout = findViewById(R.id.statusLayout);
        recyclerview = findViewById(R.id.recyclerview);
        ViewHelper.initRecyclerview(recyclerview);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Retry from the error page shows the loading dialog and requests page 0 directly, without
        // going through the refresh layout.
        setErrorBtn("重新加载", R.color.color_aaaaaa, view -> {
            showDialog();
            page = 0;
            RequestServer.synthesisArticle(this, mCateId, 0);
        });
    }


    /**
     * Lets the host switch category on an existing fragment: the new id is stored first so the
     * refresh it triggers already uses it.
     */
    public void refreshTabData(String cateId) {
        this.mCateId = cateId;
        autoRefresh();
    }

    // 下拉刷新
    private void autoRefresh() {
        // refreshLayout is only set in initView, so a call that arrives before the view exists
        // does nothing instead of throwing.
        if (refreshLayout != null) {
            // SmartRefreshLayout runs the refresh animation and calls onRefresh, which resets the
            // page and sends the request.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initData() {
        newSynthesisArticleAdapter = new NewSynthesisArticleAdapter();
        recyclerview.setAdapter(newSynthesisArticleAdapter);
        // The empty view is installed once, so it appears whenever page 0 comes back with no
        // items.
        newSynthesisArticleAdapter.setEmptyView(R.layout.layout_empty_view2);
        newSynthesisArticleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                SynthesisArticleBean.ListBean item = newSynthesisArticleAdapter.getItem(i);
                Bundle bundle = new Bundle();
                // Only the item's URL is passed on; WebActivity reads it under the "url" key.
                bundle.putString("url", item.getUrl());
                ActivityUtils.startActivity(bundle, WebActivity.class);
            }
        });
        // Triggers the first load; by now the adapter exists to receive the onSuccess result.
        autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the request; if the request fails, onFailure lowers it
        // again.
        page++;
        RequestServer.synthesisArticle(this, mCateId, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.synthesisArticle(this, mCateId, page);
    }

    @Override
    public void onSuccess(int actionId, String result) {
        super.onSuccess(actionId, result);
        // The status page is hidden on any success, so a retry from the error page brings the list
        // back.
        hidePage();
        if (actionId == RequestServer.SYNTHESISARTICLE) {
            SynthesisArticleBean synthesisArticleBean = GsonUtil.fromJson(result, SynthesisArticleBean.class);
            // On page 0 an empty or null list clears the items already shown.
            if (page == 0) {
                //刷新
                if (synthesisArticleBean.getList() != null && synthesisArticleBean.getList().size() > 0) {
                    newSynthesisArticleAdapter.setNewInstance(synthesisArticleBean.getList());
                } else {
                    newSynthesisArticleAdapter.setNewInstance(new ArrayList<>());
                }
            } else {
                //加载
                if (synthesisArticleBean.getList() != null) {
                    // An empty list on a later page adds nothing, and a null list is skipped, so
                    // existing items stay.
                    newSynthesisArticleAdapter.addData(synthesisArticleBean.getList());
                }
            }
        }
        // Runs for every action id, so the refresh or load-more spinner stops even for other
        // responses.
        SmartRefreshLayoutUtil.closeRefresh(refreshLayout);
    }

    @Override
    public boolean onFailure(int actionId, String result) {
        // Example: load-more raises page from 2 to 3, the request fails, page goes back to 2, and
        // the next load-more asks for 3 again. Page 0 is never decremented.
        if (actionId == RequestServer.SYNTHESISARTICLE && page > 0) {
            page--;
        }
        return super.onFailure(actionId, result);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting for this fragment.
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean enableStatusPage() {
        return true;
    }

}
