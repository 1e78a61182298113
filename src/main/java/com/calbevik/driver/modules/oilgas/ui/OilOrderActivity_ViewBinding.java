/*
 * Puts OilOrderActivity's annotated views into its fields and routes back-button clicks to
 * onViewClicked; unbind reverses this. Every lookup is required, so the activity's layout must
 * already be set, or construction throws with the field name in the message.
 */
package com.calbevik.driver.modules.oilgas.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calbevik.driver.R;

public class OilOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OilOrderActivity target;

  /**
   * Holds the back button separately so unbind can detach its listener after the activity's field
   * has been cleared.
   */
  private View ivReturnView;

  @UiThread
  public OilOrderActivity_ViewBinding(OilOrderActivity target) {
    // The one-argument form searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilOrderActivity_ViewBinding(final OilOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener forwards the click to the activity but ignores clicks that come too
    // soon after one already handled, so a quick double tap cannot run finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilOrderActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Detaching the listener stops the button from keeping the activity reachable through the
    // anonymous listener.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
