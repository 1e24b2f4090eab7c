/*
 * Builds a home screen with the signed-in user's name and avatar, a flipping notice strip, a
 * five-column icon grid and an image banner, and sends taps to other screens. initView binds the
 * views and wires the listeners and the grid adapter. initData and each pull-to-refresh call
 * getRequest, which sends three server requests with this fragment as the callback. Replies arrive
 * in onSuccess keyed by request code; each branch parses JSON and fills its own widget, and every
 * reply closes the refresh spinner. The banner holder reads the static context set in initView, so
 * initView must run before any banner page is drawn.
 */
package com.elvonia.framwork.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.response.BannerBean;
import com.elvonia.framwork.http.response.HomeNoticeData;
import com.elvonia.framwork.http.response.HomePageBannerBean;
import com.elvonia.framwork.http.response.UpChainDataBean;
import com.elvonia.framwork.http.response.UserInfo;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.DpUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.CommonNotOpenActivity;
import com.elvonia.framwork.ui.activity.EnterPriseListActivity;
import com.elvonia.framwork.ui.activity.HomeActivity;
import com.elvonia.framwork.ui.activity.MineInfoActivity;
import com.elvonia.framwork.ui.activity.MoreShopListActivity;
import com.elvonia.framwork.ui.activity.MyChainDataActivity;
import com.elvonia.framwork.ui.activity.NoticeListActivity;
import com.elvonia.framwork.ui.activity.NumberSchoolActivity;
import com.elvonia.framwork.ui.activity.ProductActivity;
import com.elvonia.framwork.ui.activity.TouristGuideActivity;
import com.elvonia.framwork.ui.activity.UpChainDataActivity;
import com.elvonia.framwork.ui.activity.common_center.CommonCenterActivity;
import com.elvonia.framwork.widget.GridItemDecoration;
import com.elvonia.widget.view.FlipTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 黄河链-首页
 */
