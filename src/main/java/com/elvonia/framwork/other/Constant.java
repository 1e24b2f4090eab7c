package com.elvonia.framwork.other;

/**
 * App-wide values set at run time.
 */
public class Constant {

    /**
     * is_ex of the storeEx answer, stored by SplashActivity: 0 while this version is under store review, which
     * hides search, payment and some account entries. Any other value shows everything.
     */
    public static int APP_UNDER_REVIEW = 1;

    /**
     * The asset traded on the OTC market.
     */
    public static final String ASSET_ID = "1";
    public static final String ASSET_NAME = "UXGK";
}
