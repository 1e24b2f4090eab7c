/*
 * Shows the result of a real-name submission by loading the user profile in initData and on each
 * pull-to-refresh, caching it in shared preferences, and switching the screen on approve_status.
 * Status "0" opens HomeActivity and finishes the host with RESULT_OK. Status "1" asks the host
 * AuthenticActivity to show fragment 1. Status "2" shows the waiting panel with pull-to-refresh
 * enabled. Any other value shows the failure panel with its reason and a re-verify button, and
 * that button also leads to fragment 1.
 */
package com.zalmetor.uxgk.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalmetor.uxgk.activity.AuthenticActivity;
import com.zalmetor.uxgk.base.BaseFragment;
import com.zalmetor.uxgk.bean.UserInfo;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.SharePreferenceUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.ui.activity.HomeActivity;

public class VerifyResultFragment extends BaseFragment {
    @BindView(R.id.tv_re_verify)
    TextView tvReVerify;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.ll_verify_fail)
    LinearLayout llVerifyFail;
    /**
     * Unlike the other ids, this one comes from com.widegather.YellowRiverChain.R.
     */
    @BindView(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_wait_status)
    LinearLayout llWaitStatus;
    /**
     * Set in onAttach only when the host is an AuthenticActivity; both the re-verify click and
     * status "1" do nothing to navigation while it is null.
     */
    private AuthenticActivity authenticActivity;

    @Override
    public int getLayout() {
        return R.layout.fragment_verify_result;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The fragment is its own refresh listener; onRefresh below fetches the profile again.
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // The first fetch happens here, and its GERUSERINFO response decides which panel is shown.
        RequestServer.getUserInfoById(this);
    }


    @OnClick({R.id.tv_re_verify})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The failure views are hidden only when a host is available to switch to fragment 1,
            // so without one the tap changes nothing.
            case R.id.tv_re_verify: {
                if (authenticActivity != null) {
                    tvReVerify.setVisibility(View.GONE);
                    llVerifyFail.setVisibility(View.GONE);
                    authenticActivity.onShowFragment(1);
                }
                break;

            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AuthenticActivity) {
            authenticActivity = (AuthenticActivity) context;
        }
    }

    @Override
    public void onSuccess(int requestTag, String json) {
        super.onSuccess(requestTag, json);
        switch (requestTag) {
            case RequestServer.GERUSERINFO: {
                UserInfo userInfo = GsonUtil.fromJson(json, UserInfo.class);
                // Uses the same preference keys as RealNameFragment, so either screen leaves the
                // same cached profile.
                SharePreferenceUtil.putString("userId", userInfo.getId());
                SharePreferenceUtil.putString("userName", userInfo.getUsername());
                SharePreferenceUtil.putString("nikename", userInfo.getNick_name());
                SharePreferenceUtil.putString("userAvatar", userInfo.getPic());
                SharePreferenceUtil.putString("userPhone", userInfo.getPhone());
                SharePreferenceUtil.putString("erc_address", userInfo.getErc_address());
                SharePreferenceUtil.putString("alipay", userInfo.getAlipay());
                SharePreferenceUtil.putString("real_name", userInfo.getReal_name());
                SharePreferenceUtil.putString("id_card", userInfo.getId_card());
                SharePreferenceUtil.putString("front_pic", userInfo.getFront_pic());
                SharePreferenceUtil.putString("reverse_pic", userInfo.getReverse_pic());
                SharePreferenceUtil.putString("approve_status", userInfo.getApprove_status());
                SharePreferenceUtil.putString("approve_fail_response", userInfo.getFail_reason());
                SharePreferenceUtil.putString("invite_code", userInfo.getInvite_code());
                SharePreferenceUtil.putString("Recommend_flag", userInfo.getRecommend_flag());
                SharePreferenceUtil.putString("Recommend_user", userInfo.getRecommend_user());
                switch (userInfo.getApprove_status()) {
                    case "0": {
                        // HomeActivity is started before the host finishes, so the user lands on
                        // the home screen instead of the previous one.
                        ActivityUtils.startActivity(HomeActivity.class);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                        break;
                    }
                    case "1": {
                        if (authenticActivity != null) {
                            authenticActivity.onShowFragment(1);
                        }
                        break;
                    }
                    // Pull-to-refresh is enabled only in this waiting state, so the user can poll
                    // for a new status. Load-more stays off in every branch.
                    case "2": {
                        llWaitStatus.setVisibility(View.VISIBLE);
                        tvReVerify.setVisibility(View.GONE);
                        llVerifyFail.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableRefresh(true);
                        smartRefreshLayout.setEnableLoadMore(false);
                        break;
                    }
                    default: {
                        llWaitStatus.setVisibility(View.GONE);
                        tvReVerify.setVisibility(View.VISIBLE);
                        llVerifyFail.setVisibility(View.VISIBLE);
                        // A null reason leaves whatever text tvFailReason already shows.
                        String failResponse = userInfo.getFail_reason();
                        if (failResponse != null) {
                            tvFailReason.setText(failResponse);
                        }
                        // Refresh is switched off here; leaving this state requires the re-verify
                        // button.
                        smartRefreshLayout.setEnableRefresh(false);
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                }
                break;
            }
        }
    }

    /**
     * Public, so code outside the fragment can also trigger a reload through the same GERUSERINFO
     * path.
     */
    public void reFreshUserInfo() {
        RequestServer.getUserInfoById(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Every pull reloads the profile, and the response can move the screen to any of the four
        // status branches.
        reFreshUserInfo();
    }
}
