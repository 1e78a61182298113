/*
 * Styles a text view in code as a red badge with white, centered text.
 */
package com.calbevik.driver.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 未读数红点
 */
public class DragPointView extends AppCompatTextView {

    public DragPointView(Context context) {
        this(context, null);
    }

    public DragPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A 100 dp radius is far larger than the badge itself, so the ends round fully and give a
        // circle or a pill whatever the width.
        background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        // The padding is only horizontal, 4 dp on each side, so longer text widens the pill
        // sideways.
        setPadding(padding, 0, padding, 0);
    }
}
