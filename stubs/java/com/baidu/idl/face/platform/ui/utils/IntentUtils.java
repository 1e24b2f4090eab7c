package com.baidu.idl.face.platform.ui.utils;

/**
 * Stand-in for the Baidu face-liveness SDK (a vendor SDK that can't be rebuilt): an in-memory hand-over
 * of the last captured image (Base64 text) between screens.
 */
public final class IntentUtils {

    private static final IntentUtils INSTANCE = new IntentUtils();

    private String mBitmap;

    public static IntentUtils getInstance() {
        return INSTANCE;
    }

    public void setBitmap(String bitmap) {
        mBitmap = bitmap;
    }

    public String getBitmap() {
        return mBitmap;
    }
}
