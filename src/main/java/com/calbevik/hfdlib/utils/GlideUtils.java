/*
 * Thin static wrappers around Glide that load a URL into an ImageView either as-is or cropped to a
 * circle; each request is tied to the given context's lifecycle.
 */
package com.calbevik.hfdlib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片
 */
public class GlideUtils {

    public static void glideImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 圆形图片（头像），model 可以是地址或资源 id
     */
    public static void glideRoundImg(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
