/*
 * Lists a community's members page by page, with pull-to-refresh and load-more. initView reads the
 * community id from the intent, sets up the adapter and registers this screen as the refresh
 * listener, and initData starts a refresh. Refresh asks for page 0 and load-more asks for the next
 * page. The response replaces or extends the list, depending on which page was requested, and then
 * shows either the empty state or the list. Each row shows name, phone and wechat value with an
 * avatar, and a copy icon appears only when the wechat value is set.
 */
package com.elvonia.framwork.ui.activity.community;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.response.CommunityMemberBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.widget.StatusLayout;

import java.util.List;

public final class CommunityMemberListActivity extends AppActivity implements OnRefreshLoadMoreListener, StatusAction {
    private StatusLayout statusLayout;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView rvCompanyList;
    private BaseQuickAdapter<CommunityMemberBean, BaseViewHolder> adapter;
    /**
     * Zero-based page number of the last loaded page. A response for page 0 replaces the list, and
     * one for any higher page appends.
     */
    private int page = 0;
    /** Page number of the request in flight; it becomes {@link #page} once its response arrives. */
    private int requestPage = 0;
    private String mCommunityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_member;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.str_community_member));
        mCommunityId = getIntent().getStringExtra("community_id");
        statusLayout = findViewById(R.id.statusLayout);
        mSmartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        rvCompanyList = findViewById(R.id.rv_company_list);
        initCompany();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Starts a refresh through the listener registered in initView, which calls onRefresh and
        // loads page 0.
        mSmartRefreshLayout.autoRefresh();
    }

    private void initCompany() {
        rvCompanyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<CommunityMemberBean, BaseViewHolder>(R.layout.item_member_list) {
            @Override
            protected void convert(BaseViewHolder helper, CommunityMemberBean item) {
                helper.setText(R.id.tvTitle, "姓名：    " + item.getReal_name());
                helper.setText(R.id.tv_phone, "手机号：" +item.getPhone());
                helper.setText(R.id.tv_weachat, "微信号：" +item.getWechat());
                // The copy icon is hidden for an empty or null wechat value, so the child click
                // below only fires for rows that have one.
                if (TextUtils.isEmpty(item.getWechat())) {
                    helper.setGone(R.id.ivCopyWeachat,true);
                } else {
                    helper.setGone(R.id.ivCopyWeachat,false);
                }


                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.community_member_default);

                // Draws the avatar as a circle, with a placeholder while it loads; RESOURCE
                // caching keeps only the decoded, transformed image on disk, not the original
                // download.
                GlideApp.with(helper.itemView)
                        .load(item.getPic())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .apply(options)
                        .circleCrop()
                        .into((ImageView) helper.getView(R.id.imageView));
            }
        };
        rvCompanyList.setAdapter(adapter);

        // Registers the copy icon as a child click target; without this the listener below never
        // receives its taps.
        adapter.addChildClickViewIds( R.id.ivCopyWeachat);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityMemberBean item = (CommunityMemberBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.ivCopyWeachat:
                        // Passes the tapped row's wechat value to ViewHelper.copy.
                        ViewHelper.copy(CommunityMemberListActivity.this, item.getWechat());
                        break;
                }
            }
        });
    }

    @Override
    public void onSuccess(int what, String json) {
        super.onSuccess(what, json);
        switch (what) {
            case RequestServer.COMMUNITYMEMBER:
                try {
                    List<CommunityMemberBean> list = GsonUtil.fromJsonList(json, CommunityMemberBean.class);
                    // The requested page is committed only now, so a load-more with no successful
                    // response leaves page unchanged and the next one asks again. With pages 0 and
                    // 1 loaded, a lost request for page 2 is retried as page 2.
                    page = requestPage;
                    if (page == 0) {
                        adapter.setNewInstance(list);
                    } else {
                        adapter.addData(list);
                    }
                    // Checks the total after the merge, so an empty extra page keeps the list
                    // visible and only an empty page 0 shows the empty state.
                    if (adapter.getItemCount() == 0) {
                        showEmpty();
                    } else {
                        statusLayout.hide();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Ends the refresh or load-more animation for every successful response, including one
        // whose parsing threw.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showEmpty() {
        showLayout(R.drawable.ic_status_empty, R.string.str_no_community_member, null, new int[]{Color.parseColor("#1560AD")});
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets both counters so the response is treated as page 0 and replaces the list.
        page = 0;
        requestPage = 0;
        RequestServer.communityMember(this, mCommunityId, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter advances only when the response arrives.
        requestPage = page + 1;
        // Repeated load-more calls before a response all ask for page + 1, since page has not
        // moved yet.
        RequestServer.communityMember(this, mCommunityId, requestPage);
    }
}
