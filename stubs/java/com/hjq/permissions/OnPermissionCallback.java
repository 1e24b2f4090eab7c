package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' OnPermissionCallback (not served by any reachable registry): the
 * outcome of one request. When some are denied, onDenied comes first, then onGranted with the rest.
 */
public interface OnPermissionCallback {

    /** all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one was denied for good, so only the settings page can grant it now. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
