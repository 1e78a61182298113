/*
 * Builds popup windows from a layout resource. initPopView inflates a focusable view, and
 * getPopupWindow wraps that view in a wrap-content, focusable popup that closes on outside touches
 * and uses the popWindowMenuAnimal animation. setBackgroundAlpha dims the host activity's window
 * to half opacity and restores it when the popup is dismissed.
 */
package com.calbevik.driver.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.calbevik.driver.R;

public class PopupWindowUtil {

    /**
     * PopupWindow 实例
     */
    public static PopupWindow getPopupWindow(View view) {
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(999999));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popWindowMenuAnimal);
        popupWindow.update();
        return popupWindow;
    }

    public static void setBackgroundAlpha(PopupWindow view, Activity activity) {
        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The interceptor returns false, so every touch still reaches the popup's normal handling.
        view.setTouchInterceptor((v, event) -> false);
        view.setBackgroundDrawable((activity.getResources().getDrawable(R.color.transparent)));
        // The window goes to 50% opacity at once. The dismiss listener below sets the same params
        // object back to 1.0. A popup holds a single dismiss listener, so this replaces any
        // listener set earlier.
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);
        view.setOnDismissListener(() -> {
            params.alpha = 1.0f;
            activity.getWindow().setAttributes(params);
        });
    }

    /**
     * 设置PopupWindow 内View
     */
    public static View initPopView(Activity activity, int layoutId) {
        // With a null root, the layout params on the XML root element are not applied to the
        // inflated view.
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
        return view;
    }
}
