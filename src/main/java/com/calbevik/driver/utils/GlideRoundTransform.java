/*
 * A Glide bitmap transformation that center-crops the image to the requested output size and then
 * rounds its corners. The radius is given in dp and converted to pixels once in the constructor.
 * equals, hashCode and the disk cache key all derive from that pixel radius, so Glide treats
 * transforms with equal radii as the same when caching.
 */
package com.calbevik.driver.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide圆角变换(先居中裁剪再切圆角)，圆角大小单位dp
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.calbevik.driver.utils.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(int dp) {
        // Uses the system display density: 8 dp at density 3.0 gives 24 px, and the floor of 1 px
        // keeps a zero or negative dp from producing a radius below one pixel.
        radius = Math.max(1, Math.round(Resources.getSystem().getDisplayMetrics().density * dp));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, bitmap, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
