/*
 * Resolves per-app storage directories by name, creating them if needed, for downloads, images and
 * the OCR photo file. getDir prefers the external app-specific directory and falls back to a
 * same-named folder in the internal files directory.
 */
package com.calbevik.hfdlib.system;

import android.content.Context;

import java.io.File;

/**
 * 应用私有的文件保存目录（无需存储权限）
 */
public class FileManager {

    //下载的文件（安装包等）
    public static String getAppDataFileSavePath(Context context) {
        return getDir(context, "download");
    }

    //拍照、裁剪输出的图片
    public static String getAppDataImageSavePath(Context context) {
        return getDir(context, "image");
    }

    //百度OCR拍照保存的图片文件
    public static String getBaiDuOcrSaveImagePath(Context context) {
        return new File(getDir(context, "ocr"), "ocr_pic.jpg").getAbsolutePath();
    }

    private static String getDir(Context context, String name) {
        File dir = context.getExternalFilesDir(name);
        // getExternalFilesDir returns null when shared storage is unavailable.
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
