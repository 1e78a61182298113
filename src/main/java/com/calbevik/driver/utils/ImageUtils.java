/*
 * Opens an XPopup image viewer anchored on the given ImageView, loading url through
 * XpopupImageLoad.
 */
package com.calbevik.driver.utils;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.XPopup;

/**
 * 点击图片查看大图
 */
public class ImageUtils {

    // url为图片地址，或本地图片资源id
    public static void showImageViewPopup(Context context, ImageView imageView, Object url) {
        new XPopup.Builder(context)
                .asImageViewer(imageView, url, new XpopupImageLoad())
                .show();
    }
}
