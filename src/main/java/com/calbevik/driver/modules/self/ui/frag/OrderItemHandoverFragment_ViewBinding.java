/*
 * Connects OrderItemHandoverFragment to its layout. The constructor finds the tab layout and pager
 * in the inflated root and writes them into the fragment's fields, and unbind clears them.
 * Clearing target on the first unbind makes any second call throw.
 */
package com.calbevik.driver.modules.self.ui.frag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calbevik.driver.R;

public class OrderItemHandoverFragment_ViewBinding implements Unbinder {
  private OrderItemHandoverFragment target;

  @UiThread
  public OrderItemHandoverFragment_ViewBinding(OrderItemHandoverFragment target, View source) {
    this.target = target;

    // Throws with the field name in the message if the id is absent or the view has another type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemHandoverFragment target = this.target;
    // Reached only when unbind is called again after bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
