/*
 * Turns a Uri into a filesystem path. A file Uri returns its own path. A content Uri is first
 * looked up through the media DATA column; when that gives no existing file, the content is
 * streamed into the app cache directory and the copy's path is returned. Null input, any other
 * scheme and failures yield an empty string. getDataColumn and copyToCache are only reached for
 * content Uris, in that order.
 */
package com.calbevik.driver.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 根据Uri获取文件绝对路径；拿不到路径的content文件(Android Q以上)复制到应用缓存后返回副本路径；失败返回""
 */
public class GetFilePathFromUri {

    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) return "";
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return "";
        String path = getDataColumn(context, uri);
        // The DATA column can be absent or can name a file that is not there, so the path is kept
        // only when the file exists.
        if (StringUtils.isNotEmpty(path) && new File(path).exists()) return path;
        return copyToCache(context, uri);
    }

    private static String getDataColumn(Context context, Uri uri) {
        // Try-with-resources closes the cursor, and any provider error is printed and treated as
        // no path.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to the last Uri segment when the provider gives no display name;
        // String.valueOf turns a still-null name into "null".
        if (StringUtils.isEmpty(name)) name = uri.getLastPathSegment();
        // Wrapping the name in File and taking getName keeps only the last path component, so the
        // copy always lands directly in the cache directory; an existing file with that name is
        // overwritten.
        File file = new File(context.getCacheDir(), new File(String.valueOf(name)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return "";
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
