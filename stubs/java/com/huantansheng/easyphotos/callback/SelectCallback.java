package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Stand-in for EasyPhotos' SelectCallback (not served by any reachable registry): the outcome of
 * one album or camera run.
 */
public abstract class SelectCallback {

    /** photos: the preselected ones, then the new picks; isOriginal is always false here. */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
