package com.elvonia.framwork.other;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 功能描述：系统分享
 */
public class ShareUtil {

    /**
     * 生成分享图片给微信好友的 Intent。The bitmap is written to the app cache as a JPEG and
     * shared through utilcode's FileProvider, with read permission granted. Throws if the file
     * cannot be written.
     */
    public static Intent shareWechatFriend(Context context, Bitmap bitmap) throws IOException {
        File file = new File(context.getCacheDir(), "share_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Uri uri = UriUtils.file2Uri(file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
