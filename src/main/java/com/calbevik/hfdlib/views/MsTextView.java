/*
 * A text view that sets the paint's fake-bold flag from the Ms_style XML attribute, which defaults
 * to true, so XML-declared views are bold unless it is set false.
 */
package com.calbevik.hfdlib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calbevik.hfdlib.R;

public class MsTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Created in code, it reads no attributes, so fake bold stays off.
     */
    public MsTextView(Context context) {
        super(context);
    }

    public MsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MsTextView);
        boolean isOn = array.getBoolean(R.styleable.MsTextView_Ms_style, true);
        array.recycle();
        TextPaint tp = this.getPaint();
        tp.setFakeBoldText(isOn);
    }
}
