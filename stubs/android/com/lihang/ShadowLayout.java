// Stand-in for ShadowLayout (com.lihang): a container whose background colour can be set.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutBackground(int color) {
        setBackgroundColor(color);
    }
}
