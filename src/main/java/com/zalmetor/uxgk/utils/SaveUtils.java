package com.zalmetor.uxgk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ImageUtils;

public class SaveUtils {

    /**
     * Draws the view as it is shown now; a view that was never laid out is measured first.
     */
    public static Bitmap makeViewToBitmap(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    /**
     * 保存到相册。PNG 保留签名的透明背景；失败时提示。
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) == null) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
