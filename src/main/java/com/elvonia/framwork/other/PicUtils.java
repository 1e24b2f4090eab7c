package com.elvonia.framwork.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 功能描述：图片格式转换
 */
public class PicUtils {

    public interface OnListener {
        /**
         * @param imageUrl 转换后的图片路径
         * @param isChange 是否生成了新文件（上传后可删除）
         */
        void succes(String imageUrl, boolean isChange);
    }

    /**
     * 转为 PNG。Runs on the calling thread. A file already ending in ".png" is passed back as is
     * (isChange false); others are re-encoded into the app cache directory as
     * "&lt;name&gt;.png" (isChange true). If decoding or writing fails the original path is passed
     * back with isChange false, so the caller still uploads something.
     */
    public static void ImgToPNG(File file, OnListener listener) {
        String path = file.getAbsolutePath();
        if (path.toLowerCase().endsWith(".png")) {
            listener.succes(path, false);
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            listener.succes(path, false);
            return;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File png = new File(Utils.getApp().getCacheDir(), (dot > 0 ? name.substring(0, dot) : name) + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            listener.succes(path, false);
            return;
        }
        listener.succes(png.getAbsolutePath(), true);
    }
}
