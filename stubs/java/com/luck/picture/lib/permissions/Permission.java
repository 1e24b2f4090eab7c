package com.luck.picture.lib.permissions;

/**
 * Stand-in for RxPermissions' Permission as bundled with PictureSelector (the served releases do
 * not fit the calls): Android's answer for one permission.
 */
public class Permission {

    public final String name;
    public final boolean granted;
    /** false for a denied permission means it was denied for good (never ask again). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
