/*
 * Measures and empties the app's internal cache dir and, when there is one, its external cache
 * dir. Sizes are summed recursively over files and shown in the largest unit that reaches 1, with
 * two decimals. Clearing removes the contents but keeps the dirs themselves.
 */
package com.tn.omg.merchant.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清理: the internal and external cache dirs.
 */
public class CacheUtil {

    /**
     * e.g. "0K", "12.50KB", "3.20MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir returns null when external storage is not available, so it is
        // checked before use here and in clearCache.
        if (context.getExternalCacheDir() != null) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearCache(Context context) {
        deleteDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes the contents of dir, keeping dir itself.
     */
    public static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        // listFiles gives null for a non-directory or an unreadable dir, and such a dir is
        // skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A subdirectory is emptied first because File.delete fails on a directory that is not
            // empty.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        File[] children = file.listFiles();
        if (children == null) {
            return 0;
        }
        for (File child : children) {
            // A directory entry adds the size of its contents, not its own length.
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes shows as 0K.
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // For example, 12800 bytes is 12.5 KB, which rounds half-up to two places as 12.50KB.
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
