/*
 * Measures and clears the app's cache: the internal cache directory always, and the external one
 * only while external storage is mounted. Sizes are summed recursively over every file and turned
 * into a readable string. Clearing removes children depth-first, so each subdirectory is already
 * empty when its own delete runs.
 */
package com.elvonia.framwork.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 功能描述：应用缓存大小计算与清理
 */
public class CacheDataManager {

    /**
     * 获取缓存大小：内部缓存目录加上外部缓存目录（外部存储挂载时）
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir may return null; getFolderSize treats null as size 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存：删除两个缓存目录下的内容，目录本身保留
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static void deleteDir(File dir) {
        // listFiles returns null for a missing path, a non-directory or an I/O error, so a null or
        // unreadable dir ends here without error.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            // Runs after the recursive call because File.delete fails on a non-empty directory;
            // its result is ignored, so a file that cannot be deleted is left in place silently.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            return 0;
        }
        long size = 0;
        for (File child : children) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * Under 1 KB gives "0K"; above that two decimals with the largest fitting unit, e.g. 1536
     * bytes gives "1.50KB" and 5 MB gives "5.00MB".
     */
    private static String getFormatSize(double size) {
        // Worked example: 3,000,000 bytes gives 2929.69 KB, which is not under 1024, so MB is used
        // and the result is 2.86MB.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
