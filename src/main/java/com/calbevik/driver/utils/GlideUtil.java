/*
 * Supplies Glide request options that crop loaded images to a circle.
 */
package com.calbevik.driver.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide加载选项
 */
public class GlideUtil {

    // 圆形头像
    public static RequestOptions getCircleOption() {
        return RequestOptions.circleCropTransform();
    }
}
