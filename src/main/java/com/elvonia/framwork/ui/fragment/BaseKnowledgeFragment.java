/*
 * Shows a paged list of articles for one category id, rendering each item's title and an optional
 * rounded cover image, and opens a web page for items that have a url. The category id arrives
 * through the arguments set by newInstance, initView reads it and wires the refresh layout, and
 * initData builds the adapter and requests page 0. Pull-to-refresh resets page to 0 and load-more
 * increments it. onSuccess replaces the list for page 0 and appends for later pages, while network
 * or parse failures step page back so the next load-more asks for the same page again.
 */
package com.elvonia.framwork.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.response.NumSchoolData;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.CopyActivity;
import com.zalmetor.uxgk.activity.WebActivity;
import com.elvonia.framwork.widget.StatusLayout;
import com.widegather.YellowRiverChain.R;

import java.util.List;

/**
 * desc   : 基础知识列表
 */
public final class BaseKnowledgeFragment extends TitleBarFragment<CopyActivity> implements StatusAction, OnRefreshLoadMoreListener {
    private StatusLayout statusLayout;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Zero-based page index shared by the refresh, load-more and response handlers; the int
     * default of 0 makes the first request in initData ask for page 0.
     */
    private int page;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<NumSchoolData.NumSchoolBean, BaseViewHolder> mAdapter;
    private String cat_id;

    /**
     * Stores cat_id under "catId", which initView reads back, so the fragment expects to be
     * created through this factory.
     */
    public static BaseKnowledgeFragment newInstance(String cat_id) {
        BaseKnowledgeFragment BaseKnowledgeFragment = new BaseKnowledgeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catId", cat_id);
        BaseKnowledgeFragment.setArguments(bundle);
        return BaseKnowledgeFragment;
    }


    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.fragment_base_knowledge;
    }

    @Override
    protected void initView() {
        // Must run before initData, which passes cat_id to the first request.
        cat_id = getArguments().getString("catId");
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(com.elvonia.framwork.R.id.rv_list);
        statusLayout = findViewById(com.elvonia.framwork.R.id.statusLayout);
        // This fragment handles both pull-to-refresh and load-more through onRefresh and
        // onLoadMore.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<NumSchoolData.NumSchoolBean, BaseViewHolder>(com.elvonia.framwork.R.layout.item_title_line_common) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, NumSchoolData.NumSchoolBean numSchoolBean) {
                ImageView iv_cover = baseViewHolder.getView(com.elvonia.framwork.R.id.iv_cover);
                LinearLayout llbg = baseViewHolder.getView(com.elvonia.framwork.R.id.llbg);
                baseViewHolder.setText(com.elvonia.framwork.R.id.tv_title, numSchoolBean.title);
                String pic = numSchoolBean.pic;
                // A missing or empty pic hides the whole llbg container, so the row shows only the
                // title.
                if (pic != null && !TextUtils.isEmpty(pic)) {
                    llbg.setVisibility(View.VISIBLE);
                    GlideApp.with(getActivity())
                            .load(pic)
                            .centerCrop()
                            .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    5f, getActivity().getResources().getDisplayMetrics())))
                            .into(iv_cover);
                } else {
                    llbg.setVisibility(View.GONE);
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            NumSchoolData.NumSchoolBean numSchoolBean = mAdapter.getItem(position);
            // Rows without a url ignore taps instead of opening an empty web page.
            if (numSchoolBean == null || TextUtils.isEmpty(numSchoolBean.url)) return;
            Bundle bundle = new Bundle();
            bundle.putString("title", numSchoolBean.title);
            bundle.putString("url", numSchoolBean.url);
            ActivityUtils.startActivity(bundle, WebActivity.class);
        });
        // Initial load of page 0; later pages come from onLoadMore.
        RequestServer.getArticle(this, cat_id, page);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // Responses with other request codes are left to the base class.
        if (requestCode == RequestServer.GETARTICLE) {
            try {
                NumSchoolData numSchoolData = GsonUtil.fromJson(result, NumSchoolData.class);
                List<NumSchoolData.NumSchoolBean> numSchoolBeans = numSchoolData.list;
                // Page 0 (first load or refresh) replaces the list, later pages append; e.g. after
                // two load-mores page is 2 and its items are added below the existing ones.
                if (page == 0) {
                    mAdapter.setNewData(numSchoolData.list);
                } else {
                    mAdapter.addData(numSchoolData.list);
                }
                SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
                // The empty state depends on the whole adapter, so an empty later page keeps the
                // rows already shown.
                if (mAdapter.getItemCount() == 0) {
                    showEmpty();
                } else {
                    statusLayout.hide();
                }
            } catch (Exception e) {
                SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
                // A response that fails to parse rolls the page back; e.g. page 3 fails, page
                // returns to 2, and the next load-more requests 3 again.
                if (page > 0) {
                    page--;
                }
                if (mAdapter.getItemCount() == 0) {
                    showEmpty();
                }
            }
        }
    }

    @Override
    public boolean onFailure(int requestCode, String result) {
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        // Same rollback for a failed request; the page > 0 check keeps it from going below 0.
        if (requestCode == RequestServer.GETARTICLE && page > 0) {
            page--;
        }
        return super.onFailure(requestCode, result);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before requesting; onFailure and the parse-error path undo this if the page
        // does not arrive.
        page++;
        RequestServer.getArticle(this, cat_id, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from the first page, which onSuccess treats as a full replace.
        page = 0;
        RequestServer.getArticle(this, cat_id, page);
    }
}
