/*
 * Shows a list of intro videos fetched through RequestServer.introductionDetails, with
 * pull-to-refresh but with load-more switched off. initView wires the list, adapter and refresh
 * layout, and initData adds a scroll listener and calls autoRefresh, which reaches onRefresh and
 * sends the request. The response comes back through onSuccess, which fills the adapter and
 * switches between the list and the empty panel. Playback goes through the GSYVideoManager
 * singleton, so the scroll listener, back handling and onDestroy each release it or leave full
 * screen.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.QuickUseBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.adapter.QuickUseVideoAdapter;

import java.util.ArrayList;
import java.util.List;

public final class NewQuickUseActivity extends AppActivity implements OnRefreshLoadMoreListener, OnItemClickListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerview;
    private LinearLayout view_empty;
    private LinearLayout ll_robot;

    /**
     * Counts successful loads. onRefresh resets it to 0 before each request and no request is ever
     * sent with a higher value, so in practice onSuccess takes its first-page path.
     */
    private int page = 0;
    private List<QuickUseBean.ListVideoBean> list;
    private QuickUseVideoAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_quick_use;
    }

    @Override
    protected void initView() {
        setTitle(getString("title"));
        recyclerview = findViewById(R.id.recyclerview);
        view_empty = findViewById(R.id.view_empty);
        ll_robot = findViewById(R.id.ll_robot);
        refreshLayout = findViewById(R.id.refreshLayout);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on an empty list. Its loading layout serves as the empty view until
        // the first response replaces the data.
        adapter = new QuickUseVideoAdapter(R.layout.item_adapter_quick_intro, new ArrayList<>(),0);
        recyclerview.setAdapter(adapter);
        adapter.setEmptyView(R.layout.include_loading);
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // With load-more disabled, only onRefresh sends requests. onLoadMore just closes the
        // footer if it is ever triggered.
        refreshLayout.setEnableLoadMore(false);

        ll_robot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onSuccess makes this entry visible. Tapping it opens FindLeadingCadreActivity
                // with a fixed project_name extra.
                startActivity(new Intent(getActivity(), FindLeadingCadreActivity.class).putExtra("project_name", "ksrm"));
            }
        });
    }

    @Override
    protected void initData() {
        // On every scroll, the row that is playing is compared with the visible range. Example:
        // with row 2 playing and rows 5 to 9 visible, row 2 is off screen. If the player is not
        // full screen, all videos are then released and the adapter rebinds so that row returns to
        // its idle look.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                //大于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("==")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        //如果滑出去了上面和下面就释放
                        //是否全屏
                        if (!GSYVideoManager.isFullState(getActivity())) {
                            GSYVideoManager.releaseAllVideos();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
        });
        // autoRefresh shows the header and calls onRefresh, which loads the first page.
        refreshLayout.autoRefresh();
    }


    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it used the back press to leave full-screen video.
        // In that case the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player so no video keeps playing after this screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.introductionDetails(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

    }

    @Override
    public void onSuccess(int code, String result) {
        super.onSuccess(code, result);
        // The refresh header is closed first, so it ends whatever code arrives.
        SmartRefreshLayoutUtil.closeRefresh(refreshLayout);
        switch (code) {
            case RequestServer.QUICKUSE:
                QuickUseBean quickUseBean = GsonUtil.fromJson(result, QuickUseBean.class);
                list = quickUseBean.getList();
                ll_robot.setVisibility(View.VISIBLE);
                // An empty first page hides the list and shows view_empty. Otherwise page 0
                // replaces the adapter data and any later page is appended.
                if (page == 0 && quickUseBean.getList().size() <= 0) {
                    recyclerview.setVisibility(View.GONE);
                    view_empty.setVisibility(View.VISIBLE);
                } else {
                    view_empty.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    if (page == 0) {
                        adapter.setNewInstance(quickUseBean.getList());
                    } else {
                        adapter.addData(quickUseBean.getList());
                    }

                    // Swaps the loading view for layout_empty_view2 when the adapter still holds
                    // no rows after the update.
                    if (adapter.getItemCount() == 0) {
                        adapter.setEmptyView(R.layout.layout_empty_view2);
                    }
                    page++;
                }
                break;
        }
    }

    @Override
    public boolean onFailure(int code, String message) {
        // A failed request only closes the refresh header. The list and empty views keep their
        // current state.
        SmartRefreshLayoutUtil.closeRefresh(refreshLayout);
        return false;
    }
}
