/*
 * Drives a home screen that fills several grids and tabs from a home-page request, shows the
 * signed-in user's name, and pages through a list of chain city entries for the located city.
 * initView finds the views, builds the four adapters and starts the location lookup, and initData
 * then starts a pull-to-refresh whose onRefresh sends the home-page and user-info requests.
 * Replies arrive in onSuccess and are routed by their request constant, and both onSuccess and
 * onFailure end by closing the refresh indicator. A located city writes its code into Constants
 * and asks for page 0 of the city list, after which load more is enabled and onLoadMore advances
 * the shared page counter. Each category in the home data gets its own tab fragment, and tab taps
 * or page swipes ask that fragment to refresh with its category id.
 */
package com.elvonia.framwork.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.response.ChainCityBean;
import com.elvonia.framwork.http.response.HomeNewDataBean;
import com.elvonia.framwork.http.response.UserInfo;
import com.elvonia.framwork.location.CityModel;
import com.elvonia.framwork.location.LocationUtils;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.net.constant.Constants;
import com.elvonia.framwork.other.DpUtils;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.ChainAppActivity;
import com.elvonia.framwork.ui.activity.CommonNotOpenActivity;
import com.elvonia.framwork.ui.activity.EnterPriseListActivity;
import com.elvonia.framwork.ui.activity.HintActivity;
import com.elvonia.framwork.ui.activity.HomeActivity;
import com.elvonia.framwork.ui.activity.MineInfoActivity;
import com.elvonia.framwork.ui.activity.NewQuickUseActivity;
import com.elvonia.framwork.ui.activity.business_list.BusinessListDetailActivity;
import com.elvonia.framwork.ui.activity.engineering.BJCSSourceSearchActivity;
import com.elvonia.framwork.widget.GridItemDecoration;
import com.elvonia.widget.customtablayout.OnTabSelectListener;
import com.elvonia.widget.customtablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public final class HomeFragmentIteration extends TitleBarFragment<HomeActivity> implements View.OnClickListener,
        OnRefreshLoadMoreListener, OnTabSelectListener {


    /**
     * Static, so it is shared by every instance of this fragment; it is set in getLocationCity and
     * checked again in onActivityResult before a location retry.
     */
    public static LocationUtils locationUtils;
    /**
     * Last non-null city reported by the location callback; being static, it outlives this
     * fragment instance.
     */
    public static CityModel city;
    private ImageView llSearch;
    private RecyclerView mRecyclerView, rvXmessage, rvAllChain, rvChainCity;
    private LinearLayout llLocation;
    private BaseQuickAdapter<HomeNewDataBean.ListBean.NavigationBean, BaseViewHolder> mGridAdapter;
    private BaseQuickAdapter<HomeNewDataBean.ListBean.ChainMechanismBean, BaseViewHolder> mGridAdapterAll;
    private BaseQuickAdapter<ChainCityBean.ListBean, BaseViewHolder> mListCityAdapter;
    private BaseQuickAdapter<HomeNewDataBean.ListBean.ChainBrandBean, BaseViewHolder> mXmessageAdapter;
    private TextView tvXmessageOther, tvName, tvChainCity, tvChainPP, tvChainJG;
    private SmartRefreshLayout smartRefreshLayout;
    private boolean isAutomaticPlay = true;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * titleList, cateIdList and mFragments are parallel lists indexed by tab position, all filled
     * together in the HOMEPAGE branch of onSuccess.
     */
    private List<String> titleList = new ArrayList<>();
    private List<String> cateIdList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * page is the zero-based page of the city list: it is reset to 0 for each located city, raised
     * by onLoadMore and lowered again by onFailure, and onSuccess uses page == 0 to replace rather
     * than append.
     */
    private int page = 0, titleNum = 0;

    public static HomeFragmentIteration newInstance() {
        return new HomeFragmentIteration();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.iteration_home_fragment;
    }

    @Override
    protected void initView() {
        setStatusBarDarkTextFont(false);
        tvName = findViewById(R.id.tv_name);
        llSearch = findViewById(R.id.ll_search);
        smartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        mRecyclerView = this.findViewById(R.id.rv_product);
        rvAllChain = this.findViewById(R.id.rv_all_chain);
        rvChainCity = this.findViewById(R.id.rv_chain_city);
        tvChainCity = this.findViewById(R.id.tv_chain_city);
        llLocation = this.findViewById(R.id.ll_location);
        tvXmessageOther = this.findViewById(R.id.tv_xmessage_other);
        rvXmessage = this.findViewById(R.id.rv_xmessage);

        // Load more starts off; the CHAINCITY branch of onSuccess turns it on once a city reply
        // has arrived.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.setEnableLoadMore(false);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tvChainPP = findViewById(R.id.tv_chain_pp);
        tvChainJG = findViewById(R.id.tv_chain_jg);

        // addListener registers a page listener on viewPager, so it must run after viewPager is
        // found above.
        addListener();
        initMenu();
        initAllChain();
        initZhiXin();
        initCity();

        // Location starts only after every adapter exists, because its result leads to a city
        // request whose reply fills mListCityAdapter.
        getLocationCity();
    }

    @Override
    protected void initData() {
        // The first load goes through the refresh layout: autoRefresh fires onRefresh, which sends
        // the home-page and user-info requests.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Both replies come back through onSuccess, as HOMEPAGE and GERUSERINFO respectively.
     */
    private void getRequest() {
        RequestServer.homePage(HomeFragmentIteration.this);
        RequestServer.getUserInfoById(HomeFragmentIteration.this);
    }

    private void initMenu() {
        // Navigation entries are laid out four per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mGridAdapter = new BaseQuickAdapter<HomeNewDataBean.ListBean.NavigationBean, BaseViewHolder>(R.layout.item_product_llist) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, HomeNewDataBean.ListBean.NavigationBean navigationBean) {
                baseViewHolder.setText(R.id.tvTitle, navigationBean.getName());
                GlideAppLoadUtils.getInstance().loadSmallPic(getContext(), navigationBean.getIcon(), baseViewHolder.getView(R.id.imageView));
            }

            // When a holder is recycled its image view is passed to clearImageView, so the image
            // load for the old entry is cleared before the cell is reused.
            @Override
            public void onViewRecycled(@NonNull BaseViewHolder holder) {
                super.onViewRecycled(holder);
                ImageView imageView = holder.getView(R.id.imageView);
                GlideAppLoadUtils.getInstance().clearImageView(getContext(), imageView);
            }
        };
        mRecyclerView.setAdapter(mGridAdapter);
        mGridAdapter.setOnItemClickListener((adapter1, view, position) -> {
            HomeNewDataBean.ListBean.NavigationBean dataBean = mGridAdapter.getItem(position);
            // Routes a tap by the entry's url key; any key not listed opens the placeholder
            // screen, titled with the entry's name.
            switch (dataBean.getUrl()) {
                case "quickStart":
                    ActivityUtils.startActivity(new Intent(getActivity(), NewQuickUseActivity.class).putExtra("title", "快速入门"));
                    break;
                case "InstituteOfChain":
                    HintActivity.start(getActivity(), 2, "", "djt", dataBean.getName(), dataBean.getSub_title());
                    break;
                case "chainApplication":
                    ActivityUtils.startActivity(new Intent(getActivity(), ChainAppActivity.class).putExtra("title", dataBean.getName()));
                    break;
                case "chainCooperate":
                    HintActivity.start(getActivity(), 3, "B端自媒体 ", "Bdzmt");
                    break;
                default:
                    startActivity(new Intent(getActivity(), CommonNotOpenActivity.class).putExtra("title", dataBean.getName()));
                    break;
            }
        });
    }

    private void initZhiXin() {
        // Brand entries sit three per row, with 5dp spacing from the item decoration.
        rvXmessage.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(DpUtils.dp2px(getActivity(), 5), 3);
        rvXmessage.addItemDecoration(gridItemDecoration);
        mXmessageAdapter = new BaseQuickAdapter<HomeNewDataBean.ListBean.ChainBrandBean, BaseViewHolder>(R.layout.item_chain_change_brand) {
            @Override
            protected void convert(BaseViewHolder helper, HomeNewDataBean.ListBean.ChainBrandBean item) {
                GlideAppLoadUtils.getInstance().loadSmallPic(getContext(), item.getIcon(), helper.getView(R.id.img_mark));
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_slogan, item.getSub_title());
            }
        };
        rvXmessage.setAdapter(mXmessageAdapter);
        mXmessageAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeNewDataBean.ListBean.ChainBrandBean item = mXmessageAdapter.getItem(position);
            // Only the "ginseng" key opens a screen; a tap on any other brand does nothing.
            switch (item.getUrl()) {
                case "ginseng":
                    ActivityUtils.startActivity(new Intent(getActivity(), BJCSSourceSearchActivity.class).putExtra("title", item.getName()));
                    break;
                default:
                    break;
            }
        });
    }

    private void initAllChain() {
        // Mechanism entries use the same three-column, 5dp grid as the brands; no click handler is
        // set on this list.
        rvAllChain.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(DpUtils.dp2px(getActivity(), 5), 3);
        rvAllChain.addItemDecoration(gridItemDecoration);
        mGridAdapterAll = new BaseQuickAdapter<HomeNewDataBean.ListBean.ChainMechanismBean, BaseViewHolder>(R.layout.item_chain_change_mechanism) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, HomeNewDataBean.ListBean.ChainMechanismBean navigationBean) {
                GlideAppLoadUtils.getInstance().loadSmallPic(getContext(), navigationBean.getIcon(), baseViewHolder.getView(R.id.img_mark));
                baseViewHolder.setText(R.id.tv_name, navigationBean.getName());
            }
        };
        rvAllChain.setAdapter(mGridAdapterAll);
    }

    private void initCity() {
        // Vertical list of chain city entries; onLoadMore appends further pages to it.
        rvChainCity.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListCityAdapter = new BaseQuickAdapter<ChainCityBean.ListBean, BaseViewHolder>(R.layout.item_hot_shop_list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ChainCityBean.ListBean navigationBean) {
                baseViewHolder.setText(R.id.tvTitle, navigationBean.getFull_name());
                baseViewHolder.setText(R.id.tv_address, navigationBean.getLocation());
                baseViewHolder.setText(R.id.tv_time, navigationBean.getChain_time());
                GlideAppLoadUtils.getInstance().loadNoCache(getContext(), navigationBean.getLogo(), baseViewHolder.getView(R.id.imageView));
            }
        };
        rvChainCity.setAdapter(mListCityAdapter);
        mListCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChainCityBean.ListBean listBean = (ChainCityBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), BusinessListDetailActivity.class);
                // The enterprise id is turned into a string before it is passed as the "id" extra.
                intent.putExtra("id", "" + listBean.getEnterprise_id());
                startActivity(intent);
            }
        });

    }

    /**
     * {@link View.OnClickListener}
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Request code 100 comes back through onActivityResult, where a RESULT_OK reply
                // loads the user info again so the welcome name can change.
                startActivityForResult(new Intent(getActivity(), MineInfoActivity.class), 100);
                break;
            case R.id.ll_search:
                startActivity(EnterPriseListActivity.class);
                break;
            case R.id.tv_xmessage_other:
                startActivity(new Intent(getActivity(), CommonNotOpenActivity.class).putExtra("title", ""));
            default:
                break;
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class default.
        return !super.isStatusBarEnabled();
    }

    private void addListener() {
        setOnClickListener(llSearch);
        setOnClickListener(tvXmessageOther);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.requestLayout();
                // Swiping to a page refreshes that tab's data in the same way a tab tap does in
                // onTabSelect.
                showCurrentTabData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 刷新tab数据
     *
     * @param curTabPosition 当前位置
     */
    private void showCurrentTabData(final int curTabPosition) {
        // Does nothing unless the position has both a category id and a fragment; for example,
        // with 3 categories a position of 3 is ignored.
        if (cateIdList.size() > 0 && curTabPosition < cateIdList.size()) {
            String cate_id = cateIdList.get(curTabPosition);
            if (mFragments.size() > curTabPosition) {
                Fragment fragment = mFragments.get(curTabPosition);
                // Only a ComprehensiveDisplayFragment is refreshed, and that is the type onSuccess
                // creates for each tab.
                if (fragment instanceof ComprehensiveDisplayFragment) {
                    ((ComprehensiveDisplayFragment) fragment).refreshTabData(cate_id);
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Moves back to the first tab before the home data is requested again.
        viewPager.setCurrentItem(0);
        //加载首页数据
        getRequest();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Without a located city code there is nothing to page through, so page stays unchanged.
        if (!TextUtils.isEmpty(Constants.locationCityCode)) {
            // page is raised before the request goes out, so from page 0 the request asks for page
            // 1; if it fails, onFailure steps page back to 0.
            page++;
            RequestServer.chainCity(this, Constants.locationCityCode, "", "", page);
        }

    }

    @Override
    public void onSuccess(int request, String data) {
        super.onSuccess(request, data);
        hideDialog();
        switch (request) {
            case RequestServer.GERUSERINFO:
                try {
                    // A parse error is caught and printed, and the method still reaches
                    // dismissRefresh.
                    UserInfo userInfo = GsonUtil.fromJson(data, UserInfo.class);
                    AppEngine.saveOrUpdateUserCertificate(userInfo);
                    if (userInfo != null) {
                        // The welcome text puts the user's real name into the str_welcome_format
                        // string.
                        tvName.setText(String.format(getString(R.string.str_welcome_format), userInfo.getReal_name()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RequestServer.HOMEPAGE:
                try {
                    HomeNewDataBean homeDataBean = GsonUtil.fromJson(data, HomeNewDataBean.class);
                    // A null parse result leaves the switch at once, but dismissRefresh still runs
                    // after it.
                    if (homeDataBean == null) break;
                    List<HomeNewDataBean.ListBean.BannerBean> banner = homeDataBean.getList().getBanner();
                    List<String> picList = new ArrayList<>();
                    for (HomeNewDataBean.ListBean.BannerBean bean : banner) {
                        picList.add(bean.getPic());
                    }
                    List<HomeNewDataBean.ListBean.NavigationBean> navigation = homeDataBean.getList().getNavigation();
                    // setNewInstance swaps in the new navigation list, so entries from an earlier
                    // load are dropped.
                    mGridAdapter.setNewInstance(navigation);
                    List<HomeNewDataBean.ListBean.ChainMechanismBean> chain_mechanism = homeDataBean.getList().getChain_mechanism();
                    // The mechanism grid and its header are made visible only when the list has at
                    // least one entry; the brand and category sections below follow the same rule.
                    if (chain_mechanism != null && chain_mechanism.size() > 0) {
                        rvAllChain.setVisibility(View.VISIBLE);
                        tvChainJG.setVisibility(View.VISIBLE);
                    }
                    mGridAdapterAll.setNewInstance(chain_mechanism);
                    List<HomeNewDataBean.ListBean.ChainBrandBean> chain_brand = homeDataBean.getList().getChain_brand();
                    if (chain_brand != null && chain_brand.size() > 0) {
                        rvXmessage.setVisibility(View.VISIBLE);
                        tvChainPP.setVisibility(View.VISIBLE);
                    }
                    mXmessageAdapter.setNewInstance(chain_brand);
                    List<HomeNewDataBean.ListBean.CategoryBean> category = homeDataBean.getList().getCategory();
                    if (category != null && category.size() > 0) {
                        tvChainCity.setVisibility(View.VISIBLE);
                    }
                    //防止重复添加
                    if (titleList.size() != 0 && titleList.size() == category.size()) {
                        // Tabs are kept when their count matches the new category count: with 5
                        // tabs and 5 categories nothing is rebuilt, while 5 tabs and 6 categories
                        // clears the lists and builds 6 new tabs. Only the count is compared.
                        break;
                    } else if (titleList.size() > 0 || mFragments.size() > 0) {
                        // Only the titles and the fragments are cleared here.
                        titleList.clear();
                        mFragments.clear();
                    }
                    if (category.size() > 0) {
                        for (int i = 0; i < category.size(); i++) {
                            titleList.add(category.get(i).getCate_name());
                            // Each id is inserted at index i, so the new ids take the first
                            // positions of cateIdList, which are the ones showCurrentTabData
                            // reads.
                            cateIdList.add(i, category.get(i).getCate_id());
                            Bundle bundle = new Bundle();
                            // Each tab fragment gets its category id as the "cate_id" argument.
                            bundle.putString("cate_id", category.get(i).getCate_id());
                            Fragment fragment = ComprehensiveDisplayFragment.newInstance();
                            fragment.setArguments(bundle);
                            mFragments.add(fragment);
                        }
                        if (titleList.size() > 0) {
                            // The off-screen limit is set to the number of tabs, so every tab page
                            // is kept alive instead of being recreated on a swipe.
                            viewPager.setOffscreenPageLimit(titleList.size());
                            tabLayout.setViewPager(viewPager, titleList.toArray(new String[titleList.size()]), getActivity(), mFragments);
                            tabLayout.setOnTabSelectListener(this);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RequestServer.CHAINCITY:
                try {
                    // Any city reply, even an empty one, enables load more.
                    smartRefreshLayout.setEnableLoadMore(true);
                    ChainCityBean chainCityBean = GsonUtil.fromJson(data, ChainCityBean.class);
                    List<ChainCityBean.ListBean> list = chainCityBean.getList();
                    // Page 0 replaces the list and later pages are appended; because each new
                    // location resets page to 0, entries for an earlier city are dropped.
                    if (page == 0) {
                        mListCityAdapter.setNewInstance(list);
                    } else {
                        mListCityAdapter.addData(list);
                    }
                    // The empty view is set only when no entries exist at all after this reply has
                    // been applied.
                    if (mListCityAdapter.getItemCount() == 0) {
                        mListCityAdapter.setEmptyView(R.layout.layout_empty_view2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        // Every branch reaches this call, including the early breaks and caught exceptions, so the
        // refresh indicator always closes after a reply.
        dismissRefresh();
    }

    @Override
    public boolean onFailure(int request, String resultMsg) {
        // A failed city list page is stepped back so the next load more asks for it again. Any
        // failure closes the refresh indicator.
        if (request == RequestServer.CHAINCITY && page > 0) {
            page--;
        }
        dismissRefresh();
        return false;
    }

    //取消刷新
    private void dismissRefresh() {
        if (smartRefreshLayout != null) {
            SmartRefreshLayoutUtil.closeRefresh(smartRefreshLayout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private void getLocationCity() {
        // The result is also kept in the static field so that onActivityResult can check the GPS
        // state later.
        locationUtils = LocationUtils.get().initLocation(getActivity());
        locationUtils.locationCity(new LocationUtils.LocationCityListener() {
            @Override
            public void onCity(CityModel cityModel) {
                // For a null city the location row is hidden and GPS is opened if it is off; this
                // path returns before destroyService whenever tvChainCity is set.
                if (cityModel == null) {
                    ToastUtils.showShort("location init error!");
                    if (tvChainCity != null) {
                        llLocation.setVisibility(View.GONE);
                        if (!locationUtils.isOpenGps()) {
                            locationUtils.openGPS();
                        }
                        return;
                    }
                } else {
                    // The city code and name go into Constants, where onLoadMore reads the code.
                    // The first page of nearby chain cities is asked for here.
                    Constants.locationCityCode = cityModel.getCode();
                    Constants.locationCityName = cityModel.getName();
                    city = cityModel;
                    // page goes back to 0 so the reply to this request replaces the city list
                    // rather than appending to it.
                    page = 0;
                    RequestServer.chainCity(HomeFragmentIteration.this, Constants.locationCityCode, "", "", page);
                }
                // The location service is shut down once a city has been handled.
                locationUtils.destroyService();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reply loads the user info again, for example when returning from the
        // profile screen opened with code 100.
        if (resultCode == Activity.RESULT_OK) {
            //重新获取
            RequestServer.getUserInfoById(this);
            // For request code 2 the location lookup is repeated, but only if GPS is now on.
            if (requestCode == 2) {
                if (locationUtils != null && locationUtils.isOpenGps()) {
                    getLocationCity();
                }
            }
        }
    }

    @Override
    public void onTabSelect(int position) {
        // A tab tap moves the pager and refreshes that tab's data.
        viewPager.setCurrentItem(position);
        showCurrentTabData(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
