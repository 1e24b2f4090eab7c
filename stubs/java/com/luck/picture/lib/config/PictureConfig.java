package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureConfig (the served releases do not fit the calls): the
 * default request code of a picker opened with forResult.
 */
public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
