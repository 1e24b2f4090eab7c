package com.elvonia.framwork.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.toast.ToastUtils;
import com.zalmetor.uxgk.activity.AssetManagementActivity;
import com.zalmetor.uxgk.activity.CreateAssetsActivity;
import com.zalmetor.uxgk.activity.JjlhFundActivity;
import com.zalmetor.uxgk.activity.PlatinumPartnerActivity;
import com.zalmetor.uxgk.activity.SuperMineActivity;
import com.zalmetor.uxgk.activity.WebActivity;
import com.zalmetor.uxgk.activity.WinActivity;
import com.zalmetor.uxgk.activity.YellowRiverActivity;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.response.BannerEntity;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.net.listener.ResponseCallback;
import com.elvonia.framwork.ui.activity.confession.ConfessionChainActivity;
import com.elvonia.framwork.ui.activity.szt.HomeQuotationActivity;
import com.elvonia.framwork.ui.dialog.TipsTitleDialog;

/**
 * Opens what a banner or an app entry points at. An app_route of the form uxgk://router/NAME opens that
 * in-app screen (the same names as the business centre), an http(s) link opens in WebActivity, anything
 * else does nothing.
 */
public final class BannerJumpManager {

    private static final BannerJumpManager INSTANCE = new BannerJumpManager();

    public static BannerJumpManager getInstance() {
        return INSTANCE;
    }

    public void bannerJump(Activity activity, BannerEntity banner) {
        String route = banner.getApp_route();
        if (StringUtils.isNotEmpty(route) && route.startsWith("uxgk://router/")) {
            Class<? extends Activity> target = routeTarget(route.substring("uxgk://router/".length()));
            // Asset management needs a bound referrer, as in the business centre.
            if (target == AssetManagementActivity.class && !"1".equals(AppEngine.findUserCertificate().getRecommend_flag())) {
                ToastUtils.show("您还没有绑定过推荐关系");
            } else if (target != null) {
                activity.startActivity(new Intent(activity, target));
            }
        } else if (banner.getLink() != null && banner.getLink().startsWith("http")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", banner.getLink());
            ActivityUtils.startActivity(bundle, WebActivity.class);
        }
    }

    private static Class<? extends Activity> routeTarget(String name) {
        switch (name) {
            case "assetManage":
                return AssetManagementActivity.class;
            case "superMine":
                return SuperMineActivity.class;
            case "createAsset":
                return CreateAssetsActivity.class;
            case "assetWinManage":
                return WinActivity.class;
            case "whale":
                return JjlhFundActivity.class;
            case "partner":
                return PlatinumPartnerActivity.class;
            case "yellowRiver":
            case "winIndex":
                return YellowRiverActivity.class;
            case "szt":
                return HomeQuotationActivity.class;
            default:
                return null;
        }
    }

    /**
     * The 缘分链 entry: opens it when the user may use it; otherwise shows the returned tip, whose OK pays
     * for it (payForSayLove) and then opens it.
     */
    public void isCanSayLove(Activity activity) {
        RequestServer.isCanSayLove(new ResponseCallback() {
            @Override
            public void onSuccess(int requestCode, String result) {
                // 622 is the answer to payForSayLove: the chain is open now.
                JSONObject object = requestCode == RequestServer.PAYFORSAYLOVE ? null : JSONObject.parseObject(result);
                if (object == null || object.getIntValue("is_power") == 1) {
                    ActivityUtils.startActivity(ConfessionChainActivity.class);
                    return;
                }
                TipsTitleDialog dialog = new TipsTitleDialog(activity, R.style.messageDialog, object.getString("tip"), "提示");
                dialog.show();
                dialog.tvOk.setOnClickListener(v -> {
                    dialog.dismiss();
                    RequestServer.payForSayLove(this);
                });
            }

            @Override
            public boolean onFailure(int requestCode, String msg) {
                ToastUtils.show(msg);
                return false;
            }
        });
    }
}
