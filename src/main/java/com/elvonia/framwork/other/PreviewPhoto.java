/*
 * Opens a full-screen preview of one local image through the PictureSelector library, from a
 * lazily created shared instance.
 */
package com.elvonia.framwork.other;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.elvonia.framwork.R;

import java.util.ArrayList;

/**
 * 功能描述：预览图片工具类
 */
public class PreviewPhoto {
    private static PreviewPhoto previewPhoto;

    private PreviewPhoto() {
    }

    /**
     * Creates the instance on first call; the class lock keeps two threads from each building one.
     */
    public static PreviewPhoto get() {
        synchronized (PreviewPhoto.class) {
            init();
            return previewPhoto;
        }
    }

    private static void init() {
        if (previewPhoto == null) {
            previewPhoto = new PreviewPhoto();
        }
    }


    /**
     * Wraps the path in a one-item LocalMedia list, so the start position 0 always points at that
     * image.
     */
    public void previewPhoto(Activity activity, String photoPath) {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(photoPath);
        ArrayList<LocalMedia> imgList = new ArrayList<>();
        imgList.add(localMedia);
        // 外部预览图片
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .externalPicturePreview(0, imgList);
    }

}
