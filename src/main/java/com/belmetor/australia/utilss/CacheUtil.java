/*
 * Sums the bytes in the internal cache folder and, when it exists, the external one by walking
 * both trees recursively, then formats the total as B, KB or MB.
 */
package com.belmetor.australia.utilss;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class CacheUtil {

    /**
     * The size of the app's caches, such as "1.25MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += folderSize(context.getExternalCacheDir());
        }
        // The steps are powers of 1024: 1023 bytes gives "1023B" and 1536 gives "1.50KB".
        // Locale.US keeps a point as the decimal separator.
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
    }

    /**
     * A null or missing file counts as zero bytes. listFiles returns null for an unreadable
     * folder, which then counts as empty.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }
}
