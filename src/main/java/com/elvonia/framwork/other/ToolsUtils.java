/*
 * Static helpers for a per-install identifier kept in private SharedPreferences, rendering a view
 * to a bitmap, saving a bitmap through ViewHelper, and opening PictureSelector to pick one image.
 * The methods share no state except the stored identifier. The picker returns its result later,
 * through the calling activity's onActivityResult with the request code passed in.
 */
package com.elvonia.framwork.other;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import com.elvonia.framwork.manager.ViewHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.UUID;

/**
 * 功能描述：通用工具（设备标识、截图、保存图片、选图）
 */
public class ToolsUtils {

    /**
     * The preferences file and key that hold the generated identifier; changing either makes every
     * install generate a new value.
     */
    private static final String SP_NAME = "device_info";
    private static final String KEY_UUID = "uuid";

    /**
     * 设备唯一标识：首次调用时生成并保存，之后一直返回同一个值（卸载重装后会变）
     */
    public static synchronized String getUUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A missing key reads back as empty, so the check below generates a value on the first
        // call.
        String uuid = sp.getString(KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            // A random UUID with its four hyphens removed: 36 characters become 32 hex characters.
            uuid = UUID.randomUUID().toString().replace("-", "");
            // apply() updates the in-memory preferences at once and writes to disk later; because
            // the method is synchronized, a second caller in the same process reads the value just
            // stored rather than generating another.
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    /**
     * Draws the view onto a bitmap filled with bgColor first. A view not laid out yet is measured
     * at its wrapped size before drawing.
     */
    public static Bitmap makeViewToBitmap(View view, int bgColor) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            // UNSPECIFIED with size 0 lets the view take the size its content asks for; the layout
            // call then gives it that width and height for createBitmap below.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background is painted before the view, so transparent parts of the view come out as
        // bgColor instead of staying transparent in the ARGB_8888 bitmap.
        canvas.drawColor(bgColor);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存图片到相册
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        ViewHelper.saveImageToGallery(context, bitmap);
    }

    /**
     * 单选一张图片（可拍照，压缩，不裁剪）
     *
     * @param selectList  已选图片
     * @param requestCode onActivityResult 中的请求码
     */
    public static void uploadRectangleNoCrop(Activity activity, List<LocalMedia> selectList, int requestCode) {
        // maxSelectNum 1 with selectionMode 1 allows a single image; selectList is passed as the
        // current selection, and forResult delivers the pick to onActivityResult under
        // requestCode.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(1)
                .isCamera(true)
                .compress(true)
                .enableCrop(false)
                .selectionMedia(selectList)
                .forResult(requestCode);
    }
}
