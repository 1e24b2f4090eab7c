/*
 * Writes text as UTF-8 into a file in the app's private files directory, through one shared
 * instance.
 */
package com.elvonia.framwork.other;

import android.content.Context;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 功能描述：文件读写
 */
public class FileUtils {

    private static final FileUtils INSTANCE = new FileUtils();

    private FileUtils() {
    }

    public static FileUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 将字符串写入应用私有目录（files）下名为 fileName 的文件，已存在时覆盖。
     * A null or path-like fileName only logs the error.
     */
    public void stringWriteFile(Context context, String fileName, String content) {
        // MODE_PRIVATE replaces any earlier content. The stream closes even when writing fails,
        // and every failure, including null content, is only printed.
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
