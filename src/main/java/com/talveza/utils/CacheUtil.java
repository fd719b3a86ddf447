/*
 * Measures and empties the app's internal and external cache directories, recursing through
 * subdirectories with File APIs.
 */
package com.talveza.utils;

import android.content.Context;

import java.io.File;

public class CacheUtil {
    /**
     * 缓存大小，如 "1.2MB"
     */
    public static String getTotalCacheSize(Context context) {
        // A missing external cache directory counts as 0 bytes. Example: 1,258,291 bytes divided
        // twice by 1024 is about 1.2, with unit index 2, which gives MB.
        double size = getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir());
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return DoubleUtils.toTwoDouble(size) + units[i];
    }

    public static void clearAllCache(Context context) {
        // Passing false keeps the cache directories themselves and removes only their contents.
        delete(context.getCacheDir(), false);
        delete(context.getExternalCacheDir(), false);
    }

    private static long getSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        for (File f : file.listFiles()) {
            size += getSize(f);
        }
        return size;
    }

    private static void delete(File file, boolean self) {
        if (file == null || !file.exists()) return;
        if (file.isDirectory()) {
            for (File f : file.listFiles()) {
                // Children are deleted with self set to true. A directory's contents go first
                // because it must be empty before it can be removed.
                delete(f, true);
            }
        }
        if (self) file.delete();
    }
}
