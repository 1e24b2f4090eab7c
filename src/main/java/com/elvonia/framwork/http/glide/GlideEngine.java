/*
 * A single shared adapter that lets the EasyPhotos picker load each photo through Glide, fading it
 * in with a cross-fade.
 */
package com.elvonia.framwork.http.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * EasyPhotos 相册用的 Glide 图片加载引擎，单例。
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created once at class load, so getInstance needs no locking.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // Glide.with(context) ties the request to the lifecycle of the given context.
        Glide.with(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }
}
