package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for EasyPhotos' ImageEngine (not served by any reachable registry): the image loader an
 * album is given, here only the one call an engine must answer (the app's GlideEngine implements it).
 */
public interface ImageEngine {

    /** Loads the picture at uri into imageView. */
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
