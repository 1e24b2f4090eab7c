/*
 * Builds a screen of downloadable apps, a picture banner and a video section, all filled from one
 * server response. initView binds the views, adds a VideoFragment into the fm_container slot and
 * sets up a two-column grid with split spacing. initData attaches the list adapter and triggers an
 * auto refresh; onRefresh sends RequestServer.downloadCenter. onSuccess parses the response into
 * the banner, video_list and list fields, which the click handlers read later, and shows or hides
 * each section by its size. Pause, resume, destroy and Back are forwarded to the fragment created
 * in initView.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.utils.DensityUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.ext.LocalImageHolderView;
import com.elvonia.framwork.http.response.BannerEntity;
import com.elvonia.framwork.http.response.ChainAppBean;
import com.elvonia.framwork.http.response.DownLoadCenterBean;
import com.elvonia.framwork.http.response.VideoBean;
import com.elvonia.framwork.manager.BannerJumpManager;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.adapter.DownLoadCenterAdapter;
import com.elvonia.framwork.ui.fragment.VideoFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 智慧应用
 */
public final class ChainAppActivity extends AppActivity implements OnRefreshListener {

    private ConstraintLayout clRecommendBg;
    private LinearLayout llHotBg;
    private ConvenientBanner homeHanner;
    private RecyclerView recyclerviewAll;
    private RecyclerView recyclerviewRecommend;
    private SmartRefreshLayout refreshLayout;
    private DownLoadCenterAdapter adapter;
    private BaseQuickAdapter<ChainAppBean.HotListBean, BaseViewHolder> recommendAdapter;

    private LinearLayout llAllApp;
    private TextView tvMoreApps;
    private TextView tvMoreProjects;
    private ConstraintLayout clMoreApps;
    private ConstraintLayout clMoreProjects;
    private ImageView ivLeadingCadre;
    private FrameLayout fmContainer;

    private boolean isAutomaticPlay = true;

