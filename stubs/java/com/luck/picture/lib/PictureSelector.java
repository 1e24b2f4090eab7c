package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector (the served releases do not fit the calls): opens the system picker,
 * with the camera beside it when asked, for the caller's onActivityResult; reads that result back
 * as LocalMedia; previews pictures full screen and hands videos and audio to a system viewer.
 */
public final class PictureSelector {

    /** The request last opened; obtainMultipleResult only gets the result Intent. */
    static PictureSelectionModel pending;

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The result goes to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity(), fragment);
    }

    /** mimeType is a PictureMimeType kind: 2 video, 3 audio, otherwise images. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType == 2 ? "video/*" : mimeType == 3 ? "audio/*" : "image/*");
    }

    /** The preview has its own full-screen black theme, so the library theme is not applied. */
    public PictureSelectionModel themeStyle(int themeId) {
        return new PictureSelectionModel(this, "image/*");
    }

    /** The picked files of a picker result, the preselected ones first; empty if none was opened. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel request = pending;
        return request == null ? new ArrayList<>() : request.read(data);
    }

    /** Shows the pictures (paths or URLs) full screen from position on; swipe to page, tap to close. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(activity);
                image.setOnClickListener(v -> dialog.dismiss());
                Glide.with(image).load(medias.get(index).getPath()).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    /** Opens a local file (through the app's FileProvider) or a URL in a system viewer, if any. */
    private void view(String path, String type) {
        Uri uri = path.startsWith("/") ? PictureFileUtils.providerUri(activity,
                activity.getPackageName() + ".provider", new File(path)) : Uri.parse(path);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (RuntimeException e) {
            // no viewer for this type
        }
    }
}
