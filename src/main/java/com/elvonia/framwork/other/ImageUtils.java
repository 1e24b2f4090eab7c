/*
 * Reads a whole image file into memory and encodes it as single-line Base64.
 */
package com.elvonia.framwork.other;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 功能描述：图片工具
 */
public class ImageUtils {

    /**
     * 读取图片文件并转为 Base64 字符串（不换行）；路径为空或读取失败时返回 null
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        try (InputStream is = new FileInputStream(file)) {
            // The buffer is sized from the file length up front. A missing file has already made
            // the stream constructor throw, so null is returned.
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            int read;
            // read may return fewer bytes than asked for, so the loop continues until the buffer
            // is full or the stream ends. Only the offset bytes actually read are encoded.
            while (offset < data.length && (read = is.read(data, offset, data.length - offset)) > 0) {
                offset += read;
            }
            return Base64.encodeToString(data, 0, offset, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