    /**
     * Kept after parsing so a banner page index can be mapped back to its entry when clicked.
     */
    private List<ChainAppBean.BannerBean> banner;
    /**
     * Null until the first successful response, then passed to the fragment and to the
     * more-projects screen.
     */
    private List<VideoBean> video_list;
    /**
     * Null until the first successful response; it backs the grid adapter and is passed whole to
     * the more-apps screen.
     */
    private List<ChainAppBean.ListBean> list;
    private VideoFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chain_app;
    }

    @Override
    protected void initView() {
        // The screen title comes from the caller's "title" extra.
        setTitle(getIntent().getStringExtra("title"));

        clRecommendBg = findViewById(R.id.recommend_bg);
        llHotBg = findViewById(R.id.ll_top_hot);

        homeHanner = findViewById(R.id.chain_banner);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerviewAll = findViewById(R.id.recyclerview_all);
        recyclerviewRecommend = findViewById(R.id.recyclerview_recommend);


        llAllApp = findViewById(R.id.ll_all_app);
        tvMoreApps = findViewById(R.id.tv_more_apps);
        tvMoreProjects = findViewById(R.id.tv_more_projects);
        clMoreApps = findViewById(R.id.cl_more_apps);
        clMoreProjects = findViewById(R.id.cl_more_projects);
        ivLeadingCadre = findViewById(R.id.iv_leading_cadre);
        fmContainer = findViewById(R.id.fm_container);

        refreshLayout.setOnRefreshListener(this);

        //控制是否可以上拉加载更多
        refreshLayout.setEnableLoadMore(false);

        setOnClickListener(tvMoreApps);
        setOnClickListener(tvMoreProjects);
        setOnClickListener(ivLeadingCadre);

        // video_list is still null here because no response has arrived; the fragment gets real
        // data later through setData in onSuccess.
        fragment = VideoFragment.newInstance(2, video_list);
        // The lifecycle and Back overrides call into this fragment, so it must be created here
        // before any of them runs.
        getSupportFragmentManager().beginTransaction().add(R.id.fm_container, fragment).commit();



        //配置全部应用列表
        recyclerviewAll.setLayoutManager(new GridLayoutManager(this, 2));
        // 7 dp converted to pixels for the gap between the two grid columns.
        int space = DensityUtil.dp2px(7);
        recyclerviewAll.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Even positions are in the left column and get half the gap on their right, while
                // odd positions get half on their left, so the outer edges stay flush. With space
                // = 14 px each side gets 7. With an odd value such as 21, integer division gives
                // 10 + 10 = 20.
                if (position % 2 == 0) {
                    outRect.set(0, 0, space / 2, 0);
                } else {
                    outRect.set(space / 2, 0, 0, 0);
                }

            }
        });

    }

    @Override
    public void onClick(View view) {

        // Any playing video is released before every click is handled, even when the click then
        // opens nothing, such as more-projects with an empty list.
        GSYVideoManager.releaseAllVideos();
        if (view == tvMoreApps) {
            Intent intent = new Intent(this, MoreChainAppActivity.class);
            // The whole app list from the last response goes to the more-apps screen under "data".
            intent.putExtra("data", (Serializable) list);
            ActivityUtils.startActivity(intent);
        } else if (view == tvMoreProjects) {
            // 更多视频
            if (StringUtils.isNotEmpty(video_list)) {
                // This screen opens only when the last response contained at least one video.
                Intent intent = new Intent(this, MoreProjectRegionActivity.class);
                intent.putExtra("data", (Serializable) video_list);
                ActivityUtils.startActivity(intent);
            }
        } else if (view == ivLeadingCadre) {
            // 领导指路
            startActivity(new Intent(this, FindLeadingCadreActivity.class).putExtra("project_name", "lyy"));
        }
    }

    @Override
    protected void initData() {
        // The adapter starts empty and is filled by setNewInstance in onSuccess.
        adapter = new DownLoadCenterAdapter(R.layout.adapter_chain_app_item, new ArrayList<>(), 0);
        recyclerviewAll.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Items come from list, so each is a ListBean. Its fields are copied one by one
                // into a DownLoadCenterBean, which is the type sent to DownLoadActivity under
                // "data".
                ChainAppBean.ListBean item = (ChainAppBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(ChainAppActivity.this, DownLoadActivity.class);
                DownLoadCenterBean bean = new DownLoadCenterBean();
                bean.setDown_path(item.getDown_path());
                bean.setLogo(item.getLogo());
                bean.setTitle(item.getTitle());
                bean.setDownload_id(item.getDownload_id());
                bean.setApplets_path(item.getApplets_path());
                bean.setStar_level(item.getStar_level());
                bean.setAp_describe(item.getAp_describe());
                bean.setAsset_name(item.getAsset_name());
                bean.setDesc_details(item.getDesc_details());
                bean.setVideo_path(item.getVideo_path());
                bean.setVideo_pic(item.getVideo_pic());
                intent.putExtra("data", bean);
                startActivity(intent);
            }
        });
        // Shows the refresh header and fires onRefresh, which makes the first request, so the
        // screen's data starts loading from here.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int responseType, String json) {
        // The superclass handles the response first, and only the DOWNLOADCENTER type is handled
        // below.
        super.onSuccess(responseType, json);
        switch (responseType) {
            case RequestServer.DOWNLOADCENTER: {
                ChainAppBean chainAppBean = GsonUtil.fromJson(json, ChainAppBean.class);
                banner = chainAppBean.getBanner();
                video_list = chainAppBean.getVideo_list();

                list = chainAppBean.getList();
                adapter.setNewInstance(list);
                // An empty app list shows the shared empty layout inside the grid.
                if (adapter.getItemCount() == 0) {
                    adapter.setEmptyView(R.layout.include_empty);
                }

                // The more-apps header is visible only when there is at least one app.
                if (list.size() > 0) {
                    clMoreApps.setVisibility(View.VISIBLE);
                } else {
                    clMoreApps.setVisibility(View.GONE);
                }

                // With no videos, both the more-projects header and the fragment's container are
                // hidden, and the fragment keeps whatever data it had.
                if (video_list.size() > 0) {
                    // 展示更多项目
                    clMoreProjects.setVisibility(View.VISIBLE);
                    fmContainer.setVisibility(View.VISIBLE);

                    fragment.setData(video_list);
                } else {
                    clMoreProjects.setVisibility(View.GONE);
                    fmContainer.setVisibility(View.GONE);
                }

                // The leading-cadre entry is shown after any successful response, whatever its
                // content.
                ivLeadingCadre.setVisibility(View.VISIBLE);
                // 横幅数据
                ArrayList<String> picUrls = new ArrayList<>();
                // 将横幅数据添加到一个列表中
                for (ChainAppBean.BannerBean entity : banner) {
                    picUrls.add(entity.getPic());
                }
                // The banner is hidden when there are no pictures, but setPages below still runs
                // with the empty list.
                if (picUrls.size() == 0) {
                    homeHanner.setVisibility(View.GONE);
                } else {
                    homeHanner.setVisibility(View.VISIBLE);
                }


                homeHanner.setPages(new CBViewHolderCreator() {

                            @Override
                            public Holder createHolder(View itemView) {
                                // Each banner page uses LocalImageHolderView, and its right-side
                                // click callback does nothing.
                                return new LocalImageHolderView(getContext(), itemView, new LocalImageHolderView.OnLocalImageHolderViewRightClick() {


                                    @Override
                                    public void onClick(ConstraintLayout clickedView) {
                                        // 右边点击事件
                                    }
                                });
                            }
                            @Override
                            public int getLayoutId() {
                                // 横幅条目布局
                                return R.layout.item_home_banner;
                            }
                        }, picUrls)
                        .setPageIndicator(new int[]{R.drawable.shape_indicator_false, R.drawable.shape_indicator_true})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                        // 自定义横幅点击事件
                        .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(int index) {
                                // The guard skips the jump when banner is null or empty.
                                if (banner != null && banner.size() > 0) {
                                    ChainAppBean.BannerBean entity = banner.get(index);
                                    BannerEntity bannerEntity = new BannerEntity(entity.getPic(), entity.getType(), entity.getLink(), entity.getApp_route());
                                    BannerJumpManager.getInstance().bannerJump(ChainAppActivity.this, bannerEntity);
                                }
                            }
                        });

                break;
            }
        }
        // The refresh is closed after every response, including types the switch does not handle.
        SmartRefreshLayoutUtil.closeRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull re-requests the full data set, and the DOWNLOADCENTER case of onSuccess
        // replaces every section with the result.
        RequestServer.downloadCenter(this);
    }


    @Override
    protected void onPause() {
        super.onPause();

        // The fragment is paused and resumed together with this activity.
        fragment.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragment.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is checked for null before its drawing cache is destroyed, while the fragment
        // is destroyed without a check.
        if (homeHanner != null) {
            homeHanner.destroyDrawingCache();
        }
        fragment.destroy();
    }


    @Override
    public void onBackPressed() {
        // The fragment gets first chance at Back; if it returns true the press is consumed and the
        // activity stays open.
        if (fragment.backPressed()) {
            return;
        }
        super.onBackPressed();
    }


}
