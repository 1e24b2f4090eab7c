package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Stand-in for EasyPhotos (not served by any reachable registry): the album is the system picker
 * and the camera the system camera, see AlbumBuilder.
 */
public final class EasyPhotos {

    private EasyPhotos() {
    }

    /**
     * The picker, with the camera offered beside it if showCamera. useWidth and the engine belong
     * to the library's own album screen, which the system picker replaces.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, showCamera, false);
    }

    /** The camera alone. */
    public static AlbumBuilder createCamera(Activity activity, boolean useWidth) {
        return new AlbumBuilder(activity, true, true);
    }
}
