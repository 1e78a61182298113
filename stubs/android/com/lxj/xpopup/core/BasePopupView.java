// Stand-in for XPopup BasePopupView: a view shown in a dialog (centred, at the bottom, or just below an anchor view) with create/show/dismiss hooks.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;
    private View atView;
    private int gravity = Gravity.CENTER;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout inflated into this view before onCreate; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView setAtView(View atView) {
        this.atView = atView;
        return this;
    }

    public BasePopupView setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                inflate(getContext(), getImplLayoutId(), this);
            }
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(d -> onDismiss());
        }
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Any popup given an anchor is placed below it at full width. In the library only
            // attach-type popups position themselves by the anchor.
            if (atView != null) {
                int[] location = new int[2];
                atView.getLocationOnScreen(location);
                lp.gravity = Gravity.TOP;
                lp.y = location[1] + atView.getHeight();
            } else {
                lp.gravity = gravity;
            }
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
