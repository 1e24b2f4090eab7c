package com.uuzuche.lib_zxing.activity;

import android.content.Context;

/**
 * Stand-in for the uuzuche zxing-library's ZXingLibrary (not served by any reachable registry).
 * The stand-in draws no scan frame, so there are no display metrics to take; it keeps the
 * application context for the torch (see CodeUtils.isLightEnable).
 */
public final class ZXingLibrary {

    static Context sContext;

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        sContext = context.getApplicationContext();
    }
}
