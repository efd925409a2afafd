/*
 * Measures the app's internal and external cache folders by adding file lengths recursively, and
 * clears both through FileUtil.deleteFile.
 */
package com.solnenix.videoline.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's cache folders, and their clearing.
 */
public class DataCleanManager {

    /**
     * The total size of the cache folders, e.g. "1.2MB".
     */
    public static String getTotalCacheSize(Context context) {
        // The external cache folder can be null, which size counts as 0. Example: 1258291 bytes
        // divides twice, to 1228.8 and then 1.2, which gives "1.2MB".
        double size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Sizes under 1024 bytes show as whole bytes, such as "512B". The loop stops at GB, so
        // larger totals stay in GB.
        return unit == 0 ? (long) size + "B" : String.format(Locale.CHINA, "%.1f%s", size, units[unit]);
    }

    public static void clearAllCache(Context context) {
        FileUtil.deleteFile(context.getCacheDir().getPath());
        if (context.getExternalCacheDir() != null) {
            FileUtil.deleteFile(context.getExternalCacheDir().getPath());
        }
    }

    private static long size(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, so its own length is counted.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }
}
