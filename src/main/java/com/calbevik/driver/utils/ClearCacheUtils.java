/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheCount sums
 * file lengths recursively over both directories, and clearAllCache deletes their contents.
 * getFormatSize turns a byte count into a readable size string.
 */
package com.calbevik.driver.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小计算与清理(内部缓存和外部缓存目录)
 */
public class ClearCacheUtils {

    public static long getTotalCacheCount(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable, and getFolderSize
        // counts null as 0.
        return getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles returns null for unreadable directories or on I/O error, which counts as empty
        // here.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    // 删除目录下的内容，保留目录本身
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Children are removed first because File.delete fails on a non-empty directory.
            if (f.isDirectory()) deleteDir(f);
            // A delete that fails is ignored, so clearing removes only what it can.
            f.delete();
        }
    }

    /**
     * Divides by 1024 at each step and stops at the first unit whose value is below 1. For
     * example, 1536 gives "1.50KB". Below 1024 the raw double is printed, so 512 gives "512.0B".
     */
    public static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) return size + "B";
        double mb = kb / 1024;
        if (mb < 1) return scale(kb) + "KB";
        double gb = mb / 1024;
        if (gb < 1) return scale(mb) + "MB";
        double tb = gb / 1024;
        if (tb < 1) return scale(gb) + "GB";
        return scale(tb) + "TB";
    }

    private static String scale(double value) {
        // Building the BigDecimal from Double.toString rounds the decimal text rather than the
        // binary value, so 1.005 becomes 1.01, not 1.00.
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
