/*
 * Connects CarOrderItemActivity to its layout. It finds each required view by id under a root
 * view, assigns the activity's fields, and sends clicks on the return icon to onViewClicked.
 * unbind undoes this.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarOrderItemActivity_ViewBinding implements Unbinder {
  private CarOrderItemActivity target;

  private View viewReturn;

  public CarOrderItemActivity_ViewBinding(CarOrderItemActivity target) {
    // With no root given, the window's decor view is searched, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CarOrderItemActivity_ViewBinding(final CarOrderItemActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    // The view is kept here as well as in the field, so unbind can remove its click listener after
    // the activity's fields are cleared.
    viewReturn = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarOrderItemActivity target = this.target;
    // target is nulled below, so a second unbind fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // The listener is detached so the view no longer holds a reference to the activity.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
