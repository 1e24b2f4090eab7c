/*
 * Lists the recommended communities page by page. The inherited refresh layout calls onRefresh or
 * onLoadMore, which send communityList with type "2", the current page and the keyword, and
 * onSuccess fills the adapter. The page and keyword fields are shared by those calls, and a search
 * stores the keyword and restarts from page 0. A tap on a row opens either the community's detail
 * or its join screen.
 */
package com.elvonia.framwork.ui.activity.community;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.CommunityListBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;

import java.util.List;

/**
 * 社区广场: the recommended communities (communityList type "2"), searchable by name. A community the user
 * runs (role "1") opens its detail, any other one the join screen.
 */
public final class SelectCommunityListActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private EditText editSearch;
    private RecyclerView recyclerview;
    private BaseQuickAdapter<CommunityListBean, BaseViewHolder> adapter;
    /**
     * Zero-based: onRefresh sets it to 0 and each load-more adds one before sending. The first
     * load-more after a refresh therefore asks for page 1, the next for page 2.
     */
    private int page = 0;
    /**
     * Empty until a search is made. It stays in use for later refreshes and load-mores until
     * another search replaces it.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initView() {
        setTitle("社区广场");
        editSearch = findViewById(R.id.edit_search);
        recyclerview = findViewById(R.id.recyclerview);
        editSearch.setHint("请输入社区名称");
        // Only the keyboard's search action is handled; returning false leaves other actions to
        // their default handling. autoRefresh goes through onRefresh, which resets the page to 0.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            keyword = editSearch.getText().toString().trim();
            refreshLayout.autoRefresh();
            return true;
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        ViewHelper.initRecyclerview(recyclerview);
        adapter = new BaseQuickAdapter<CommunityListBean, BaseViewHolder>(R.layout.item_mycommunity_list) {
            @Override
            protected void convert(BaseViewHolder holder, CommunityListBean bean) {
                holder.setText(R.id.tvTitle, bean.getName())
                        .setText(R.id.tv_president, bean.getReal_name())
                        .setText(R.id.tv_community_nums, bean.getMember_num())
                        .setText(R.id.tvDes, bean.getDescribe());
                // Loads the logo into the row image each time a row is bound.
                GlideAppLoadUtils.getInstance().loadNoCache(getContext(), bean.getLogo(), holder.getView(R.id.imageView));
            }
        };
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            CommunityListBean item = adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("title", item.getName());
            bundle.putString("community_id", String.valueOf(item.getCommunity_id()));
            // A role of "1" opens CommunityDetailActivity; any other value, including null, opens
            // ApplyJoinCommunityActivity. Both receive the name as title and the id as a string.
            ActivityUtils.startActivity(bundle, "1".equals(item.getRole()) ? CommunityDetailActivity.class : ApplyJoinCommunityActivity.class);
        });
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        if (requestCode == RequestServer.COMMUNITYLIST) {
            List<CommunityListBean> list = GsonUtil.fromJsonList(data, CommunityListBean.class);
            // Page 0 replaces the rows, later pages append.
            if (page == 0) {
                adapter.setNewInstance(list);
            } else {
                adapter.addData(list);
            }
            // A refresh that returns nothing leaves a count of 0 and shows the empty layout. An
            // empty later page leaves the earlier rows in place.
            if (adapter.getItemCount() == 0) {
                adapter.setEmptyView(R.layout.layout_empty_view2);
            }
        }
        // Ends the refresh or load-more state whatever reply code arrived.
        SmartRefreshLayoutUtil.closeRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.communityList(this, page, "2", keyword);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so after page 0 this asks for page 1, then page 2.
        page++;
        RequestServer.communityList(this, page, "2", keyword);
    }
}
