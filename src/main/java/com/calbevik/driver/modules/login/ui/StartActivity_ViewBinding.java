/*
 * Binds StartActivity's advert image and skip text from a view tree. A debounced click on the skip
 * text calls the no-argument onViewClicked. unbind nulls both fields and removes the listener, and
 * it may run only once.
 */
package com.calbevik.driver.modules.login.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class StartActivity_ViewBinding implements Unbinder {
    private StartActivity target;
    private View tvJumpView;

    public StartActivity_ViewBinding(StartActivity start) {
        // The decor view is used as the root for the id lookups.
        this(start, start.getWindow().getDecorView());
    }

    public StartActivity_ViewBinding(final StartActivity target, View source) {
        this.target = target;
        // This throws if iv_start is absent or is not an ImageView.
        target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
        target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
        this.tvJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                // The handler takes no view, matching onViewClicked() with no parameters on the
                // activity.
                target.onViewClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        StartActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a repeated unbind throw at the null check.
        this.target = null;
        target.ivStart = null;
        target.tvJump = null;
        this.tvJumpView.setOnClickListener(null);
        this.tvJumpView = null;
    }
}
