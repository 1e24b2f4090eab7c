package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Stand-in for PictureSelector's PictureSelectionModel (the served releases do not fit the calls):
 * the settings of one pick. The system picker has no album grid and no crop screen, so those
 * settings are taken and left unused; picked files are copied into the cache and, with
 * compress(true), compressed like Luban does.
 */
public class PictureSelectionModel {

    private PictureSelector selector;
    private final Context context;
    private final String mime;
    private int maxSelectNum = 9;
    private boolean single;
    private boolean camera;
    private boolean compress;
    private int minimumCompressSize = 100;
    private List<LocalMedia> selection = Collections.emptyList();
    private File cameraFile;

    PictureSelectionModel(PictureSelector selector, String mime) {
        this.selector = selector;
        this.context = selector.activity.getApplicationContext();
        this.mime = mime;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** 1 picks a single file, any other mode several. */
    public PictureSelectionModel selectionMode(int mode) {
        single = mode == 1;
        return this;
    }

    /** Offers the camera beside the picker. */
    public PictureSelectionModel isCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Files up to this many KB are not compressed; their compress path is the file itself. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        minimumCompressSize = kb;
        return this;
    }

    /** Files already chosen: they head the result, within maxSelectNum. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selection) {
        this.selection = selection;
        return this;
    }

    // Settings of the library's own album, crop and compress screens, which the system picker has not.
    public PictureSelectionModel minSelectNum(int minSelectNum) { return this; }
    public PictureSelectionModel imageSpanCount(int count) { return this; }
    public PictureSelectionModel previewImage(boolean preview) { return this; }
    public PictureSelectionModel isZoomAnim(boolean zoomAnim) { return this; }
    public PictureSelectionModel enableCrop(boolean crop) { return this; }
    public PictureSelectionModel cropWH(int width, int height) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel synOrAsy(boolean sync) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyle) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean circle) { return this; }
    public PictureSelectionModel showCropFrame(boolean show) { return this; }
    public PictureSelectionModel glideOverride(int width, int height) { return this; }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        selector.externalPicturePreview(position, medias);
    }

    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        selector.externalPicturePreview(position, medias);
    }

    /** Opens the picker; its result reaches the activity's or fragment's onActivityResult. */
    public void forResult(int requestCode) {
        Activity activity = selector.activity;
        cameraFile = new File(PictureFileUtils.dir(context, PictureFileUtils.PICTURE_DIR), "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri cameraOut = camera ? PictureFileUtils.cameraOut(context, context.getPackageName() + ".provider", cameraFile) : null;
        Intent intent = PictureFileUtils.pickIntent(mime, !single && maxSelectNum > 1, cameraOut);
        if (selector.fragment != null) {
            selector.fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
        // The pending request keeps no activity.
        selector = null;
        PictureSelector.pending = this;
    }

    List<LocalMedia> read(Intent data) {
        List<LocalMedia> result = new ArrayList<>(selection);
        File dir = PictureFileUtils.dir(context, PictureFileUtils.PICTURE_DIR);
        for (String path : PictureFileUtils.readResult(context, data, cameraFile, dir)) {
            if (result.size() >= (single ? 1 : maxSelectNum)) {
                break;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            String type = URLConnection.guessContentTypeFromName(path);
            media.setPictureType(type == null ? "image/jpeg" : type);
            if (compress) {
                try {
                    media.setCompressPath(Luban.with(context).ignoreBy(minimumCompressSize).get(path).getPath());
                } catch (IOException e) {
                    media.setCompressPath(path);
                }
            }
            result.add(media);
        }
        return result;
    }
}
