/*
 * Computes the combined byte size of the internal and external cache folders by walking them
 * recursively and formats it as KB or MB; clearCache deletes everything inside both folders while
 * keeping the folders themselves.
 */
package com.drarotra.driver.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class CacheManager {
    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    /**
     * e.g. "0KB", "512KB", "1.25MB".
     */
    public String getCacheSize(Context context) {
        // getExternalCacheDir may be null, and size counts that as 0.
        long bytes = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        if (bytes < 1024 * 1024) {
            // Whole kilobytes, truncated, e.g. 1500 bytes gives "1KB" and 900 bytes gives "0KB".
            return bytes / 1024 + "KB";
        }
        // From 1MB up, e.g. 1572864 bytes is 1.5MB and prints "1.50MB"; the Chinese locale keeps a
        // dot as the decimal mark.
        return String.format(Locale.CHINA, "%.2fMB", bytes / 1024f / 1024f);
    }

    public void clearCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        // listFiles gives null when a folder cannot be read, and such a folder counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /**
     * Deletes what the folder holds, keeping the folder.
     */
    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first, because File.delete does not remove a folder that
                // still holds files.
                clear(child);
                child.delete();
            }
        }
    }
}
