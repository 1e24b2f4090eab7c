/*
 * Static helpers for screens: list setup, clipboard, and rendering, saving and picking of images.
 * They share no state, and each works only on its arguments. Rendering and picking are passed on
 * to ToolsUtils, while saving writes through the content resolver and reports the outcome by
 * toast.
 */
package com.elvonia.framwork.manager;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.elvonia.framwork.other.ToolsUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：界面通用操作（列表初始化、复制、保存图片等）
 */
public class ViewHelper {

    /**
     * 复制到剪贴板并提示
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held before; "text" is only the clip's label, not its
        // content.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showShort("复制成功");
    }

    /**
     * Ten placeholder rows for lists whose rows show only their layout.
     */
    public static List<String> data() {
        // A new list on every call, so callers may add or remove rows freely.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        return list;
    }

    public static View getHeaderView(Context context, int layoutId) {
        // Inflated with a null parent, so the layout's root layout_ attributes are not applied and
        // the view is not attached to anything.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * 纵向列表
     */
    public static void initRecyclerview(RecyclerView recyclerView) {
        // Uses the list's own context and the default vertical orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    /**
     * 纵向列表，带分割线
     *
     * @param height   分割线高度（px）
     * @param colorRes 分割线颜色
     */
    public static void initRecyclerView(RecyclerView recyclerView, int height, int colorRes) {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(ContextCompat.getColor(context, colorRes));
        // Width 0 and the given height; DividerItemDecoration takes the drawable's intrinsic
        // height as the divider thickness, so height sets how tall each line is, e.g. 2 gives a
        // 2px line.
        divider.setSize(0, height);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(divider);
        // Adds a new decoration on each call, so calling this twice on the same list draws two
        // dividers per row.
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * 网格列表
     *
     * @param spanCount 列数
     */
    public static void initRecyGridView(Context context, RecyclerView recyclerView, int spanCount) {
        // spanCount must be at least 1, or GridLayoutManager throws IllegalArgumentException.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
    }

    /**
     * Renders the view as it is now shown, on a white background.
     */
    public static Bitmap makeViewToBitmap(View view) {
        return ToolsUtils.makeViewToBitmap(view, Color.WHITE);
    }

    /**
     * 保存图片到系统相册，结果以 toast 提示
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // The name is the current time in milliseconds plus ".png", so two saves collide only
        // within the same millisecond.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // A null uri (no media store) makes openOutputStream throw, which reports a failure.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // Quality 100 has no effect here because PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            ToastUtils.showShort("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
        }
    }

    /**
     * 选择一张图片，不裁剪；结果在 onActivityResult(requestCode) 中返回
     */
    public static void uploadRectangleNoCrop(Activity activity, List<LocalMedia> selectList, int requestCode) {
        ToolsUtils.uploadRectangleNoCrop(activity, selectList, requestCode);
    }
}
