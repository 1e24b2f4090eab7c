package com.elvonia.framwork.other;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvonia.framwork.http.glide.GlideApp;

/**
 * 功能描述：Glide 图片加载
 */
public class GlideAppLoadUtils {

    private static final GlideAppLoadUtils INSTANCE = new GlideAppLoadUtils();

    private GlideAppLoadUtils() {
    }

    public static GlideAppLoadUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 不使用内存和磁盘缓存加载，图片每次都重新读取
     */
    public void loadNoCache(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * 同 loadNoCache，另外居中裁剪填满 ImageView
     */
    public void loadOtherNoCache(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 本地图片资源，不使用缓存
     */
    public void loadNoCacheResId(Context context, int resId, ImageView imageView) {
        GlideApp.with(context)
                .load(resId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * Small pictures such as icons repeat across rows, so the decoded size is kept on disk and
     * shown without the fade animation.
     */
    public void loadSmallPic(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Cancels a pending load and frees the image, e.g. when a row is recycled. Goes through the
     * application context, so it also works after the activity is destroyed.
     */
    public void clearImageView(Context context, ImageView imageView) {
        GlideApp.with(context.getApplicationContext()).clear(imageView);
    }
}
