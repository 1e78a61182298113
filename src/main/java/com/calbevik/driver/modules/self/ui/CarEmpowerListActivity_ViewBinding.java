/*
 * Binds CarEmpowerListActivity's view fields to views looked up by id under a root view, and sends
 * clicks on the return and menu icons to the activity's onViewClicked. The single-argument
 * constructor uses the window's decor view as the root, so the activity's content must already be
 * set. unbind removes the click listeners and may be called only once.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CarEmpowerListActivity_ViewBinding implements Unbinder {
  private CarEmpowerListActivity target;

  /**
   * Holds every view that received a click listener, so unbind can detach them all.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public CarEmpowerListActivity_ViewBinding(CarEmpowerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarEmpowerListActivity_ViewBinding(final CarEmpowerListActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type, so the layout
    // must contain every id bound here.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    for (int id : new int[] {R.id.iv_return, R.id.iv_menu}) {
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      // The debouncing listener ignores rapid repeat taps, so one quick double tap calls
      // onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      clickViews.add(view);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews.clear();
  }
}
