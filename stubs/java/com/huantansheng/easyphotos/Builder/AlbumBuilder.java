package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EasyPhotos' AlbumBuilder (not served by any reachable registry): runs the system
 * picker or camera through the activity's result registry (the activity must be a
 * ComponentActivity) and hands the picked pictures, copied into the cache, to the callback.
 */
public class AlbumBuilder {

    private static int sequence;

    private final Activity activity;
    private final boolean camera;
    private final boolean cameraOnly;
    private String authority;
    private int count = 1;
    private List<Photo> selected = new ArrayList<>();

    public AlbumBuilder(Activity activity, boolean camera, boolean cameraOnly) {
        this.activity = activity;
        this.camera = camera;
        this.cameraOnly = cameraOnly;
    }

    /** The FileProvider the camera writes its picture through; without one no camera is offered. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.authority = authority;
        return this;
    }

    /** At most this many photos in the result, the preselected ones included. */
    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** Photos already chosen: they head the result. */
    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> selected) {
        this.selected = selected;
        return this;
    }

    /**
     * Asks for the camera permission first when the camera is wanted, then opens the picker or
     * camera. A cancelled run, or a camera alone that cannot be offered, calls onCancel.
     */
    public void start(SelectCallback callback) {
        if (!camera || ContextCompat.checkSelfPermission(activity, Permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            open(callback);
            return;
        }
        XXPermissions.with(activity).permission(Permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                open(callback);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (cameraOnly) {
                    callback.onCancel();
                } else {
                    open(callback);
                }
            }
        });
    }

    private void open(SelectCallback callback) {
        File dir = PictureFileUtils.dir(activity, "easy_photos");
        File cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri cameraOut = camera ? PictureFileUtils.cameraOut(activity, authority, cameraFile) : null;
        if (cameraOnly && cameraOut == null) {
            callback.onCancel();
            return;
        }
        Intent intent = cameraOnly ? PictureFileUtils.captureIntent(cameraOut) : PictureFileUtils.pickIntent("image/*", count - selected.size() > 1, cameraOut);
        List<ActivityResultLauncher<Intent>> launcher = new ArrayList<>();
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register("easy_photos#" + sequence++,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher.get(0).unregister();
                    if (result.getResultCode() != Activity.RESULT_OK) {
                        callback.onCancel();
                        return;
                    }
                    ArrayList<Photo> photos = new ArrayList<>(selected);
                    for (String path : PictureFileUtils.readResult(activity, result.getData(), cameraFile, dir)) {
                        if (photos.size() >= count) {
                            break;
                        }
                        photos.add(photo(new File(path)));
                    }
                    callback.onResult(photos, false);
                }));
        launcher.get(0).launch(intent);
    }

    private static Photo photo(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return new Photo(file.getName(), Uri.fromFile(file), file.getPath(), file.lastModified(), options.outWidth,
                options.outHeight, 0, file.length(), 0, URLConnection.guessContentTypeFromName(file.getName()));
    }
}
