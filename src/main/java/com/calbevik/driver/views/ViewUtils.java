/*
 * Switches a password field between masked and plain text and swaps the eye icon to match.
 */
package com.calbevik.driver.views;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.calbevik.driver.R;

/**
 * 密码显示/隐藏切换
 */
public class ViewUtils {

    // isShow为当前是否明文显示，调用后切换为相反状态
    public static void upEditStatus(boolean isShow, EditText editText, ImageView imageView) {
        if (isShow) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_password_hide);
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_password_show);
        }
        // Puts the caret at the end after the switch, so typing continues after the existing text.
        editText.setSelection(editText.getText().length());
    }
}
