/*
 * Builds black-and-white QR bitmaps with ZXing, optionally with a centred logo, and shows them
 * through Glide. It also shortens wallet addresses for display and turns a gallery Uri into a file
 * path by reading the media store's DATA column. The methods are independent static functions.
 * getImageAbsolutePath sends every non-file case through getDataColumn, which returns null
 * whenever no row or column is found.
 */
package com.elvonia.framwork.other;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.elvonia.framwork.http.glide.GlideApp;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：钱包地址、二维码相关工具
 */
public class WalletUtil {

    /**
     * 生成二维码
     *
     * @param text 二维码内容
     * @param logo 居中的 logo（宽高各为二维码的 1/5），可为 null
     * @return 黑白二维码图片；内容为空或生成失败时返回 null
     */
    public static Bitmap createImage(String text, int width, int height, Bitmap logo) {
        // Blank text or a zero or negative size returns null before encoding, so the width *
        // height pixel array below is never built from bad sizes.
        if (TextUtils.isEmpty(text) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 makes non-ASCII content encode as given.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // High error correction keeps the code readable under a logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A one-module quiet zone is requested; the output is still exactly width by height.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // ZXing scales the matrix to the requested width and height, so matrix coordinates
            // match bitmap pixels one to one in the loop below.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // Row-major layout: pixel (x, y) sits at y * width + x. For example, with width 200, (3,
        // 2) lands at index 403.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // A bitmap built from an int array is immutable; Canvas can only draw on the mutable
            // copy.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // The logo is scaled to a fifth of each side. For a 500 by 500 code it becomes 100 by
            // 100 and is drawn at (200, 200), the centre.
            Bitmap scaled = Bitmap.createScaledBitmap(logo, width / 5, height / 5, true);
            new Canvas(bitmap).drawBitmap(scaled, (width - scaled.getWidth()) / 2f, (height - scaled.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    /**
     * 显示二维码图片
     */
    public static void loadImg(Context context, Bitmap bitmap, ImageView imageView) {
        // Glide loads the in-memory bitmap straight into the ImageView.
        GlideApp.with(context).load(bitmap).into(imageView);
    }

    /**
     * 隐藏地址末尾：保留前 10 位，其余以 "..." 代替，例如 "0x1234567890abcdef" → "0x12345678..."；
     * null 返回 ""，不长于 10 位的原样返回
     */
    public static String getInvisibleAddress(String address) {
        if (address == null) {
            return "";
        }
        return address.length() <= 10 ? address : address.substring(0, 10) + "...";
    }

    /**
     * 隐藏地址中间：保留前 6 位和后 6 位，例如 "0x1234567890abcdef" → "0x1234...abcdef"；
     * null 返回 ""，不长于 12 位的原样返回
     */
    public static String getInvisibleCenterAddress(String address) {
        if (address == null) {
            return "";
        }
        int length = address.length();
        // length - 6 starts the last six characters. Past 12 characters the head and tail cannot
        // overlap: with 13, one character is hidden.
        return length <= 12 ? address : address.substring(0, 6) + "..." + address.substring(length - 6);
    }

    /**
     * 由相册返回的 Uri 取图片的文件路径。Handles file:// uris, media documents of the system
     * picker and plain content:// uris of the media store; returns null when no path is found.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // The document id is "image:<id>".
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // split[1] is the numeric id after "image:". It is appended to the external images
            // table so getDataColumn can query that single row.
            Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(split[1]));
            return getDataColumn(context, contentUri);
        }
        return getDataColumn(context, uri);
    }

    private static String getDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every path; a null cursor skips the read and
        // falls through to null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider has no DATA column; the catch
                // below turns that into a null result.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