public final class HomeFragment extends TitleBarFragment<HomeActivity>
        implements
        View.OnClickListener,
        OnRefreshListener {

    /**
     * Set in initView and static so the static nested LocalImageHolderView can hand it to GlideApp
     * without holding a reference to the fragment.
     */
    private static Context context;

    /**
     * Written by the banner branch of onSuccess: true when more than one banner page arrives,
     * false otherwise.
     */
    private boolean isAutomaticPlay = true;//是否自动播放轮播
    private List<HomePageBannerBean> mBannerList = new ArrayList<>();//轮播数据


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private TextView tvName;
    private ImageView ivAvatar;
    private TextView tvHomeSearch;
    private FlipTextView ftvHomeNotice;
    private ImageView ivMore;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView;

    /**
     * Backs the icon grid; onSuccess fills it from the DATAUPPERCHAIN reply, and the click handler
     * below routes on each item's url.
     */
    private BaseQuickAdapter<UpChainDataBean.IconsBean, BaseViewHolder> mGridAdapter;//商品列表
    private TextView tvNotNotice;


    private ConvenientBanner homeHanner;
    private ConstraintLayout llMyChainData;

    private ConstraintLayout llUpChainData;
    private ConstraintLayout llCommonCenter;

    //初始化view
    @Override
    protected void initView() {
        // The application context is kept rather than the activity, so the static field does not
        // hold the activity alive after it is destroyed.
        context = getActivity().getApplicationContext();
        tvName = findViewById(R.id.tv_name);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvHomeSearch = findViewById(R.id.tv_home_search);
        ftvHomeNotice = findViewById(R.id.ftv_home_notice);
        ivMore = findViewById(R.id.ivMore);
        llMyChainData = findViewById(R.id.ll_my_chain_data);
        llCommonCenter = findViewById(R.id.ll_common_center);
        llUpChainData = findViewById(R.id.ll_up_chain_data);
        homeHanner = findViewById(R.id.home_banner);
        tvNotNotice = findViewById(R.id.tv_home_notice);
        smartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.rv_product);

        // Must come after the lookups above, because addListener registers click listeners on
        // these views and the refresh listener on smartRefreshLayout.
        addListener();


        //商品列表
        GridItemDecoration decoration = new GridItemDecoration(DpUtils.dp2px(getActivity(), 6), 5);
        // The span count of 5 matches the 5 passed to the decoration above, whose spacing is 6 dp
        // converted to pixels.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mRecyclerView.addItemDecoration(decoration);
        mGridAdapter = new BaseQuickAdapter<UpChainDataBean.IconsBean, BaseViewHolder>(R.layout.item_product_llist) {
            @Override
            protected void convert(BaseViewHolder helper, UpChainDataBean.IconsBean item) {
                helper.setText(R.id.tvTitle, item.getName());
                //加载图片
                Glide.with(getActivity()).load(item.getIcon()).apply(new RequestOptions()).into((ImageView) helper.getView(R.id.imageView));

            }
        };
        mRecyclerView.setAdapter(mGridAdapter);
        mGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Routing goes by the item's url string; a switch on a String throws
                // NullPointerException if getUrl() returns null.
                UpChainDataBean.IconsBean data = mGridAdapter.getItem(position);
                switch (data.getUrl()) {
                    case "school":
                        // NumberSchoolActivity gets "type" as the String "1", while
                        // ProductActivity below gets "type" as the boolean false, so each target
                        // reads a different value type under the same key.
                        startActivity(new Intent(getActivity(), NumberSchoolActivity.class).putExtra("type", "1"));
                        break;
                    case "product":
                        startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("id", "0").putExtra("type", false));
                        break;
                    case "guide":
                        startActivity(TouristGuideActivity.class);
                        break;
                    // These five keys all open MoreShopListActivity, passing the url itself as
                    // "type" so that one screen can tell the lists apart; for example an item with
                    // url "service" sends type "service" plus its name and sub-title.
                    case "shanxi":
                    case "ganzhou":
                    case "culturalTourism":
                    case "service":
                    case "scenicSpot":
                        startActivity(new Intent(getActivity(), MoreShopListActivity.class).putExtra("title", data.getName())
                                .putExtra("title_en", data.getSub_title())
                                .putExtra("type", data.getUrl())
                        );
                        break;
                    // Any url not listed above, such as an empty string, opens
                    // CommonNotOpenActivity titled with the item's name.
                    default:
                        startActivity(new Intent(getActivity(), CommonNotOpenActivity.class).putExtra("title",data.getName()));
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load takes the same path as pull-to-refresh.
        getRequest();
    }

    private void getRequest(){
        // The three requests are independent; each reply is handled by its own branch of
        // onSuccess, and no branch reads data from another.
        RequestServer.dataUpperChain(this);
        RequestServer.homeNotice(this);
        RequestServer.getUserInfoById(this);
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of whatever TitleBarFragment reports.
        return !super.isStatusBarEnabled();
    }

    private void addListener() {
        setOnClickListener(ivAvatar);
        setOnClickListener(tvHomeSearch);

        setOnClickListener(ivMore);
        setOnClickListener(llMyChainData);
        setOnClickListener(llCommonCenter);
        setOnClickListener(llUpChainData);


        smartRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is offered; the grid has no paging.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Request code 100 is sent, but onActivityResult checks only the result code.
                startActivityForResult(new Intent(getActivity(), MineInfoActivity.class), 100);
                break;
            case R.id.tv_home_search:
                startActivity(EnterPriseListActivity.class);
                break;
            case R.id.ivMore:
                startActivity(NoticeListActivity.class);

                break;
            case R.id.ll_my_chain_data:
                startActivity(MyChainDataActivity.class);
                break;
            case R.id.ll_up_chain_data:
                startActivity(UpChainDataActivity.class);
                break;
            case R.id.ll_common_center:
                startActivity(CommonCenterActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getRequest();
    }


    @Override
    public void onSuccess(int requestCode, String result) {
        // The base class handles the reply first; then the request code picks which widget to
        // update.
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case RequestServer.GERUSERINFO:
                try {
                    UserInfo response = GsonUtil.fromJson(result, UserInfo.class);
                    AppEngine.saveOrUpdateUserCertificate(response);
                    if (response != null) {
                        tvName.setText(response.getUsername() + "，hi");
                        // The avatar first tries the locally stored face image from AppEngine; if
                        // that load fails, Glide falls back to the server's pic URL, and
                        // circleCrop makes it round.
                        GlideApp.with(getActivity())
                                .load(AppEngine.getFaceHead()).error(response.getPic()).circleCrop()
                                .into(ivAvatar);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RequestServer.HOMENOTICE:
                try {
                    HomeNoticeData response = GsonUtil.fromJson(result, HomeNoticeData.class);
                    // The strip is filled only for a non-empty list. When the list is empty, the
                    // placeholder text is shown and the flip view keeps whatever titles it had
                    // before.
                    if (response != null && response.list != null && !response.list.isEmpty()) {
                        List<String> list = new ArrayList<>();
                        for (HomeNoticeData.HomeNoticeBean bean : response.list) {
                            list.add(bean.title);
                        }
                        // Only the titles are shown, and tapping any title opens the full notice
                        // list rather than a single notice.
                        ftvHomeNotice.setData(list, v -> startActivity(NoticeListActivity.class), ftvHomeNotice);
                        tvNotNotice.setVisibility(View.GONE);
                    } else {
                        tvNotNotice.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignored) {
                }
                break;

            case RequestServer.DATAUPPERCHAIN:
                try {
                    UpChainDataBean response = GsonUtil.fromJson(result, UpChainDataBean.class);
                    if (response != null) {
                        List<UpChainDataBean.IconsBean> iconsBeans = response.getIcons();
                        // A missing or empty icon list leaves the grid as it was, so a refresh
                        // that returns no icons keeps the old ones.
                        if (iconsBeans != null && iconsBeans.size() > 0) {
                            mGridAdapter.setNewData(iconsBeans);
                        }
                    }
                } catch (Exception e) {
                }
                break;
            // Banner pages arrive under result code 502, which getRequest does not send itself.
            case 502: {//轮播
                try {
                    // If getList() returns null, size() throws, the catch below swallows it, and
                    // the banner keeps its old pages.
                    List<BannerBean.ListBean> listBeans = GsonUtil.fromJson(result, BannerBean.class).getList();
                    // For example, 3 pages turn auto-play on, while 1 or 0 pages turn it off and
                    // stop any turning already in progress.
                    if (listBeans.size() > 1) {
                        isAutomaticPlay = true;
                    } else {
                        isAutomaticPlay = false;
                        homeHanner.stopTurning();
                    }
                    // Each page inflates item_home_banner through LocalImageHolderView; the click
                    // callback passed in has an empty body, so tapping a page does nothing.
                    homeHanner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Holder createHolder(final View itemView) {
                            return new LocalImageHolderView(itemView
                                    , v -> {

                            });
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.item_home_banner;
                        }
                    }, listBeans)
                            .setPageIndicator(new int[]{R.drawable.shape_indicator_false, R.drawable.shape_indicator_true})//设置分页显示
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);//设置指示器位置
                } catch (Exception e) {
                }
            }
            break;

            default:
                break;
        }

        // This runs after every reply, including unknown codes and parse failures, so the spinner
        // stops when the first of the three replies arrives, even while the other two are still
        // pending.
        SmartRefreshLayoutUtil.closeRefresh(smartRefreshLayout);
    }


    /**
     * 轮播图片
     */
    public static class LocalImageHolderView extends Holder<BannerBean.ListBean> {
        /**
         * Found in initView from the page's inflated item_home_banner layout.
         */
        private ImageView ivBanner;
        private OnBondListener mOnBondListener;

        /**
         * The listener is stored but not called anywhere in this class.
         */
        public LocalImageHolderView(View itemView, OnBondListener onBondListener) {
            super(itemView);
            mOnBondListener = onBondListener;
        }

        @Override
        protected void initView(View itemView) {
            ivBanner = itemView.findViewById(R.id.ivBanner);
        }

        @Override
        public void updateUI(BannerBean.ListBean data) {
            // Uses HomeFragment's static context, so it depends on HomeFragment.initView having
            // run; it loads the item's logo URL into the page image.
            GlideApp.with(context)
                    .load(data.getLogo())
                    .into(ivBanner);
        }

        /**
         * A callback type for this holder's constructor, taking the view concerned.
         */
        public interface OnBondListener {
            void onBond(View view);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen that returns RESULT_OK triggers a fresh user-info request, whatever its
        // request code, so the name and avatar update after the profile screen saves.
        if (resultCode == Activity.RESULT_OK) {
            RequestServer.getUserInfoById(HomeFragment.this);
        }
    }

    @Override
    protected int getLayoutId() {
        // Every view id looked up in initView is expected in this layout.
        return R.layout.home_fragment;
    }
}
