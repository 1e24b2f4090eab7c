package com.luck.picture.lib.tools;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector's PictureFileUtils (the served releases do not fit the calls): the
 * cache of pictures the picker hands out, and the system pick/camera intents behind this picker
 * and the EasyPhotos stand-in.
 */
public final class PictureFileUtils {

    /** Cache sub-directory of the pictures PictureSelector hands out. */
    public static final String PICTURE_DIR = "picture_selector";

    private PictureFileUtils() {
    }

    /** Deletes the picked and compressed copies, once they are uploaded. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = dir(context, PICTURE_DIR).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
    }

    /** The cache sub-directory name, created when missing. */
    public static File dir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir;
    }

    /** A content Uri for file from the FileProvider of authority, or null when none serves it. */
    public static Uri providerUri(Context context, String authority, File file) {
        try {
            return FileProvider.getUriForFile(context, authority, file);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Where the camera may write file, or null when it cannot be offered: the app's declared CAMERA
     * permission is not granted (the camera would then refuse it) or no FileProvider serves file.
     */
    public static Uri cameraOut(Context context, String authority, File file) {
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        return granted && authority != null ? providerUri(context, authority, file) : null;
    }

    /** The camera, writing its picture to out. */
    public static Intent captureIntent(Uri out) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, out);
        intent.setClipData(ClipData.newRawUri(null, out));
        return intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** Picks files of mime, several if multiple; with a cameraOut the camera is offered beside it. */
    public static Intent pickIntent(String mime, boolean multiple, Uri cameraOut) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(mime).addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        if (cameraOut == null) {
            return pick;
        }
        return Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent(cameraOut)});
    }

    /**
     * The files of a pick result: each returned Uri copied into dir, or else the camera's picture
     * when it wrote one. Items that cannot be read are left out.
     */
    public static List<String> readResult(Context context, Intent data, File cameraFile, File dir) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            if (clip.getItemAt(i).getUri() != null) {
                uris.add(clip.getItemAt(i).getUri());
            }
        }
        if (uris.isEmpty() && data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            String type = context.getContentResolver().getType(uri);
            String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File out = new File(dir, "IMG_" + System.nanoTime() + "." + (ext == null ? "jpg" : ext));
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    os.write(buffer, 0, n);
                }
                paths.add(out.getPath());
            } catch (IOException | RuntimeException e) {
                out.delete();
            }
        }
        if (paths.isEmpty() && cameraFile != null && cameraFile.length() > 0) {
            paths.add(cameraFile.getPath());
        }
        return paths;
    }
}
