/*
 * Binds the list screen's return icon, title, menu icon, tabs and pager to the activity's fields.
 * Taps on both icons are sent to the single onViewClicked(View) method, which switches on the view
 * id. unbind clears the fields and both listeners, and may run only once.
 */
package com.calbevik.driver.modules.driver.ui;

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

public class ApplyEmpowerListActivity_ViewBinding implements Unbinder {
  private ApplyEmpowerListActivity target;

  private View ivReturnView;

  private View ivMenuView;

  @UiThread
  public ApplyEmpowerListActivity_ViewBinding(ApplyEmpowerListActivity target) {
    // The decor view root lets the lookups reach every id in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyEmpowerListActivity_ViewBinding(final ApplyEmpowerListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // Both listeners pass the tapped view on, so the handler can tell the return and menu icons
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The shared view variable is reused for the second clickable icon, and its own field keeps
    // that view for unbind.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyEmpowerListActivity target = this.target;
    // Throws on a second call, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Both stored views lose their listeners, so neither keeps a reference to the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
  }
}
