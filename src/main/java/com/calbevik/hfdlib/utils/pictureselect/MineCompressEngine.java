/*
 * Compresses images picked in PictureSelector on a background thread and reports each result on
 * the main thread, keyed by the source Uri. compress reads the image bounds and byte length, picks
 * a power-of-two sample size and decodes. It then applies the EXIF rotation and writes a JPEG into
 * a compress folder under the cache directory.
 */
package com.calbevik.hfdlib.utils.pictureselect;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector 的压缩引擎：长边缩到 1280 以内，按 JPEG 80 质量保存到缓存目录。
 * 100KB 以下的图片不压缩（回调 null，选择器使用原图）。
 */
public class MineCompressEngine implements CompressFileEngine {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    private static final long IGNORE_SIZE = 100 * 1024;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        // One thread handles the whole batch in order and posts each result as soon as that image
        // is done; an image that throws is reported with a null path.
        new Thread(() -> {
            for (Uri uri : source) {
                String result = null;
                try {
                    result = compress(app, uri);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
                String path = result;
                // 选择器按原路径(文件路径或content://)对应结果
                String key = "content".equals(uri.getScheme()) ? uri.toString() : uri.getPath();
                main.post(() -> call.onCallback(key, path));
            }
        }).start();
    }

    private String compress(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        long size;
        try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            // A length of -1 means unknown and skips the size check, so such an image is still
            // compressed as long as its bounds decode.
            size = fd == null ? -1 : fd.getLength();
        }
        if ((size >= 0 && size <= IGNORE_SIZE) || options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Example: for 4000×3000, 4000/1 and 4000/2 exceed 1280 but 4000/4 = 1000 does not, so
        // sample is 4 and the decode is about 1000×750. Because only powers of two are tried, the
        // long side can end well below MAX_SIDE.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        if (bitmap == null) {
            return null;
        }
        int degrees;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A fresh stream is opened because the earlier reads used up their own. The rotation
            // is baked into the pixels because Bitmap.compress writes no EXIF orientation.
            degrees = new ExifInterface(in).getRotationDegrees();
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name joins the current millisecond with the hash of the Uri's last path segment, so
        // images written in the same millisecond differ when those hashes differ.
        File out = new File(dir, System.currentTimeMillis() + "_" + uri.getLastPathSegment().hashCode() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        }
        bitmap.recycle();
        return out.getAbsolutePath();
    }
}
