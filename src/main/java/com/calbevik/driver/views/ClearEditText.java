/*
 * Adds a clear icon at the right end of an edit field. The icon appears only while the field has
 * focus and holds text, and tapping it empties the field. Focus changes and text changes both call
 * updateClearIcon, which sets the right compound drawable from hasFocus and the current length.
 * onTouchEvent checks whether a finger lifted inside the strip where that drawable sits.
 */
package com.calbevik.driver.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.calbevik.driver.R;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除按钮，点击清空
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private Drawable mClearDrawable;
    /**
     * Mirrors the focus state reported by the listener. It starts false, so the icon stays hidden
     * until the first focus gain.
     */
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClearDrawable(R.drawable.ic_edit_clear);
        // A view holds only one focus listener, so a caller that later sets its own replaces this
        // one and the icon stops following focus.
        setOnFocusChangeListener((v, focus) -> {
            hasFocus = focus;
            updateClearIcon();
        });
        addTextChangedListener(this);
    }

    // 登录页样式的清除按钮
    public void setDrawableResourcesLogin() {
        setClearDrawable(R.drawable.ic_edit_clear_login);
    }

    private void setClearDrawable(int resId) {
        mClearDrawable = ContextCompat.getDrawable(getContext(), resId);
        // 16 dp in pixels, for example 48 px at density 3. Bounds are required because
        // setCompoundDrawables draws the drawable at its bounds and does not size it.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        mClearDrawable.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean visible = hasFocus && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon occupies the band between the end of the text area and the right padding,
            // so an x inside that band counts as a tap on it.
            boolean touchClear = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (touchClear) {
                // setText triggers onTextChanged, which hides the icon again because the length is
                // now zero.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateClearIcon();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
