/*
 * Looks up SplashActivity's pager by id when bound and clears that field on unbind; a second
 * unbind throws.
 */
package com.calbevik.driver.modules.login.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;
        // This throws if the id is missing or if the view found is not a ViewPager.
        target.vpSplash = Utils.findRequiredViewAsType(source, R.id.dplash_vp, "field 'vpSplash'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.vpSplash = null;
    }
}
