// Stand-in for XPopup XPopupImageLoader: loads the image the image viewer shows.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
