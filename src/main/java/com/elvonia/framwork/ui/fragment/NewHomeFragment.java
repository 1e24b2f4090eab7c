/*
 * Builds the home tab: a row of category tabs above a ViewPager whose pages are
 * ComprehensiveDisplayFragment instances, plus a welcome line showing the user's real name.
 * initView binds the views, wires the listeners and starts a location lookup whose result is
 * written to static fields. initData shows the loading page and sends the home page request.
 * onSuccess rebuilds titleList, cateIdList and mFragments from the returned categories only when
 * no tabs exist yet or the category count has changed, and then attaches them to the tab layout.
 * Selecting a tab moves the pager and asks the matching page to reload its category.
 */
package com.elvonia.framwork.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.response.HomeNewDataBean;
import com.elvonia.framwork.http.response.UserInfo;
import com.elvonia.framwork.location.CityModel;
import com.elvonia.framwork.location.LocationUtils;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.net.constant.Constants;
import com.elvonia.framwork.other.Constant;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.EnterPriseListActivity;
import com.elvonia.framwork.ui.activity.HomeActivity;
import com.elvonia.widget.customtablayout.OnTabSelectListener;
import com.elvonia.widget.customtablayout.SlidingTabLayout;
import com.widegather.YellowRiverChain.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 首页tab
 */
