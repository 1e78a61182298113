/*
 * Connects RegularRunningLineActivity's fields to views looked up by id under a root view, and
 * sends clicks on the return icon, the menu icon and the new-line text to the activity's single
 * onViewClicked handler, which tells them apart by the clicked view. The constructor must run
 * before the activity reads those fields. unbind clears everything once, and a second call throws.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RegularRunningLineActivity_ViewBinding implements Unbinder {
  private RegularRunningLineActivity target;

  /**
   * Views that carry a listener are kept here as well as on the target, so unbind can still clear
   * their listeners after the target reference is dropped.
   */
  private View ivReturnView;

  private View ivMenuView;

  private View tvNewLineView;

  public RegularRunningLineActivity_ViewBinding(RegularRunningLineActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegularRunningLineActivity_ViewBinding(final RegularRunningLineActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_new_line, "field 'tvNewLine' and method 'onViewClicked'");
    target.tvNewLine = Utils.castView(view, R.id.tv_new_line, "field 'tvNewLine'", TextView.class);
    tvNewLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegularRunningLineActivity target = this.target;
    // The target doubles as the bound flag: null means unbind already ran, so a second call fails
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.tvNewLine = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    tvNewLineView.setOnClickListener(null);
    tvNewLineView = null;
  }
}
