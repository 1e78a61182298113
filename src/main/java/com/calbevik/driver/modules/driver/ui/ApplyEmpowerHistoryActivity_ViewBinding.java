/*
 * Binds the history screen's views to the activity's annotated fields and routes taps on the
 * return icon to onViewClicked, then undoes all of this in unbind. The constructor must run after
 * the layout is set, because each lookup is required and fails when its id is absent from the view
 * tree.
 */
package com.calbevik.driver.modules.driver.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyEmpowerHistoryActivity_ViewBinding implements Unbinder {
  private ApplyEmpowerHistoryActivity target;

  private View ivReturnView;

  @UiThread
  public ApplyEmpowerHistoryActivity_ViewBinding(ApplyEmpowerHistoryActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyEmpowerHistoryActivity_ViewBinding(final ApplyEmpowerHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    // Kept in a field so that unbind can detach the click listener later.
    ivReturnView = view;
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
  @CallSuper
  public void unbind() {
    ApplyEmpowerHistoryActivity target = this.target;
    // A second unbind call throws here instead of passing silently, because target was set to null
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // view reference.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
