/*
 * Lists video items in a RecyclerView through VideoAdapter and opens ProjectRegionDetails for a
 * tapped item. An item count and a list can arrive as arguments through newInstance(int, List);
 * onCreateView reads them before the base class builds the view, and initView passes them to the
 * adapter. setData and onRefresh replace the list later. Playback is held by the process-wide
 * GSYVideoManager: a scroll listener releases the playing video once its position leaves the
 * visible rows, and pause, resume, destroy and backPressed forward the host's lifecycle and back
 * key to it.
 */
package com.elvonia.framwork.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.response.VideoBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.ui.activity.ChainAppActivity;
import com.elvonia.framwork.ui.activity.ProjectRegionDetails;
import com.elvonia.framwork.ui.adapter.VideoAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class VideoFragment extends TitleBarFragment<ChainAppActivity> implements OnItemClickListener {

    public static VideoFragment newInstance(int count, List<VideoBean> videoBeans) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        bundle.putSerializable("data", (Serializable) videoBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates a fragment without arguments, so count stays 0 and list stays null until setData is
     * called.
     */
    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    private RecyclerView recyclerview;
    private VideoAdapter adapter;
    private int count = 0;
    private List<VideoBean> list;


    @Override
    protected int getLayoutId() {
        return R.layout.video_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here, before super.onCreateView, so count and list are already set when the view is
        // built.
        Bundle bundle = getArguments();
        if (bundle != null) {
            count = bundle.getInt("count");
            list = (List<VideoBean>) bundle.getSerializable("data");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        recyclerview = findViewById(R.id.recyclerview);
        ViewHelper.initRecyclerview(recyclerview);
        // The adapter starts empty and receives count; the argument list, if there is one,
        // replaces the empty list on the next line.
        adapter = new VideoAdapter(R.layout.item_adapter_projects, new ArrayList<>(), count);
        recyclerview.setAdapter(adapter);
        if (list != null)
            adapter.setNewInstance(list);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(this);

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int childCount = recyclerView.getChildCount();
                // The visible range comes from the first and last attached children. With no
                // children it is 0 to -1, so any play position of 0 or more falls outside it.
                int firstVisibleItem = childCount > 0 ? recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) : 0;
                int lastVisibleItem = childCount > 0 ? recyclerView.getChildAdapterPosition(recyclerView.getChildAt(childCount - 1)) : -1;
                // A video is released only when its tag matches the literal compared here and its
                // position lies outside the visible range. For example, with rows 3 to 7 visible,
                // position 9 is released and position 5 is not.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int playPosition = GSYVideoManager.instance().getPlayPosition();
                    //播放项超出范围时释放
                    if ((GSYVideoManager.instance().getPlayTag().equals("=="))
                            && (playPosition < firstVisibleItem || playPosition > lastVisibleItem)) {

                        //全屏时不处理
                        if (GSYVideoManager.isFullState(getActivity())) {
                            return;
                        }
                        // Stops every player and then redraws all rows.
                        GSYVideoManager.releaseAllVideos();
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
        });
    }


    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the base class's status bar setting.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped VideoBean is passed whole as the data extra to the details screen.
        VideoBean videoBean = (VideoBean) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), ProjectRegionDetails.class);
        intent.putExtra("data", videoBean);
        startActivity(intent);
    }


    /**
     * 刷新回调
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the refresh at once and shows the last list received through the arguments or
        // setData again; nothing new is fetched.
        refreshLayout.finishRefresh();
        if (adapter != null) {
            adapter.setNewInstance(list);
        }
    }

    /**
     * 加载回调
     */
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    /**
     * Stores the list and pushes it to the adapter when initView has already created one.
     */
    public void setData(List<VideoBean> list) {
        this.list = list;
        if (adapter != null) {
            adapter.setNewInstance(list);
        }
    }

    public void pause() {
        GSYVideoManager.onPause();
    }

    public void resume() {
        GSYVideoManager.onResume();
    }

    public void destroy() {
        GSYVideoManager.releaseAllVideos();
    }


    /**
     * Returns true when GSYVideoManager used the back press to leave full screen, so the host
     * should not handle it further.
     */
    public boolean backPressed() {
        //全屏时点返回按钮
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }
}
