/*
 * Resizes a RadioButton's compound drawables once, at inflation, to the width and height given in
 * XML, using the same size on all four sides.
 */
package com.calbevik.hfdlib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.calbevik.hfdlib.R;

/**
 * RadioButton whose compound drawables (drawableLeft/Top/Right/Bottom) can be given a fixed size
 * with sd_drawableWidth and sd_drawableHeight. Without them the drawables keep their own size.
 */
public class SDDrawableRadioButton extends AppCompatRadioButton {

    public SDDrawableRadioButton(Context context) {
        // Created from code there are no attributes, so the drawables keep their intrinsic size.
        super(context);
    }

    public SDDrawableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SDDrawableRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SDDrawableRadioButton);
        int width = array.getDimensionPixelSize(R.styleable.SDDrawableRadioButton_sd_drawableWidth, 0);
        int height = array.getDimensionPixelSize(R.styleable.SDDrawableRadioButton_sd_drawableHeight, 0);
        array.recycle();
        // Both attributes must be positive; if only one is given, every drawable is left
        // untouched.
        if (width <= 0 || height <= 0) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setBounds(0, 0, width, height);
            }
        }
        // Unlike the WithIntrinsicBounds variant, setCompoundDrawables keeps the bounds just set,
        // and re-applying the drawables makes the view use the new size.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
