/*
 * Butter Knife binding that fills tablayout and viewpager from the inflated layout. It throws an
 * error naming the field if either id is absent or belongs to another view type. unbind nulls both
 * fields and clears the target, so a repeated unbind throws.
 */
package com.calbevik.driver.modules.self.ui.frag;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calbevik.driver.R;

public class OrderItemUndertakeFragment_ViewBinding implements Unbinder {
    private OrderItemUndertakeFragment target;

    public OrderItemUndertakeFragment_ViewBinding(OrderItemUndertakeFragment target, View source) {
        this.target = target;

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderItemUndertakeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.viewpager = null;
    }
}