public final class NewHomeFragment extends TitleBarFragment<HomeActivity>
        implements View.OnClickListener
        , OnRefreshLoadMoreListener
        , OnTabSelectListener {

    private TextView tvName;
    private RelativeLayout llSearch;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * titleList, cateIdList and mFragments are filled side by side by bindData, one entry per
     * category in server order, so index i of each list refers to the same tab.
     */
    private List<String> titleList = new ArrayList<>();
    private List<String> cateIdList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int page = 0;
    /**
     * Both fields are static and shared across instances; getLocationCity sets the helper at once
     * and sets city when a location is resolved.
     */
    public static LocationUtils locationUtils;
    public static CityModel city;

    public static NewHomeFragment newInstance() {
        return new NewHomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.new_home_fragment;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        tvName = findViewById(com.elvonia.framwork.R.id.tv_name);
        llSearch = findViewById(com.elvonia.framwork.R.id.ll_search);
        tabLayout = findViewById(com.elvonia.framwork.R.id.tabLayout);
        viewPager = findViewById(com.elvonia.framwork.R.id.viewPager);

        addListener();
        getLocationCity();
        // When Constant.APP_UNDER_REVIEW is 0 the search entry is hidden, so its click handler
        // cannot be reached.
        if (Constant.APP_UNDER_REVIEW == 0){
            llSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean enableStatusPage() {
        return true;
    }

    @Override
    public void initData() {
        // The full-page loading state stays up until the home page request answers; onFailure
        // removes it through hidePage.
        showLoadingPage(true);
        viewPager.setCurrentItem(0);
        getRequest();
    }

    private void getRequest() {
        RequestServer.homePage(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide toggles do not pass through onResume, so the dark status bar text is
        // applied here as well.
        if (!hidden) {
            // 设置黑色状态栏字体
            setStatusBarDarkTextFont(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarDarkTextFont(true);
        // The welcome line uses the name cached under "real_name" when there is one; otherwise the
        // server is asked, and the GERUSERINFO case in onSuccess fills the line in.
        if (AppEngine.isUserLogin()) {
            String realName = SPUtils.getInstance().getString("real_name");
            if (!TextUtils.isEmpty(realName)){
                tvName.setText(String.format(getString(com.elvonia.framwork.R.string.str_welcome_format), realName));
            }else {
                RequestServer.getUserInfoById(this);
            }
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    private void addListener() {
        setOnClickListener(llSearch);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Both gestures are switched off, so the user cannot trigger onRefresh or onLoadMore;
        // dismissRefresh switches refresh off again after each response.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);

    }

    private void showCurrentTabData(int position) {
        // Returns without doing anything when no categories are loaded or the position lies past
        // them, for example position 3 when there are three ids.
        if (cateIdList.size() <= 0 || position >= cateIdList.size()) return;
        String cateId = cateIdList.get(position);
        // Only a page that is a ComprehensiveDisplayFragment is asked to reload; a page of any
        // other type is left alone.
        if (mFragments.size() > position) {
            Fragment fragment = mFragments.get(position);
            if (fragment instanceof ComprehensiveDisplayFragment) {
                ((ComprehensiveDisplayFragment) fragment).refreshTabData(cateId);
            }
        }
    }


    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == com.elvonia.framwork.R.id.ll_search) {
            startActivity(EnterPriseListActivity.class);
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Goes back to the first tab before reloading, because the response may rebuild the set of
        // tabs.
        viewPager.setCurrentItem(0);
        getRequest();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }


    @Override
    public void onSuccess(int reqCode, String s) {
        super.onSuccess(reqCode, s);
        switch (reqCode) {
            case RequestServer.GERUSERINFO:
                try {
                    UserInfo userInfo = GsonUtil.fromJson(s, UserInfo.class);
                    AppEngine.saveOrUpdateUserCertificate(userInfo);
                    if (userInfo != null) {
                        tvName.setText(String.format(getString(com.elvonia.framwork.R.string.str_welcome_format), userInfo.getReal_name()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RequestServer.HOMEPAGE:
                try {
                    HomeNewDataBean bean = GsonUtil.fromJson(s, HomeNewDataBean.class);
                    if (bean != null) {
                        List<HomeNewDataBean.ListBean.CategoryBean> categoryBeans = bean.getList().getCategory();
                        // Tabs are rebuilt only when none exist or the category count has changed;
                        // with the same count, for example 4 before and 4 now, the old tabs and
                        // pages are kept even if the names differ.
                        if (titleList.size() == 0 || titleList.size() != categoryBeans.size()) {
                            // Titles and pages are cleared before bindData so the new categories
                            // are not appended to the old ones.
                            if (titleList.size() > 0 || mFragments.size() > 0) {
                                titleList.clear();
                                mFragments.clear();
                            }
                            if (categoryBeans.size() > 0) {
                                bindData(categoryBeans);
                                if (titleList.size() > 0) {
                                    // The offscreen limit equals the tab count, so the pager keeps
                                    // every page alive once it has been created.
                                    viewPager.setOffscreenPageLimit(titleList.size());
                                    tabLayout.setViewPager(viewPager,
                                            titleList.toArray(new String[titleList.size()]),
                                            getActivity(), mFragments);
                                    tabLayout.setOnTabSelectListener(this);
                                }
                            }
                        }
                    }
                    // Dark status bar text is applied again through the host activity after the
                    // tabs are handled.
                    getAttachActivity().getStatusBarConfig().statusBarDarkFont(true).init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            default:
                break;
        }
        // This runs for every request code once its case has finished, so the refresh indicator is
        // always closed.
        dismissRefresh();
    }

    private void bindData(List<HomeNewDataBean.ListBean.CategoryBean> categoryBeans) {

        // Each category adds one title, one id and one new page whose arguments carry its cate_id,
        // so three categories give three of each.
        for (int i = 0; i < categoryBeans.size(); i++) {
            titleList.add(categoryBeans.get(i).getCate_name());
            // add(i, …) inserts at index i and shifts any entries already at or after that
            // position.
            cateIdList.add(i, categoryBeans.get(i).getCate_id());
            Bundle bundle = new Bundle();
            bundle.putString("cate_id", categoryBeans.get(i).getCate_id());
            Fragment fragment = ComprehensiveDisplayFragment.newInstance();
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
    }

    @Override
    public boolean onFailure(int reqCode, String errorMsg) {
        // Ends the refresh indicator, any dialog and the loading page, so the screen does not stay
        // in a loading state after an error.
        dismissRefresh();
        hideDialog();
        hidePage();
        return false;
    }

    private void dismissRefresh() {
        if (smartRefreshLayout != null) {
            // The running indicator is closed, and refresh is then switched off again so pull to
            // refresh stays disabled, as addListener set it.
            SmartRefreshLayoutUtil.closeRefresh(smartRefreshLayout);
        }
        smartRefreshLayout.setEnableRefresh(false);
    }

    /**
     * *获取定位城市******************
     */
    private void getLocationCity() {

        // The helper is kept in the static field so onActivityResult can check the GPS state
        // later.
        locationUtils = LocationUtils.get().initLocation(getActivity());

        locationUtils.locationCity(new LocationUtils.LocationCityListener() {
            @Override
            public void onCity(CityModel model) {
                // A null city means the lookup failed, so a toast is shown and openGPS is called
                // if GPS is off; onActivityResult retries for request code 2 once GPS is on.
                if (model == null) {
                    ToastUtils.showShort("location init error!");
                    if (!locationUtils.isOpenGps()) {
                        locationUtils.openGPS();
                    }
                    return;
                }
                // The city code and name are copied to static fields in Constants, and the
                // location service is stopped once a city is known.
                Constants.locationCityCode = model.getCode();
                Constants.locationCityName = model.getName();
                city = model;
                locationUtils.destroyService();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the user info, which updates the welcome name; request code 2 also
        // retries the location lookup when GPS is now on.
        if (resultCode == Activity.RESULT_OK) {
            RequestServer.getUserInfoById(this);
            if (requestCode == 2) {
                if (locationUtils != null && locationUtils.isOpenGps()) {
                    getLocationCity();
                }
            }
        }
    }

    @Override
    public void onTabSelect(int position) {
        //刷新当前页面数据
        viewPager.setCurrentItem(position);
        // After the pager moves, the selected page is told to reload the data for its category id.
        showCurrentTabData(position);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
