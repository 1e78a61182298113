/*
 * Connects CarAuthListFragment to its layout. The constructor finds the list and refresh views in
 * the inflated root and stores them in the fragment's fields, and unbind sets them back to null.
 * The target field marks whether bindings are live, so unbind succeeds only once.
 */
package com.calbevik.driver.modules.self.ui.frag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarAuthListFragment_ViewBinding implements Unbinder {
  private CarAuthListFragment target;

  @UiThread
  public CarAuthListFragment_ViewBinding(CarAuthListFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the message quotes the field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAuthListFragment target = this.target;
    // A second unbind lands here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
