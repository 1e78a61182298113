/*
 * Gives XPopup's image viewer a loader that uses Glide to fetch each image straight into the
 * ImageView it is handed. The position argument is not used, so every page loads the same way.
 */
package com.calbevik.driver.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * XPopup大图查看的图片加载(Glide)
 */
public class XpopupImageLoad implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}
