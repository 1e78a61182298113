/*
 * Binds the car authorization management screen's views to its fields and routes clicks on four of
 * them to one handler. The constructor looks up each required view and fails if one is missing or
 * has the wrong type. It then installs debounced listeners and records those views so unbind can
 * detach them. Calling unbind a second time throws.
 */
package com.calbevik.driver.modules.driver.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CarEmpowerManageActivity_ViewBinding implements Unbinder {
  private CarEmpowerManageActivity target;

  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public CarEmpowerManageActivity_ViewBinding(CarEmpowerManageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarEmpowerManageActivity_ViewBinding(final CarEmpowerManageActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvRemoveAll = Utils.findRequiredViewAsType(source, R.id.tv_remove_all, "field 'tvRemoveAll'", TextView.class);
    target.tvRemoveEmpower = Utils.findRequiredViewAsType(source, R.id.tv_remove_empower, "field 'tvRemoveEmpower'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
    // All four ids share onViewClicked, which receives the clicked view so it can tell them apart.
    for (int id : new int[] {R.id.iv_return, R.id.iv_menu, R.id.tv_remove_all, R.id.tv_remove_empower}) {
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
      // posted, so a fast double tap calls the handler once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail the check above.
    target = null;
    // Removing the listeners drops their captured references to the activity.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews.clear();
  }
}
