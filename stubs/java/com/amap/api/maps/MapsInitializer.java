package com.amap.api.maps;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;

/**
 * Stand-in for the AMap map SDK's MapsInitializer (no served map SDK has these statics): the
 * privacy consents are handed on to the served location client, which keeps the same flags.
 */
public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        AMapLocationClient.updatePrivacyShow(context, isContains, isShow);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        AMapLocationClient.updatePrivacyAgree(context, isAgree);
    }
}
